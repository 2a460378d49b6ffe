// Stand-in for a Bukkit world; the stand-in server loads none.
package org.bukkit;

public interface World {
}
