// Stand-in for Minecraft's AdvancementCriterion: a criterion with its conditions.
package net.minecraft;

import java.util.Map;

public record class_175<T>(class_179<T> trigger, T conditions) {
    public Map<String, Object> json() { return Map.of("trigger", class_7923.field_47496.getId(trigger).toString(), "conditions", conditions); }
}
