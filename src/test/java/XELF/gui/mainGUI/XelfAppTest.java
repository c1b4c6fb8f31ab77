/*
 * Writes four filter configs, one for each input/output pairing, opens the main window once, and
 * then drives its menus and the FilterCmd calls against real files in the configuration and spool
 * directories. All tests share that one window and the files on disk. Each test therefore writes
 * any extra config it needs, reloads, and finds rows by their input caption rather than by
 * position. Clicks that open modal dialogs are queued on the event thread with later or click, and
 * the test thread then waits for each dialog through nextDialog or answer; a direct call would
 * block until the dialog closed.
 */
package XELF.gui.mainGUI;

import XELF.config.XELFconfig;
import XELF.filters.D2DFilterInfo;
import XELF.filters.D2LFilterInfo;
import XELF.filters.FilterInfo;
import XELF.filters.FilterLicense;
import XELF.filters.FilterManager;
import XELF.filters.FilterTableModel;
import XELF.filters.FilterType;
import XELF.filters.L2DFilterInfo;
import XELF.filters.L2LFilterInfo;
import XELF.framework.FilterCmd;

import java.io.File;
import java.net.InetAddress;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static XELF.GuiSupport.*;
import static org.junit.Assert.*;

/**
 * The main window's jobs, driven through its menus as a user would.
 */
public class XelfAppTest {

    /**
     * Spool directory made in start; its name zzq1 is expected as the last output queue the add
     * dialog offers, and it serves as an output in configs.
     */
    private static final String QUEUE = "/var/spool/XRXelf/queues/zzq1";
    /**
     * Every file any test writes, so cleanUp can remove them; a test that writes a new name must
     * add it here, or the file stays and turns up as a row in later runs.
     */
    private static final String[] NAMES = {
        "zzl2l.lpr.config", "zzl2d.lpr.config", "19101.dsi.config", "19102.dsi.config",
        "zzadd1.lpr.config", "zzadd2.lpr.config", "19103.dsi.config", "19104.dsi.config",
        "zzreload.lpr.config", "19105.dsi.config", "zzdel.lpr.config",
        "zzbadtype.lpr.config", "zz%pct.lpr.config", "zzother.txt"
    };

    /**
     * The single main window used by every test; no test may dispose it before cleanUp.
     */
    private static XelfApp app;

    @BeforeClass
    public static void start() throws Exception {
        // Clearing first removes files left by an aborted run so they cannot add unexpected rows;
        // app is still null here, so nothing is disposed.
        cleanUp();
        // The queue must exist before the window is built, so that the window can list it.
        new File(QUEUE).mkdirs();
        // Written before XelfApp is created so the first load already lists all four kinds.
        config("zzl2l", "lpr_lpr", "filter.output.queue=zzout", "L2L comment");
        config("zzl2d", "lpr_dsi", "DocuSP.port=19201", "L2D comment");
        config("19101", "dsi_dsi", "server.docusp.port=19202", "D2D comment");
        config("19102", "dsi_lpr", "filter.output.queue=zzq1", "D2L comment");
        app = new XelfApp();
        app.show();
        // Lets the event thread finish building and showing the window before any test reads it.
        sync();
    }

    @AfterClass
    public static void cleanUp() {
        // File.delete just returns false for names that were never written, so the loop works
        // after any subset of tests.
        for (String name : NAMES) {
            new File(CONFIG_DIR + name).delete();
        }
        // A directory is removed only when empty, so files placed in the queue would keep it.
        new File(QUEUE).delete();
        if (app != null) {
            app.dispose();
        }
    }

    /**
     * An lpr-input filter is written to <input>.lpr.config with filter.input.queue, a dsi one to
     * <input>.dsi.config with server.port. For example, config("19101", "dsi_dsi", ...) writes
     * 19101.dsi.config with server.port=19101. Every filter gets transform type 3, save job and
     * optimize cc enabled, and minimum record length 7; the output argument is written as its own
     * line.
     */
    private static void config(String input, String comconfig, String output, String comment)
        throws Exception {
        // lpr_lpr and lpr_dsi both take LPR input, so the prefix alone picks the file suffix and
        // the input key.
        boolean lpr = comconfig.startsWith("lpr");
        writeConfig(input + (lpr ? ".lpr.config" : ".dsi.config"),
                    "filter.communications.configuration=" + comconfig,
                    (lpr ? "filter.input.queue=" : "server.port=") + input,
                    output,
                    "filter.transform.type=3",
                    "filter.save.job=Enabled",
                    "filter.optimizecc.option=Enabled",
                    "filter.minimum.record.length=7",
                    "filter.description=\"" + comment + "\"");
    }

    /**
     * Reads the model rather than the view and returns the whole row as strings, or null when no
     * row has that caption; tests use null to show that a filter is not listed.
     */
    private static String[] row(String input) {
        FilterTableModel model = (FilterTableModel) app.filterlistTable.getModel();
        for (int r = 0; r < model.getRowCount(); r++) {
            if (model.getValueAt(r, 0).equals(input)) {
                String[] cells = new String[model.getColumnCount()];
                for (int c = 0; c < cells.length; c++) {
                    cells[c] = (String) model.getValueAt(r, c);
                }
                return cells;
            }
        }
        return null;
    }

    /**
     * Same lookup as row, but returns the row's FilterInfo so fields can be compared or changed.
     */
    private static FilterInfo filter(String input) {
        FilterTableModel model = (FilterTableModel) app.filterlistTable.getModel();
        for (int r = 0; r < model.getRowCount(); r++) {
            if (model.getValueAt(r, 0).equals(input)) {
                return (FilterInfo) model.getRowObjectAt(r, 0);
            }
        }
        return null;
    }

    /**
     * Searches the view, since selection uses view indices, and selects on the event thread. The
     * sync afterwards makes the selection listeners run before the test checks the menu items. An
     * unknown caption selects nothing.
     */
    private static void select(String input) throws Exception {
        for (int r = 0; r < app.filterlistTable.getRowCount(); r++) {
            if (app.filterlistTable.getValueAt(r, 0).equals(input)) {
                final int row = r;
                later(() -> app.filterlistTable.setRowSelectionInterval(row, row));
            }
        }
        sync();
    }

    /**
     * doClick runs the reload listener on the test thread; sync then drains any event-thread work
     * that the reload queued.
     */
    private static void reload() throws Exception {
        app.reloadMenuItem.doClick();
        sync();
    }

    /**
     * Cells are input caption, transform caption, output caption, save-job setting and comment;
     * for example, zzl2d's DocuSP.port=19201 shows as "DocuSP Port: 19201", and type 3 is expected
     * to show as "PCL Pass Through".
     */
    @Test
    public void startListsEveryKindOfFilterAndTheHost() throws Exception {
        assertArrayEquals(new String[] {"LPR inQ: zzl2l", "PCL Pass Through", "DocuSP Queue: zzout",
                                        "Enabled", "L2L comment"}, row("LPR inQ: zzl2l"));
        assertArrayEquals(new String[] {"LPR inQ: zzl2d", "PCL Pass Through", "DocuSP Port: 19201",
                                        "Enabled", "L2D comment"}, row("LPR inQ: zzl2d"));
        assertArrayEquals(new String[] {"DSI Port: 19101", "PCL Pass Through", "DocuSP Port: 19202",
                                        "Enabled", "D2D comment"}, row("DSI Port: 19101"));
        assertArrayEquals(new String[] {"DSI Port: 19102", "PCL Pass Through", "DocuSP Queue: zzq1",
                                        "Enabled", "D2L comment"}, row("DSI Port: 19102"));
        assertEquals(InetAddress.getLocalHost().getHostName(), app.hostNameValue.getText());
    }

    /**
     * Expects the machine's licence tool to report no valid licence, so the cached days are below
     * 0.
     */
    @Test
    public void statusBarShowsTheRefusedLicence() {
        assertFalse(FilterLicense.isValid());
        assertEquals("Invalid or expired license detected", app.licenseStatusValue.getText());
    }

    /**
     * Each file breaks one condition and is expected to stay out of the list: transform type 99, a
     * % in the file name, and a name without the .config ending.
     */
    @Test
    public void configsThatAreNoFiltersAreLeftOut() throws Exception {
        writeConfig("zzbadtype.lpr.config", "filter.communications.configuration=lpr_lpr",
                    "filter.input.queue=zzbadtype", "filter.transform.type=99");
        writeConfig("zz%pct.lpr.config", "filter.communications.configuration=lpr_lpr",
                    "filter.input.queue=zzpct", "filter.transform.type=1");
        writeConfig("zzother.txt", "filter.communications.configuration=lpr_lpr",
                    "filter.input.queue=zzother", "filter.transform.type=1");
        reload();
        assertNull(row("LPR inQ: zzbadtype"));
        assertNull(row("LPR inQ: zzpct"));
        assertNull(row("LPR inQ: zzother"));
    }

    /**
     * Both directions are checked: a new file appears after reload, and a deleted file's row
     * disappears.
     */
    @Test
    public void reloadRereadsTheConfigs() throws Exception {
        config("zzreload", "lpr_lpr", "filter.output.queue=zzout", "new");
        reload();
        assertNotNull(row("LPR inQ: zzreload"));
        new File(CONFIG_DIR + "zzreload.lpr.config").delete();
        reload();
        assertNull(row("LPR inQ: zzreload"));
    }

    /**
     * Clearing runs on the event thread and sync waits, so the null selection has reached the
     * observers before the menus are checked.
     */
    @Test
    public void selectionEnablesModifyAndDelete() throws Exception {
        select("LPR inQ: zzl2l");
        assertTrue(app.modifyfilterMenuItem.isEnabled());
        assertTrue(app.deletefilterMenuItem.isEnabled());
        later(() -> app.filterlistTable.clearSelection());
        sync();
        assertFalse(app.modifyfilterMenuItem.isEnabled());
        assertFalse(app.deletefilterMenuItem.isEnabled());
    }

    /**
     * Reads the private labels by reflection and closes with OK, waiting so that no later dialog
     * search runs while this box is still showing.
     */
    private static void assertAboutBox(JDialog about) throws Exception {
        assertTrue(about instanceof AboutGUI);
        assertEquals(XELFconfig.PRODUCTNAME, ((JLabel) field(about, "ProductLabel")).getText());
        assertEquals(XELFconfig.VER, ((JTextComponent) field(about, "VersionTextArea")).getText());
        assertEquals(XELFconfig.BUILD_DATE, ((JTextComponent) field(about, "BuildDateTextArea")).getText());
        assertEquals(XELFconfig.COPYRIGHT, ((JTextComponent) field(about, "copyrightTextArea")).getText());
        click(about, "OK");
        waitClosed(about);
    }

    @Test
    public void aboutShowsTheProduct() throws Exception {
        later(app.aboutMenuItem::doClick);
        assertAboutBox(nextDialog());
        // Run on its own thread so the test thread stays free to find and close the box; the join
        // then checks that main ends once OK is pressed.
        Thread main = new Thread(() -> AboutGUI.main(new String[0]));
        main.start();
        assertAboutBox(nextDialog());
        main.join(5000);
        assertFalse(main.isAlive());
    }

    @Test
    public void exitEndsTheProgram() {
        // exitCode turns System.exit into an exception through a temporary security manager; the
        // Exit item is expected to pass status 0.
        assertEquals(0, exitCode(app.exitMenuItem::doClick));
    }

    /**
     * Covers both refusal paths: an empty key gives an error and the dialog stays open; a refused
     * key leaves the dialog's status and the main window's status unchanged.
     */
    @Test
    public void licenceDialogSendsTheKeyAndShowsTheRefusal() throws Exception {
        later(app.licenseMenuItem::doClick);
        JDialog dialog = nextDialog();
        assertEquals("Invalid or expired", ((JLabel) field(dialog, "statusValue")).getText());
        // The OK click is queued; answer then waits for the error box, presses its OK and returns
        // its text.
        click(dialog, "OK");
        assertEquals("Invalid \"License Key\" entered.", answer("OK"));
        assertTrue(dialog.isShowing());
        ((JTextField) field(dialog, "keyTextField")).setText("ABCD-1234");
        click(dialog, "OK");
        assertEquals("License key not accepted.", answer("OK"));
        assertFalse(FilterLicense.isValid());
        assertEquals("Invalid or expired", ((JLabel) field(dialog, "statusValue")).getText());
        assertEquals("Invalid or expired license detected", app.licenseStatusValue.getText());
        click(dialog, "Cancel");
        waitClosed(dialog);
    }

    /**
     * Without a licence, the add dialog offers no filter types and keeps OK disabled. DSI input
     * disables the save-job box and LPR input enables it again. The test then writes each kind
     * directly through FilterCmd, since the dialog cannot.
     */
    @Test
    public void addOffersNoTypeWithoutLicenceAndAddFilterWritesEachKind() throws Exception {
        later(app.addfilterMenuItem::doClick);
        JDialog dialog = nextDialog();
        JComboBox queues = field(dialog, "outQComboBox");
        assertEquals("zzq1", queues.getItemAt(queues.getItemCount() - 1));
        assertEquals(0, ((JComboBox) field(dialog, "filterTypeComboBox")).getItemCount());
        assertFalse(((AbstractButton) field(dialog, "okButton")).isEnabled());
        AbstractButton save = field(dialog, "saveJobCheckBox");
        later(((AbstractButton) field(dialog, "dsiInputRadioButton"))::doClick);
        sync();
        assertFalse(save.isEnabled());
        later(((AbstractButton) field(dialog, "lprInputRadioButton"))::doClick);
        sync();
        assertTrue(save.isEnabled());
        click(dialog, "Cancel");
        waitClosed(dialog);

        // Any listed type serves here; only its caption is compared after reading back.
        FilterType type = (FilterType) FilterManager.FilterTypes.get(2);
        FilterInfo[] kinds = {
            new L2LFilterInfo("zzadd1", type, "zzq1", "one", "lpr_lpr", "Enabled", "Disabled",
                              "Enabled", "5", "Disabled", "Enabled", "None"),
            new L2DFilterInfo("zzadd2", type, "19203", "two", "lpr_dsi", "Disabled", "Enabled",
                              "Disabled", "6", "Enabled", "Disabled", "-x 1"),
            new D2DFilterInfo("19103", type, "19204", "three", "dsi_dsi", "Disabled", "Disabled",
                              "Disabled", "7", "Disabled", "Disabled", "None"),
            new D2LFilterInfo("19104", type, "zzq1", "four", "dsi_lpr", "Enabled", "Disabled",
                              "Disabled", "8", "Disabled", "Disabled", "None")
        };
        // Each kind is expected to be written with status 0.
        for (FilterInfo f : kinds) {
            assertEquals(0, FilterCmd.addFilter(f));
        }
        reload();
        String[] inputs = {"LPR inQ: zzadd1", "LPR inQ: zzadd2", "DSI Port: 19103", "DSI Port: 19104"};
        // After reload, each filter must read back as the same class with the same output, type
        // caption and options. This shows that the file name and keys are enough to recover the
        // kind.
        for (int i = 0; i < kinds.length; i++) {
            FilterInfo f = filter(inputs[i]);
            assertEquals(kinds[i].getClass(), f.getClass());
            assertEquals(kinds[i].getOutQ(), f.getOutQ());
            assertEquals(kinds[i].getFilterTypeCaption(), f.getFilterTypeCaption());
            assertEquals(kinds[i].getComments(), f.getComments());
            assertEquals(kinds[i].getoptSaveJob(), f.getoptSaveJob());
            assertEquals(kinds[i].getoptDiagnostics(), f.getoptDiagnostics());
            assertEquals(kinds[i].getoptSplitBuffer(), f.getoptSplitBuffer());
            assertEquals(kinds[i].getoptMinRecLgth(), f.getoptMinRecLgth());
            assertEquals(kinds[i].getoptOptimizeCC(), f.getoptOptimizeCC());
            assertEquals(kinds[i].getoptSuppressIntFF(), f.getoptSuppressIntFF());
            assertEquals(kinds[i].getoptAdditional1(), f.getoptAdditional1());
        }
        // Adding the first filter a second time is expected to give 209 instead of 0.
        assertEquals(209, FilterCmd.addFilter(kinds[0]));
    }

    @Test
    public void addFilterRefusesBadArgumentsWithTheDialogsCodes() {
        // Each call spoils one argument: comconfig lpr_xxx gives 211, type 99 gives 204, an empty
        // output gives 207, and an empty additional option gives 203. None of them may leave a
        // config file.
        FilterType type = (FilterType) FilterManager.FilterTypes.get(0);
        FilterType unknown = new FilterType("99", "none", "None", "LPR");
        assertEquals(211, FilterCmd.addFilter(new L2LFilterInfo("zzbad", type, "zzq1", "c", "lpr_xxx",
            "Disabled", "Disabled", "Disabled", "1", "Disabled", "Disabled", "None")));
        assertEquals(204, FilterCmd.addFilter(new L2LFilterInfo("zzbad", unknown, "zzq1", "c", "lpr_lpr",
            "Disabled", "Disabled", "Disabled", "1", "Disabled", "Disabled", "None")));
        assertEquals(207, FilterCmd.addFilter(new L2LFilterInfo("zzbad", type, "", "c", "lpr_lpr",
            "Disabled", "Disabled", "Disabled", "1", "Disabled", "Disabled", "None")));
        assertEquals(203, FilterCmd.addFilter(new L2LFilterInfo("zzbad", type, "zzq1", "c", "lpr_lpr",
            "Disabled", "Disabled", "Disabled", "1", "Disabled", "Disabled", "")));
        assertFalse(new File(CONFIG_DIR + "zzbad.lpr.config").exists());
    }

    /**
     * The modify dialog must open filled from 19102.dsi.config, with the port read-only and all
     * four direction radios disabled. The second half rewrites the same config through FilterCmd
     * and reads the change back.
     */
    @Test
    public void modifyOpensFilledAndModifyFilterRewritesTheConfig() throws Exception {
        select("DSI Port: 19102");
        later(app.modifyfilterMenuItem::doClick);
        JDialog dialog = nextDialog();
        JTextField port = field(dialog, "receivePortTextField");
        assertEquals("19102", port.getText());
        assertFalse(port.isEditable());
        assertTrue(((AbstractButton) field(dialog, "dsiInputRadioButton")).isSelected());
        assertTrue(((AbstractButton) field(dialog, "lprOutputRadioButton")).isSelected());
        for (String radio : new String[] {"lprInputRadioButton", "dsiInputRadioButton",
                                          "lprOutputRadioButton", "dsiOutputRadioButton"}) {
            assertFalse(((AbstractButton) field(dialog, radio)).isEnabled());
        }
        assertEquals("zzq1", ((JComboBox) field(dialog, "outQComboBox")).getSelectedItem());
        assertEquals("D2L comment", ((JTextField) field(dialog, "commentTextField")).getText());
        assertEquals("7", ((JTextField) field(dialog, "minRecLgthTextField")).getText());
        assertTrue(((AbstractButton) field(dialog, "optCCCheckBox")).isSelected());
        assertFalse(((AbstractButton) field(dialog, "diagnosticsCheckBox")).isSelected());
        click(dialog, "Cancel");
        waitClosed(dialog);

        FilterInfo f = filter("DSI Port: 19102");
        f.setComments("changed");
        f.setoptDiagnostics("Enabled");
        assertEquals(0, FilterCmd.modifyFilter(f));
        reload();
        assertEquals("changed", filter("DSI Port: 19102").getComments());
        assertEquals("Enabled", filter("DSI Port: 19102").getoptDiagnostics());
        // No config exists for input 19999, so modifyFilter fails; 400 % 256 = 144 is the status
        // expected.
        f.setInput("19999");
        // modifyfilter.sh exits 400, which an exit status keeps only modulo 256
        assertEquals(400 % 256, FilterCmd.modifyFilter(f));
    }

    @Test
    public void modifyWithNoQueueListedAsksForTheOutputQueue() throws Exception {
        // Moving the queues directory away leaves the modify dialog with no output queue, so OK
        // must report the missing queue. The finally block puts the directory back for later
        // tests, but only after the first assertion succeeded.
        File dir = new File("/var/spool/XRXelf/queues");
        File moved = new File("/var/spool/XRXelf/queues.zzmoved");
        assertTrue(dir.renameTo(moved));
        try {
            select("LPR inQ: zzl2l");
            later(app.modifyfilterMenuItem::doClick);
            JDialog dialog = nextDialog();
            click(dialog, "OK");
            assertEquals("Invalid \"Output Queue\" entered.", answer("OK"));
            click(dialog, "Cancel");
            waitClosed(dialog);
        } finally {
            assertTrue(moved.renameTo(dir));
        }
    }

    /**
     * Pressing No keeps the file. Pressing Yes deletes it, reports success, drops the row and
     * leaves the delete item disabled. The last part deletes a filter that was never written, with
     * a null type, and expects an error after confirmation. FilterManager.delete is queued because
     * it opens modal dialogs.
     */
    @Test
    public void deleteRemovesTheConfigAfterConfirmation() throws Exception {
        config("zzdel", "lpr_lpr", "filter.output.queue=zzout", "gone");
        reload();
        select("LPR inQ: zzdel");
        later(app.deletefilterMenuItem::doClick);
        // answer presses No on the confirmation and returns its message.
        assertEquals("Confirm filter delete!", answer("No"));
        assertTrue(new File(CONFIG_DIR + "zzdel.lpr.config").exists());
        later(app.deletefilterMenuItem::doClick);
        assertEquals("Confirm filter delete!", answer("Yes"));
        assertEquals("Filter successfully deleted.", answer("OK"));
        sync();
        assertFalse(new File(CONFIG_DIR + "zzdel.lpr.config").exists());
        assertNull(row("LPR inQ: zzdel"));
        assertFalse(app.deletefilterMenuItem.isEnabled());

        FilterInfo none = new L2LFilterInfo("zznone", null, "zzq1", "", "lpr_lpr", "Disabled",
            "Disabled", "Disabled", "1", "Disabled", "Disabled", "None");
        later(() -> FilterManager.delete(none));
        assertEquals("Confirm filter delete!", answer("Yes"));
        assertEquals("Error deleting filter.", answer("OK"));
    }

    @Test
    public void reconfigureReportsTheScriptsAnswer() throws Exception {
        // First run expects success; with the configuration directory moved away, the same item
        // must report an error. The finally block restores the directory so the later tests still
        // find their configs.
        later(app.reconfigureMenuItem::doClick);
        assertEquals("Filters successfully reconfigured.", answer("OK"));
        File dir = new File(CONFIG_DIR);
        File moved = new File("/opt/XRXelf/configuration.zzmoved");
        assertTrue(dir.renameTo(moved));
        try {
            later(app.reconfigureMenuItem::doClick);
            assertEquals("Error reconfiguring filters.", answer("OK"));
        } finally {
            assertTrue(moved.renameTo(dir));
        }
    }
}
