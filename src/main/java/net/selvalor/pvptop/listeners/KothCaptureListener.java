/*
 * Awards leaderboard points to the faction of the player who captured a KOTH, choosing the point
 * type by comparing the KOTH's name without regard to case.
 */
package net.selvalor.pvptop.listeners;

import com.golfing8.kore.event.KothCaptureEvent;
import com.massivecraft.factions.Faction;

import net.selvalor.crankedutils.utils.FactionUtils;
import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.pvptop.data.FactionData;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class KothCaptureListener implements Listener {

    private final PvPTopPlugin plugin;

    public KothCaptureListener(PvPTopPlugin plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onKothCapture(KothCaptureEvent event) {
        // A capture with no capturing player leaves no faction to credit, so nothing is awarded.
        if(event.getPlayerCapper() == null) return;
        Faction faction = FactionUtils.getFaction(event.getPlayerCapper());
        FactionData factionData = plugin.getPvpTopManager().getOrCreate(faction);

        // If getOrCreate gives back null, the capture is ignored.
        if(factionData == null)
            return;

        // Example: a KOTH named "citadel" earns CITADEL_CAPTURE, "END" earns WARP_KOTH_CAPTURE,
        // and any other name earns KOTH_CAPTURE.
        if(event.getKoth().getName().equalsIgnoreCase("Citadel")){
            factionData.addPoint(FactionData.Points.CITADEL_CAPTURE);
        }
        else if(event.getKoth().getName().equalsIgnoreCase("End")) {
            factionData.addPoint(FactionData.Points.WARP_KOTH_CAPTURE);
        }
        else {
            factionData.addPoint(FactionData.Points.KOTH_CAPTURE);
        }
    }
}
