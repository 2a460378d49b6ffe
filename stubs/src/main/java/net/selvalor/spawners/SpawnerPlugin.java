// Stand-in for the maker's Spawners plug-in: its factions-top manager.
package net.selvalor.spawners;

import net.selvalor.spawners.data.ftop.FactionsTopManager;

public class SpawnerPlugin {

    private static final SpawnerPlugin instance = new SpawnerPlugin();

    private final FactionsTopManager factionsTopManager = new FactionsTopManager();

    public static SpawnerPlugin getInstance() {
        return instance;
    }

    public FactionsTopManager getFactionsTopManager() {
        return factionsTopManager;
    }
}
