// Stand-in for the 1.8.8 server's item conversions, which triumph-gui and NBT-API use for item tags.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        // A null item throws here; the server's returns null for null or air.
        CraftMetaItem meta = (CraftMetaItem) original.getItemMeta();
        NBTTagCompound tag = meta.unhandledTags.isEmpty() ? null : new NBTTagCompound(meta.unhandledTags);
        return new net.minecraft.server.v1_8_R3.ItemStack(original.clone(), tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        ItemStack item = original.getItem().clone();
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        meta.unhandledTags = original.hasTag() ? new HashMap<>(original.getTag().asMap()) : new HashMap<>();
        item.setItemMeta(meta);
        return item;
    }
}
