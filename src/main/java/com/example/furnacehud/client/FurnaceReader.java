/*
 * Reads four int values from a class_2609 block entity by finding, once, its declared field whose
 * type is a class_3913 and reading indices 0 to 3 from it. The field search runs lazily on the
 * first read call.
 */
package com.example.furnacehud.client;

import java.lang.reflect.Field;

import net.minecraft.class_2609;
import net.minecraft.class_3913;

public final class FurnaceReader {
    private static Field propertyDelegateField = null;
    private static boolean initTried = false;

    private FurnaceReader() {}

    // Locates the furnace's property delegate field by type via reflection
    private static synchronized void init() {
        if (initTried) return;
        // Set before searching so a failed search is not repeated; every later read then returns
        // null.
        initTried = true;
        try {
            for (Field f : class_2609.class.getDeclaredFields()) {
                if (class_3913.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    propertyDelegateField = f;
                    return;
                }
            }
        } catch (Throwable ignored) {}
    }

    public static int[] read(class_2609 be) {
        if (!initTried) init();
        if (propertyDelegateField == null) return null;
        try {
            if (!(propertyDelegateField.get(be) instanceof class_3913 pd)) return null;
            // Fewer than four values, like any reflective failure, yields null.
            if (pd.method_17389() < 4) return null;
            return new int[] {
                pd.method_17390(0), pd.method_17390(1), pd.method_17390(2), pd.method_17390(3)
            };
        } catch (Throwable t) {
            return null;
        }
    }
}
