// Stand-in for the maker's Spawners plug-in: a faction's richest member and spawners.
package net.selvalor.spawners.data.ftop;

public class FactionData {

    private final String richestPlayer;
    private final long spawnerValue;
    private final int spawnerCount;

    public FactionData(String richestPlayer, long spawnerValue, int spawnerCount) {
        this.richestPlayer = richestPlayer;
        this.spawnerValue = spawnerValue;
        this.spawnerCount = spawnerCount;
    }

    public String getRichestPlayer() {
        return richestPlayer;
    }

    public long getSpawnerValue() {
        return spawnerValue;
    }

    public int getSpawnerCount() {
        return spawnerCount;
    }
}
