// Stand-in of Bukkit's Location: a place in a world, and the way that an entity there faces.
package org.bukkit;

public class Location {
	final World world;
	double x, y, z;
	float yaw;
	public Location(World world, double x, double y, double z){
		this.world=world;this.x=x;this.y=y;this.z=z;
	}
	
	public float getYaw(){return yaw;}
	
	public Location add(double x, double y, double z){
		this.x+=x;this.y+=y;this.z+=z;
		return this;
	}
	
	public Location clone(){
		Location loc = new Location(world, x, y, z);
		loc.yaw=yaw;
		return loc;
	}
	
	public Location toCenterLocation(){
		Location loc = new Location(world, Math.floor(x)+0.5, Math.floor(y)+0.5, Math.floor(z)+0.5);
		loc.yaw=yaw;
		return loc;
	}
	
	public String toString(){return x+" "+y+" "+z;}
}
