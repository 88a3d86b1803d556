// Stand-in for Minecraft's ReadView: saved values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11368 extends HashMap<String, Object> {
    public class_11368(Map<String, Object> saved) { super(saved); }
    /**
     * Another stored type throws here, while the game converts numbers and otherwise gives the
     * fallback.
     */
    public double method_71422(String key, double fallback) { return (Double) getOrDefault(key, fallback); }
    public int method_71424(String key, int fallback) { return (Integer) getOrDefault(key, fallback); }
    public boolean method_71433(String key, boolean fallback) { return (Boolean) getOrDefault(key, fallback); }
}
