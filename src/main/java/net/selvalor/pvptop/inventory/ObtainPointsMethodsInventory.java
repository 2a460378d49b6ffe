/*
 * Builds a fixed four-row, click-locked chest GUI listing the eight ways a faction's points
 * change, each with its per-event value. No faction data is read; only the point constants are
 * used, so a single instance serves every player. The layout matches the per-faction breakdown
 * screen: border filler first, then the items added in order into the inner slots, but without the
 * summary book or any counts.
 */
package net.selvalor.pvptop.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.text.DecimalFormat;

import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ObtainPointsMethodsInventory {

    private static final DecimalFormat moneyFormat = new DecimalFormat("#,###");

    /**
     * Built once in the constructor and handed out unchanged by getUI.
     */
    private final Gui obtainPointsMethodInventory;

    public Gui getUI() {
        return obtainPointsMethodInventory;
    }

    public ObtainPointsMethodsInventory() {
        // Four rows of nine give 36 slots, of which the border leaves 14 free for the items below.
        this.obtainPointsMethodInventory = new Gui(4, "Obtain Points Methods");
        // Cancelling every click by default stops the display items from being taken.
        obtainPointsMethodInventory.setDefaultClickAction(event -> event.setCancelled(true));

        // The border has to be filled before the items are added so that they skip it.
        obtainPointsMethodInventory.getFiller().fillBorder(GuiUtil.createFillerGuiItem());


        // Each addItem call takes the next free inner slot, so the call order here is the order
        // shown in the GUI.
        obtainPointsMethodInventory.addItem(new GuiItem(buildKillsItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildDeathsItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildDeadmansChestCapturedItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildKothsCapturedItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildWarpKothsCapturedItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildCitadelsCapturedItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildCerberusKillItemStack()));
        obtainPointsMethodInventory.addItem(new GuiItem(buildStrongholdControlledItemStack()));
    }

    /**
     * Shows only the per-kill value taken from the points constant.
     */
    private ItemStack buildKillsItemStack() {
        return new ItemBuilder(Material.GOLD_SWORD, "&aPlayer Kills",
                        "&f+" + FactionData.Points.KILL.getPoints() + " &bFaction Point"
                ).colorize()
                .build();
    }

    /**
     * Uses the red dye colour's wool data value, so the item shows as red wool.
     */
    private ItemStack buildKothsCapturedItemStack() {
        return new ItemBuilder(Material.WOOL, 1, DyeColor.RED.getWoolData(), "&aKOTH Capture",
                        "&f+" + FactionData.Points.KOTH_CAPTURE.getPoints() + " &bFaction Points"
                ).colorize()
                .build();
    }

    /**
     * Shows only the per-capture value for a dead man's chest.
     */
    private ItemStack buildDeadmansChestCapturedItemStack() {
        return new ItemBuilder(Material.ENDER_CHEST, "&aDead Mans Chest Capture",
                        "&f+" + FactionData.Points.DEADMANS_CHEST.getPoints() + " &bFaction Points"
                ).colorize()
                .build();
    }

    /**
     * The minus sign is literal text placed before the death value.
     */
    private ItemStack buildDeathsItemStack() {
        return new ItemBuilder(Material.INK_SACK, 1, DyeColor.RED.getDyeData(), "&cPlayer Deaths",
                        "&f-" + FactionData.Points.DEATH.getPoints() + " &bFaction Point"
                ).colorize()
                .build();
    }

    /**
     * Shows only the per-capture value for a warp KOTH.
     */
    private ItemStack buildWarpKothsCapturedItemStack() {
        return new ItemBuilder(Material.ENDER_PORTAL_FRAME, "&aWarp KOTH Capture",
                        "&f+" + FactionData.Points.WARP_KOTH_CAPTURE.getPoints() + " &bFaction Points"
                ).colorize()
                .build();
    }

    /**
     * Shows only the per-capture value for a citadel.
     */
    private ItemStack buildCitadelsCapturedItemStack() {
        return new ItemBuilder(Material.BEACON, "&aCitadel Capture",
                        "&f+" + FactionData.Points.CITADEL_CAPTURE.getPoints() + " &bFaction Points"
                ).colorize()
                .build();
    }

    private ItemStack buildStrongholdControlledItemStack() {
        // "(30 Minutes)" is title text only; the lore shows the points constant alone.
        return new ItemBuilder(Material.BLAZE_POWDER, "&aStronghold Controlled &7(30 Minutes)",
                        "&f+" + FactionData.Points.STRONHOLD_CONTROL.getPoints() + " &bFaction Points"
                ).colorize()
                .build();
    }

    /**
     * Shows only the per-kill value for Cerberus.
     */
    private ItemStack buildCerberusKillItemStack() {
        return new ItemBuilder(Material.MONSTER_EGG, "&aCerberus Kills",
                        "&f+" + FactionData.Points.CERBERUS_KILLED.getPoints() + " &bFaction Points"
                ).colorize()
                .build();
    }

}
