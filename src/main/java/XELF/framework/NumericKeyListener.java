package XELF.framework;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Drops every typed character but digits.
 */
public class NumericKeyListener extends KeyAdapter {

    public void keyTyped(KeyEvent e) {
        if (!Character.isDigit(e.getKeyChar())) {
            e.consume();
        }
    }
}
