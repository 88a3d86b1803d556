// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    public final List<class_1792> items;

    public FabricItemGroupEntries(List<class_1792> items) { this.items = items; }
    @Override public void method_45421(class_1935 item) { items.add(item.method_8389()); }
    /**
     * If the anchor is missing, indexOf gives -1, so the item goes first; Fabric appends it at the
     * end instead.
     */
    public void addAfter(class_1935 after, class_1935 item) { items.add(items.indexOf(after.method_8389()) + 1, item.method_8389()); }
}
