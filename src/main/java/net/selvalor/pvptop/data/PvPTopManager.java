/*
 * Caches faction points records keyed by faction id and loads and saves them as Gson documents in
 * the "data" folder through the storage library's manager.
 */
package net.selvalor.pvptop.data;

import com.massivecraft.factions.Faction;

import net.selvalor.pvptop.PvPTopPlugin;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.struct.NewSaveLoadManager;

public class PvPTopManager extends NewSaveLoadManager<String, FactionData> {

    public PvPTopManager(PvPTopPlugin plugin) {
        super(plugin, StorageUtils.getInstance().getGson(), "data", FactionData.class);
    }

    @Override
    public String serialize(String s) {
        return s;
    }

    @Override
    public String deserialize(String s) {
        return s;
    }

    /**
     * Returns null for a faction that is not normal; otherwise returns the cached record for its
     * id, or adds a new empty one to the cache and returns that.
     */
    public FactionData getOrCreate(Faction faction){
        if(!faction.isNormal()) return null;
        if(super.containsKey(faction.getId())) return super.getFromCache(faction.getId());
        FactionData factionData = new FactionData(faction.getId());
        super.addToCache(factionData);
        return factionData;
    }
}
