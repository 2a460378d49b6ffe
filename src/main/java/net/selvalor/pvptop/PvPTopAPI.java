/*
 * Static shortcuts that turn a faction, a faction id or a player into that faction's points record
 * through the plugin's manager, plus the chat prefix put on point messages.
 */
package net.selvalor.pvptop;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.FactionUtils;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.entity.Player;

public class PvPTopAPI {

    public final static String PREFIX = "&b&lPoints &8" + Arrow.arrow() + " &7";

    /**
     * The manager gives null for a faction that is not a normal one, so each of these lookups can
     * return null.
     */
    public static FactionData getFactionData(Faction faction){
        return PvPTopPlugin.getInstance().getPvpTopManager().getOrCreate(faction);
    }

    public static FactionData getFactionData(String factionId){
        //noinspection ConstantConditions
        return PvPTopPlugin.getInstance().getPvpTopManager().getOrCreate(Factions.getInstance().getFactionById(factionId));
    }

    public static FactionData getFactionData(Player player){
        return PvPTopPlugin.getInstance().getPvpTopManager().getOrCreate(FactionUtils.getFaction(player));
    }

}
