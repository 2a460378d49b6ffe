// Stand-in for a Minecraft 1.8.8 server: loads the plug-in, ticks its scheduler, takes console lines and plays the neighbouring plug-ins.
package org.bukkit.craftbukkit.v1_8_R3;

import com.golfing8.kore.event.KothCaptureEvent;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;
import com.massivecraft.factions.event.FactionDisbandEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.selvalor.crankedarmor.CrankedArmorAPI;
import net.selvalor.crankedenchants.CrankedEnchantsAPI;
import net.selvalor.spawners.SpawnerPlugin;
import net.selvalor.spawners.data.ftop.FactionData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftServer implements Server, PluginManager, BukkitScheduler {

    private final File directory;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Queue<String> lines = new ConcurrentLinkedQueue<>();
    private final List<String> printed = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[CONSOLE] " + ChatColor.stripColor(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private JavaPlugin plugin;
    private long currentTick;
    private boolean running = true;

    /**
     * The plug-ins' folder is plugins/ under the directory.
     */
    public CraftServer(File directory) {
        this.directory = directory;
        Bukkit.setServer(this);
    }

    /**
     * Starts the server with the plug-in jar named first, in the working directory.
     */
    public static void main(String[] args) throws Exception {
        // The plug-in's class loader holds this server too, so that the stand-ins of the maker's
        // libraries reach the triumph-gui classes that the plug-in jar carries.
        URL server = CraftServer.class.getProtectionDomain().getCodeSource().getLocation();
        URLClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL(), server},
                ClassLoader.getPlatformClassLoader());
        loader.loadClass(CraftServer.class.getName()).getMethod("start", ClassLoader.class).invoke(null, loader);
    }

    public static void start(ClassLoader loader) throws Exception {
        CraftServer server = new CraftServer(new File("."));
        server.load(loader);
        Thread input = new Thread(() -> {
            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    server.lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            server.lines.add("stop");
        });
        input.setDaemon(true);
        input.start();
        while (server.running) {
            server.tick();
            Thread.sleep(50);
        }
        System.exit(0);
    }

    /**
     * Reads plugin.yml through the class loader, creates the plug-in's main class and enables it.
     */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        // The "key: value" lines of a plain plugin.yml read as properties.
        Properties description = new Properties();
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description.load(in);
        }
        String name = description.getProperty("name");
        plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, this, new File(directory, "plugins/" + name), loader);
        // Calls onEnable directly, with no onLoad before it and no PluginEnableEvent after it,
        // both of which Bukkit's plug-in manager does.
        plugin.onEnable();
        print("Done");
        return plugin;
    }

    /**
     * One tick of the main thread: the console lines that came in, then the tasks that are due.
     */
    public void tick() {
        currentTick++;
        for (String line; running && (line = lines.poll()) != null; ) {
            run(line);
        }
        for (Task task : new ArrayList<>(tasks)) {
            if (running && task.next <= currentTick) {
                if (task.period > 0) {
                    task.next += task.period;
                } else {
                    tasks.remove(task);
                }
                task.runnable.run();
            }
        }
    }

    public void stop() {
        running = false;
        // Bukkit cancels the plug-in's tasks and unregisters its listeners on disable; here both
        // stay, and tick skips tasks only because running is false.
        plugin.onDisable();
        callEvent(new PluginDisableEvent(plugin));
    }

    /**
     * Runs one console line at once; an error is reported and the server goes on.
     */
    public void run(String line) {
        String[] word = line.split(" ");
        try {
            switch (word[0]) {
                // Adds the player without the PlayerJoinEvent a real login fires; a repeated name
                // replaces the earlier player.
                case "join" -> players.put(word[1], new CraftPlayer(this, word[1]));
                case "op" -> players.get(word[1]).op = true;
                case "as" -> dispatch(players.get(word[1]), line.split(" ", 3)[2]);
                case "click" -> players.get(word[1]).click(Integer.parseInt(word[2]));
                case "tab" -> tab(line.split(" ", 2)[1]);
                case "kill" -> {
                    CraftPlayer victim = players.get(word[1]);
                    victim.killer = word.length > 2 ? players.get(word[2]) : null;
                    callEvent(new PlayerDeathEvent(victim));
                }
                case "stop" -> stop();
                case "f", "gear", "spawners", "koth", "award", "revoke" -> runNeighbour(word);
                default -> dispatch(console, line);
            }
        } catch (Exception e) {
            print("[Server] Could not run \"" + line + "\": " + e);
        }
    }

    // What the Factions, CrankedArmor, CrankedEnchants, Spawners and KOTH plug-ins, and those that
    // award points through PvPTop, do on this server.
    private void runNeighbour(String[] word) throws ReflectiveOperationException {
        Factions factions = Factions.getInstance();
        switch (word[0] + (word[0].equals("f") ? " " + word[1] : "")) {
            case "f create" -> factions.createFaction(word[2], players.get(word[3]));
            case "f join" -> factions.join(factions.getByTag(word[2]), players.get(word[3]));
            case "f disband" -> {
                Faction faction = factions.getByTag(word[2]);
                callEvent(new FactionDisbandEvent(faction));
                factions.removeFaction(faction);
            }
            case "gear" -> {
                CrankedArmorAPI.setCurrentArmorSet(players.get(word[1]), word[2]);
                CrankedEnchantsAPI.setEnchantments(players.get(word[1]), Collections.nCopies(Integer.parseInt(word[3]), word[2]));
            }
            case "spawners" -> SpawnerPlugin.getInstance().getFactionsTopManager().setFactionData(factions.getByTag(word[1]),
                    new FactionData(word[2], Long.parseLong(word[3]), Integer.parseInt(word[4])));
            case "koth" -> callEvent(new KothCaptureEvent(new KothCaptureEvent.Koth(word[1]), word.length > 2 ? players.get(word[2]) : null));
            case "award", "revoke" -> {
                Class<?> points = Class.forName("net.selvalor.pvptop.data.FactionData$Points", true, plugin.getClass().getClassLoader());
                Object type = points.getMethod("valueOf", String.class).invoke(null, word[1]);
                points.getMethod(word[0].equals("award") ? "add" : "remove", Faction.class).invoke(type, factions.getByTag(word[2]));
            }
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    /**
     * Runs a command line, typed without the slash, as the sender.
     */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command command = commandMap.getCommand(args[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.COLOR_CHAR + "cAn internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    private void tab(String commandLine) {
        String[] args = commandLine.split(" ", -1);
        Command command = commandMap.getCommand(args[0]);
        List<String> completions = command == null ? List.of()
                : command.tabComplete(console, args[0], Arrays.copyOfRange(args, 1, args.length));
        print("tab: " + String.join(" ", completions));
    }

    public void print(String line) {
        printed.add(line);
        System.out.println(line);
    }

    public List<String> getPrinted() {
        return printed;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public String getBukkitVersion() {
        return "1.8.8-R0.1-SNAPSHOT";
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    @Override
    public CraftPlayer getPlayer(String name) {
        return players.get(name);
    }

    @Override
    public Collection<CraftPlayer> getOnlinePlayers() {
        // A live view of the player map; Bukkit's is unmodifiable.
        return players.values();
    }

    // The stand-in loads no worlds.
    @Override
    public World getWorld(String name) {
        return null;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Takes every @EventHandler method the class itself declares and ignores the plugin
        // argument; Bukkit's also orders handlers by priority, honours ignoreCancelled and rejects
        // methods without a single Event parameter.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /**
     * Hands the event to every handler whose parameter type takes it.
     */
    @Override
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (ReflectiveOperationException e) {
                    print("[Server] Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.listener.getClass().getName() + ": " + e.getCause());
                }
            }
        }
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        // The plugin argument is ignored; Bukkit's scheduler throws for a disabled plug-in.
        Task task = new Task(runnable, period);
        task.next = currentTick + delay;
        tasks.add(task);
        return task;
    }

    private record Handler(Listener listener, Method method) {
    }

    private static final class Task implements BukkitTask {

        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(Runnable runnable, long period) {
            this.runnable = runnable;
            this.period = period;
        }
    }
}
