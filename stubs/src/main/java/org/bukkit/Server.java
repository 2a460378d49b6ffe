// Stand-in for the Bukkit server interface; org.bukkit.craftbukkit.v1_8_R3.CraftServer implements it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Far fewer methods than Bukkit's Server.
 */
public interface Server {

    String getBukkitVersion();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    World getWorld(String name);
}
