/*
 * Tests the job management window against real spool directories: start creates empty job files
 * zzjob_a and zzjob_b in the save directory and a zzq2 queue directory before the window is built,
 * and cleanUp removes them afterwards. Each test drives the window's combo boxes, table and
 * buttons through the GuiSupport helpers, then checks dialog texts, table contents and the files
 * on disk.
 */
package XELF.qmgt;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static XELF.GuiSupport.*;
import static org.junit.Assert.*;

/**
 * The job management window's jobs, driven through its buttons.
 */
public class QMgtTest {

    private static final String SAVE = "/var/spool/XRXelf/save/";
    /**
     * startListsSortedJobsQueuesAndIntervals expects this directory's name, zzq2, among the print
     * queue choices.
     */
    private static final File QUEUE = new File("/var/spool/XRXelf/queues/zzq2");

    private QMgt qmgt;
    private JTable table;

    @Before
    public void start() throws Exception {
        QUEUE.mkdirs();
        // Both files exist before QMgt is constructed, so they are in the table from the first
        // listing.
        new File(SAVE + "zzjob_b").createNewFile();
        new File(SAVE + "zzjob_a").createNewFile();
        qmgt = new QMgt();
        sync();
        table = field(qmgt, "jobTable");
    }

    @After
    public void cleanUp() {
        // zzjob_c is included because refreshShowsNewlySavedJobs creates it, and Print copies job
        // names into the queue directory, which must be emptied before QUEUE.delete can succeed.
        for (String name : new String[] {"zzjob_a", "zzjob_b", "zzjob_c"}) {
            new File(SAVE + name).delete();
            new File(QUEUE, name).delete();
        }
        QUEUE.delete();
        qmgt.dispose();
    }

    /**
     * Reads column 0 of every row in display order, so tests can check both membership and
     * ordering.
     */
    private List<Object> jobs() {
        List<Object> jobs = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            jobs.add(table.getValueAt(r, 0));
        }
        return jobs;
    }

    private void selectJob(String job) throws Exception {
        // The row index depends on the table's current order, so the job must already be listed.
        int row = jobs().indexOf(job);
        later(() -> table.setRowSelectionInterval(row, row));
        sync();
    }

    @Test
    public void startListsSortedJobsQueuesAndIntervals() throws Exception {
        List<Object> jobs = jobs();
        List<Object> sorted = new ArrayList<>(jobs);
        // A null comparator sorts by natural order, so this passes only if the table already lists
        // jobs in ascending order.
        sorted.sort(null);
        assertEquals(sorted, jobs);
        assertTrue(jobs.indexOf("zzjob_a") >= 0 && jobs.indexOf("zzjob_a") < jobs.indexOf("zzjob_b"));
        JComboBox queues = field(qmgt, "selectPrintQueueComboBox");
        boolean listed = false;
        for (int i = 0; i < queues.getItemCount(); i++) {
            listed |= "zzq2".equals(queues.getItemAt(i));
        }
        assertTrue(listed);
        JComboBox interval = field(qmgt, "purgeJobIntervalComboBox");
        // The interval choices run from "1" to "31", and the unit text switches from "Day" to
        // "Days" once the value is above 1.
        assertEquals(31, interval.getItemCount());
        assertEquals("1", interval.getItemAt(0));
        assertEquals("31", interval.getItemAt(30));
        JTextField unit = field(qmgt, "purgeIncrementTextField");
        assertEquals("Day", unit.getText());
        later(() -> interval.setSelectedItem("2"));
        sync();
        assertEquals("Days", unit.getText());
    }

    @Test
    public void printRequeuesTheSelectedJob() throws Exception {
        JComboBox queues = field(qmgt, "selectPrintQueueComboBox");
        later(() -> queues.setSelectedItem("zzq2"));
        // With no job selected, Print prompts for one. A queue name with no directory, such as
        // zznoqueue, fails, and an empty queue name prompts for a queue.
        click(qmgt, "Print");
        assertEquals("Select The Job Name", answer("OK"));
        selectJob("zzjob_a");
        click(qmgt, "Print");
        assertEquals("Print Submission Successful", answer("OK"));
        assertTrue(new File(QUEUE, "zzjob_a").exists());
        later(() -> queues.setSelectedItem("zznoqueue"));
        click(qmgt, "Print");
        assertEquals("Print Submission Failed", answer("OK"));
        later(() -> queues.setSelectedItem(""));
        click(qmgt, "Print");
        assertEquals("Select A Print Queue", answer("OK"));
    }

    @Test
    public void refreshShowsNewlySavedJobs() throws Exception {
        new File(SAVE + "zzjob_c").createNewFile();
        // A file saved after start is not listed until Refresh is clicked.
        assertFalse(jobs().contains("zzjob_c"));
        click(qmgt, "Refresh");
        sync();
        assertTrue(jobs().contains("zzjob_c"));
    }

    @Test
    public void purgeRemovesJobsOlderThanTheInterval() throws Exception {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms. With a 2-day interval, zzjob_a at 3 days old is
        // purged, and zzjob_b at 1 day old is kept on disk and in the table.
        long day = 24L * 60 * 60 * 1000;
        new File(SAVE + "zzjob_a").setLastModified(System.currentTimeMillis() - 3 * day);
        new File(SAVE + "zzjob_b").setLastModified(System.currentTimeMillis() - day);
        JComboBox interval = field(qmgt, "purgeJobIntervalComboBox");
        later(() -> interval.setSelectedItem("2"));
        click(qmgt, "Purge");
        assertEquals("Purge Request Successful", answer("OK"));
        assertFalse(new File(SAVE + "zzjob_a").exists());
        assertTrue(new File(SAVE + "zzjob_b").exists());
        assertFalse(jobs().contains("zzjob_a"));
        assertTrue(jobs().contains("zzjob_b"));
    }

    @Test
    public void cancelOrClosingEndsTheProgram() {
        // Both the Cancel button and a window-closing event are expected to end the program with
        // exit code 0.
        assertEquals(0, exitCode(find(qmgt, javax.swing.JButton.class, "Cancel")::doClick));
        assertEquals(0, exitCode(() -> qmgt.dispatchEvent(new WindowEvent(qmgt, WindowEvent.WINDOW_CLOSING))));
    }
}
