// Stand-in for Minecraft's HappyGhastEntity: a large flying mob with a flying speed attribute.
package net.minecraft;

public class class_11187 extends class_1429 {
    public class_11187(class_1299<? extends class_11187> type, class_1937 world) {
        super(type, world);
        width = height = 4.0F;
        attributes.put(class_5134.field_23720, new class_1324(0.05));
    }

    @Override protected void method_5959() { super.method_5959(); }
    @Override protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); }
    @Override public void method_5773() { super.method_5773(); }
    @Override public void method_5793(class_1297 passenger) { super.method_5793(passenger); }
    /**
     * Saving and loading custom data do nothing in this stub, while the game's happy ghast stores
     * its own fields there.
     */
    public void method_5652(class_11372 view) {}
    public void method_5749(class_11368 view) {}
    public class_3414 method_5994() { return class_3417.ENTITY_HAPPY_GHAST_AMBIENT; }
    public float method_6017() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }
}
