// Stand-in of Bukkit's StorageMinecart: a chest minecart.
package org.bukkit.entity.minecart;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;

public interface StorageMinecart extends Entity {
	Inventory getInventory();
}
