// Stand-in for Fabric Loader's class loader (set with -Djava.system.class.loader): defines the game's, Fabric's and the mod's classes through Mixin.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Knot extends ClassLoader {
    static Knot instance;
    static IMixinTransformer transformer;
    private static boolean booting;

    public Knot(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.api|net\\.fabricmc\\.fabric|com\\.eldador)\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) return c;
            byte[] bytes = bytes(name);
            if (bytes == null) throw new ClassNotFoundException(name);
            boot();
            if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    static byte[] bytes(String name) {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    static JsonObject modJson() {
        return JsonParser.parseReader(new InputStreamReader(instance.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }

    private static synchronized void boot() {
        if (booting) return;
        booting = true;
        try {
            MixinBootstrap.init();
            modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A key missing from fabric.mod.json throws NullPointerException here, where Fabric Loader
     * returns an empty list, and each entry must be a plain class name.
     */
    public static List<Object> entrypoints(String key) {
        List<Object> list = new ArrayList<>();
        modJson().getAsJsonObject("entrypoints").getAsJsonArray(key).forEach(name -> {
            try {
                list.add(Class.forName(name.getAsString(), true, instance).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return list;
    }
}
