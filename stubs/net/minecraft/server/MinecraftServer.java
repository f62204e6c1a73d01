// Stand-in for the integrated server: its worlds by key.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3218;

public class MinecraftServer {
    public final Map<String, class_3218> worlds = new HashMap<>();

    public class_3218 method_3847(String key) {
        return worlds.get(key);
    }
}
