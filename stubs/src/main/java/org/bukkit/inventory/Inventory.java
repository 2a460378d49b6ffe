// Stand-in for Bukkit's inventory; org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory implements it.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    void clear();

    List<HumanEntity> getViewers();

    InventoryHolder getHolder();

    InventoryType getType();
}
