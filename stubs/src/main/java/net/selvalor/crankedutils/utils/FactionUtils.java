// Stand-in for the maker's CrankedUtils faction helper: a player's faction, Wilderness if none.
package net.selvalor.crankedutils.utils;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import org.bukkit.entity.Player;

public final class FactionUtils {

    public static Faction getFaction(Player player) {
        return FPlayers.getInstance().getByPlayer(player).getFaction();
    }
}
