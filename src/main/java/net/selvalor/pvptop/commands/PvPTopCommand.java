/*
 * Handles /pvptop: players with no arguments get the leaderboard inventory, and admins can force a
 * leaderboard update or add or remove one occurrence of a points type for a faction named by tag.
 * Faction tags come from the "#factions" completion and points types are matched by the parameter
 * handler the plugin registers.
 */
package net.selvalor.pvptop.commands;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("pvptop")
public class PvPTopCommand extends CommandBase {

    private final PvPTopPlugin plugin;

    public PvPTopCommand(PvPTopPlugin plugin){
        this.plugin = plugin;
    }

    @Default
    public void defaultCommand(Player player){
        plugin.getPvPTopInventory().getUI().open(player);
        player.updateInventory();
    }

    @SubCommand("force")
    @Alias("update")
    @Permission("pvptop.admin")
    public void forceUpdateCommand(CommandSender commandSender){

        // Runs the update at once instead of waiting for the next run of the repeating timer.
        plugin.getUpdateLeaderboardTask().update();

    }

    @SubCommand("add")
    @Permission("pvptop.admin")
    public void addPointsCommand(CommandSender commandSender, @Completion("#factions") String factionTag, @Completion("#enum") FactionData.Points points){
        // An unknown tag, or one of a faction that is not normal, gets an error reply and
        // changes nothing; so does an unknown points type.
        Faction faction = Factions.getInstance().getByTag(factionTag);
        if(faction == null || !faction.isNormal()){
            commandSender.sendMessage(CC.translate("&cThat is not a faction g"));
            return;
        }
        if(points == null){
            sendMessage("cmd.wrong.usage", commandSender);
            return;
        }
        // Raises the count for that type by one, so the total moves by the type's value;
        // KOTH_CAPTURE adds 50. Unlike Points.add, no online member is told.
        this.plugin.getPvpTopManager().getOrCreate(faction).addPoint(points);
        commandSender.sendMessage(CC.translate("&aSuccessfully added " + points.getPoints() + " points to " + factionTag));
    }

    @SubCommand("remove")
    @Permission("pvptop.admin")
    public void removePointsCommand(CommandSender commandSender, @Completion("#factions") String factionTag, @Completion("#enum") FactionData.Points points){
        Faction faction = Factions.getInstance().getByTag(factionTag);
        if(faction == null || !faction.isNormal()){
            commandSender.sendMessage(CC.translate("&cThat is not a faction g"));
            return;
        }
        if(points == null){
            sendMessage("cmd.wrong.usage", commandSender);
            return;
        }
        // Goes through getOrCreate, so a faction with no record yet gets one before the removal.
        this.plugin.getPvpTopManager().getOrCreate(faction).removePoint(points);
        commandSender.sendMessage(CC.translate("&aSuccessfully removed " + points.getPoints() + " points from " + factionTag));
    }

}
