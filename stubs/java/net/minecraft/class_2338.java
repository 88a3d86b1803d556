// Stand-in for Minecraft's BlockPos (with Vec3i's members).
package net.minecraft;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public class class_2338 {
    protected int x, y, z;

    public class_2338(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10062() { return new class_2338(x, y, z); }

    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Needs low-to-high corners, else the stream is empty, and z varies fastest; the game accepts
     * corners in any order and varies x fastest.
     */
    public static Stream<class_2338> method_20437(class_2338 from, class_2338 to) {
        return IntStream.rangeClosed(from.x, to.x).boxed().flatMap(x -> IntStream.rangeClosed(from.y, to.y).boxed()
                .flatMap(y -> IntStream.rangeClosed(from.z, to.z).mapToObj(z -> new class_2338(x, y, z))));
    }

    @Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }
        public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    }
}
