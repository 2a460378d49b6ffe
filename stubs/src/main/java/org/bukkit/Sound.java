// Stand-in for Bukkit's 1.8 sounds: the one PvPTop plays.
package org.bukkit;

public enum Sound {
    LEVEL_UP
}
