// Stand-in of Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	boolean contains(Material type);
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack item);
}
