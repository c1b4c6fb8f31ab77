/*
 * Limits a Swing text field's length by cutting each insertion to the room left, so neither typing
 * nor pasting can go past the limit.
 */
package XELF.framework;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that refuses the text past its maximum length.
 */
public class MaxLengthDocument extends PlainDocument {

    private int maxLength;

    public MaxLengthDocument(int maxLength) {
        this.maxLength = maxLength;
    }

    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
        if (str == null) {
            return;
        }
        // For example, with maxLength 8 and 5 characters present, pasting "abcdef" leaves room 3
        // and inserts "abc"; at 0 room nothing is inserted.
        int room = maxLength - getLength();
        if (room > 0) {
            super.insertString(offs, str.substring(0, Math.min(room, str.length())), a);
        }
    }
}
