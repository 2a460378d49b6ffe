/*
 * Plugin entry point that builds the points manager, the command, the two inventory views, the
 * listeners and the repeating leaderboard task on enable, and saves all points data on disable.
 * Other classes reach these parts through the static instance and the getters. The order inside
 * onEnable matters: data is loaded before anything that reads it is registered, and the command's
 * parameter and completion handlers are set up before the command itself.
 */
package net.selvalor.pvptop;

import com.google.common.base.Enums;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import java.util.stream.Collectors;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.pvptop.commands.PvPTopCommand;
import net.selvalor.pvptop.data.FactionData;
import net.selvalor.pvptop.data.PvPTopManager;
import net.selvalor.pvptop.inventory.ObtainPointsMethodsInventory;
import net.selvalor.pvptop.inventory.PvPTopInventory;
import net.selvalor.pvptop.listeners.FactionDisbandCheck;
import net.selvalor.pvptop.listeners.KothCaptureListener;
import net.selvalor.pvptop.listeners.PlayerDeathListener;
import net.selvalor.pvptop.tasks.UpdateLeaderboardTask;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PvPTopPlugin extends JavaPlugin {

    /**
     * Set at the start of onEnable; getInstance returns null before that, so static helpers such
     * as the API and the Points enum only work once the plugin is enabled.
     */
    private static PvPTopPlugin instance;

    private PvPTopManager pvpTopManager;
    private UpdateLeaderboardTask updateLeaderboardTask;
    private CommandManager commandManager;
    private PvPTopInventory pvPTopInventory;
    private ObtainPointsMethodsInventory obtainPointsMethodsInventory;

    @Override
    public void onEnable(){
        instance = this;

        // Saved data is loaded before commands, listeners and the task exist, so none of them sees
        // an empty cache.
        this.pvpTopManager = new PvPTopManager(this);
        pvpTopManager.loadAll();

        this.commandManager = new CommandManager(this);
        // The command takes a FactionData.Points argument and uses the "#factions" completion, so
        // both handlers must be registered before the command is.
        registerCommandParameters();
        registerCommandCompletion();
        commandManager.register(new PvPTopCommand(this));

        this.pvPTopInventory = new PvPTopInventory(this, true);
        this.obtainPointsMethodsInventory = new ObtainPointsMethodsInventory();

        registerListeners();

        this.updateLeaderboardTask = new UpdateLeaderboardTask(this);
        // Bukkit counts in ticks: the first update runs after 200 ticks (10 seconds at 20 ticks
        // per second), then every 600 ticks (30 seconds).
        updateLeaderboardTask.runTaskTimer(this, 200L, 600L);
    }

    private void registerCommandParameters(){
        commandManager.getParameterHandler().register(FactionData.Points.class, s -> {
            // Matching ignores case, so "kill" and "KILL" both resolve. An unknown name resolves to
            // null, which the commands answer with the wrong-usage message.
            FactionData.Points pType = Enums.getIfPresent(FactionData.Points.class, String.valueOf(s).toUpperCase()).orNull();
            return new TypeResult(pType, s);
        });
    }

    private void registerCommandCompletion(){
        // Suggests the tag of every faction the Factions plugin knows, including ones the add and
        // remove commands will later refuse as not normal.
        commandManager.getCompletionHandler().register("#factions", s -> Factions.getInstance().getAllFactions().stream().map(Faction::getTag).collect(Collectors.toList()));
    }

    private void registerListeners(){
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new PlayerDeathListener(this), this);
        pluginManager.registerEvents(new FactionDisbandCheck(), this);
        pluginManager.registerEvents(new KothCaptureListener(this), this);
    }

    @Override
    public void onDisable(){
        //saving gson docs
        this.pvpTopManager.saveAll();
    }

    /**
     * Swaps the held leaderboard view for a new one built with false as its second argument, where
     * startup passes true; later callers of getPvPTopInventory get the new view.
     */
    public void updateInventory(){
        this.pvPTopInventory = new PvPTopInventory(this, false);
    }

    public static PvPTopPlugin getInstance() {
        return instance;
    }

    public PvPTopManager getPvpTopManager() {
        return pvpTopManager;
    }

    public UpdateLeaderboardTask getUpdateLeaderboardTask() {
        return updateLeaderboardTask;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public PvPTopInventory getPvPTopInventory() {
        return pvPTopInventory;
    }

    public ObtainPointsMethodsInventory getObtainPointsMethodsInventory() {
        return obtainPointsMethodsInventory;
    }
}
