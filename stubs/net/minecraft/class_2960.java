// Stand-in for an id, namespace:path.
package net.minecraft;

public record class_2960(String namespace, String method_12832) {
    public class_2960(String id) {
        this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }
}
