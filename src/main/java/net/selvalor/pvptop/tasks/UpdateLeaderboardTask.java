/*
 * Rebuilds the leaderboard order from the manager's cached faction data, highest total points
 * first, then has the plugin refresh its inventory view.
 */
package net.selvalor.pvptop.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.scheduler.BukkitRunnable;

public class UpdateLeaderboardTask extends BukkitRunnable {

    private List<FactionData> sortedFactionData;
    private final PvPTopPlugin plugin;

    public UpdateLeaderboardTask(PvPTopPlugin plugin){
        this.plugin = plugin;
        sortedFactionData = new ArrayList<>();
    }

    public void run() {
        update();
    }

    public void update(){
        // Sorting a fresh list leaves the cache untouched.
        sortedFactionData = new ArrayList<>(plugin.getPvpTopManager().getCacheValues());
        sortedFactionData.sort(Comparator.comparingInt(FactionData::calculateAllPoints));
        // An ascending sort followed by a reverse gives descending order, so totals 5, 12, 8
        // become 12, 8, 5.
        Collections.reverse(sortedFactionData);
        PvPTopPlugin.getInstance().updateInventory();
    }

    public List<FactionData> getSortedFactionData(){
        return sortedFactionData;
    }
}
