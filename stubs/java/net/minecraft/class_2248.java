// Stand-in for Minecraft's Block, with its default properties.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(Map<class_2746, Boolean> properties) { defaultState = new class_2680(this, properties); }
    public class_2680 getDefaultState() { return defaultState; }
}
