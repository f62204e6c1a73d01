// Stand-in for a world: the blocks and block entities put in it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final String key;

    public class_1937(String key) {
        this.key = key;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.get(pos);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public String method_27983() {
        return key;
    }
}
