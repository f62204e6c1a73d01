// Stand-in for the game window: a real GLFW window with no graphics API, so key state is real.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    public class_1041() {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(427, 240, "Minecraft 1.20.1", 0, 0);
    }

    public long method_4490() {
        return handle;
    }
}
