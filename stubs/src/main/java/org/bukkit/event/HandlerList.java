// Stand-in for Bukkit's handler list; the stand-in's plug-in manager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
