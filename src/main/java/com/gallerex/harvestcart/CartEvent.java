/*
 * Places a chest minecart named Harvest Cart in gold when a player right-clicks a rail with an
 * item that the plugin's manager accepts as a cart, cancelling that click and taking one item off
 * the held stack.
 */
package com.gallerex.harvestcart;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CartEvent implements Listener {

	public static String cartname = Utility.TransColor("&6Harvest Cart");
	private HarvestCart plugin;
	public CartEvent(HarvestCart plugin) {
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onPlace(PlayerInteractEvent event){
		Block block = event.getClickedBlock();
		ItemStack item = event.getItem();
		if(event.isCancelled()||event.getAction()!=Action.RIGHT_CLICK_BLOCK||item==null)return;
		// Every block type whose name ends in RAIL passes, so powered, detector and activator
		// rails work too.
		if(!block.getType().name().endsWith("RAIL")||!plugin.getManager().isCart(item))return;
		event.setCancelled(true);
		Entity cart = block.getWorld().spawnEntity(block.getLocation().toCenterLocation(), EntityType.MINECART_CHEST);
		cart.setCustomName(cartname);
		item.setAmount(item.getAmount()-1);
	}
}
