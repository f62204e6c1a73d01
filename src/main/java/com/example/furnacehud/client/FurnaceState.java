/*
 * Holds the HUD visibility flag, starting visible, flipped by the key handler and read every
 * frame.
 */
package com.example.furnacehud.client;

public final class FurnaceState {
    private static boolean visible = true;

    private FurnaceState() {}

    public static boolean isVisible() {
        return visible;
    }

    public static void toggle() {
        visible = !visible;
    }
}
