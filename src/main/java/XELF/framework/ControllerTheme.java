package XELF.framework;

import XELF.util.Debug;

import java.awt.Component;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * Look and feel of the windows.
 */
public class ControllerTheme {

    private ControllerTheme() {}

    /** Sets the look and feel; must run before any widget is built. */
    public static void setTheme() {
        try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        }
        catch (Exception ex) {
            Debug.log(null, ex);
        }
    }

    /** Shows the component's text in bold. */
    public static void setBoldFont(Component component) {
        component.setFont(component.getFont().deriveFont(Font.BOLD));
    }
}
