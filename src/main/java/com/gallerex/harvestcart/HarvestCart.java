/*
 * Plugin entry point: on enable it wires the harvestcart command, creates the CartManager that
 * starts the harvest timers, and registers CartEvent.
 */
package com.gallerex.harvestcart;

import org.bukkit.plugin.java.JavaPlugin;

public class HarvestCart extends JavaPlugin {

	 private CartManager manager;
	
	public void onEnable(){
		
		getCommand("harvestcart").setExecutor(new CartCommand(this));
		manager = new CartManager(this);
		getServer().getPluginManager().registerEvents(new CartEvent(this), this);
		
	}
	
	public CartManager getManager(){
		return manager;
	}
}
