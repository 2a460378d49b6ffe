// Stand-in for Bukkit's inventory open event; triumph-gui listens for it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryOpenEvent extends InventoryEvent {

    public InventoryOpenEvent(InventoryView view) {
        super(view);
    }
}
