/*
 * Removes a disbanded faction's entry from the PvP top manager's cache, using the faction id
 * carried by the disband event.
 */
package net.selvalor.pvptop.listeners;

import com.massivecraft.factions.event.FactionDisbandEvent;

import net.selvalor.pvptop.PvPTopPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FactionDisbandCheck implements Listener {

    @EventHandler
    public void facDisband(FactionDisbandEvent event) {
        PvPTopPlugin.getInstance().getPvpTopManager().removeFromCache(event.getFaction().getId());
    }
}
