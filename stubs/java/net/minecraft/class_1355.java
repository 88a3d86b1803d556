// Stand-in for Minecraft's GoalSelector: each tick, runs the goals that can start.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    public final List<class_1352> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(goal); }
    public void tick() { goals.stream().filter(class_1352::method_6264).forEach(class_1352::method_6268); }
}
