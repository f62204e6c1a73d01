/*
 * Draws a small box in the top-left corner describing the furnace, blast furnace or smoker the
 * player is aiming at within 7 blocks, and lets the K key switch that box on and off. A client
 * tick handler polls the key and flips the shared flag in FurnaceState, which the HUD render
 * callback checks each frame before doing any work. The render path gets a label from the targeted
 * block's registry id, fetches the block entity through findFurnaceBe, pulls four values via
 * FurnaceReader, and formats them with secs and pct.
 */
package com.example.furnacehud.client;

import java.util.concurrent.CompletableFuture;

import com.example.furnacehud.FurnaceHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_327;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class FurnaceHudClient implements ClientModInitializer {
    private static final int TOGGLE_KEY = GLFW.GLFW_KEY_K;
    /**
     * Key state from the previous tick, so holding the key toggles only once per press.
     */
    private static boolean wasDown = false;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The key is polled straight through GLFW on the handle obtained here, so a null
            // result ends the tick.
            if (client.method_22683() == null) return;
            long handle = client.method_22683().method_4490();
            boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
            // Acts only on the press edge: down now but not on the previous tick.
            if (down && !wasDown) {
                FurnaceState.toggle();
                // The toggle has already happened; only the ON/OFF status text depends on
                // field_1724 being present.
                if (client.field_1724 != null) {
                    String status = FurnaceState.isVisible() ? "ON" : "OFF";
                    client.field_1724.method_7353(class_2561.method_43470("FurnaceHUD: " + status), true);
                }
            }
            // Stored on every tick, even when nothing toggled, so a release is noticed before the
            // next press.
            wasDown = down;
        });

        HudRenderCallback.EVENT.register((ctx, tc) -> {
            try {
                if (!FurnaceState.isVisible()) return;
                class_310 mc = class_310.method_1551();
                if (mc == null) return;
                // Skips drawing while the field_1842 option flag is set.
                if (mc.field_1690 != null && mc.field_1690.field_1842) return;
                if (mc.field_1724 == null || mc.field_1687 == null) return;
                class_239 hit = mc.field_1765;
                // Continues only for a hit of type field_1332 that is a class_3965, since that
                // type carries the block position.
                if (hit == null || hit.method_17783() != class_239.class_240.field_1332) return;
                if (!(hit instanceof class_3965 bhr)) return;
                class_2338 pos = bhr.method_17777();
                double px = mc.field_1724.method_23317(), py = mc.field_1724.method_23318(), pz = mc.field_1724.method_23321();
                double dx = px - (pos.method_10263() + 0.5), dy = py - (pos.method_10264() + 0.5), dz = pz - (pos.method_10260() + 0.5);
                // Squared distance from the player to the block centre, compared with 49 to avoid
                // a square root; offsets of 5, 4 and 3 give 50, so the box is hidden.
                if (dx * dx + dy * dy + dz * dz > 7.0 * 7.0) return;

                String label = furnaceLabel(mc, pos);
                if (label == null) return;
                class_2586 be = findFurnaceBe(mc, pos);
                if (be == null) return;

                // Indices 0, 2 and 3 are used as remaining fuel, cook progress and cook total, all
                // in ticks; index 1 is read but not used.
                int[] data = FurnaceReader.read((class_2609) be);
                if (data == null) return;
                int burnTime = data[0];
                int cookTime = data[2];
                int cookTotal = data[3];

                String fuelLine = burnTime > 0 ? "Fuel: " + secs(burnTime) + " left" : "Fuel: empty";
                String smeltLine;
                // Progress is shown only with both a running cook and fuel; cook progress without
                // fuel reads as paused, and anything else as idle.
                if (cookTotal > 0 && cookTime > 0 && burnTime > 0) {
                    // Clamped so progress beyond the total never shows negative time.
                    int remain = Math.max(0, cookTotal - cookTime);
                    smeltLine = "Smelt: " + secs(remain) + " left (" + pct(cookTime, cookTotal) + "%)";
                } else if (cookTotal > 0 && cookTime > 0) {
                    smeltLine = "Smelt: paused (no fuel)";
                } else {
                    smeltLine = "Smelt: idle";
                }

                int pad = 4, lineH = 10;
                class_327 tr = mc.field_1772;
                int w0 = tr.method_1727(label), w1 = tr.method_1727(smeltLine), w2 = tr.method_1727(fuelLine);
                int textW = Math.max(w0, Math.max(w1, w2));
                // Width fits the widest of the three lines plus padding on both sides; height is
                // three 10-pixel lines plus padding, less 2, giving 36.
                int boxW = textW + pad * 2, boxH = lineH * 3 + pad * 2 - 2;
                int x = 4, y = 4;

                ctx.method_25294(x, y, x + boxW, y + boxH, 0x80000000);
                ctx.method_27535(tr, class_2561.method_43470(label), x + pad, y + pad, 0xFFFFCC55);
                ctx.method_27535(tr, class_2561.method_43470(smeltLine), x + pad, y + pad + lineH, 0xFFCCCCCC);
                ctx.method_27535(tr, class_2561.method_43470(fuelLine), x + pad, y + pad + lineH * 2, 0xFFAAFF77);
            } catch (Throwable t) {
                // Any failure is logged and that frame simply has no box, instead of the exception
                // leaving the render callback.
                FurnaceHud.LOGGER.error("FurnaceHud HUD render failed", t);
            }
        });
    }

    // Prefers the integrated server's block entity, falling back to the client copy
    private static class_2586 findFurnaceBe(class_310 mc, class_2338 pos) {
        if (mc.field_1687 == null) return null;
        MinecraftServer server = mc.method_1576();
        if (server != null) {
            // The join blocks the render thread until the server has run the lookup; any failure
            // falls through to the client copy.
            try {
                class_3218 sw = server.method_3847(mc.field_1687.method_27983());
                if (sw != null) {
                    // Only the server thread may read the server world.
                    class_2586 sbe = CompletableFuture.supplyAsync(() -> sw.method_8321(pos), server).join();
                    if (sbe instanceof class_2609) return sbe;
                }
            } catch (Throwable ignored) {}
        }
        // Reached with no integrated server, a failed server lookup, or a server result that is
        // not a class_2609.
        class_2586 cbe = mc.field_1687.method_8321(pos);
        if (cbe instanceof class_2609) return cbe;
        return null;
    }

    private static String furnaceLabel(class_310 mc, class_2338 pos) {
        if (mc.field_1687 == null) return null;
        try {
            // Only the path of the block's registry id is compared below, not its namespace.
            class_2960 id = class_7923.field_41175.method_10221(mc.field_1687.method_8320(pos).method_26204());
            if (id == null) return null;
            String path = id.method_12832();
            if ("furnace".equals(path)) return "Furnace";
            if ("blast_furnace".equals(path)) return "Blast Furnace";
            if ("smoker".equals(path)) return "Smoker";
            // Any other block yields null, which hides the box.
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Converts ticks at 20 per second, with one decimal below 10 seconds and none from 10 up: 130
     * ticks gives 6.5s, 300 ticks gives 15s.
     */
    private static String secs(int ticks) {
        double s = ticks / 20.0;
        return s >= 10.0 ? String.format("%.0fs", s) : String.format("%.1fs", s);
    }

    /**
     * Rounds n out of d to a whole percentage clamped to 0..100, returning 0 when d is not
     * positive; 50 of 200 gives 25.
     */
    private static int pct(int n, int d) {
        if (d <= 0) return 0;
        int p = (int) Math.round(100.0 * n / d);
        return Math.max(0, Math.min(100, p));
    }
}
