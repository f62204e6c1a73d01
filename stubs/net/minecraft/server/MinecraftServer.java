// Stand-in for the integrated server: its worlds by key and the one thread that runs its tasks.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

import net.minecraft.class_3218;

public class MinecraftServer extends ForkJoinPool {
    public final Map<String, class_3218> worlds = new HashMap<>();

    public MinecraftServer() {
        super(1);
    }

    public class_3218 method_3847(String key) {
        return worlds.get(key);
    }
}
