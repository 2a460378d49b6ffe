// Stand-in for the 1.8.8 server's own item stack: a Bukkit item and its tag, reached by reflection.
package net.minecraft.server.v1_8_R3;

public class ItemStack {

    private final org.bukkit.inventory.ItemStack item;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack item, NBTTagCompound tag) {
        this.item = item;
        this.tag = tag;
    }

    public org.bukkit.inventory.ItemStack getItem() {
        return item;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
