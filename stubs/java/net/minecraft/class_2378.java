// Stand-in for Minecraft's Registry: values by identifier, in the order registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    public final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(String name) { key = new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656(name)); }
    public class_5321<class_2378<T>> method_46765() { return key; }
    /**
     * A repeated id replaces the value here, while the game's registry throws on duplicates.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.entries.put(id, value); return value; }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) { return method_10230(registry, key.value(), value); }
    public T get(class_2960 id) { return entries.get(id); }
    public class_2960 getId(Object value) { return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null); }
}
