// Stand-in of Bukkit's BukkitRunnable: a timer that Bukkit.tick runs, async ones on a thread of their own.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
	long wait, period;
	boolean async;
	
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period){
		wait=delay;this.period=period;
		Bukkit.tasks.add(this);
		return this;
	}
	
	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period){
		async=true;
		return runTaskTimer(plugin, delay, period);
	}
	
	public void tick() throws InterruptedException{
		if(--wait>0)return;
		wait=period;
		if(!async){
			run();
			return;
		}
		Thread thread = new Thread(this);
		thread.start();
		// Joins here; Bukkit never waits for async tasks.
		thread.join();
	}
}
