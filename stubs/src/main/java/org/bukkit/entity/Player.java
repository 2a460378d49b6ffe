// Stand-in for Bukkit's player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {

    void updateInventory();

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);

    Player getKiller();
}
