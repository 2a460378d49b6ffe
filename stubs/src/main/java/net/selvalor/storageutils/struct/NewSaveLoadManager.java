// Stand-in for the maker's StorageUtils manager: a cache of values kept as one JSON document each.
package net.selvalor.storageutils.struct;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class NewSaveLoadManager<K, V extends NewKeyToSave<K>> {

    private static final String EXTENSION = ".json";

    private final Gson gson;
    private final File folder;
    private final Class<V> type;
    private final Map<K, V> cache = new LinkedHashMap<>();

    /**
     * The documents live in the named folder of the plug-in's data folder.
     */
    protected NewSaveLoadManager(JavaPlugin plugin, Gson gson, String folderName, Class<V> type) {
        this.gson = gson;
        this.folder = new File(plugin.getDataFolder(), folderName);
        this.type = type;
    }

    /**
     * The file name, less its extension, of the document kept under the key.
     */
    public abstract String serialize(K key);

    public abstract K deserialize(String fileName);

    public void loadAll() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(EXTENSION));
        for (File file : files == null ? new File[0] : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                V value = gson.fromJson(reader, type);
                value.setKey(deserialize(file.getName().substring(0, file.getName().length() - EXTENSION.length())));
                addToCache(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Writes every cached value and deletes the documents of values no longer cached.
     */
    public void saveAll() {
        folder.mkdirs();
        Set<String> written = new HashSet<>();
        try {
            for (V value : cache.values()) {
                String fileName = serialize(value.getKey()) + EXTENSION;
                try (Writer writer = Files.newBufferedWriter(new File(folder, fileName).toPath())) {
                    gson.toJson(value, writer);
                }
                written.add(fileName);
            }
            for (File file : folder.listFiles((dir, name) -> name.endsWith(EXTENSION) && !written.contains(name))) {
                Files.delete(file.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    public V getFromCache(K key) {
        return cache.get(key);
    }

    public void addToCache(V value) {
        cache.put(value.getKey(), value);
    }

    public void removeFromCache(K key) {
        cache.remove(key);
    }

    public void removeFromCache(V value) {
        cache.remove(value.getKey());
    }

    public Collection<V> getCacheValues() {
        return cache.values();
    }
}
