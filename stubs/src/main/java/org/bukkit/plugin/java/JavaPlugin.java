// Stand-in for Bukkit's Java plug-in: the server gives it its name, server and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static final Map<ClassLoader, JavaPlugin> byClassLoader = new HashMap<>();

    private String name;
    private Server server;
    private File dataFolder;

    public final void init(String name, Server server, File dataFolder, ClassLoader classLoader) {
        this.name = name;
        this.server = server;
        this.dataFolder = dataFolder;
        byClassLoader.put(classLoader, this);
    }

    /**
     * The plug-in whose class loader loaded the class.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        JavaPlugin plugin = byClassLoader.get(clazz.getClassLoader());
        if (plugin == null) {
            throw new IllegalArgumentException(clazz + " is not provided by a plug-in");
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Logger getLogger() {
        // Gives a plain JDK logger named after the plug-in, unlike Bukkit, whose plug-in logger
        // adds the plug-in's name to each message.
        return Logger.getLogger(name);
    }
}
