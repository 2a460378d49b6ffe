/*
 * Builds the six-row, click-locked leaderboard GUI. The fixed items are a header book, a sign that
 * opens the plugin's shared obtain-points screen, and an inert skull. Unless this is the first
 * load, the constructor then walks the leaderboard task's sorted faction records. It turns each
 * into a player-head item ranked from 1, and each of those items opens a fresh per-faction
 * breakdown when clicked. A record whose faction no longer exists is dropped from the manager's
 * cache, triggers a leaderboard update and takes no rank. Two inner filler rows leave exactly 14
 * slots, which caps the list.
 */
package net.selvalor.pvptop.inventory;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import de.tr7zw.nbtapi.NBTItem;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.text.DecimalFormat;

import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.pvptop.data.FactionData;
import net.selvalor.spawners.SpawnerPlugin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class PvPTopInventory {

    /**
     * Groups thousands with commas and shows no fraction digits, e.g. 5000000 becomes "5,000,000".
     */
    private static final DecimalFormat moneyFormat = new DecimalFormat("#,###");

    /**
     * Six rows of nine give 54 slots; the field is created before the constructor body runs, so it
     * is ready to configure there.
     */
    private final Gui pvpTopInventory = new Gui(6, "PvP Top");

    public Gui getUI() {
        return pvpTopInventory;
    }

    public PvPTopInventory(PvPTopPlugin plugin, boolean firstLoad) {
        // Every click is cancelled by default; only items given their own action do anything
        // beyond that.
        pvpTopInventory.setDefaultClickAction(event -> event.setCancelled(true));

        pvpTopInventory.getFiller().fillBorder(GuiUtil.createFillerGuiItem());
        // Together with the row-5 fill below and the border, this leaves only rows 3 and 4,
        // columns 2 to 8, free: 14 slots.
        pvpTopInventory.getFiller().fillBetweenPoints(2, 2, 2, 8, GuiUtil.createFillerGuiItem());
        pvpTopInventory.getFiller().fillBetweenPoints(5, 2, 5, 8, GuiUtil.createFillerGuiItem());

        ItemStack info = new ItemBuilder(Material.BOOK, "&b&lTop Point Factions",
                        "&fThe top factions amongst Stonebrook are",
                        "&flisted below, sorted by &bFaction Points")
                .colorize().build();

        ItemStack facPoints = new ItemBuilder(Material.SIGN, "&3&lObtaining Points",
                        "&fThere are numerous ways to obtain",
                        "&ffaction points, and you need these",
                        "&fpoints to show up on the leaderboard",
                        "&fand to compete for the /pvptop payouts.",
                        "",
                        "&3Obtaining Point Methods:",
                        " &f\u2022 Player Kills",
                        " &f\u2022 Capturing KOTHs",
                        " &f\u2022 Holding control of /stronghold",
                        " &f\u2022 Capturing Dead Mans Chests",
                        " &f\u2022 Capturing Citadel",
                        "",
                        "&7&oClick to view all methods of obtaining points")
                .colorize().build();


        ItemStack questionMark = new ItemBuilder(Material.SKULL_ITEM, "&f&l???",
                        "&7Click me to make player skulls visible")
                .colorize().build();


        pvpTopInventory.setItem(1, 5, new GuiItem(info));

        // Row 6, column 4 sits in the bottom border. The click closes this GUI before opening the
        // plugin's shared obtain-points screen.
        pvpTopInventory.setItem(6, 4, new GuiItem(facPoints, event -> {
            event.getWhoClicked().closeInventory();
            PvPTopPlugin.getInstance().getObtainPointsMethodsInventory().getUI().open(event.getWhoClicked());
        }));

        // Has no click action of its own, so clicking it only triggers the default cancel.
        pvpTopInventory.setItem(6, 6, new GuiItem(questionMark));

        // On the first load the GUI keeps just the fixed items and lists no factions.
        if (firstLoad) {
            return;
        }

        // count is both the displayed rank and the cap counter. It rises only when an item is
        // added, so a skipped faction leaves no gap in the ranks: if the second record's faction
        // is gone, the third record shows as "#2".
        int count = 1;
        // The rank order is exactly the iteration order of this sorted list.
        for (FactionData value : plugin.getUpdateLeaderboardTask().getSortedFactionData()) {
            ItemStack itemToAddToInventory = buildItemOfFactionData(value, count);
            if (itemToAddToInventory == null) {
                continue;
            }

            // The faction is looked up again and a fresh breakdown is built on each click, so the
            // stats reflect the moment of clicking. A faction gone since then opens nothing.
            pvpTopInventory.addItem(new GuiItem(itemToAddToInventory, event -> {
                event.getWhoClicked().closeInventory();
                Faction clickedFaction = Factions.getInstance().getFactionById(value.getFactionId());
                if (clickedFaction == null) {
                    return;
                }
                new FactionPointsBreakdownInventory(clickedFaction).getUI().open(event.getWhoClicked());
            }));

            count++;

            // Only 14 free slots remain between the filler rows
            if (count == 15) {
                break;
            }
        }
    }

    /**
     * Returns null when no faction exists for the record's key, after removing the record from the
     * cache and asking the leaderboard task to update. Otherwise it returns the leader's head,
     * named with the tag and rank. The lore has a short form when the spawners plugin has no data
     * for the faction and a longer form when it does.
     */
    private ItemStack buildItemOfFactionData(FactionData value, int count) {
        Faction faction = Factions.getInstance().getFactionById(value.getKey());
        if (faction == null) {
            PvPTopPlugin.getInstance().getPvpTopManager().removeFromCache(value);
            PvPTopPlugin.getInstance().getUpdateLeaderboardTask().update();
            return null;
        }

        // The fully qualified name is needed because the spawners plugin's FactionData shares its
        // simple name with the imported pvptop FactionData.
        net.selvalor.spawners.data.ftop.FactionData factionData = SpawnerPlugin.getInstance().getFactionsTopManager().getFactionData(faction);

        // Without spawner data, the lore leaves out the richest member and both spawner lines.
        if (factionData == null) {
            return new ItemBuilder(getSkull(faction.getLeader().getName()))
                    .setName("&3" + faction.getTag() + " &7(Points #" + count + ")")
                    .setLore("",
                            "&b&lInformation",
                            " &f\u2022 Leader: &3" + faction.getLeader().getName(),
                            "",
                            "&b&lStatistics",
                            " &f\u2022 Faction Points: &3" + moneyFormat.format(value.calculateAllPoints())
                    ).colorize().build();
        }

        // The spawner value is formatted with a leading dollar sign, and the spawner count uses
        // the same grouping format.
        return new ItemBuilder(getSkull(faction.getLeader().getName()))
                .setName("&3" + faction.getTag() + " &7(Points #" + count + ")")
                .setLore("",
                        "&b&lInformation",
                        " &f\u2022 Leader: &3" + faction.getLeader().getName(),
                        " &f\u2022 Richest Member: &3" + factionData.getRichestPlayer(),
                        "",
                        "&b&lStatistics",
                        " &f\u2022 Faction Points: &3" + moneyFormat.format(value.calculateAllPoints()),
                        " &f\u2022 Spawner Value: &3$" + moneyFormat.format(factionData.getSpawnerValue()),
                        " &f\u2022 Spawner Count: &3" + moneyFormat.format(factionData.getSpawnerCount())
                ).colorize().build();
    }

    /**
     * Builds a player head for the given name by writing the SkullOwner NBT tag, which the client
     * uses to show that player's skin.
     */
    private ItemStack getSkull(String playerName) {
        // Durability 3 selects the player-head variant of the legacy skull item.
        ItemStack playerSkull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);

        NBTItem nbtItem = new NBTItem(playerSkull);
        nbtItem.setString("SkullOwner", playerName);

        // The head is returned through the NBT wrapper, so the item that carries the tag is the
        // one returned.
        return nbtItem.getItem();
    }

}
