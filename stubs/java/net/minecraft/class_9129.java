// Stand-in for Minecraft's RegistryByteBuf: bytes written, then read in order.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public class_9129 method_52964(boolean value) { bytes.add((byte) (value ? 1 : 0)); return this; }
    /**
     * Reading past the written bytes throws NoSuchElementException here, not Netty's
     * IndexOutOfBoundsException.
     */
    public boolean readBoolean() { return bytes.remove() != 0; }
}
