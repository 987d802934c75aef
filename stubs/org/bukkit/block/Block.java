// Stand-in of Bukkit's Block.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public interface Block {
	Material getType();
	void setType(Material type);
	byte getData();
	Collection<ItemStack> getDrops();
	Location getLocation();
	World getWorld();
}
