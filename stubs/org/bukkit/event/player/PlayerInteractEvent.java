// Stand-in of Bukkit's PlayerInteractEvent: a block clicked with the item in hand.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	final Action action;
	final ItemStack item;
	final Block block;
	boolean cancelled;
	/**
	 * Unlike Bukkit's event, this one has no player or clicked block face.
	 */
	public PlayerInteractEvent(Action action, ItemStack item, Block block){this.action=action;this.item=item;this.block=block;}
	
	public Action getAction(){return action;}
	public ItemStack getItem(){return item;}
	public Block getClickedBlock(){return block;}
	public boolean isCancelled(){return cancelled;}
	public void setCancelled(boolean cancelled){this.cancelled=cancelled;}
}
