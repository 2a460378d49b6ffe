/*
 * Holds one faction's points record: how many times each kind of event has happened, keyed by
 * faction id for saving. A total is found by multiplying each count by the value its Points
 * constant carries, except deaths, which each take away one point. The Points constants also tell
 * a faction's online members when they gain or lose points and then change the stored count.
 */
package net.selvalor.pvptop.data;

import com.massivecraft.factions.Faction;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.pvptop.PvPTopAPI;
import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.storageutils.struct.NewKeyToSave;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class FactionData implements NewKeyToSave<String> {

    private String factionId;
    /**
     * Holds counts of occurrences, not point totals; a type never recorded has no entry and the
     * getters read it as 0.
     */
    private Map<Points, Integer> points;

    public void addPoint(Points pType){
        if(this.points.containsKey(pType)){
            this.points.put(pType, points.get(pType) + 1);
            return;
        }
        this.points.put(pType, 1);
    }

    /**
     * An existing count drops by one, so a count of 0 becomes -1; a type with no entry is stored
     * as 0 instead.
     */
    public void removePoint(Points pType){
        if(this.points.containsKey(pType)){
            this.points.put(pType, points.get(pType) - 1);
            return;
        }
        this.points.put(pType, 0);
    }

    /**
     * Example: 3 kills, 1 KOTH capture and 2 deaths give 3*1 + 1*50 - 2 = 51.
     */
    public int calculateAllPoints(){
        int amount = 0;
        for(Points pType : points.keySet()){
            // Deaths are subtracted one point each instead of being multiplied by the DEATH value.
            if(pType == Points.DEATH){
                amount -= this.points.get(pType);
                continue;
            }
            amount += this.points.get(pType) * pType.getPoints();
        }
        return amount;
    }

    public FactionData(String factionId){
        this.factionId = factionId;
        this.points = new HashMap<>();
    }

    public int getPointsFor(Points points){
        return this.points.getOrDefault(points, 0);
    }

    public int getKills(){
        return points.getOrDefault(Points.KILL, 0);
    }

    public int getDeaths(){
        return points.getOrDefault(Points.DEATH, 0);
    }

    public int getStrongholdControlled(){
        return points.getOrDefault(Points.STRONHOLD_CONTROL, 0);
    }

    public int getCitadelCaptured(){
        return points.getOrDefault(Points.CITADEL_CAPTURE, 0);
    }

    public int getDeadmansChestCaptures(){
        return points.getOrDefault(Points.DEADMANS_CHEST, 0);
    }

    public int getWarpKothCaptured(){
        return points.getOrDefault(Points.WARP_KOTH_CAPTURE, 0);
    }

    public int getKothCaptured(){
        return points.getOrDefault(Points.KOTH_CAPTURE, 0);
    }

    public int getCerberusKills(){
        return points.getOrDefault(Points.CERBERUS_KILLED, 0);
    }

    @Override
    public String getKey() {
        return this.factionId;
    }

    @Override
    public void setKey(String s) {
        this.factionId = s;
    }

    public String getFactionId() {
        return factionId;
    }

    public Map<Points, Integer> getPoints() {
        return points;
    }

    public void setFactionId(String factionId) {
        this.factionId = factionId;
    }

    /**
     * Replaces the map outright, so later add and remove calls change the map passed in.
     */
    public void setPoints(Map<Points, Integer> points) {
        this.points = points;
    }

    /**
     * Each constant pairs the points one occurrence is worth with a colour-coded label used in
     * chat messages.
     */
    public enum Points {

        KOTH_CAPTURE(50, "&d&lKoth Capture"),
        WARP_KOTH_CAPTURE(75, "&5&lWarp Koth Capture"),
        KILL(1, "&a&lPlayer Kill"),
        DEATH(1, "&c&lMember Death"),
        STRONHOLD_CONTROL(15, "&4&lStronghold Control"),
        DEADMANS_CHEST(100, "&d&lDead Mans Chest Capture"),
        CERBERUS_KILLED(150, "&6&lCerberus Slain"),
        CITADEL_CAPTURE(1000, "&e&lCitadel Capture");

        private final int points;
        private final String due;

        Points(int points, String due){
            this.points = points;
            this.due = due;
        }

        /**
         * Tells every online member about the gain with a level-up sound, then adds one occurrence
         * to the faction's record.
         */
        public void add(Faction faction){
            FactionData factionData = PvPTopPlugin.getInstance().getPvpTopManager().getOrCreate(faction);
            // Only a value of 1 uses the singular, so a kill says "1 point" and a KOTH capture
            // says "50 points".
            String plural = (getPoints() > 1) ? "points" : "point";
            for(Player player : faction.getOnlinePlayers()){
                player.sendMessage(CC.translate(PvPTopAPI.PREFIX + "Your faction has gained &a" + getPoints() + " &7faction " + plural + " due to " + getDue()));
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
            }
            factionData.addPoint(this);
        }

        /**
         * Works like add, still with the level-up sound, but removes one occurrence from the
         * record.
         */
        public void remove(Faction faction){
            FactionData factionData = PvPTopPlugin.getInstance().getPvpTopManager().getOrCreate(faction);
            String plural = (getPoints() > 1) ? "points" : "point";
            for(Player player : faction.getOnlinePlayers()){
                player.sendMessage(CC.translate(PvPTopAPI.PREFIX + "Your faction has lost &c" + getPoints() + " &7faction " + plural + " due to " + getDue()));
                player.playSound(player.getLocation(), Sound.LEVEL_UP, 1,1);
            }
            factionData.removePoint(this);
        }

        public int getPoints() {
            return points;
        }

        public String getDue() {
            return due;
        }
    }
}
