// Stand-in for the Factions plug-in's registry: ids in creation order, beside Wilderness, SafeZone and WarZone.
package com.massivecraft.factions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Factions {

    private static Factions instance;
    private static Server server;

    private final Map<String, Faction> byId = new LinkedHashMap<>();
    private int nextId = 1;

    private Factions() {
        for (Faction faction : new Faction[]{new Faction("0", "Wilderness", null),
                new Faction("-1", "SafeZone", null), new Faction("-2", "WarZone", null)}) {
            byId.put(faction.getId(), faction);
        }
    }

    /**
     * One registry a server, so that a restarted server gives the same ids again.
     */
    public static Factions getInstance() {
        // Whenever Bukkit's server object changes, this builds a new registry holding only the
        // three system factions, whereas the Factions plug-in loads its saved factions from
        // storage when it starts.
        if (server != Bukkit.getServer()) {
            server = Bukkit.getServer();
            instance = new Factions();
        }
        return instance;
    }

    public Faction getFactionById(String id) {
        return byId.get(id);
    }

    public Faction getByTag(String tag) {
        return byId.values().stream().filter(faction -> faction.getTag().equalsIgnoreCase(tag)).findFirst().orElse(null);
    }

    public ArrayList<Faction> getAllFactions() {
        return new ArrayList<>(byId.values());
    }

    public Faction createFaction(String tag, Player leader) {
        Faction faction = new Faction(String.valueOf(nextId++), tag, leader);
        byId.put(faction.getId(), faction);
        join(faction, leader);
        return faction;
    }

    public void join(Faction faction, Player player) {
        byId.values().forEach(other -> other.members.remove(player));
        faction.members.add(player);
    }

    public void removeFaction(Faction faction) {
        byId.remove(faction.getId());
    }
}
