// Stand-in for Bukkit's command map.
package org.bukkit.command;

public interface CommandMap {

    boolean register(String fallbackPrefix, String label, Command command);

    Command getCommand(String name);
}
