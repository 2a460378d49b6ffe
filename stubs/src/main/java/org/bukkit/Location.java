// Stand-in for a Bukkit location; the stand-in server has no worlds, so it holds nothing.
package org.bukkit;

public class Location {
}
