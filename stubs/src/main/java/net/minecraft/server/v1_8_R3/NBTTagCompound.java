// Stand-in for the 1.8.8 server's item tag compound, which triumph-gui reaches by reflection.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> map;

    public NBTTagCompound() {
        this(new HashMap<>());
    }

    public NBTTagCompound(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> asMap() {
        return map;
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void setString(String key, String value) {
        map.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        // Stores a Boolean here; the 1.8.8 server stores a byte, 1 or 0.
        map.put(key, value);
    }

    public void remove(String key) {
        map.remove(key);
    }
}
