// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    /**
     * EMPTY here has count 1 and no item, where Minecraft's has count 0, but method_7960 still
     * reports it empty.
     */
    public static final class_1799 field_8037 = new class_1799(null);
    public final class_1792 item;
    public int count = 1, damage;
    public final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this.item = item == null ? null : item.method_8389(); }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7919() { return damage; }
    public int method_7936() { return item == null ? 0 : item.settings.maxDamage; }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
}
