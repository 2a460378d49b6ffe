// Stand-in for the maker's CrankedUtils colour helper.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public final class CC {

    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
