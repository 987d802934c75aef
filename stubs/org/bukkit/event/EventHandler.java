// Stand-in of Bukkit's EventHandler: marks a Listener's method that Bukkit.callEvent calls.
package org.bukkit.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
