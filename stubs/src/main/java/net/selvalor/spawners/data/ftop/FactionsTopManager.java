// Stand-in for the maker's Spawners plug-in: each faction's spawner data, none until the console sets it.
package net.selvalor.spawners.data.ftop;

import com.massivecraft.factions.Faction;

import java.util.HashMap;
import java.util.Map;

public class FactionsTopManager {

    private final Map<Faction, FactionData> data = new HashMap<>();

    public FactionData getFactionData(Faction faction) {
        return data.get(faction);
    }

    public void setFactionData(Faction faction, FactionData factionData) {
        data.put(faction, factionData);
    }
}
