/*
 * Builds a four-row, click-locked chest GUI that breaks one faction's points down by source. The
 * constructor fetches the faction's data record from the plugin's manager once. It then fills the
 * border, puts a summary book in the top row and appends eight stat items, each built by a private
 * method from that record. Every stat item shows the points one event is worth, how many such
 * events the faction has, and their product. The values are read only while the GUI is built, so a
 * later change needs a new instance to show up.
 */
package net.selvalor.pvptop.inventory;

import com.massivecraft.factions.Faction;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.text.DecimalFormat;

import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class FactionPointsBreakdownInventory {

    /**
     * The pattern groups thousands with commas and prints no fraction digits, so 1234567 becomes
     * "1,234,567".
     */
    private static final DecimalFormat moneyFormat = new DecimalFormat("#,###");

    private final Faction faction;
    private final FactionData factionData;
    private final Gui pointsBreakdownInventory;

    public Gui getUI() {
        return pointsBreakdownInventory;
    }

    public FactionPointsBreakdownInventory(Faction faction) {
        this.faction = faction;

        // Every build method below reads this record, so it has to be assigned before any of them
        // is called.
        factionData = PvPTopPlugin.getInstance().getPvpTopManager().getOrCreate(faction);
        // Four rows of nine give 36 slots; the faction's tag becomes the window title.
        pointsBreakdownInventory = new Gui(4, faction.getTag() + " Points Breakdown");
        // Cancelling every click by default keeps players from taking the display items out.
        pointsBreakdownInventory.setDefaultClickAction(event -> event.setCancelled(true));

        // On four rows the border covers the top and bottom rows and both outer columns, leaving
        // two inner rows of seven slots.
        pointsBreakdownInventory.getFiller().fillBorder(GuiUtil.createFillerGuiItem());


        // This total is passed through the grouping format, whereas the per-source products below
        // are printed unformatted.
        ItemStack info = new ItemBuilder(Material.BOOK, "&f" + faction.getTag())
                .setLore("",
                        "&b&lInformation",
                        " &f\u2022 Leader: &3" + faction.getLeader().getName(),
                        "",
                        "&b&lStatistics",
                        " &f\u2022 Faction Points: &3" + moneyFormat.format(factionData.calculateAllPoints())
                ).colorize().build();

        // Rows and columns count from 1 here, so row 1, column 5 is the middle of the top border
        // row.
        pointsBreakdownInventory.setItem(1, 5, new GuiItem(info));

        // addItem fills the next free slot, and the border is already taken, so these calls land
        // in the inner rows in this order; reordering the calls reorders the display.
        pointsBreakdownInventory.addItem(new GuiItem(buildKillsItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildDeathsItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildDeadmansChestCapturedItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildKothsCapturedItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildWarpKothsCapturedItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildCitadelsCapturedItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildCerberusKillItemStack()));
        pointsBreakdownInventory.addItem(new GuiItem(buildStrongholdControlledItemStack()));
    }

    /**
     * "Points Gained" is the count times the per-kill value; if a kill were worth 2 points, 12
     * kills would show "(+24)".
     */
    private ItemStack buildKillsItemStack() {
        return new ItemBuilder(Material.GOLD_SWORD, "&aPlayer Kills",
                        "&f+" + FactionData.Points.KILL.getPoints() + " &bFaction Point",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getKills(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getKills() * FactionData.Points.KILL.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    /**
     * Same layout as the kills item, using the KOTH capture count and value.
     */
    private ItemStack buildKothsCapturedItemStack() {
        // The red dye colour's wool data value makes the wool item show as red wool.
        return new ItemBuilder(Material.WOOL, 1, DyeColor.RED.getWoolData(), "&aKOTH Capture",
                        "&f+" + FactionData.Points.KOTH_CAPTURE.getPoints() + " &bFaction Points",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getKothCaptured(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getKothCaptured() * FactionData.Points.KOTH_CAPTURE.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    /**
     * Multiplies the warp KOTH capture count by its per-capture value.
     */
    private ItemStack buildWarpKothsCapturedItemStack() {
        return new ItemBuilder(Material.ENDER_PORTAL_FRAME, "&aWarp KOTH Capture",
                        "&f+" + FactionData.Points.WARP_KOTH_CAPTURE.getPoints() + " &bFaction Points",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getWarpKothCaptured(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getWarpKothCaptured() * FactionData.Points.WARP_KOTH_CAPTURE.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    /**
     * Multiplies the citadel capture count by its per-capture value.
     */
    private ItemStack buildCitadelsCapturedItemStack() {
        return new ItemBuilder(Material.BEACON, "&aCitadel Capture",
                        "&f+" + FactionData.Points.CITADEL_CAPTURE.getPoints() + " &bFaction Points",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getCitadelCaptured(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getCitadelCaptured() * FactionData.Points.CITADEL_CAPTURE.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    /**
     * Multiplies the dead man's chest capture count by its per-capture value.
     */
    private ItemStack buildDeadmansChestCapturedItemStack() {
        return new ItemBuilder(Material.ENDER_CHEST, "&aDead Mans Chest Capture",
                        "&f+" + FactionData.Points.DEADMANS_CHEST.getPoints() + " &bFaction Points",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getDeadmansChestCaptures(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getDeadmansChestCaptures() * FactionData.Points.DEADMANS_CHEST.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    /**
     * The minus sign is literal text and the product is printed as computed, so 3 deaths at 5
     * points each read "(-15)".
     */
    private ItemStack buildDeathsItemStack() {
        // The red dye data value shows the ink sack as red dye.
        return new ItemBuilder(Material.INK_SACK, 1, DyeColor.RED.getDyeData(), "&cPlayer Deaths",
                        "&f-" + FactionData.Points.DEATH.getPoints() + " &bFaction Point",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getDeaths(),
                        " &f\u2022 Points Gained: &8(&c-" + (this.factionData.getDeaths() * FactionData.Points.DEATH.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    private ItemStack buildStrongholdControlledItemStack() {
        // "(30 Minutes)" is only title text; the total and the product come from the stored
        // stronghold count alone.
        return new ItemBuilder(Material.BLAZE_POWDER, "&aStronghold Controlled &7(30 Minutes)",
                        "&f+" + FactionData.Points.STRONHOLD_CONTROL.getPoints() + " &bFaction Points",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getStrongholdControlled(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getStrongholdControlled() * FactionData.Points.STRONHOLD_CONTROL.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

    /**
     * Multiplies the Cerberus kill count by its per-kill value.
     */
    private ItemStack buildCerberusKillItemStack() {
        return new ItemBuilder(Material.MONSTER_EGG, "&aCerberus Kills",
                        "&f+" + FactionData.Points.CERBERUS_KILLED.getPoints() + " &bFaction Points",
                        "",
                        " &f\u2022 Total: &e" + this.factionData.getCerberusKills(),
                        " &f\u2022 Points Gained: &8(&a+" + (this.factionData.getCerberusKills() * FactionData.Points.CERBERUS_KILLED.getPoints()) + "&8)"
                ).colorize()
                .build();
    }

}
