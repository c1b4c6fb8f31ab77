/*
 * Runs the filter-management shell scripts at fixed absolute paths and turns their results into
 * Java return values. Each public method first checks that its script file exists, then builds the
 * script's arguments from a FilterInfo, Requeueinfo, PurgeInfo or licence key, starts the process,
 * and blocks until it exits. The exit code is either returned unchanged or reduced to a boolean
 * that is true only for zero. getDocuSPQueues and getLicenseDays also read the script's standard
 * output. The static instance is the only shared state, and it is passed to every Debug call as
 * the message source.
 */
package XELF.framework;

import XELF.filters.FilterInfo;
import XELF.qmgt.PurgeInfo;
import XELF.qmgt.Requeueinfo;
import XELF.util.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

/**
 * The FilterCmd class directly communicates with the filter interface
 * batch script commands. It provieds a method for using those script
 * to edit or add filters.
 */
public class FilterCmd {

    /**
     * The class has no instance fields, so this object only gives the static methods something to
     * hand to Debug as the source of each log line.
     */
    private static FilterCmd instance = new FilterCmd();

    /**
     * Usage: addfilter.sh -a <comm_config> -b <in> -d <xform> -e <out>
     * -f <save> -h<split> -i<minrlen> -j<ccopt> -k<ignore> -l<diag>
     * -m<opt1> -o "<comment>"
     */
    public static int addFilter(FilterInfo filter) {
        try {
            String cmd       = "";
            String cmdOpts   = "";
            String filterCmd = "/opt/XRXelf/filter_scripts/addfilter.sh";
            // This space-joined string, with the comment in quotes, is only written to the debug
            // log. The process is started from the separate argument array below.
            cmdOpts = " -a " + filter.getcomConfig() + 
                      " -b " + filter.getInput() + 
                      " -d " + filter.getXForm() +
                      " -e " + filter.getOutQ() + 
                      " -f " + filter.getoptSaveJob() +
                      " -h" + filter.getoptSplitBuffer() +
                      " -i" + filter.getoptMinRecLgth() +
                      " -j" + filter.getoptOptimizeCC() +
                      " -k" + filter.getoptSuppressIntFF() +
                      " -l" + filter.getoptDiagnostics() +
                      " -m" + filter.getoptAdditional1() +
                      " -o \"" + filter.getComments() + "\"";
            // Checking before exec makes a missing script come back as 216, which the add dialog
            // shows as unable to locate the filter command, instead of as an IOException.
            if (!verifyFileExist(filterCmd)) {
                Debug.println(instance,3,"Error: Cannot find FilterCmd = " + filterCmd);
                return 216;
            }
            // Built only for the debug line that follows; it is never executed.
            cmd = filterCmd + cmdOpts;
            Debug.println(instance,3,"FilterCmd = " + cmd);
            // Flags -a to -f and -o are separate elements followed by their value, while -h to -m
            // are joined to their value in one element, as the usage shows. For example, a
            // split-buffer value Y becomes the single argument -hY. Because the comment is its own
            // element, spaces in it do not split it, and no shell parses it.
            String[] cmdArray = {
                filterCmd,
                "-a", String.valueOf(filter.getcomConfig()),
                "-b", String.valueOf(filter.getInput()),
                "-d", String.valueOf(filter.getXForm()),
                "-e", String.valueOf(filter.getOutQ()),
                "-f", String.valueOf(filter.getoptSaveJob()),
                "-h" + filter.getoptSplitBuffer(),
                "-i" + filter.getoptMinRecLgth(),
                "-j" + filter.getoptOptimizeCC(),
                "-k" + filter.getoptSuppressIntFF(),
                "-l" + filter.getoptDiagnostics(),
                "-m" + filter.getoptAdditional1(),
                "-o", String.valueOf(filter.getComments())
            };
            Process p = Runtime.getRuntime().exec(cmdArray);
            // rc is the script's exit code, or -9 if this thread is interrupted while waiting. It
            // is returned unchanged, so the caller maps the script's codes and 216 and 217 from
            // this method alike.
            int rc = waitForProcess(p);
            Debug.println(instance,3,new Date() + 
                " ** ( ADD FILTER CMD" + 
                " ) completed with exit code " + rc);
            return rc;
        }
        catch (IOException ex) {
            // A failed exec and any other I/O error end here as 217, which keeps them apart from
            // the script's own codes.
            Debug.log(instance, ex);
                return 217;
        }
    }

    /** 
     * Usage: deletefilter.sh -a comconfig -i inputqname
     */
    public static boolean deleteFilter(FilterInfo filter) {
        try {
            String cmd       = "";
            String cmdOpts   = "";
            String filterCmd = "/opt/XRXelf/filter_scripts/deletefilter.sh";
            // The comm configuration and input queue are the only values sent to identify the
            // filter to remove.
            cmdOpts = " -a " + filter.getcomConfig() + 
                      " -i " + filter.getInput();
            if (!verifyFileExist(filterCmd)) {
                Debug.println(instance,3,"Error: Cannot find FilterCmd = " + filterCmd);
                return false;
            }
            cmd = filterCmd + cmdOpts;
            Debug.println(instance,3,"FilterCmd = " + cmd);
            String[] cmdArray = {
                filterCmd,
                "-a", String.valueOf(filter.getcomConfig()),
                "-i", String.valueOf(filter.getInput())
            };
            Process p = Runtime.getRuntime().exec(cmdArray);
            int rc = waitForProcess(p);
            Debug.println(instance,3,new Date() + 
                " ** ( DELETE FILTER CMD" + 
                " ) completed with exit code " + rc);
            // Any non-zero code, including -9 after an interrupt, becomes false, so the caller
            // cannot tell which script error occurred.
            if (rc != 0) {
                return false;
            }
            return true;
        }
        catch (IOException ex) {
            Debug.log(instance, ex);
            return false;
        }
    }

    /**
     * Usage: modifyfilter.sh -a <comm_config> -b <in> -d <xform> -e <out>
     * -f <save> -h<split> -i<minrlen> -j<ccopt> -k<ignore> -l<diag>
     * -m<opt1> -o "<comment>"
     */
    public static int modifyFilter(FilterInfo filter) {
        // Same argument layout and flow as addFilter. Only the script and the two local codes
        // differ: 412 for a missing script and 413 for an I/O failure.
        try {
            String cmd       = "";
            String cmdOpts   = "";
            String filterCmd = "/opt/XRXelf/filter_scripts/modifyfilter.sh";
            cmdOpts = " -a " + filter.getcomConfig() + 
                      " -b " + filter.getInput() + 
                      " -d " + filter.getXForm() +
                      " -e " + filter.getOutQ() + 
                      " -f " + filter.getoptSaveJob() +
                      " -h" + filter.getoptSplitBuffer() +
                      " -i" + filter.getoptMinRecLgth() +
                      " -j" + filter.getoptOptimizeCC() +
                      " -k" + filter.getoptSuppressIntFF() +
                      " -l" + filter.getoptDiagnostics() +
                      " -m" + filter.getoptAdditional1() +
                      " -o \"" + filter.getComments() + "\"";
            if (!verifyFileExist(filterCmd)) {
                Debug.println(instance,3,"Error: Cannot find FilterCmd = " + filterCmd);
                // 412 is this method's own code for a missing script and does not come from the
                // script.
                return 412;
            }
            cmd = filterCmd + cmdOpts;
            Debug.println(instance,3,"FilterCmd = " + cmd);
            String[] cmdArray = {
                filterCmd,
                "-a", String.valueOf(filter.getcomConfig()),
                "-b", String.valueOf(filter.getInput()),
                "-d", String.valueOf(filter.getXForm()),
                "-e", String.valueOf(filter.getOutQ()),
                "-f", String.valueOf(filter.getoptSaveJob()),
                "-h" + filter.getoptSplitBuffer(),
                "-i" + filter.getoptMinRecLgth(),
                "-j" + filter.getoptOptimizeCC(),
                "-k" + filter.getoptSuppressIntFF(),
                "-l" + filter.getoptDiagnostics(),
                "-m" + filter.getoptAdditional1(),
                "-o", String.valueOf(filter.getComments())
            };
            Process p = Runtime.getRuntime().exec(cmdArray);
            int rc = waitForProcess(p); 
            Debug.println(instance,3,new Date() + 
                " ** ( MODIFY FILTER CMD" + 
                " ) completed with exit code " + rc);
            return rc;
        }
        catch (IOException ex) {
            Debug.log(instance, ex);
            return 413;
        }
    }

    /**
     * Usage: reconfigure.sh
     */
    public static boolean reconfigure() {
        try {
            String cmd       = "";
            String cmdOpts   = "";
            String filterCmd = "/opt/XRXelf/filter_scripts/reconfigure.sh";
            if (!verifyFileExist(filterCmd)) {
                Debug.println(instance,3,"Error: Cannot find FilterCmd = " + filterCmd);
                return false;
            }
            // cmdOpts stays empty, so the command is just the script path.
            cmd = filterCmd + cmdOpts;
            Debug.println(instance,3,"FilterCmd = " + cmd);
            // exec(String) splits its argument on whitespace. That works here only because the
            // path and the empty options contain no spaces.
            Process p = Runtime.getRuntime().exec(cmd);
            int rc = waitForProcess(p);
            Debug.println(instance,3,new Date() + 
                " ** ( RECONFIGURE FILTERS CMD" + 
                " ) completed with exit code " + rc);
            if (rc != 0) {
                return false;
            }
            return true;
        }
        catch (IOException ex) {
            Debug.log(instance, ex);
            return false;
        }
    }

    /** Usage: requeue.sh -a <jobName> -b <printQueue> */
    public static boolean reQueueJob(Requeueinfo jobInfo) {
        try {
            String filterCmd = "/opt/XRXelf/filter_scripts/requeue.sh";
            // Apart from what verifyFileExist logs, this method and purgeJobs write no debug
            // lines. A missing script, a failed exec and a non-zero exit all give the same false.
            if (!verifyFileExist(filterCmd)) {
                return false;
            }
            // Job name and print queue go in as separate elements, so neither is split on spaces.
            String[] cmdArray = {
                filterCmd,
                "-a", String.valueOf(jobInfo.getjobName()),
                "-b", String.valueOf(jobInfo.getprintQueue())
            };
            Process p = Runtime.getRuntime().exec(cmdArray);
            int rc = waitForProcess(p);

            if (rc != 0) {
                return false;
            }

            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }

    /** Usage: purge.sh -a <purgeInterval> -b <purgeIncrement> */
    public static boolean purgeJobs(PurgeInfo purgeInfo) {
        try {
            String filterCmd = "/opt/XRXelf/filter_scripts/purge.sh";
            if (!verifyFileExist(filterCmd)) {
                return false;
            }
            // String.valueOf turns whatever the two getters return into the text of the -a and -b
            // arguments.
            String[] cmdArray = {
                filterCmd,
                "-a", String.valueOf(purgeInfo.getpurgeInterval()),
                "-b", String.valueOf(purgeInfo.getpurgeIncrement())
            };
            Process p = Runtime.getRuntime().exec(cmdArray);
            int rc = waitForProcess(p);

            if (rc != 0) {
                return false;
            }

            return true;
        }
        catch (IOException ex) {
            return false;
        }
    }
   
    /* Get output queues on docusp printer */
    public static Vector getDocuSPQueues() {
        /* Usage: listOutQ.sh  */
        InputStreamReader ifs = null;
        BufferedReader stdIn = null;
        String line = null;
        Vector queues = null;
        try {
            String cmd       = "";
            String cmdOpts   = "";
            String filterCmd = "/opt/XRXelf/xelfgui/listOutQ.sh";
            if (!verifyFileExist(filterCmd)) {
                Debug.println(instance,3,"Error: Cannot find FilterCmd = " + filterCmd);
                return null;
            }
            cmd = filterCmd + cmdOpts;
            Debug.println(instance,3,"FilterCmd = " + cmd);
            // Unlike the other scripts, this one's standard output is read here line by line
            // instead of being left to waitForProcess.
            Process p = Runtime.getRuntime().exec(cmd);
            // stderr is drained apart, so a script writing much to it cannot stall the read below.
            new StreamGobbler(p.getErrorStream()).start();
            ifs = new InputStreamReader(p.getInputStream());
            stdIn = new BufferedReader(ifs);
            queues = new Vector();

	    System.out.println("ListQ read: ");
              
            // Each line of output is one queue name. Reading to the end of the stream before
            // waitFor keeps the script from blocking on a full output pipe.
            while ((line = stdIn.readLine()) != null) {
		System.out.println(" Adding line: "+line);
                queues.add(line);
            }
            stdIn.close();

            // The exit code is only logged. A script that fails after printing lines still yields
            // those lines.
            int rc = p.waitFor();
            // Zero lines read becomes null, the same value returned when the script file is
            // missing.
            if (queues.size() == 0) {
                queues = null;
            }
            Debug.println(instance,3,new Date() + 
                " ** ( LIST OUT QUEUES CMD" + 
                " ) completed with exit code " + rc);

        }
        catch (IOException e) {
            Debug.log(instance, e);
        }
        catch (InterruptedException e) {
            Debug.log(instance, e);
        }
        // After an I/O error or interrupt, this returns whatever queues was at that point: null,
        // or the lines read so far.
        return queues;
    }

    /**
     * Usage: license.sh
     * Prints the days left and exits 0 while a valid licence is installed.
     */
    public static int getLicenseDays() {
        // Returns -1, no valid licence, for a missing script, a non-zero exit or any other answer.
        try {
            String filterCmd = "/opt/XRXelf/filter_scripts/license.sh";
            if (!verifyFileExist(filterCmd)) {
                return -1;
            }
            Debug.println(instance,3,"FilterCmd = " + filterCmd);
            Process p = Runtime.getRuntime().exec(new String[] {filterCmd});
            // Only the first line is read, and it must hold nothing but the day count. For
            // example, " 30 " trims and parses to 30, while "30 days" throws NumberFormatException
            // and gives -1.
            String line = new BufferedReader(
                new InputStreamReader(p.getInputStream())).readLine();
            // The gobblers read the rest of both streams while this waits.
            int rc = waitForProcess(p);
            Debug.println(instance,3,new Date() + 
                " ** ( LICENSE CMD" + 
                " ) completed with exit code " + rc);
            if (rc != 0 || line == null) {
                return -1;
            }
            return Integer.parseInt(line.trim());
        }
        catch (IOException ex) {
            Debug.log(instance, ex);
            return -1;
        }
        catch (NumberFormatException ex) {
            Debug.log(instance, ex);
            return -1;
        }
    }

    /** Usage: license.sh -k <key> */
    public static boolean setLicenseKey(String key) {
        // Returns true only when the script accepts the key and exits with 0.
        try {
            String filterCmd = "/opt/XRXelf/filter_scripts/license.sh";
            if (!verifyFileExist(filterCmd)) {
                return false;
            }
            // Only the -k flag goes into the debug line; the key itself is never logged.
            Debug.println(instance,3,"FilterCmd = " + filterCmd + " -k");
            // As its own element, the key reaches the script as a single argument even if it
            // contains spaces.
            String[] cmdArray = {filterCmd, "-k", key};
            Process p = Runtime.getRuntime().exec(cmdArray);
            int rc = waitForProcess(p);
            Debug.println(instance,3,new Date() + 
                " ** ( LICENSE KEY CMD" + 
                " ) completed with exit code " + rc);
            // Any non-zero exit, and -9 after an interrupt, counts as rejection.
            return rc == 0;
        }
        catch (IOException ex) {
            Debug.log(instance, ex);
            return false;
        }
    }

    /** ** Private Methods ** */

    private static int waitForProcess(Process p) {
        // Check the return code
        int rc = -9;
        // Both output streams are handed to StreamGobbler threads before waiting. A script whose
        // output pipe fills with nobody reading it could otherwise block and never exit.
        try {
            // any error message?
            StreamGobbler errorGobbler = 
                new StreamGobbler(p.getErrorStream());  

            // any output?
            StreamGobbler outputGobbler = 
                new StreamGobbler(p.getInputStream());

            // kick them off
            errorGobbler.start();
            outputGobbler.start();

            // block until async process completes.
            rc = p.waitFor();
        }
        catch (InterruptedException ex) {
            // Here rc is still -9, so every caller except addFilter and modifyFilter turns the
            // interrupt into its failure value. Those two return -9 as it is.
            Debug.println(instance,3,"Interupted.  " + 
                          "FilterCmd thread exiting...");
            // The child script is killed rather than left running after the wait is abandoned.
            p.destroy();
        }
        return rc;
    }

    /** Checks that the filename reference exists */
    private static boolean verifyFileExist(String filename) {
        // This tests existence only. A directory or a non-executable file at the path still
        // passes, and exec then fails with an IOException that the caller catches.
        File file = new File(filename);
        if (!file.exists()) {
            Debug.log(instance, 
                      "ERROR: Unable to locate: " + filename);
            return false;
        }
        return true;
    }
}
