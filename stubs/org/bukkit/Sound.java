// Stand-in of Bukkit's Sound.
package org.bukkit;

public enum Sound {
	BLOCK_SNOW_BREAK
}
