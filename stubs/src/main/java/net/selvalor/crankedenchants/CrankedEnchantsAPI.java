// Stand-in for the maker's CrankedEnchants plug-in: the custom enchantments a player wears, none until the console sets them.
package net.selvalor.crankedenchants;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public final class CrankedEnchantsAPI {

    private static final Map<Player, List<String>> enchantments = new WeakHashMap<>();

    public static List<String> getEnchantments(Player player) {
        return enchantments.getOrDefault(player, List.of());
    }

    public static void setEnchantments(Player player, List<String> names) {
        enchantments.put(player, names);
    }
}
