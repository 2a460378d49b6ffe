// Stand-in for Bukkit's event base class.
package org.bukkit.event;

public abstract class Event {

    // The stand-in's plug-in manager hands an event to every handler whose parameter type takes it,
    // so all events share one list.
    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
