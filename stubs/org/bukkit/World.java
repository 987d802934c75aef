// Stand-in of Bukkit's World.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	List<Entity> getEntities();
	Block getBlockAt(Location loc);
	Entity spawnEntity(Location loc, EntityType type);
	void playSound(Location loc, Sound sound, float volume, float pitch);
}
