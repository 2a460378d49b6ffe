// Stand-in for Bukkit's item stack: material, amount, data value and meta (name, lore and item tags).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * Returns a copy: changes count once handed back through setItemMeta.
     */
    public ItemMeta getItemMeta() {
        // Never null here, even for air; Bukkit's gives null for air.
        return meta == null ? new CraftMetaItem() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // Always true; Bukkit's rejects meta unfit for the material.
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack clone = (ItemStack) super.clone();
            clone.meta = meta == null ? null : meta.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
