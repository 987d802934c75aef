// Stand-in of Bukkit's Material: the block and item types that the plug-in and its example use.
package org.bukkit;

public enum Material {
	AIR, WHEAT, WHEAT_SEEDS, CHEST_MINECART, RAIL, FARMLAND;
	
	/**
	 * Exact names only here; Bukkit also accepts spaces and a minecraft: prefix.
	 */
	public static Material matchMaterial(String name){
		for(Material material : values())if(material.name().equalsIgnoreCase(name))return material;
		return null;
	}
}
