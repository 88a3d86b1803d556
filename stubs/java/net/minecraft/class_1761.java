// Stand-in for Minecraft's ItemGroup: its entries are built by firing Fabric's modify-entries event for its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    public Supplier<class_1799> icon;
    public class_2561 displayName;
    public final List<class_1792> items = new ArrayList<>();

    /**
     * Each call fires the event again over a fresh copy of items, so listeners add again every
     * time and items itself stays unchanged.
     */
    public List<class_1792> entries() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries(new ArrayList<>(items));
        class_5321<class_1761> key = class_5321.method_29179(class_7923.field_44687.method_46765(), class_7923.field_44687.getId(this));
        ItemGroupEvents.modifyEntriesEvent(key).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private final class_1761 group = new class_1761();

        public class_7913 method_47320(Supplier<class_1799> icon) { group.icon = icon; return this; }
        public class_7913 method_47321(class_2561 displayName) { group.displayName = displayName; return this; }
        public class_1761 method_47324() { return group; }
    }
}
