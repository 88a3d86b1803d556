// Stand-in for Minecraft's Entity: position, velocity, passengers and tracked data in a stand-in world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1297 {
    private static int nextId;
    public final int id = nextId++;
    /**
     * Seeded with the entity id, so rolls repeat between runs, unlike the game's unseeded entity
     * random.
     */
    public final class_5819 random = new class_5819(id);
    public final class_1937 world;
    public final class_2945 field_6011;
    public class_243 pos = class_243.ZERO, velocity = class_243.ZERO;
    public float width = 0.6F, height = 1.8F;
    public boolean onGround, alive = true;
    public final List<class_1297> passengers = new ArrayList<>();
    public class_1297 vehicle;

    public class_1297(class_1937 world) {
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = new class_2945(builder);
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    public void method_5773() {}
    public class_1937 method_37908() { return world; }
    public class_5819 method_59922() { return random; }
    public int method_5628() { return id; }
    public boolean method_5805() { return alive; }
    public boolean method_24828() { return onGround; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public class_1297 method_5854() { return vehicle; }
    public class_1297 method_5642() { return passengers.isEmpty() ? null : passengers.get(0); }
    public void method_5793(class_1297 passenger) { passengers.remove(passenger); passenger.vehicle = null; }
    /**
     * Neither leaves a previous vehicle nor checks whether riding is allowed, as the game does.
     */
    public void startRiding(class_1297 vehicle) { this.vehicle = vehicle; vehicle.passengers.add(this); }
    /**
     * Throws NullPointerException when not riding, where the game does nothing.
     */
    public void stopRiding() { vehicle.method_5793(this); }
    public class_1542 method_5706(class_3218 world, class_1935 item) { return world.spawn(new class_1542(world, pos, new class_1799(item))); }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
    public class_238 method_5829() { return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2, pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2); }
    public float method_17681() { return width; }
    public float method_17682() { return height; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
}
