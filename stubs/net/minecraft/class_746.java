// Stand-in for the client player: its position and the messages it was sent.
package net.minecraft;

import java.util.List;

public record class_746(double method_23317, double method_23318, double method_23321, List<String> messages) {
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add((actionBar ? "action bar: " : "chat: ") + message.string());
    }
}
