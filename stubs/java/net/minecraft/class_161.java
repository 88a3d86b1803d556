// Stand-in for Minecraft's Advancement, as the JSON the game writes for it.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public record class_161(Map<String, Object> json) {
    public static class class_162 {
        private final Map<String, Object> json = new HashMap<>(Map.of("sends_telemetry_event", true));
        private final Map<String, Object> criteria = new LinkedHashMap<>();

        public static class_162 method_707() { return new class_162(); }
        public class_162 method_701(class_8779 parent) { json.put("parent", parent.id().toString()); return this; }
        public class_162 method_705(String name, class_175<?> criterion) { criteria.put(name, criterion.json()); return this; }

        public class_162 method_697(class_1935 icon, class_2561 title, class_2561 description, class_2960 background, class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
            Map<String, Object> display = new HashMap<>(Map.of("icon", Map.of("count", 1, "id", icon.method_8389().toString()), "title", title.json(), "description", description.json(),
                    "frame", frame.id, "show_toast", showToast, "announce_to_chat", announceToChat, "hidden", hidden));
            if (background != null) display.put("background", background.toString());
            json.put("display", display);
            return this;
        }

        /**
         * There is no check that criteria exist, whereas Minecraft's builder throws
         * IllegalStateException when there are none.
         */
        public class_8779 method_694(Consumer<class_8779> consumer, String id) {
            json.put("criteria", criteria);
            json.put("requirements", criteria.keySet().stream().map(List::of).toList());
            class_8779 entry = new class_8779(class_2960.parse(id), new class_161(json));
            consumer.accept(entry);
            return entry;
        }
    }
}
