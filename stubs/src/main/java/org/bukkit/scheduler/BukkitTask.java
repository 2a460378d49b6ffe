// Stand-in for Bukkit's scheduled task.
package org.bukkit.scheduler;

/**
 * Declares no methods, unlike Bukkit's task, which offers cancel and its id.
 */
public interface BukkitTask {
}
