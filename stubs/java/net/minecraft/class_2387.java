// Stand-in for Minecraft's JukeboxBlock.
package net.minecraft;

import java.util.Map;

public class class_2387 extends class_2248 {
    public static final class_2746 field_11180 = new class_2746("has_record");

    public class_2387() { super(Map.of(field_11180, false)); }
}
