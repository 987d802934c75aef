// Stand-in of Bukkit's JavaPlugin: the plug-in's main class, which Bukkit.start creates from plugin.yml.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable(){}
	public Server getServer(){return Bukkit.server;}
	public PluginCommand getCommand(String name){return Bukkit.commands.get(name);}
}
