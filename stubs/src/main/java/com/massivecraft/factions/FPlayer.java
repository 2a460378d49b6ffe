// Stand-in for a player of the Factions plug-in: their faction is the one that lists them, else Wilderness.
package com.massivecraft.factions;

import org.bukkit.entity.Player;

public class FPlayer {

    private final Player player;

    FPlayer(Player player) {
        this.player = player;
    }

    public String getName() {
        return player.getName();
    }

    public Faction getFaction() {
        Factions factions = Factions.getInstance();
        return factions.getAllFactions().stream().filter(faction -> faction.members.contains(player)).findFirst()
                .orElse(factions.getFactionById("0"));
    }

    public boolean hasFaction() {
        return getFaction().isNormal();
    }
}
