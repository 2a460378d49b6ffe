// Stand-in for Bukkit's materials: the 1.8 names that PvPTop and the stand-ins use.
package org.bukkit;

public enum Material {
    AIR, STAINED_GLASS_PANE, BOOK, SIGN, SKULL_ITEM, GOLD_SWORD, WOOL, ENDER_PORTAL_FRAME, BEACON, ENDER_CHEST,
    INK_SACK, BLAZE_POWDER, MONSTER_EGG;

    public static Material matchMaterial(String name) {
        try {
            // Unlike 1.8 Bukkit, numeric ids give null.
            return valueOf(name.toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
