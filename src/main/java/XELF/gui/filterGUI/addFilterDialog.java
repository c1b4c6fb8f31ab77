/*
 * Dialog that collects a new filter's settings, builds the matching FilterInfo subtype and passes
 * it to FilterCmd.addFilter. init fills the type list with licensed filter types and the
 * output-queue list with a blank entry followed by the queues from FilterManager, and selects LPR
 * for both input and output. actionPerformed swaps the visible input and output fields as the
 * radio buttons change. doOK validates the fields, picks one of four info classes from the
 * input/output pair, runs the add script and turns its exit code into a message. getNewFilter then
 * returns the created filter, or null after a failed add.
 */
package XELF.gui.filterGUI;

import XELF.filters.D2DFilterInfo;
import XELF.filters.D2LFilterInfo;
import XELF.filters.FilterInfo;
import XELF.filters.FilterManager;
import XELF.filters.FilterType;
import XELF.filters.L2DFilterInfo;
import XELF.filters.L2LFilterInfo;
import XELF.framework.FilterCmd;
import XELF.framework.GUIUtilities;
import XELF.framework.Message;
import XELF.util.Debug;

import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class addFilterDialog extends filterDialogGUI {

    // member vars for the new filter
    private FilterInfo newFilter;

    // parent
    private JFrame parentFrame;

    // the exit code from the filter cmd
    protected int retCode = 0;
    
    // ******* Constructor ********
    public addFilterDialog(JFrame parentFrame) {
        // The second argument goes to the filterDialogGUI constructor. init then sets this
        // subclass's defaults on the inherited widgets.
        super(parentFrame, true);
        this.parentFrame = parentFrame;
        // init members
        init();
    }

    private void init() { 
        // set title
        setTitle("Add New Filter");

        // set size
        setSize(550,600);

        // set default checkbox and radio button selections
        lprInputRadioButton.setSelected(true);
        // LPR is preselected on both sides, so the queue fields show and the port fields are
        // hidden until the user switches a side to DSI.
        lprOutputRadioButton.setSelected(true);
        setVisible_InputLPRproperties(true);
        setVisible_InputDSIproperties(false);
        setVisible_OutputLPRproperties(true);
        setVisible_OutputDSIproperties(false);

            // get the list of filter types for the combo box
            filterTypeComboBox.removeAllItems();
            // Only non-null, licensed types are listed, so every caption doOK later searches for
            // belongs to a licensed type.
            Enumeration filterEnum = FilterManager.FilterTypes.elements();
            while (filterEnum.hasMoreElements()) {
            FilterType filter = (FilterType)filterEnum.nextElement();
            if (filter != null && filter.isLicensed()) {
                filterTypeComboBox.addItem(filter.getCaption());
            }
            }

            // With no licensed type there is nothing to select, so OK is disabled rather than
            // letting doOK run with a null caption.
            if (filterTypeComboBox.getItemCount() == 0) {
                okButton.setEnabled(false);
            }

        // Get the list of out Queues 
        outQComboBox.removeAllItems();
        // The blank first entry becomes the default selection. validateUserInput rejects it while
        // LPR output is chosen, which forces the user to pick a real queue.
        outQComboBox.addItem("");
        Vector qlist = FilterManager.getDocuSPQueues(); 
        // A null list leaves only the blank entry in the combo box.
        if (qlist != null) {
            Enumeration queueEnum = qlist.elements();
            while (queueEnum.hasMoreElements()) {
                String str = queueEnum.nextElement().toString();
                outQComboBox.addItem(str);
            }
        }
	
        // position the dialog
        GUIUtilities.setLocation(parentFrame, this);
    }

    // The real meat & potatoes of this dialog. DOH!!
    boolean doOK() {
        // A failed check returns false before anything is built or run, with focus moved to the
        // bad field so the user can correct it.
        if (!validateUserInput()) {
            return false;
        }
        // Look up the selected filter type and build the Filter object
        String caption = (String)filterTypeComboBox.getSelectedItem();
        // Linear search for the FilterType whose caption equals the selected item, stopping at the
        // first match. If none matches, type stays null and is passed on as null.
        Enumeration filterTypes = FilterManager.FilterTypes.elements();
        FilterType type = null;
        while (filterTypes.hasMoreElements()) {
            FilterType tmpType = (FilterType)filterTypes.nextElement();

            if (tmpType != null && caption.equals(tmpType.getCaption())) {
                type = tmpType;
                break;
            }
        }
        // The four branches cover each input/output pair. LPR sides take their value from the
        // queue fields and DSI sides from the port fields, and commMethod records the pair as
        // lpr_lpr, lpr_dsi, dsi_lpr or dsi_dsi.
        if (lprInputRadioButton.isSelected() && 
            lprOutputRadioButton.isSelected()) {
            // Do lpr --> lpr
            commMethod="lpr_lpr";
            // For LPR output, the selected combo entry is the out queue. Validation has already
            // ruled out the blank entry.
            newFilter = new L2LFilterInfo(inQTextField.getText(), 
                                    type,
                                  (outQComboBox.getSelectedItem()).toString(),
                                  commentTextField.getText(),
                                  commMethod,
                                  saveOption,
                                  diagnosticsOption,
                                  splitBufferOption,  
                                  minRecLgthTextField.getText(),
                                  optCCOption,
                                  suppressIntFFOption,
                                  opt1TextField.getText());            
        } 
        else if (lprInputRadioButton.isSelected() && 
                 dsiOutputRadioButton.isSelected()) {
            // Do lpr --> dsi
            commMethod="lpr_dsi";
            // With DSI output, the send-port text fills the constructor slot the LPR case uses for
            // the out queue.
            newFilter = new L2DFilterInfo(inQTextField.getText(), 
                                    type,
                                    sendPortTextField.getText(),   
                                    commentTextField.getText(),
                                    commMethod,
                                    saveOption,
                                    diagnosticsOption,
                                    splitBufferOption,
                                    minRecLgthTextField.getText(),
                                    optCCOption,
                                    suppressIntFFOption,
                                    opt1TextField.getText());
        } 
        else if (dsiInputRadioButton.isSelected() && 
                 lprOutputRadioButton.isSelected()) {
            // Do dsi --> lpr
            commMethod="dsi_lpr";
            // With DSI input, the receive-port text fills the slot the LPR case uses for the input
            // queue name.
            newFilter = new D2LFilterInfo(receivePortTextField.getText(),
                                    type,
                                  (outQComboBox.getSelectedItem()).toString(),
                                  commentTextField.getText(),
                                  commMethod,
                                  saveOption,
                                  diagnosticsOption,
                                  splitBufferOption,  
                                  minRecLgthTextField.getText(),
                                  optCCOption,
                                  suppressIntFFOption,
                                  opt1TextField.getText());  
        }
        else if (dsiInputRadioButton.isSelected() && 
                 dsiOutputRadioButton.isSelected()) {
            // Do dsi --> dsi
            commMethod="dsi_dsi";
            newFilter = new D2DFilterInfo(receivePortTextField.getText(), 
                                    type,
                                    sendPortTextField.getText(),   
                                    commentTextField.getText(),
                                    commMethod,
                                    saveOption,
                                    diagnosticsOption,
                                    splitBufferOption,
                                    minRecLgthTextField.getText(),
                                    optCCOption,
                                    suppressIntFFOption,
                                    opt1TextField.getText());
        }

        // call filterCmd
        retCode = FilterCmd.addFilter(newFilter);
        // Only positive codes are errors. Each case writes its message to the debug log and shows
        // a matching error to the user.
        if (retCode > 0) {
            switch (retCode) {
                // Codes 200 to 215 can only be exit codes from the add script, because
                // FilterCmd.addFilter itself returns only 216 and 217.
                case 200:
                    Debug.println(this, 3, 
                                  "Error 200: Unable to locate interface model");
                    Message.postError(this, 
                                  "Error 200: Unable to locate the interface model");
                    break;
                case 201:
                    Debug.println(this, 3, 
                                 "Error 201: Error starting Direct Socket Interface server");
                    Message.postError(this, 
                                 "Error 201: Error starting Direct Socket Interface server");
                    break;
                case 202:
                    Debug.println(this, 3, 
                                 "Error 202: Unable to locate the DSI startup file");
                    Message.postError(this, 
                                 "Error 202: Unable to locate the DSI startup file");
                    break;
                case 203:
                    Debug.println(this, 3, 
                                 "Error 203: Invalid parameter list");
                    Message.postError(this, 
                                 "Error 203: Invalid parameter list");
                    break;
                case 204:
                    Debug.println(this, 3, 
                                 "Error 204: Undefined filter transform type");
                    Message.postError(this, 
                                 "Error 204: Undefined filter transform type");
                    break;
                case 205:
                    Debug.println(this, 3, 
                              "Error 205: Undefined input queue");
                    Message.postError(this, 
                               "Error 205: Undefined input queue");
                    break;
                case 206:
                    Debug.println(this, 3, 
                              "Error 206: Undefined input port");
                    Message.postError(this, 
                               "Error 206: Undefined input port");
                    break;
                case 207:
                    Debug.println(this, 3, 
                              "Error 207: Undefined output queue");
                    Message.postError(this, 
                               "Error 207: Undefined output queue");
                    break;
                case 208:
                    Debug.println(this, 3, 
                              "Error 208: Undefined output port");
                    Message.postError(this, 
                               "Error 208: Undefined output port");
                    break;
                case 209:
                    Debug.println(this, 3, 
                              "Error 209: Input queue or printer already defined");
                    Message.postError(this, 
                               "Error 209: Input queue or printer already defined");
                    break;
                case 210:
                    Debug.println(this, 3, 
                              "Error 210: Input port in use");
                    Message.postError(this, 
                               "Error 210: Input port in use");
                    break;
                case 211:
                    Debug.println(this, 3, 
                              "Error 211: Invalid communications configuration");
                    Message.postError(this, 
                              "Error 211: Invalid communication configuration");
                    break;
                case 212:
                    Debug.println(this, 3, 
                              "Error 212: Invalid transform type"); 
                    Message.postError(this,
                              "Error 212: Invalid transform type");
                    break;
                case 213:
                    Debug.println(this, 3, 
                                  "Error 213: Invalid output type");  
                    Message.postError(this, 
                                  "Error 213: Invalid output type");
                    break;  
                case 214:
                    Debug.println(this, 3,
                              "Error 214: Another DSI server is already configured for port");
                    Message.postError(this,
                              "Error 214: Another DSI server is already configured for port");
                    break;
                case 215:
                    Debug.println(this, 3, 
                              "Error 215: Invalid communications configuration");
                    Message.postError(this,
                              "Error 215: Invalid communication configuration");
                    break;
                // 216 comes from FilterCmd.addFilter when the script file is missing, before any
                // process is started.
                case 216:
                    Debug.println(this, 3,
				 "Error 216: Unable to locate filter command");
                    Message.postError(this,
			  "Error 216: Unable to locate filter command");
                    break;
                // 217 is FilterCmd.addFilter's code for an IOException while starting or running
                // the script.
                case 217: 
                    Debug.println(this, 3,
				 "Error 217: Undetermined I/O exception");
                    Message.postError(this,
			          "Error 217: Udetermined I/O exception");
                    break;
                // Any other positive code, for example 1 or 255 from the script, falls here and is
                // reported as error 218.
                default: 
                    Debug.println(this, 3,
		    "Error 218: Unidentified error occured while adding filter");
		    Message.postError(this,
	   "Error 218: Undetermine error occured while adding filter");
            }
            // set filter as null so no confusion later
            newFilter = null;
        }
        else {
            // Turns out Filter was added successfully!
            Message.postInformation(this, "Filter successfully added.");
            Debug.println(this, 3, "Filter successfully added.");
        }
        // Returns true after every script run, successful or not. The outcome is carried by
        // retCode and by whether getNewFilter returns null.
        return true; 
    }
    
    /**
     * Null before doOK builds a filter and after a failed add, so callers must check it before
     * use.
     */
    public FilterInfo getNewFilter() {
        return newFilter;
    }

    /**
     * Input and output buttons are handled in two separate chains. Each event comes from one
     * source, so at most one of the four branches runs, and other sources are ignored here.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source.equals(lprInputRadioButton)) {
                setVisible_InputLPRproperties(true);
                setVisible_InputDSIproperties(false);
        }
        else if (source.equals(dsiInputRadioButton)) {
                setVisible_InputLPRproperties(false);
                setVisible_InputDSIproperties(true);
        }
        if (source.equals(lprOutputRadioButton)) {
                setVisible_OutputLPRproperties(true);
                setVisible_OutputDSIproperties(false);
        }
        else if (source.equals(dsiOutputRadioButton)) {
                setVisible_OutputLPRproperties(false);
                setVisible_OutputDSIproperties(true);
        }
    }

    /*  Validate user entry  */
    private boolean validateUserInput()
    {
        // Checks run top to bottom and stop at the first empty field, which receives focus. For
        // input and for output, only the field matching the selected radio button is checked.
        if (lprInputRadioButton.isSelected()) {
            if (inQTextField.getText().equals("")) {
                Message.postError(this, "Invalid \"Input Queue\" entered.");
                inQTextField.grabFocus();
                inQTextField.selectAll();
                return false;
            }
        } else {
            if (receivePortTextField.getText().equals("")) {
                Message.postError(this, "Invalid \"Input Port\" entered.");
                receivePortTextField.grabFocus();
                receivePortTextField.selectAll();
                return false;
            }
        }
        if (lprOutputRadioButton.isSelected()) {
            // Compares the selection with the blank entry that init adds first to the queue list.
            if ((outQComboBox.getSelectedItem()).equals("")) {
                Message.postError(this, "Invalid \"Output Queue\" entered.");
                outQComboBox.grabFocus();
                return false;
            }
        } else {
            if (sendPortTextField.getText().equals("")) {
                Message.postError(this, 
                                  "Invalid \"DocuSP Sockets Port\" entered.");
                sendPortTextField.grabFocus();
                return false;
            }
        }
        // The only requirement is that the field is not empty. Text such as abc passes this check.
        if (minRecLgthTextField.getText().equals("")) {
            Message.postError(this, 
                              "Invalid \"Minimum Record Length\" entered.");
            minRecLgthTextField.grabFocus();
            minRecLgthTextField.selectAll();
            return false;
        } 
        // These fills run only once every check has passed. An empty comment becomes one space and
        // an empty option 1 becomes None, so neither reaches the new filter as empty text.
        if (commentTextField.getText().equals(""))
            commentTextField.setText(" ");
        if (opt1TextField.getText().equals(""))
            opt1TextField.setText("None");    
        return true;
    }
}
