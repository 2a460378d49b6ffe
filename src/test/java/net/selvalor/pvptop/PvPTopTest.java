/*
 * Runs the PvPTop plug-in end to end on a scripted server. Each test feeds command lines to
 * server.run, then checks the plug-in's cache, its leaderboard task, the inventories players have
 * open and the lines the server printed. The fixture in start gives Alpha faction id 1 and Beta id
 * 2, because the faction registry numbers factions in creation order and is rebuilt for each
 * server. The helpers at the bottom reach the plug-in and the factions through their singletons,
 * so after a second start() within a test they read the new server's state.
 */
package net.selvalor.pvptop;

import static net.selvalor.pvptop.data.FactionData.Points.*;
import static org.junit.jupiter.api.Assertions.*;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import dev.triumphteam.gui.guis.GuiListener;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.selvalor.pvptop.data.FactionData;
import net.selvalor.pvptop.data.PvPTopManager;
import net.selvalor.pvptop.events.UpdateFactionPointsEvent;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in a new folder, which loads the plug-in from plugin.yml.
 */
class PvPTopTest {

    /**
     * Static, so the count survives across the separate instances JUnit makes for each test and
     * across the second start() in the restart test.
     */
    private static int serversStarted;

    /**
     * A new empty folder for each test; a second start() in the same test reuses it, which is how
     * saved points come back.
     */
    @TempDir
    File directory;
    CraftServer server;

    @BeforeEach
    void start() throws Exception {
        server = new CraftServer(directory);
        JavaPlugin plugin = server.load(getClass().getClassLoader());
        // triumph-gui registers its click listener on the first server of this JVM only.
        if (serversStarted++ > 0) {
            // The post-increment compares before counting: the first server sees 0 and skips, and
            // every later one sees 1 or more and registers its own listener.
            server.registerEvents(new GuiListener(), plugin);
        }
        // Steve, made an operator, leads Alpha (id 1); Alex leads Beta (id 2) and Notch joins it;
        // every test starts from this.
        run("join Steve", "join Alex", "join Notch", "op Steve", "f create Alpha Steve", "f create Beta Alex",
                "f join Beta Notch");
    }

    @Test
    void pointsAreBackAfterARestartButNotADisbandedFactions() throws Exception {
        // Notch moves from Beta to Gamma, which takes id 3, since the registry removes a joining
        // player from any other faction.
        run("f create Gamma Notch", "pvptop add Alpha citadel_capture", "pvptop add Gamma kill", "f disband Gamma", "stop");
        // A second server on the same folder loads what the first left there and, rebuilding the
        // fixture, gives Alpha id 1 again, so the saved points land on the new Alpha.
        start();
        assertEquals(Map.of(CITADEL_CAPTURE, 1), data("Alpha").getPoints());
        assertFalse(manager().containsKey("3"));
        // Only Alpha's document remains: Gamma's points went with the disband and Beta never
        // gained any.
        assertArrayEquals(new String[]{"1.json"}, new File(directory, "plugins/PvPTop/data").list());
    }

    @Test
    void pvptopOpensTheLeaderboardSortedByPointsForPlayersOnly() {
        // Beta's KOTH capture is worth 50 against Alpha's single kill point, so Beta ranks first;
        // force fills the leaderboard at once, Steve opens the GUI, and the bare console command
        // is refused.
        run("pvptop add Alpha kill", "pvptop add Beta koth_capture", "pvptop force", "as Steve pvptop", "pvptop");
        assertEquals("PvP Top", open("Steve").getTitle());
        // Slot 19 holds rank 1 and slot 20 rank 2.
        assertEquals("Beta (Points #1)", name("Steve", 19));
        assertEquals("Alpha (Points #2)", name("Steve", 20));
        assertTrue(printed("[CONSOLE] Command can't be executed through the console!"));
    }

    @Test
    void forceAndUpdateNeedTheAdminPermission() {
        // Alex is not an operator, so force is refused and the leaderboard stays empty; Steve, the
        // operator, can run update.
        run("pvptop add Alpha kill", "as Alex pvptop force");
        assertTrue(printed("[Alex] You don't have permission to execute this command!"));
        assertEquals(List.of(), leaderboard());
        run("as Steve pvptop update");
        assertEquals(List.of("Alpha"), leaderboard());
    }

    @Test
    void addAndRemoveChangeOneCountOfAKnownFaction() {
        // Alpha has no kills yet, so remove sets KILL to 0 rather than -1; Gamma is never created
        // in this test.
        run("pvptop add Alpha koth_capture", "pvptop remove Alpha kill", "pvptop add Gamma kill");
        assertEquals(Map.of(KOTH_CAPTURE, 1, KILL, 0), data("Alpha").getPoints());
        // A koth_capture is worth 50 points and a kill 1, as the two messages show.
        assertTrue(printed("[CONSOLE] Successfully added 50 points to Alpha"));
        assertTrue(printed("[CONSOLE] Successfully removed 1 points from Alpha"));
        assertTrue(printed("[CONSOLE] That is not a faction g"));
        // The unknown tag made no cache entry.
        assertEquals(1, manager().getCacheValues().size());
    }

    @Test
    void addCompletesFactionTags() {
        // The trailing space asks for completions of the empty tag argument.
        run("tab pvptop add ");
        // The tags come back in alphabetical order rather than in registry order, and they include
        // the three system factions.
        assertTrue(printed("tab: Alpha Beta SafeZone WarZone Wilderness"));
    }

    @Test
    void aKillCountsOnlyAgainstAVictimWithASetAnd16Enchantments() {
        // Only the death of Notch, who wears the Phantom set with 16 enchantments, earns Alpha a
        // kill. Steve's 15 are one short, so his death counts only as a death. Herobrine has no
        // faction, and "kill Alex" names one player only; neither changes any count.
        run("join Herobrine", "gear Notch Phantom 16", "gear Steve Phantom 15", "kill Notch Steve", "kill Steve Notch",
                "kill Herobrine Steve", "kill Alex");
        assertEquals(Map.of(KILL, 1, DEATH, 1), data("Alpha").getPoints());
        assertEquals(Map.of(DEATH, 1), data("Beta").getPoints());
    }

    @Test
    void kothCapturesGiveTheirOwnTypesToTheCappersFaction() {
        // Alex's citadel capture goes to Beta. Steve's End and Nether captures give Alpha one warp
        // KOTH and one plain KOTH capture. Herobrine has no faction and the last capture has no
        // capper, so neither adds data.
        run("join Herobrine", "koth citadel Alex", "koth End Steve", "koth Nether Steve", "koth Nether Herobrine",
                "koth Nether");
        assertEquals(Map.of(CITADEL_CAPTURE, 1), data("Beta").getPoints());
        assertEquals(Map.of(WARP_KOTH_CAPTURE, 1, KOTH_CAPTURE, 1), data("Alpha").getPoints());
        assertEquals(2, manager().getCacheValues().size());
    }

    @Test
    void aDisbandedFactionIsOffTheLeaderboard() {
        run("pvptop add Alpha kill", "pvptop add Beta kill", "f disband Beta");
        // The disband drops Beta from the cache at once, before any leaderboard refresh.
        assertFalse(manager().containsKey("2"));
        run("pvptop force");
        assertEquals(List.of("Alpha"), leaderboard());
    }

    @Test
    void theTaskFillsTheLeaderboardAfter200Ticks() {
        run("pvptop add Alpha kill");
        // 199 ticks are one short of the task's 200-tick period, so the leaderboard is still
        // empty; the 200th tick fills it.
        ticks(199);
        assertEquals(List.of(), leaderboard());
        ticks(1);
        assertEquals(List.of("Alpha"), leaderboard());
    }

    @Test
    void clicksOpenTheBreakdownAndTheMethods() {
        // Beta is the only ranked faction, so it sits in slot 19 and Steve's click opens its
        // breakdown.
        run("pvptop add Beta citadel_capture", "pvptop force", "as Steve pvptop", "click Steve 19");
        assertEquals("Beta Points Breakdown", open("Steve").getTitle());
        // A citadel capture is worth 1000 points, so a count of 1 shows +1000 gained.
        assertTrue(printed("  15: Citadel Capture | +1000 Faction Points | \u2022 Total: 1 | \u2022 Points Gained: (+1000)"));
        // After reopening the leaderboard, the clicks on slot 48 and then slot 10 end in the
        // methods menu, whose slot 10 holds the kills entry.
        run("as Steve pvptop", "click Steve 48", "click Steve 10");
        assertEquals("Obtain Points Methods", open("Steve").getTitle());
        assertEquals("Player Kills", name("Steve", 10));
    }

    @Test
    void aFactionGoneWithoutADisbandIsDroppedWithoutAGapInRanks() {
        // Id 99 is never registered as a faction. Its one citadel capture, worth 1000, would
        // outrank Alpha's 1 point if it were kept.
        FactionData gone = new FactionData("99");
        gone.addPoint(CITADEL_CAPTURE);
        manager().addToCache(gone);
        run("pvptop add Alpha kill", "pvptop force", "as Steve pvptop");
        // Alpha is rank 1 and slot 20 is empty, so the dropped entry left no gap; the refresh also
        // removed it from the cache.
        assertEquals("Alpha (Points #1)", name("Steve", 19));
        assertNull(name("Steve", 20));
        assertFalse(manager().containsKey("99"));
    }

    @Test
    void pointsTypesTellOnlineMembersAndChangeTheCount() {
        // award and revoke take a Points constant by name; Beta's members, Alex and Notch, both
        // hear of the gain.
        run("award DEADMANS_CHEST Beta", "revoke KILL Alpha");
        assertTrue(printed("[Notch] Points \u00BB Your faction has gained 100 faction points due to Dead Mans Chest Capture"));
        assertTrue(printed("[Alex] sound LEVEL_UP"));
        assertTrue(printed("[Steve] Points \u00BB Your faction has lost 1 faction point due to Player Kill"));
        assertEquals(Map.of(DEADMANS_CHEST, 1), data("Beta").getPoints());
        // Alpha had no kills, so the revoke leaves KILL at 0, the same floor that removePoint
        // shows below.
        assertEquals(Map.of(KILL, 0), data("Alpha").getPoints());
        // All three API lookups, by faction, by id and by a member, give the very object cached
        // for Beta.
        assertSame(data("Beta"), PvPTopAPI.getFactionData(faction("Beta")));
        assertSame(data("Beta"), PvPTopAPI.getFactionData(faction("Beta").getId()));
        assertSame(data("Beta"), PvPTopAPI.getFactionData(server.getPlayer("Notch")));
    }

    @Test
    void aListenerCancelsAnUpdateFactionPointsEvent() {
        server.registerEvents(new Listener() {
            @EventHandler
            public void cancel(UpdateFactionPointsEvent event) {
                event.setCancelled(true);
            }
        }, PvPTopPlugin.getInstance());
        UpdateFactionPointsEvent event = new UpdateFactionPointsEvent(faction("Alpha"), 1, 2);
        server.callEvent(event);
        assertTrue(event.isCanceled());
    }

    @Test
    void calculateAllPointsWeighsCountsAndSubtractsDeaths() {
        FactionData data = new FactionData("1");
        for (FactionData.Points type : List.of(KILL, KILL, KILL, KOTH_CAPTURE, CERBERUS_KILLED, DEATH, DEATH)) {
            data.addPoint(type);
        }
        // Kills count 1 each, a KOTH capture 50, a Cerberus kill 150 and deaths minus 1 each: 3 +
        // 50 + 150 - 2 = 201.
        assertEquals(3 + 50 + 150 - 2, data.calculateAllPoints());
    }

    @Test
    void removePointSetsAMissingTypeTo0AndGoesBelow0() {
        FactionData data = new FactionData("1");
        // On a type with no count, removePoint stores 0, not -1; the second call goes from 0 to
        // -1, read back through getKills.
        data.removePoint(KILL);
        assertEquals(Map.of(KILL, 0), data.getPoints());
        data.removePoint(KILL);
        assertEquals(-1, data.getKills());
    }

    @Test
    void getOrCreateSkipsFactionsThatAreNotNormalAndKeepsOneObjectAFaction() {
        for (String tag : List.of("Wilderness", "SafeZone", "WarZone")) {
            // The three system factions have no leader, so they are not normal and getOrCreate
            // returns null for them.
            assertNull(manager().getOrCreate(faction(tag)));
        }
        // The second call returns the cached object rather than a new one, so the cache holds a
        // single entry.
        assertSame(manager().getOrCreate(faction("Alpha")), manager().getOrCreate(faction("Alpha")));
        assertEquals(1, manager().getCacheValues().size());
    }

    @Test
    void theLeaderboardShowsAtMost14Factions() {
        for (int i = 1; i <= 16; i++) {
            // Sixteen more factions, ids 3 to 18, each with one kill, so all 16 are ranked and all
            // of them tie.
            run("join P" + i, "f create F" + i + " P" + i, "pvptop add F" + i + " kill");
        }
        run("pvptop force", "as Steve pvptop");
        assertEquals(16, leaderboard().size());
        // The GUI shows only 14 of them: rank 14 sits in slot 34, and a scan of all 54 slots finds
        // exactly 14 rank names.
        assertTrue(name("Steve", 34).endsWith("(Points #14)"));
        assertEquals(14, IntStream.range(0, 54).mapToObj(slot -> name("Steve", slot))
                .filter(name -> name != null && name.contains("(Points #")).count());
    }

    private void run(String... lines) {
        for (String line : lines) {
            // Lines run one after another on the same server, so each line sees the state the
            // previous ones left.
            server.run(line);
        }
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    private boolean printed(String line) {
        return server.getPrinted().contains(line);
    }

    private PvPTopManager manager() {
        // Read through the plug-in singleton on each call, so after a restart this is the new
        // server's manager.
        return PvPTopPlugin.getInstance().getPvpTopManager();
    }

    private Faction faction(String tag) {
        return Factions.getInstance().getByTag(tag);
    }

    private FactionData data(String tag) {
        // The cache is keyed by faction id, so the tag must still be registered to look up its
        // data.
        return manager().getFromCache(faction(tag).getId());
    }

    private List<String> leaderboard() {
        // The task's sorted list, turned from faction ids into tags so that tests compare names.
        return PvPTopPlugin.getInstance().getUpdateLeaderboardTask().getSortedFactionData().stream()
                .map(data -> Factions.getInstance().getFactionById(data.getFactionId()).getTag()).collect(Collectors.toList());
    }

    private Inventory open(String player) {
        // The top inventory of the open view, which is the GUI rather than the player's own
        // inventory.
        return server.getPlayer(player).getOpenInventory().getTopInventory();
    }

    private String name(String player, int slot) {
        ItemStack item = open(player).getItem(slot);
        // Null for an empty slot; colour codes are stripped so that tests compare plain text.
        return item == null ? null : ChatColor.stripColor(item.getItemMeta().getDisplayName());
    }
}
