// Stand-in for the KOTH plug-in's capture event: the KOTH captured and the player who capped it, if any.
package com.golfing8.kore.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class KothCaptureEvent extends Event {

    private final Koth koth;
    private final Player playerCapper;

    public KothCaptureEvent(Koth koth, Player playerCapper) {
        this.koth = koth;
        this.playerCapper = playerCapper;
    }

    public Koth getKoth() {
        return koth;
    }

    public Player getPlayerCapper() {
        return playerCapper;
    }

    public static class Koth {

        private final String name;

        public Koth(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
