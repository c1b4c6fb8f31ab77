/*
 * Loads and keeps the application's filter list as static state shared by every caller. initialize
 * runs once: it reads the numbered transform entries into FilterTypes, then turns each config file
 * in the configuration directory into a FilterInfo subclass and hands the list to
 * FilterTableManager for display. readFilterConfig picks the subclass from the file name and the
 * communications value, and keeps a filter only if its transform type matches a loaded FilterType,
 * so loadFilterTypes must run before loadFilters. The add, modify, delete and reconfigure wrappers
 * open dialogs or call FilterCmd, post messages to the frame given by setGUI, and refresh the
 * table from filterList.
 */
package XELF.filters;

import XELF.framework.FilterCmd;
import XELF.framework.Message;
import XELF.gui.filterGUI.addFilterDialog;
import XELF.gui.filterGUI.modifyFilterDialog;
import XELF.util.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Observer;
import java.util.PropertyResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;

// Application library for managing filters

public class FilterManager
{
    /**
     * Set once by initialize; apart from guarding re-initialization it only serves as the source
     * object passed to Debug calls.
     */
    private static FilterManager instance = null;
    private static FilterTableManager tableManager = null;
    /**
     * The same Vector is handed to tableManager, so additions and removals made here show in the
     * table after refresh; reloadFilters replaces it with a new Vector.
     */
    private static Vector filterList = null; // list of filters
    /**
     * Parent for dialogs and message boxes; stays null until setGUI is called.
     */
    private static JFrame appframe = null;

    /**
     * Rebuilt each time loadFilterTypes runs; readFilterConfig looks entries up by their numbered
     * key.
     */
    public static Vector FilterTypes; // list of transforms; used for adding filters


    // Constructor
    private FilterManager() {}


    //
    // Initialization Routines
    //

    // initializes FilterManager and slaved classes
    public static void initialize ()
    {
        // The null check turns repeated calls into no-ops; later reloads go through reloadFilters
        // instead.
        if (instance == null) // only run startup routine once per startup
        {
            // instantiate class
            instance = new FilterManager();
            // Must exist before loadFilters runs, because loadFilters passes the new list to it
            // through setData.
            tableManager = new FilterTableManager();

            // load supported filter types into memory
            loadFilterTypes();
            // load existing filters into memory
            loadFilters();

            // display informational message
            Debug.println( instance, 2, "FilterManager initialized." );
        }
    }

    // receives reference to Applications GUI frame
    public static void setGUI (JFrame theFrame) {appframe = theFrame;}


    //
    // FilterTypes Methods
    //

    // load supported filter types into memory
    private static void loadFilterTypes ()
    {
        // constants for parsing Transform databases
        String filterTypeKey, nameKey, captionKey, outputKey;
        filterTypeKey = nameKey = captionKey = outputKey = "";

        // temp strings for storing filter type values
        String TypeCaption, TypeName, TypeOutput;
        // These hold one entry's values and are cleared after each entry is added, so a key
        // missing from the next entry leaves its slot empty and ends the loop.
        TypeCaption = TypeName = TypeOutput = "";

        // return Vector
        FilterTypes = new Vector();

        Debug.println( instance, 2, "Loading FilterTypes... " );

        try
        {
            // A missing file goes to the FileNotFoundException handler and leaves FilterTypes
            // empty; every config then fails the type lookup, so no filters load.
            FileInputStream fin = new FileInputStream("/opt/XRXelf/transform/Transform.db");
            PropertyResourceBundle filterTransformDatabase;
            // Closing in finally releases the stream even when parsing fails; the parsed bundle no
            // longer needs it.
            try {
                filterTransformDatabase = new PropertyResourceBundle(fin);
            } finally {
                fin.close();
            }

            // parse transform list; entries are numbered from 1 until one is incomplete
            int count = 0;
            // Entries are tried as 1, 2, 3 and so on, with keys such as 1.Transform.Name,
            // 1.Transform.Caption and 1.Transform.Output. The first number with any of the three
            // missing or empty ends the loop, so entries after a gap are never read: with keys for
            // 1, 2 and 4 present, only two types load.
            do {
                filterTypeKey = Integer.toString( ++count );
                nameKey = filterTypeKey+"."+"Transform.Name";
                captionKey = filterTypeKey+"."+"Transform.Caption";
                outputKey = filterTypeKey+"."+"Transform.Output";

                String Name = getConfigValue(nameKey, filterTransformDatabase);
                if (!Name.equals("")) TypeName = Name;

                String Caption = getConfigValue(captionKey, filterTransformDatabase);
                // Caption and output may be quoted in the file and are unquoted by stripQuotes;
                // the name is kept exactly as written.
                if (!Caption.equals("")) TypeCaption = stripQuotes(Caption);

                String FOutput = getConfigValue(outputKey, filterTransformDatabase);
                if (!FOutput.equals("")) TypeOutput = stripQuotes(FOutput);

                if ( !TypeName.equals("") &&
                     !TypeCaption.equals("") &&
                     !TypeOutput.equals("") )
                {
                    Debug.println( instance, 2,
                        "Adding FilterType Val = "+filterTypeKey+
                        ", Name = "+TypeName +
                        ", Caption = "+TypeCaption+
                        ", Output = "+TypeOutput
                    );
                    FilterTypes.addElement( new FilterType(filterTypeKey, TypeName, TypeCaption, TypeOutput) );
                    // Clearing here stops one entry's values from carrying over and completing the
                    // next entry.
                    TypeName = TypeCaption = TypeOutput = "";
                } else {
                    break;
                }

            } while (true);

            Debug.println( instance, 2, "FilterTypes loaded = "+FilterTypes.size() );

        } catch (FileNotFoundException e) {
            Debug.log( instance, "Error: Transform database not found.  FilterTypes loaded = 0" );
        } catch (Exception e) {
            Debug.log( instance, "Error occured in loadFilterTypes." );
            Debug.log( instance, e );
        }

    }



    //
    // Filter Methods
    //

    // synchronizes filter objects in memory with database
    private static void loadFilters ()
    {
        // read filters into memory
        filterList = readFilters();
        // tell FilterTableManager to switch data sets
        tableManager.setData( filterList );
    }

    // reads filter configurations from filesystem
    private static Vector readFilters ()
    {
        Debug.println( instance, 2, "Reading filters from filesystem..." );

        Vector retVal = new Vector(); // return list
        String FILE_FILTERCONFIG_DIR = "/opt/XRXelf/configuration";

        Debug.println( instance, 2, "FILTER_CONFIG_DIR: " + FILE_FILTERCONFIG_DIR );

        // listFiles returns null when the directory is missing or cannot be read, which yields an
        // empty list rather than an error.
        File fileList [] = new File(FILE_FILTERCONFIG_DIR).listFiles();

        if (fileList != null)
        {
            for (int i = 0; i < fileList.length; i++) {
                // Subdirectories are skipped, and so is any file whose full path string contains a
                // %.
                if (fileList[i].isFile() && fileList[i].toString().indexOf("%") == -1 ) // skip over non-files and names containing "%"
                {
                    Debug.println( instance, 2, "Reading filter config: " + fileList[i] );
                    FilterInfo temp = readFilterConfig( fileList[i] );
                    // readFilterConfig returns null for a file it rejects or cannot read, and such
                    // files are left out of the list.
                    if (temp != null) retVal.addElement( temp );
                }
            }
        }

        if ( retVal.isEmpty() )
        {
            Debug.println( instance, 2, "No filters detected on filesystem.");
        }

        return retVal;

    }

    // reads filter config file and returns FilterInfo object
    private static FilterInfo readFilterConfig (File fconfigFile)
    {
        FilterInfo retVal = null; //return value
        String comconfig, input, outPort, outQ, ftype, cComments, saveJob, optDiagnostics, optSplitBuffer, optMinRecLgth,
               optOptimizeCC, optSuppressIntFF, optAdditional1;
            // Keys absent from the file keep these defaults, so the table shows "unknown", "No"
            // for save job and "Not Enabled" for diagnostics.
            comconfig = input = outPort = outQ = ftype = cComments = optSplitBuffer = optMinRecLgth =
            optOptimizeCC = optSuppressIntFF = optAdditional1 = "unknown";
            saveJob = "No";
            optDiagnostics = "Not Enabled";
        // At most one of these flags is set, by the file name and communications value below; if
        // none is set, the file is rejected.
        boolean cDSItoDSI, cDSItoLPR, cLPRtoLPR, cLPRtoDSI;
        cDSItoDSI = cDSItoLPR = cLPRtoLPR = cLPRtoDSI = false;

        try {
            FileInputStream fin = new FileInputStream(fconfigFile);
            PropertyResourceBundle fconfig;
            try {
                fconfig = new PropertyResourceBundle(fin);
            } finally {
                fin.close();
            }

            // determine filter comconfig
            if (fconfigFile.toString().indexOf("dsi.config") != -1)
            {
                String Val = getConfigValue( "filter.communications.configuration", fconfig );
                if (!Val.equals("")) comconfig = Val;
                if (comconfig.equals("dsi_dsi")) {
                    cDSItoDSI = true;
                } else if (comconfig.equals("dsi_lpr")) {
                    cDSItoLPR = true;
                }
            }
            else if (fconfigFile.toString().indexOf("lpr.config") != -1)
            {
                String Val = getConfigValue( "filter.communications.configuration", fconfig );
                if (!Val.equals("")) comconfig = Val;
                if (comconfig.equals("lpr_lpr")) {
                    cLPRtoLPR = true;
                } else if (comconfig.equals("lpr_dsi")) {
                    cLPRtoDSI = true;
                }
            }

            // parse attributes that are shared in all filter configs beyond this point
            // these values are set no matter which filter type is used; bad values get thrown out later
            String Val = getConfigValue( "filter.transform.type", fconfig );
            // Read for every file, including one rejected below; the value is checked against
            // FilterTypes only after the branch on the flags.
            if (!Val.equals("")) ftype = Val;

            Val = getConfigValue( "filter.save.job", fconfig );
            if (!Val.equals("")) saveJob = Val;

            Val = getConfigValue( "filter.diagnostics", fconfig );
            if (!Val.equals("")) optDiagnostics = Val;
            Val = getConfigValue( "filter.splitbuffer.option", fconfig );
            if (!Val.equals("")) optSplitBuffer = Val;
            Val = getConfigValue( "filter.minimum.record.length", fconfig );
            if (!Val.equals("")) optMinRecLgth = Val;
            Val = getConfigValue( "filter.optimizecc.option", fconfig );
            if (!Val.equals("")) optOptimizeCC = Val;
            Val = getConfigValue( "filter.suppress.intff.option", fconfig );
            if (!Val.equals("")) optSuppressIntFF = Val;
            Val = getConfigValue( "filter.description", fconfig );
            // Only the description has its quotes stripped; the other option values keep any
            // quotes they contain.
            if (!Val.equals("")) cComments = stripQuotes( Val );
            Val = getConfigValue( "filter.additional.option1", fconfig );
            if (!Val.equals("")) optAdditional1 = Val;
            
            // parse rest of filter config specifics
            if (cDSItoDSI) // DSI to DSI filter
            {
                Debug.println( instance, 3, "Parsing input DSI/output dsi config file: " + fconfigFile.toString() );

                // With DSI input, the server port becomes the input; the output port key read here
                // differs from the one the LPR-to-DSI branch reads.
                String thePort = getConfigValue( "server.port", fconfig );
                if (!thePort.equals("")) input = thePort;
                String thePortO = getConfigValue( "server.docusp.port", fconfig );
                if (!thePortO.equals("")) outPort = thePortO;

                Debug.println( instance, 2,
                    "Parsed DSI to DSI Filter Values: "+
                    "comconfig="+comconfig+
                    ", Port="+input+
                    ", PortO="+outPort+
                    ", Filter type="+ftype+
                    ", saveJob="+saveJob+
                    ", diagnostics="+optDiagnostics+
                    ", Comments="+cComments
                );

            }
            else if (cDSItoLPR) // DSI to LPR filter
            {
                Debug.println( instance, 3, "Parsing input DSI/output LPR config file: " + fconfigFile.toString() );

                String thePort = getConfigValue( "server.port", fconfig );
                if (!thePort.equals("")) input = thePort;
                // LPR output is a queue name stored in outQ; outPort keeps its default and is not
                // used for this filter.
                String theoutQ = getConfigValue( "filter.output.queue", fconfig );
                if (!theoutQ.equals("")) outQ = theoutQ;

                Debug.println( instance, 2,
                    "Parsed DSI to LPR Filter Values: "+
                    "comconfig="+comconfig+
                    ", Port="+input+
                    ", outQ="+outQ+
                    ", Filter type="+ftype+
                    ", saveJob="+saveJob+
                    ", diagnostics="+optDiagnostics+
                    ",splitbuffer = "+optSplitBuffer+
                    ",minreclgth = "+optMinRecLgth+
                    ",optimizecc = "+optOptimizeCC+
                    ",supressintff = "+optSuppressIntFF+
                    ", Comments="+cComments
                );

            }
            else if (cLPRtoLPR) // LPR to LPR filter
            {
                Debug.println( instance, 3, "Parsing input LPR/output LPR config file: " + fconfigFile.toString() );

                String theinQ = getConfigValue( "filter.input.queue", fconfig );
                // For LPR input, the input queue name is the filter's input.
                if (!theinQ.equals("")) input = theinQ;
                String theoutQ = getConfigValue( "filter.output.queue", fconfig );
                if (!theoutQ.equals("")) outQ = theoutQ;

                Debug.println( instance, 2,
                    "Parsed LPR to LPR Filter Values: "+
                    "comconfig="+comconfig+
                    ", inQ="+input+
                    ", outQ="+outQ+
                    ", Filter type="+ftype+
                    ", saveJob="+saveJob+
                    ", diagnostics="+optDiagnostics+
                    ",splitbuffer = "+optSplitBuffer+
                    ",minreclgth = "+optMinRecLgth+
                    ",optimizecc = "+optOptimizeCC+
                    ",supressintff = "+optSuppressIntFF+
                    ", Comments="+cComments
                );

            }
            else if (cLPRtoDSI) // LPR to DSI filter
            {
                Debug.println( instance, 3, "Parsing input LPR/output DSI config file: " + fconfigFile.toString() );

                String theinQ = getConfigValue( "filter.input.queue", fconfig );
                if (!theinQ.equals("")) input = theinQ;
                String thePortO = getConfigValue( "DocuSP.port", fconfig );
                if (!thePortO.equals("")) outPort = thePortO;

                Debug.println( instance, 2,
                    "Parsed LPR to DSI Filter Values: "+
                    "comconfig="+comconfig+
                    ", inQ="+input+
                    ", portO="+outPort+
                    ", Filter type="+ftype+
                    ", saveJob="+saveJob+
                    ", diagnostics="+optDiagnostics+
                    ",splitbuffer = "+optSplitBuffer+
                    ",minreclgth = "+optMinRecLgth+
                    ",optimizecc = "+optOptimizeCC+
                    ",supressintff = "+optSuppressIntFF+
                    ", Comments="+cComments
                );

            }
            else // unsupported filter type
            {
                Debug.println( instance, 3, "Rejecting unsupported config file: " + fconfigFile.toString() );
                // Returning here skips the type check; readFilters drops the null result.
                return null;
            }

            // verify filter type
            FilterType checkType = null;
            // getFilterType returns null when no loaded type has this key, including when ftype is
            // still "unknown" or the transform database did not load; then only an error is logged
            // and null is returned.
            if ((checkType = getFilterType( ftype )) != null)
            {
                // create FilterInfo object
                if (cDSItoDSI) {
                    // DSI-output filters pass outPort as their output. LPR-output filters pass outQ.
                    retVal = new D2DFilterInfo( input, checkType, outPort, cComments, comconfig, saveJob, optDiagnostics,
                        optSplitBuffer, optMinRecLgth, optOptimizeCC, optSuppressIntFF, optAdditional1 );
                    Debug.println( instance, 2, "Storing DSI to DSI  Filter Values: " +
                                                               "Port=" + retVal.getInput() +
                                                               ", OutQ=" + retVal.getOutQ() +
                                                               " Filter type=" + retVal.getFilterTypeCaption() +
                                                               ", Comments=" + retVal.getComments()
                    );
                } else if (cDSItoLPR) {
                    retVal = new D2LFilterInfo( input, checkType, outQ, cComments, comconfig, saveJob, optDiagnostics,
                        optSplitBuffer, optMinRecLgth, optOptimizeCC, optSuppressIntFF, optAdditional1 );
                    Debug.println( instance, 2, "Storing LPR Filter Values: " +
                                                               "Port=" + retVal.getInput() +
                                                               ", OutQ=" + retVal.getOutQ() +
                                                               " Filter type=" + retVal.getFilterTypeCaption() +
                                                               ", Comments=" + retVal.getComments()
                    );
                } else if (cLPRtoLPR) {
                    retVal = new L2LFilterInfo( input, checkType, outQ, cComments, comconfig, saveJob, optDiagnostics,
                        optSplitBuffer, optMinRecLgth, optOptimizeCC, optSuppressIntFF, optAdditional1 );
                    Debug.println( instance, 2, "Storing LPR Filter Values: " +
                                                               "InQ=" + retVal.getInput() +
                                                               ", OutQ=" + retVal.getOutQ() +
                                                               " Filter type=" + retVal.getFilterTypeCaption() +
                                                               ", Comments=" + retVal.getComments()
                    );
                } else if (cLPRtoDSI) {
                    retVal = new L2DFilterInfo( input, checkType, outPort, cComments, comconfig, saveJob, optDiagnostics,
                        optSplitBuffer, optMinRecLgth, optOptimizeCC, optSuppressIntFF, optAdditional1 );
                    Debug.println( instance, 2, "Storing LPR Filter Values: " +
                                                               "InQ=" + retVal.getInput() +
                                                               ", OutQ=" + retVal.getOutQ() +
                                                               " Filter type=" + retVal.getFilterTypeCaption() +
                                                               ", Comments=" + retVal.getComments()
                    );
                }
            } else {
                Debug.log( instance, "Error determining filter type: "+ftype );
            }

        } catch (Exception e) {
            // Any exception, such as a read or parse failure, rejects the file with null, and no
            // log entry is written for it.
            return null;
        }

        return retVal;
    }


    // strips quotation marks from beginning and end of string (if present)
    private static String stripQuotes (String string) {

        int begin, end;
        String returnString;

        // Only the first pair of quotes counts and any text outside it is dropped: for the value
        // "Print A" (draft), the result is Print A. With one quote or none, the string is returned
        // unchanged; with no quote, both searches return -1.
        begin = string.indexOf("\"", 0);
        end = string.indexOf("\"", begin+1);

        if (begin != -1 && end != -1)
        {
            returnString = string.substring( begin+1, end );
        } else {
            returnString = string;
        }

        return returnString;
    }

    // returns the element in FilterTypes whose value matches param tval,
    // or returns null if none exists.
    private static FilterType getFilterType (String tval)
    {
        FilterType ftype = null;
        // The scan does not stop at a match, so if several types share a key, the last one is
        // returned.
        Enumeration filters = FilterTypes.elements();

        while (filters.hasMoreElements())
        {
            FilterType ftypeElement = (FilterType)filters.nextElement();
            if (ftypeElement.getValue().equals(tval)) {
                ftype = ftypeElement;
                Debug.println( instance, 2,
                    "Successfull FilterType match: " + ftype.getCaption()
                );
            }
        }

        return ftype;
    }

    // returns value if key finds a match in PropertyResourceBundle
    // or an empty string if it does not exist
    private static String getConfigValue( String key, PropertyResourceBundle filterConfig ) {

        // Every failure, including a missing key, gives the empty string, so callers treat an
        // empty value and an absent key alike and keep their default.
        String retVal = "";

        try
        {
            retVal = filterConfig.getString( key );
        } catch (java.util.MissingResourceException e) { // eat it
        } catch (Exception e) { // eat it
        } catch (Throwable e) { // eat it
        }
        return retVal;
    }


    //
    // Wrapper Methods for FilterCmd commands.
    //

    // reloads filters from filesystem to memory and refreshes table's displayed data
    public static void reloadFilters ()
    {
        Debug.println( instance, 2, "Request to reload filters." );
        // Builds a fresh list from disk and points the table at it, replacing every FilterInfo
        // object held in memory.
        loadFilters();
    }

    // adds new filter
    public static void addnew ()
    {
        Debug.println( instance, 2, "Request to add new filter." );
        FilterInfo newfilter = null; // if new filter is added

        // details for new filter obtained through dialogue input
        addFilterDialog addFilterDiag = new addFilterDialog( appframe );
        // getNewFilter is read as soon as show returns; a null result means nothing is added.
        addFilterDiag.show();

        // check to see if filter was added through dialogue
        if ( (newfilter = addFilterDiag.getNewFilter()) != null )
        {
            // Only the in-memory list and the table change here; this method writes no config
            // file.
            filterList.add( newfilter );
            tableManager.refresh();
            Debug.println( instance, 2, "Filter successfuly added to internal database." );
        }

    }

    // modifies existing filter
    public static void modify (FilterInfo modFilter)
    {
        Debug.println( instance, 2, "Request to modify filter." );

        // details for modifying a filter obtained through dialogue input
        modifyFilterDialog modifyFilterDiag = new modifyFilterDialog( appframe, modFilter );
        // The refresh runs afterwards without any condition, so whatever the dialog changed in
        // modFilter is shown.
        modifyFilterDiag.show();

        // refresh table data
        tableManager.refresh();

    }

    // removes selected filter from system
    public static void delete (FilterInfo delFilter)
    {
        Debug.println( instance, 2, "Request to delete filter." );


        // Nothing happens unless the user confirms. The in-memory list changes only after
        // FilterCmd.deleteFilter reports success, so a failed delete leaves the table as it was.
        if ( Message.postQuestion( appframe, "Confirm filter delete!" ) ) {

            // delete selected filter
            if ( !FilterCmd.deleteFilter(delFilter) ) {
                Debug.println( instance, 3, "Error: Filter Delete Failed." );
                Message.postError( appframe, "Error deleting filter." );
            } else { // filter delete was successful
                Message.postInformation( appframe, "Filter successfully deleted." );
                Debug.println( instance, 3, "Filter successfully deleted." );

                // remove filter object from database
                if ( filterList.remove(delFilter) ) {
                    Debug.println( instance, 2, "Filter successfuly deleted from internal database." );
                    tableManager.clearSelection();      // set row selections back to null
                    tableManager.refresh();             // tell table to reload its data
                } else {
                    Debug.println( instance, 2, "Error deleting filter from internal database." );
                }
            }
        }
    }

    // reconfigures system filters
    public static void reconfigure ()
    {
        Debug.println( instance, 2, "Request to reconfigure filters." );

        // send reconfigure command to filter manager
        if ( !FilterCmd.reconfigure() ) {
            Debug.println( instance, 3, "Error: Reconfigure Failed." );
            Message.postError( appframe, "Error reconfiguring filters." );
        } else { // reconfigure of filter service was successful
            Message.postInformation( appframe, "Filters successfully reconfigured." );
            Debug.println( instance, 3, "Filters successfully reconfigured." );
        }

    }

    public static Vector getDocuSPQueues ()
    {
        Debug.println( instance, 2, "Request to get DocuSP queues." );
        // FilterCmd's result is passed straight through and is not stored here.
        return FilterCmd.getDocuSPQueues();
    }


    //
    // Mutators
    //

    // registers filter table with application
    public static void setView (JTable table) { tableManager.setView( table ); }

    // specifies listeners for table selection events
    public static void addFilterSelectionObserver (Observer observer) { tableManager.addFilterSelectionObserver( observer ); }

}
