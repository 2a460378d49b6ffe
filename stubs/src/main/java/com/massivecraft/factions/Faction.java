// Stand-in for a faction of the Factions plug-in: an id, a tag, a leader and members.
package com.massivecraft.factions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;

public class Faction {

    private final String id;
    private final String tag;
    private final Player leader;
    final Set<Player> members = new LinkedHashSet<>();

    /**
     * A faction without a leader is one of the system factions, which are not normal.
     */
    Faction(String id, String tag, Player leader) {
        this.id = id;
        this.tag = tag;
        this.leader = leader;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public boolean isNormal() {
        return leader != null;
    }

    // Players of the stand-in server never leave, so every member is online.
    public List<Player> getOnlinePlayers() {
        return new ArrayList<>(members);
    }

    public FPlayer getLeader() {
        return leader == null ? null : FPlayers.getInstance().getByPlayer(leader);
    }
}
