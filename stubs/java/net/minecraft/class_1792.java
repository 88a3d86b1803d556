// Stand-in for Minecraft's Item: its settings as set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    /**
     * Settings without a registry key are accepted here, where Minecraft's Item throws, and
     * toString then needs the key.
     */
    public class_1792(class_1793 settings) { this.settings = settings; }
    @Override public class_1792 method_8389() { return this; }
    @Override public String toString() { return settings.key.value().toString(); }

    public static class class_1793 {
        public class_1814 rarity;
        public int maxCount = 64, maxDamage;
        public class_5321<class_1792> key;
        public final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
    }
}
