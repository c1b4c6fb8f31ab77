package XELF.framework;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Drops every typed character but letters, digits and spaces.
 */
public class AlphaNumKeyListener extends KeyAdapter {

    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isLetterOrDigit(c) && c != ' ') {
            e.consume();
        }
    }
}
