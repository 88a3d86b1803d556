// Stand-in for Minecraft's ItemEntry: a stack of its item, changed by its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_77 {
    private final class_1935 item;
    private final List<class_141> functions = new ArrayList<>();

    private class_77(class_1935 item) { this.item = item; }
    public static class_77 method_411(class_1935 item) { return new class_77(item); }
    public class_77 method_438(class_141 function) { functions.add(function); return this; }

    class_1799 create(class_5819 random) {
        class_1799 stack = new class_1799(item);
        // Each function here only sets the count, so the last one wins, while Minecraft's
        // functions can change the stack in other ways.
        functions.forEach(function -> stack.count = function.count().nextInt(random));
        return stack;
    }
}
