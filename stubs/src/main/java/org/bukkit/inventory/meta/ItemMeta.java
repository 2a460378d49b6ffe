// Stand-in for Bukkit's item meta; org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem implements it.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    ItemMeta clone();
}
