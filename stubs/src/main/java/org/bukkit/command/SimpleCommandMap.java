// Stand-in for Bukkit's command map: commands by label, "prefix:label" and alias.
package org.bukkit.command;

import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {

    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, String label, Command command) {
        label = label.toLowerCase();
        knownCommands.put(fallbackPrefix.toLowerCase() + ":" + label, command);
        // Bukkit's also registers prefix:alias for each alias.
        for (String alias : command.getAliases()) {
            knownCommands.putIfAbsent(alias.toLowerCase(), command);
        }
        return knownCommands.putIfAbsent(label, command) == null;
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase());
    }
}
