// Stand-in for NBT-API's item wrapper: sets a string tag through the server's item tags.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NBTItem {

    private ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = item.clone();
    }

    public void setString(String key, String value) {
        net.minecraft.server.v1_8_R3.ItemStack handle = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag = handle.hasTag() ? handle.getTag() : new NBTTagCompound();
        tag.setString(key, value);
        handle.setTag(tag);
        item = CraftItemStack.asBukkitCopy(handle);
    }

    public ItemStack getItem() {
        return item;
    }
}
