// Stand-in for Minecraft's LivingEntity: equipment, gliding, status effects that count down, attributes; moves by its velocity.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public boolean gliding;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final Map<class_2960, class_1293> effects = new HashMap<>();
    public final Map<class_2960, class_1324> attributes = new HashMap<>();

    public class_1309(class_1937 world) { super(world); }

    @Override
    public void method_5773() {
        effects.values().removeIf(effect -> --effect.duration <= 0);
        method_6007();
    }

    public void method_6007() { pos = pos.method_1019(velocity); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public boolean method_6128() { return gliding; }
    /**
     * Replaces any existing effect and always returns true, while the game merges with a stronger
     * or longer one and can refuse.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.effect, effect); return true; }
    public boolean method_6059(class_2960 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_2960 effect) { return effects.get(effect); }
    public class_1324 method_5996(class_2960 attribute) { return attributes.get(attribute); }
}
