// Stand-in for Minecraft's Blocks: the few the mod uses.
package net.minecraft;

import java.util.Map;

public class class_2246 {
    public static final class_2248 AIR = new class_2248(Map.of());
    public static final class_2248 field_10606 = new class_2248(Map.of());
    public static final class_2248 field_10223 = new class_2387();
}
