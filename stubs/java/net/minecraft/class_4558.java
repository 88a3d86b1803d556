// Stand-in for Minecraft's AbstractCriterion: records the players it fired for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {
    public final List<class_3222> fired = new ArrayList<>();

    protected void method_22510(class_3222 player, Predicate<T> predicate) { fired.add(player); }

    public interface class_8788 {}
}
