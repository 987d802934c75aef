/*
 * Gives the Harvest Cart item through the harvestcart command, only to senders holding
 * harvestcart.admin. With no argument the player who runs it gets one, and with a name that online
 * player does. Each item is a fresh copy taken from the plugin's CartManager.
 */
package com.gallerex.harvestcart;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CartCommand implements CommandExecutor {

	private HarvestCart plugin;
	public CartCommand(HarvestCart plugin) {
		this.plugin=plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Senders without the permission get no reply at all, and returning true keeps Bukkit from
		// printing the usage text.
		if(!sender.hasPermission("harvestcart.admin")){
			return true;
		}
		if(args.length==0){
			if(!(sender instanceof Player)){
				Utility.sendMsg(sender, "&7Use &f/harvestcart <Player> &7to give a cart.");
				return true;
			}
			Player player = (Player) sender;
			player.getInventory().addItem(plugin.getManager().getItem());
			Utility.sendMsg(sender, "&7You received a cart.");
			return true;
		}
		// Only args[0] is read, so any further arguments are ignored.
		Player player = Bukkit.getPlayer(args[0]);
		if(player==null){
			Utility.sendMsg(sender, "&7Player is offline.");
			return true;
		}
		player.getInventory().addItem(plugin.getManager().getItem());
		Utility.sendMsg(sender, "&7Given a cart to &a"+player.getName());
		Utility.sendMsg(player, "&7You received a &6Harvest Cart&7.");
		return true;
	}

}
