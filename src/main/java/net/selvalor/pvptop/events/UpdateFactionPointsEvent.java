/*
 * A cancellable Bukkit event that carries one faction together with its point total before and
 * after a change, so listeners can read both values or veto the change. The faction and both
 * totals are fixed at construction; only the cancel flag can change afterwards. Bukkit finds
 * listeners through the static handler list, which both handler getters return.
 */
package net.selvalor.pvptop.events;

import com.massivecraft.factions.Faction;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class UpdateFactionPointsEvent extends Event implements Cancellable {

    /**
     * One list shared by every instance, as Bukkit's event system requires; getHandlers and
     * getHandlerList must return this same object.
     */
    private static final HandlerList handlers = new HandlerList();

    private boolean canceled = false;

    private final Faction faction;
    private final long oldPoints;
    private final long newPoints;

    public UpdateFactionPointsEvent(Faction faction, long oldPoints, long newPoints) {
        this.oldPoints = oldPoints;
        this.newPoints = newPoints;
        this.faction = faction;
    }

    @Override
    public boolean isCancelled() {
        return canceled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.canceled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    /**
     * Reads the same flag as isCancelled, so both spellings always agree.
     */
    public boolean isCanceled() {
        return canceled;
    }

    public Faction getFaction() {
        return faction;
    }

    public long getOldPoints() {
        return oldPoints;
    }

    public long getNewPoints() {
        return newPoints;
    }

}
