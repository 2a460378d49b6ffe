// Stand-in for Bukkit's inventory types: those triumph-gui names.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, DISPENSER, WORKBENCH, BREWING, HOPPER, PLAYER
}
