// Stand-in for the 1.8.8 server's item meta: display name, lore and the item's other tags.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {

    private String displayName;
    private List<String> lore = new ArrayList<>();
    Map<String, Object> unhandledTags = new HashMap<>();

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public List<String> getLore() {
        // No lore gives an empty list here; Bukkit's gives null.
        return new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        // Null throws here; Bukkit's clears the lore.
        this.lore = new ArrayList<>(lore);
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem clone = (CraftMetaItem) super.clone();
            clone.lore = new ArrayList<>(lore);
            clone.unhandledTags = new HashMap<>(unhandledTags);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
