// Stand-in of Bukkit's BukkitTask.
package org.bukkit.scheduler;

public interface BukkitTask {
}
