// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2746, Boolean> properties) {
    public boolean method_27852(class_2248 block) { return this.block == block; }
    public boolean method_28498(class_2746 property) { return properties.containsKey(property); }
    public Boolean method_11654(class_2746 property) { return properties.get(property); }

    /**
     * A property the state lacks is added here, while the game throws.
     */
    public class_2680 with(class_2746 property, boolean value) {
        Map<class_2746, Boolean> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
