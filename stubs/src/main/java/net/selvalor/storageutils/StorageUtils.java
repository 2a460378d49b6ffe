// Stand-in for the maker's StorageUtils library: the Gson its managers write with.
package net.selvalor.storageutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class StorageUtils {

    private static final StorageUtils instance = new StorageUtils();

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static StorageUtils getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
