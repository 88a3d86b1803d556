// Stand-in for Minecraft's WriteView: saves values by key.
package net.minecraft;

import java.util.HashMap;

public class class_11372 extends HashMap<String, Object> {
    public void method_71463(String key, double value) { put(key, value); }
    public void method_71465(String key, int value) { put(key, value); }
    public void method_71472(String key, boolean value) { put(key, value); }
}
