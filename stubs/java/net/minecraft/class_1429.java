// Stand-in for Minecraft's AnimalEntity, with MobEntity's goals: the goal selector runs in each movement tick.
package net.minecraft;

public class class_1429 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(world);
        method_5959();
    }

    protected void method_5959() {}

    @Override
    public void method_6007() {
        field_6201.tick();
        super.method_6007();
    }
}
