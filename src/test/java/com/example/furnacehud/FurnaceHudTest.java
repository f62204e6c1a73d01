/*
 * Runs the furnace HUD mod inside the stub game. The mod's entrypoints load once, each test gets a
 * fresh client scene, and commands sent through Main.run return the recorded draw calls and
 * action-bar lines. FurnaceState visibility is static, so it is switched back on before each test.
 */
package com.example.furnacehud;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.example.furnacehud.client.FurnaceState;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FurnaceHudTest {
    /**
     * Block values are burn, fuel, cook and cook total. In HUD, 100 of 200 cook ticks reads 50%
     * and 5.0s left, and 300 burn ticks reads 15s, at 20 ticks a second.
     */
    private static final String FURNACE_IN_VIEW = "block 0 64 3 minecraft:furnace 300 1600 100 200\nplayer 0.5 64 0.5\nlook 0 64 3";
    private static final String HUD = "fill 4,4 144,40 80000000\ntext 8,8 FFFFCC55 Furnace\n"
            + "text 8,18 FFCCCCCC Smelt: 5.0s left (50%)\ntext 8,28 FFAAFF77 Fuel: 15s left\n";
    private static final String NOTHING = "drew nothing\n";
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static class_1041 window;
    private class_310 client;

    @BeforeAll
    static void loadOnce() throws Exception {
        // Redirected before Main.load so the mod's startup line and logged render errors land in
        // LOG.
        System.setErr(new PrintStream(LOG, true));
        window = new class_1041();
        Main.load();
    }

    @BeforeEach
    void newScene() {
        client = Main.scene(window);
        if (!FurnaceState.isVisible()) FurnaceState.toggle();
    }

    @Test
    void loadCallsBothEntrypointsOnce() {
        assertTrue(LOG.toString().contains("FurnaceHud initialized."));
        // One listener each holds only because load runs once per class, and the event lists are
        // static.
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertEquals(1, HudRenderCallback.EVENT.listeners.size());
    }

    @Test
    void hudShowsTheFurnaceInView() {
        assertEquals(HUD, run(FURNACE_IN_VIEW + "\ntick"));
    }

    @Test
    void kFlipsOncePerPress() throws Exception {
        Robot robot = new Robot();
        run(FURNACE_IN_VIEW + "\ntick\ntick\ntick");
        // Holding K over two ticks gives one toggle: one action-bar line, then two empty frames.
        assertEquals("action bar: FurnaceHUD: OFF\n" + NOTHING + NOTHING, pressK(robot));
        assertEquals("action bar: FurnaceHUD: ON\n" + HUD + HUD, pressK(robot));
        run("player none");
        // With no player the press still hides the HUD, as the next assertion shows, but no
        // action-bar line is collected.
        assertEquals(NOTHING + NOTHING, pressK(robot));
        assertFalse(FurnaceState.isVisible());
    }

    @Test
    void labelsAndLineForms() {
        run("player 0.5 64 0.5\nlook 0 64 3");
        assertEquals("Blast Furnace | Smelt: paused (no fuel) | Fuel: empty",
                texts("block 0 64 3 minecraft:blast_furnace 0 1600 100 200"));
        assertEquals("Smoker | Smelt: idle | Fuel: 2.0s left", texts("block 0 64 3 othermod:smoker 40 1600 0 200"));
    }

    @Test
    void withoutServerTheClientCopyIsRead() {
        // The client's copy gets all-zero values from Main.run, so smelt and fuel read idle and
        // empty.
        assertEquals("Furnace | Smelt: idle | Fuel: empty", texts(FURNACE_IN_VIEW + "\nserver off"));
    }

    @Test
    void drawsNothing() {
        assertEquals(NOTHING, run(FURNACE_IN_VIEW + "\nf1\ntick"), "hidden by F1");
        run("f1");
        assertEquals(NOTHING, run("player 0.5 64 -4\ntick"), "farther than 7 blocks");
        run("player 0.5 64 0.5");
        assertEquals(NOTHING, run("block 0 64 3 minecraft:chest 300 1600 100 200\ntick"), "not a furnace");
        assertEquals(NOTHING, run("block 0 64 3 minecraft:furnace\ntick"), "no block entity");
        assertEquals(NOTHING, run("block 0 64 3 minecraft:furnace 300 1600 100\ntick"), "three values");
    }

    @Test
    void frameErrorIsLoggedNotThrown() {
        run(FURNACE_IN_VIEW);
        LOG.reset();
        // A null draw context makes the listener fail, and the failure must be logged rather than
        // thrown out of the callback.
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(null, 0));
        assertTrue(LOG.toString().contains("FurnaceHud HUD render failed"));
    }

    private String run(String lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines.split("\n")) out.append(Main.run(client, line));
        return out.toString();
    }

    private String texts(String lines) {
        return run(lines + "\ntick").lines().filter(line -> line.startsWith("text ")).map(line -> line.split(" ", 4)[3])
                .collect(joining(" | "));
    }

    private String pressK(Robot robot) throws InterruptedException {
        // The sleeps let the key reach the GLFW window before the held ticks poll it. The final
        // tick polls the release so the next press starts fresh.
        robot.keyPress(KeyEvent.VK_K);
        Thread.sleep(300);
        String out = run("tick\ntick");
        robot.keyRelease(KeyEvent.VK_K);
        Thread.sleep(300);
        run("tick");
        return out;
    }
}
