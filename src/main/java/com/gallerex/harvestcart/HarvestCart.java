package com.gallerex.harvestcart;

import org.bukkit.plugin.java.JavaPlugin;

public class HarvestCart extends JavaPlugin {

	 private CartManager mang;
	
	public void onEnable(){
		
		getCommand("harvestcart").setExecutor(new CartCommand(this));
		mang = new CartManager(this);
		getServer().getPluginManager().registerEvents(new CartEvent(this), this);
		
	}
	
	public CartManager getManager(){
		return mang;
	}
}
