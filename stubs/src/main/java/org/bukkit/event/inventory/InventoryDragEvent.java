// Stand-in for Bukkit's inventory drag event; triumph-gui listens for it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryEvent {

    public InventoryDragEvent(InventoryView view) {
        super(view);
    }
}
