// Stand-in for the maker's CrankedArmor plug-in: the armour set a player wears, none until the console sets it.
package net.selvalor.crankedarmor;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public final class CrankedArmorAPI {

    private static final Map<Player, String> armorSets = new WeakHashMap<>();

    public static String getCurrentArmorSet(Player player) {
        return armorSets.get(player);
    }

    public static void setCurrentArmorSet(Player player, String armorSet) {
        armorSets.put(player, armorSet);
    }
}
