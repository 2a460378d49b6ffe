/*
 * Scores player-caused deaths for the leaderboard. The victim's faction, if any, gains a DEATH
 * point, and the killer's faction gains a KILL point only when the victim meets the gear
 * requirement. Deaths without a killing player are ignored.
 */
package net.selvalor.pvptop.listeners;

import com.massivecraft.factions.FPlayers;

import net.selvalor.crankedarmor.CrankedArmorAPI;
import net.selvalor.crankedenchants.CrankedEnchantsAPI;
import net.selvalor.pvptop.PvPTopAPI;
import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    private final PvPTopPlugin plugin;

    public PlayerDeathListener(PvPTopPlugin plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void handlePlayerDeath(PlayerDeathEvent event) {
        if(event.getEntity() == null) return;
        if(event.getEntity().getKiller() == null) return;

        Player attacker = event.getEntity().getKiller();
        Player victim = event.getEntity();

        // The death point is recorded before the kill checks, so it still counts when the kill is
        // rejected below.
        if(FPlayers.getInstance().getByPlayer(victim).hasFaction())
            PvPTopAPI.getFactionData(victim).addPoint(FactionData.Points.DEATH);

        if(FPlayers.getInstance().getByPlayer(attacker).hasFaction()){
            // Kills only count against victims wearing an armor set and at least 16 enchantments
            if(CrankedArmorAPI.getCurrentArmorSet(victim) == null) return;
            // Example: a victim in an armor set with 15 enchantments gives the attacker nothing,
            // while 16 counts.
            if(CrankedEnchantsAPI.getEnchantments(victim).size() < 16) return;
            PvPTopAPI.getFactionData(attacker).addPoint(FactionData.Points.KILL);
        }
    }
}
