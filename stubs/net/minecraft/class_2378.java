// Stand-in for a registry: what is registered under each id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new HashMap<>();

    public class_2960 method_10221(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
