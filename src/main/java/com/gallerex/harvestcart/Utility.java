/*
 * Static helpers that turn &-prefixed colour codes into chat colour codes, for one string, a list
 * of lines or a message to a command sender, plus a direct call to play a sound in a world.
 */
package com.gallerex.harvestcart;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Utility {

	public static String TransColor(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	public static List<String> TransColor(List<String> lines){
		List<String> list = new ArrayList<String>();
		for(String line : lines)list.add(TransColor(line));
		return list;
	}
	
	public static void sendMsg(CommandSender sender, String msg){
		sender.sendMessage(TransColor(msg));
	}
	
	public static void PlaySoundAt(World world, Location loc, Sound sound, float volume, float pitch){
		world.playSound(loc, sound, volume, pitch);
	}
}
