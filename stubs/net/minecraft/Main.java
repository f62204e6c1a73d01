// Stand-in for the game with the Fabric loader: loads the mod, sets a scene up and runs commands from standard input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final String OVERWORLD = "minecraft:overworld";
    private static final String USAGE = "commands: block X Y Z ID [BURN FUEL COOK TOTAL], player|look X Y Z|none, f1, server off, tick\n";

    public static void main(String[] args) throws Exception {
        load();
        class_310 client = scene(new class_1041());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) System.out.print(run(client, line));
    }

    public static void load() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entry here must be a class-name string with a public no-argument constructor;
        // Fabric's loader also accepts entry objects that name a language adapter.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    public static class_310 scene(class_1041 window) {
        class_310 client = new class_310();
        client.window = window;
        client.field_1687 = new class_1937(OVERWORLD);
        client.server = new MinecraftServer();
        client.server.worlds.put(OVERWORLD, new class_3218(OVERWORLD));
        return client;
    }

    public static String run(class_310 client, String line) {
        String[] words = line.trim().split("\\s+");
        if (line.trim().equals("tick")) return tick(client);
        try {
            switch (line.trim()) {
                case "f1": client.field_1690.field_1842 ^= true; return "";
                case "server off": client.server = null; return "";
                case "player none": client.field_1724 = null; return "";
                case "look none": client.field_1765 = null; return "";
            }
            if (words[0].equals("player")) {
                client.field_1724 = new class_746(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), new ArrayList<>());
            } else if (words[0].equals("look")) {
                client.field_1765 = new class_3965(pos(words));
            } else if (words[0].equals("block")) {
                class_2680 state = new class_2680(class_7923.field_41175.entries.computeIfAbsent(new class_2960(words[4]), id -> new class_2248()));
                int[] values = Arrays.stream(words, 5, words.length).mapToInt(Integer::parseInt).toArray();
                // The client's copy of a furnace is not sent its times.
                place(client.field_1687, pos(words), state, new int[values.length]);
                if (client.server != null) place(client.server.method_3847(OVERWORLD), pos(words), state, values);
            } else {
                return USAGE;
            }
            return "";
        } catch (RuntimeException e) {
            return USAGE;
        }
    }

    private static class_2338 pos(String[] words) {
        return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static void place(class_1937 world, class_2338 pos, class_2680 state, int[] values) {
        world.blocks.put(pos, state);
        if (values.length > 0) world.blockEntities.put(pos, new class_2609(values));
        else world.blockEntities.remove(pos);
    }

    private static String tick(class_310 client) {
        GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        class_332 context = new class_332();
        // The tick delta is always 0 here, where the game passes the fraction of a tick elapsed
        // since the last one.
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 0));
        List<String> out = new ArrayList<>();
        if (client.field_1724 != null) {
            out.addAll(client.field_1724.messages());
            client.field_1724.messages().clear();
        }
        out.addAll(context.drawn.isEmpty() ? List.of("drew nothing") : context.drawn);
        return String.join("\n", out) + "\n";
    }
}
