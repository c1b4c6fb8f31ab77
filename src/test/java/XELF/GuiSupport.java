package XELF;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import static org.junit.Assert.fail;

/**
 * Test helpers: drives modal dialogs from the test thread, reads private widgets and writes the
 * print server's files that the tests need.
 */
public class GuiSupport {

    public static final String CONFIG_DIR = "/opt/XRXelf/configuration/";

    private static final Set<Window> seen = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Runs the action on the event thread without waiting, so it may open modal dialogs. */
    public static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    /** Clicks the button with this text in the window, without waiting for what it opens. */
    public static void click(Container window, String text) {
        AbstractButton b = find(window, AbstractButton.class, text);
        if (b == null) {
            fail("no button " + text);
        }
        later(b::doClick);
    }

    /** Waits for the event thread to handle all that was queued. */
    public static void sync() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits for a modal dialog that has not been returned before. */
    public static JDialog nextDialog() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && seen.add(w)) {
                    sync();
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog opened");
        return null;
    }

    /** Waits for the next message dialog, presses the button and returns the message. */
    public static String answer(String button) throws Exception {
        JDialog d = nextDialog();
        String message = String.valueOf(find(d, JOptionPane.class, null).getMessage());
        click(d, button);
        waitClosed(d);
        return message;
    }

    public static void waitClosed(Window w) throws Exception {
        for (int i = 0; i < 200 && w.isShowing(); i++) {
            Thread.sleep(50);
        }
        sync();
    }

    /** Finds the first component of this type, with this text when text is not null. */
    public static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null
                || (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reads a field of the object or of its superclasses. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Runs the action and returns the code it passes to System.exit, or fails when it does not exit. */
    @SuppressWarnings("removal")
    public static int exitCode(Runnable action) {
        class Exit extends SecurityException {
            final int status;
            Exit(int status) { this.status = status; }
        }
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) { throw new Exit(status); }
        });
        try {
            action.run();
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(null);
        }
        fail("the program did not exit");
        return -1;
    }

    /** Writes a filter config with these key=value lines. */
    public static File writeConfig(String name, String... lines) throws IOException {
        File f = new File(CONFIG_DIR + name);
        try (FileWriter w = new FileWriter(f)) {
            for (String line : lines) {
                w.write(line + "\n");
            }
        }
        return f;
    }
}
