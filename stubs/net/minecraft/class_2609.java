// Stand-in for the furnace block entity: its class_3913 field holds burn, fuel, cook and cook total.
package net.minecraft;

public class class_2609 extends class_2586 {
    private final class_3913 propertyDelegate;

    public class_2609(int... values) {
        propertyDelegate = new class_3913() {
            public int method_17390(int index) {
                return values[index];
            }

            public int method_17389() {
                return values.length;
            }
        };
    }
}
