// Stand-in of Bukkit's ChatColor: turns a code such as &6 into the server's colour code.
package org.bukkit;

public enum ChatColor {
	;
	public static String translateAlternateColorCodes(char code, String text){
		return text.replaceAll("(?i)"+java.util.regex.Pattern.quote(""+code)+"([0-9a-fk-or])", "\u00a7$1");
	}
}
