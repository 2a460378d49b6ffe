// Stand-in for the maker's CrankedUtils item builder: an item with a display name and lore.
package net.selvalor.crankedutils.utils.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private final ItemStack item;
    private String name;
    private List<String> lore = new ArrayList<>();

    public ItemBuilder(ItemStack item) {
        this.item = item.clone();
    }

    public ItemBuilder(Material material, String name, String... lore) {
        this(material, 1, (short) 0, name, lore);
    }

    public ItemBuilder(Material material, int amount, short data, String name, String... lore) {
        this(new ItemStack(material, amount, data));
        setName(name);
        setLore(lore);
    }

    public ItemBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        this.lore = new ArrayList<>(Arrays.asList(lore));
        return this;
    }

    /**
     * Translates the '&' colour codes of the name and lore.
     */
    public ItemBuilder colorize() {
        name = name == null ? null : CC.translate(name);
        lore.replaceAll(CC::translate);
        return this;
    }

    public ItemStack build() {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item.clone();
    }
}
