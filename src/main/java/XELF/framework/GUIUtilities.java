package XELF.framework;

import java.awt.Component;
import java.awt.Window;

/**
 * Helpers shared by the windows.
 */
public class GUIUtilities {

    private GUIUtilities() {}

    /** Centres the dialog over its parent, or on the screen when the parent is not showing. */
    public static void setLocation(Component parent, Window dialog) {
        dialog.setLocationRelativeTo(parent);
    }
}
