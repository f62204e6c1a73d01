// Stand-in for a server world: as in the game, only the server thread gets its block entities.
package net.minecraft;

import java.util.concurrent.ForkJoinTask;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(String key) {
        super(key);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return ForkJoinTask.getPool() instanceof MinecraftServer ? super.method_8321(pos) : null;
    }
}
