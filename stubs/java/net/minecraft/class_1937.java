// Stand-in for Minecraft's World: blocks in a map, block entities, entities that tick, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public boolean field_9236;
    public long time;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.getDefaultState()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public long method_8510() { return time; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    /**
     * Sounds are only recorded in order, without position, category, volume or pitch, where the
     * game plays them.
     */
    public void method_43129(class_1297 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
    public void method_60511(class_1297 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) { sounds.add(sound.comp_349()); }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        if (state.block() instanceof class_2387) blockEntities.putIfAbsent(pos, new class_2619(this, pos));
        else blockEntities.remove(pos);
    }

    public <T extends class_1297> T spawn(T entity) { entities.add(entity); return entity; }

    /**
     * A snapshot is ticked, so entities spawned during a tick first tick on the next one.
     */
    public void tick() {
        time++;
        List.copyOf(entities).forEach(class_1297::method_5773);
    }
}
