// Stand-in of Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	EntityType getType();
	Location getLocation();
	String getCustomName();
	void setCustomName(String name);
	void setRotation(float yaw, float pitch);
}
