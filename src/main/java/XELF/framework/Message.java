package XELF.framework;

import XELF.config.XELFconfig;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Modal message dialogs shown to the user.
 */
public class Message {

    private Message() {}

    /** Shows an error message and waits until it is closed. */
    public static void postError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, XELFconfig.PRODUCTNAME,
                                      JOptionPane.ERROR_MESSAGE);
    }

    /** Shows an informational message and waits until it is closed. */
    public static void postInformation(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, XELFconfig.PRODUCTNAME,
                                      JOptionPane.INFORMATION_MESSAGE);
    }

    /** Asks a Yes/No question; true only when Yes is chosen. */
    public static boolean postQuestion(Component parent, String message) {
        return JOptionPane.showConfirmDialog(parent, message, XELFconfig.PRODUCTNAME,
                                             JOptionPane.YES_NO_OPTION,
                                             JOptionPane.QUESTION_MESSAGE)
               == JOptionPane.YES_OPTION;
    }
}
