// Stand-in for the maker's CrankedUtils GUI helper: the filler pane, with a blank name.
package net.selvalor.crankedutils.utils;

import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;

public final class GuiUtil {

    public static GuiItem createFillerGuiItem() {
        return new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getWoolData(), " ").build());
    }
}
