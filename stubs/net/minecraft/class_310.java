// Stand-in for the game client.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_1937 field_1687;
    public class_239 field_1765;
    /**
     * Null until assigned; the game's client creates its window itself.
     */
    public class_1041 window;
    public MinecraftServer server;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public MinecraftServer method_1576() {
        return server;
    }
}
