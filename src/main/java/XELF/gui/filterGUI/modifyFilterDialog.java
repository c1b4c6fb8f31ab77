/*
 * Edits an existing filter description in place and submits it through FilterCmd.modifyFilter. The
 * constructor stores the FilterInfo and parent frame, then init fills the inherited controls from
 * it: the filter type list, fixed input and output radio buttons, read-only input and port fields,
 * the output queue list and the option check boxes. doOK first runs validateUserInput, then copies
 * the controls back onto the same FilterInfo object, calls FilterCmd.modifyFilter and turns its
 * return code into an error or information message. Which of the four FilterInfo subclasses the
 * filter is decides which fields are shown, locked and written back.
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

/**
 * Reuses the controls declared in filterDialogGUI and only changes how they are filled, locked and
 * read for one existing filter.
 */
public class modifyFilterDialog extends filterDialogGUI {

  
    /**
     * doOK writes the edited values into this same object before calling modifyFilter, so the
     * caller's reference sees the changes even when an error code comes back.
     */
    private FilterInfo modFilter;
    private JFrame parentFrame;
    /**
     * Holds the last result of FilterCmd.modifyFilter and stays readable after doOK; it is 0 until
     * doOK reaches that call, and doOK treats values above 0 as error codes.
     */
    protected int retCode = 0;

   public modifyFilterDialog(JFrame parent, FilterInfo finfo) {
        super(parent, true);
        modFilter = finfo;
        parentFrame = parent;
        // init must run after both fields are assigned, because it reads modFilter throughout and
        // passes parentFrame to GUIUtilities.setLocation.
        init();
    }

    private void init() {
        setTitle("Modify Filter");
        setSize(550, 600);
        String currentFilterType = modFilter.getFilterTypeCaption();
        // The list is rebuilt with licensed types only. If the filter's own type is not licensed,
        // nothing matches below, and the combo box keeps the first item added as its selection.
        filterTypeComboBox.removeAllItems();
        FilterType nextFilterType;
        // Null entries are skipped. Captions are matched ignoring case, so a stored "Text" selects
        // a listed "TEXT".
        Enumeration filterTypes = FilterManager.FilterTypes.elements();

        while (filterTypes.hasMoreElements()) {
            nextFilterType = (FilterType)filterTypes.nextElement();
            if (nextFilterType != null && nextFilterType.isLicensed()) {
                filterTypeComboBox.addItem(nextFilterType.getCaption());
                if (currentFilterType.equalsIgnoreCase(nextFilterType.getCaption())) {
                    filterTypeComboBox.setSelectedItem(nextFilterType.getCaption());
                }
            }
        }


        //Input & output type radiobuttons are fixed by the filter being modified.
        lprInputRadioButton.setEnabled(false);
        // The input and output kind comes from the FilterInfo subclass and cannot be changed here,
        // so the radio buttons only display it.
        dsiInputRadioButton.setEnabled(false);
        lprOutputRadioButton.setEnabled(false);
        dsiOutputRadioButton.setEnabled(false);

        // Only these four subclasses are handled; any other FilterInfo leaves the radio buttons,
        // text fields and property panels as the superclass set them.
        if (modFilter instanceof L2LFilterInfo) {
            lprInputRadioButton.setSelected(true);
            dsiInputRadioButton.setSelected(false);
            lprOutputRadioButton.setSelected(true);
            dsiOutputRadioButton.setSelected(false);
            // The input queue is shown but read-only. This is the only branch that leaves the
            // filter type combo box and the save-job box enabled.
            inQTextField.setText(modFilter.getInput());
            inQTextField.setEditable(false);
            setVisible_InputLPRproperties(true);
            setVisible_InputDSIproperties(false);
            setVisible_OutputLPRproperties(true);
            setVisible_OutputDSIproperties(false);
        } else if (modFilter instanceof L2DFilterInfo) {
            lprInputRadioButton.setSelected(true);
            dsiInputRadioButton.setSelected(false);
            lprOutputRadioButton.setSelected(false);
            dsiOutputRadioButton.setSelected(true);
            filterTypeComboBox.setEnabled(false);
            inQTextField.setText(modFilter.getInput());
            inQTextField.setEditable(false);
            // For this subclass the value returned by getOutQ fills the send port field. doOK
            // never writes outQ back for L2D or D2D filters, so this value is kept unchanged.
            sendPortTextField.setText(modFilter.getOutQ());
            sendPortTextField.setEditable(false);
            // The save-job box is locked here, but its checked state is set again further down
            // from getoptSaveJob, so only the disabled state from this step lasts.
            saveJobCheckBox.setEnabled(false);
            saveJobCheckBox.setSelected(false);
            setVisible_InputLPRproperties(true);
            setVisible_InputDSIproperties(false);
            setVisible_OutputLPRproperties(false);
            setVisible_OutputDSIproperties(true);
        } else if (modFilter instanceof D2DFilterInfo) {
            lprInputRadioButton.setSelected(false);
            dsiInputRadioButton.setSelected(true);
            lprOutputRadioButton.setSelected(false);
            dsiOutputRadioButton.setSelected(true);
            filterTypeComboBox.setEnabled(false);
            receivePortTextField.setText(modFilter.getInput());
            receivePortTextField.setEditable(false);
            sendPortTextField.setText(modFilter.getOutQ());
            sendPortTextField.setEditable(false);
            saveJobCheckBox.setEnabled(false);
            saveJobCheckBox.setSelected(false);
            setVisible_InputLPRproperties(false);
            setVisible_InputDSIproperties(true);
            setVisible_OutputLPRproperties(false);
            setVisible_OutputDSIproperties(true);
        } else if (modFilter instanceof D2LFilterInfo) {
            lprInputRadioButton.setSelected(false);
            dsiInputRadioButton.setSelected(true);
            lprOutputRadioButton.setSelected(true);
            dsiOutputRadioButton.setSelected(false);
            filterTypeComboBox.setEnabled(false);
            receivePortTextField.setText(modFilter.getInput());
            receivePortTextField.setEditable(false);
            saveJobCheckBox.setEnabled(false);
            saveJobCheckBox.setSelected(false);
            setVisible_InputLPRproperties(false);
            setVisible_InputDSIproperties(true);
            setVisible_OutputLPRproperties(true);
            setVisible_OutputDSIproperties(false);
        }

        // The output queue list comes from FilterManager. A null vector leaves the combo box
        // empty, which validateUserInput rejects for L2L and D2L filters.
        outQComboBox.removeAllItems();
        String currentFilterQueue = modFilter.getOutQ();
        boolean selectQ = false;
        Enumeration docuSPqueues;
        Vector queuesVector = FilterManager.getDocuSPQueues();
        if (queuesVector != null) {
            docuSPqueues = queuesVector.elements();
            String nextQueue ;
            while (docuSPqueues.hasMoreElements()) {
                nextQueue = docuSPqueues.nextElement().toString();
                // Unlike the filter type, the queue name is matched exactly and with case.
                // Example: with queues "A" and "B", a current queue "B" is selected, while a
                // current queue "C" leaves "A" selected as the first item added.
                if (currentFilterQueue.equals(nextQueue)) {
                    selectQ = true;
                }
                outQComboBox.addItem(nextQueue);
            }
        }
        if (selectQ) {
            outQComboBox.setSelectedItem(currentFilterQueue);
        }

        // The dialog is placed relative to the parent frame before the remaining fields are
        // filled.
        GUIUtilities.setLocation(parentFrame, this);
        commentTextField.setText(modFilter.getComments());
        minRecLgthTextField.setText(modFilter.getoptMinRecLgth());
        opt1TextField.setText(modFilter.getoptAdditional1());

        // Each option string must equal "Enabled" exactly for its box to be checked; "Disabled",
        // "enabled" or any other text leaves it unchecked. doOK writes the same two strings back,
        // so the round trip is stable.
        if (modFilter.getoptSaveJob().equals("Enabled")) {
            saveJobCheckBox.setSelected(true);
        } else {
            saveJobCheckBox.setSelected(false);
        }

        if (modFilter.getoptOptimizeCC().equals("Enabled")) {
            optCCCheckBox.setSelected(true);
        } else {
            optCCCheckBox.setSelected(false);
        }

        if (modFilter.getoptSplitBuffer().equals("Enabled")) {
            splitBufferCheckBox.setSelected(true);
        } else {
            splitBufferCheckBox.setSelected(false);
        }

        if (modFilter.getoptSuppressIntFF().equals("Enabled")) {
            suppressIntFFCheckBox.setSelected(true);
        } else {
            suppressIntFFCheckBox.setSelected(false);
        }

        if (modFilter.getoptDiagnostics().equals("Enabled")) {
            diagnosticsCheckBox.setSelected(true);
        } else {
            diagnosticsCheckBox.setSelected(false);
        }
        
    }

    /**
     * Returns false only when validation fails and the dialog should stay open. Once validation
     * passes it returns true, and the outcome of the modify call is reported only by message and
     * retCode.
     */
    boolean doOK() {
        if (!validateUserInput()) {
            return false;
        }

        // Looks the selected caption up again among all filter types, ignoring case. If several
        // types match, the last one wins; if none matches, null is passed to setFilterType.
        String currentFilterTypeCaption = (String)filterTypeComboBox.getSelectedItem();
        FilterType currentFilterType = null;
        FilterType nextFilterType;
        Enumeration filterTypes = FilterManager.FilterTypes.elements();
        while (filterTypes.hasMoreElements()) {
            nextFilterType = (FilterType)filterTypes.nextElement();
            if (nextFilterType != null && currentFilterTypeCaption.equalsIgnoreCase(nextFilterType.getCaption())) {
                currentFilterType = nextFilterType;
            }
        }

        // Input is read from the field that init filled for this subclass. Because init made those
        // fields read-only, the value normally equals what was loaded.
        if (modFilter instanceof L2LFilterInfo) {
            modFilter.setInput(inQTextField.getText());
        } else if (modFilter instanceof L2DFilterInfo) {
            modFilter.setInput(inQTextField.getText());
        } else if (modFilter instanceof D2DFilterInfo) {
            modFilter.setInput(receivePortTextField.getText());
        } else if (modFilter instanceof D2LFilterInfo) {
            modFilter.setInput(receivePortTextField.getText());
        }

        modFilter.setFilterType(currentFilterType);

        // Only filters whose output is a queue take outQ from the combo box; L2D and D2D filters
        // keep the send port that is already stored in outQ.
        if (modFilter instanceof L2LFilterInfo  ||
            modFilter instanceof D2LFilterInfo) {
            modFilter.setOutQ(outQComboBox.getSelectedItem().toString());
        }

        // Comment and option 1 may already have been replaced by validateUserInput: a blank
        // comment becomes " " and a blank option 1 becomes "None".
        modFilter.setComments(commentTextField.getText());
        modFilter.setoptMinRecLgth(minRecLgthTextField.getText());
        modFilter.setoptAdditional1(opt1TextField.getText());

        if (diagnosticsCheckBox.isSelected()) {
            modFilter.setoptDiagnostics("Enabled");
        } else {
            modFilter.setoptDiagnostics("Disabled");
        }

        if (saveJobCheckBox.isSelected()) {
            modFilter.setoptSaveJob("Enabled");
        } else {
            modFilter.setoptSaveJob("Disabled");
        }

        if (optCCCheckBox.isSelected()) {
            modFilter.setoptOptimizeCC("Enabled");
        } else {
            modFilter.setoptOptimizeCC("Disabled");
        }

        if (splitBufferCheckBox.isSelected()) {
            modFilter.setoptSplitBuffer("Enabled");
        } else {
            modFilter.setoptSplitBuffer("Disabled");
        }

        if (suppressIntFFCheckBox.isSelected()) {
            modFilter.setoptSuppressIntFF("Enabled");
        } else {
            modFilter.setoptSuppressIntFF("Disabled");
        }


        // The filter object is already updated at this point. A result of 0 or below counts as
        // success; a positive result selects one of the error messages below.
        retCode = FilterCmd.modifyFilter(modFilter);
        if (retCode > 0) {
            // Each code is logged at debug level 3 and the same text is posted to the user. Code
            // 414 and any code not listed share the default branch.
            switch (retCode) {
                case 400:
                    Debug.println(this, 3, "Error 400: Unable to locate the filter configuration file");
                    Message.postError(this,
                                      "Error 400: Unable to locate the filter configuration file");
                    break;
                case 401:
                    Debug.println(this, 3, "Error 401: Unable to locate the filter configuration file");
                    Message.postError(this,
                                      "Error 401: Unable to locate the filter configuration file");
                    break;
                case 402:
                    Debug.println(this, 3, "Error 402: Invalid communications configuration detected while deleting configuration file");
                    Message.postError(this,
                                      "Error 402: Invalid communications configuration detected while deleting configuration file");
                    break;
                case 403:
                    Debug.println(this, 3, "Error 403: Invalid parameter list");
                    Message.postError(this, "Error 403: Invalid parameter list");
                    break;
                case 404:
                    Debug.println(this, 3, "Error 404: Undefined input queue");
                    Message.postError(this, "Error 404: Undefined input queue");
                    break;
                case 405:
                    Debug.println(this, 3, "Error 405: Undefined input port");
                    Message.postError(this, "Error 405: Undefined input port");
                    break;
                case 406:
                    Debug.println(this, 3, "Error 406: Invalid communications configuration detected during file allocation");
                    Message.postError(this,
                                      "Error 406: Invalid communications configuration detected during file allocation");
                    break;
                case 407:
                    Debug.println(this, 3, "Error 407: Unable to remove existing filter queue");
                    Message.postError(this,
                                      "Error 407: Unable to remove existing filter queue");
                    break;
                case 408:
                    Debug.println(this, 3, "Error 408: Unable to add filter queue");
                    Message.postError(this, "Error 408: Unable to add filter queue");
                    break;
                case 409:
                    Debug.println(this, 3, "Error 409: Unable to remove existing filter port");
                    Message.postError(this,
                                      "Error 409: Unable to remove existing filter port");
                    break;
                case 410:
                    Debug.println(this, 3, "Error 410: Unable to add filter port");
                    Message.postError(this, "Error 410: Unable to add filter port");
                    break;
                case 411:
                    Debug.println(this, 3, "Error 411: Invalid communications configuration detected during filter modification");
                    Message.postError(this,
                                      "Error 411: Invalid communications configuration detected during filter modification");
                    break;
                case 412:
                    Debug.println(this, 3, "Error 412: Unable to locate filter");
                    Message.postError(this, "Error 412: Unable to locate filter");
                    break;
                case 413:
                    Debug.println(this, 3, "Error 413: Undetermined I/O exception");
                    Message.postError(this,
                                      "Error 413: Undetermined I/O exception");
                break;
                case 414:
                default:
                    Debug.println(this, 3, "Error 414: Unidentified error occured while modifing filter");
                    Message.postError(this,
                                      "Error 414: Undetermine error occured while modifing filter");
            }
        } else {
            Message.postInformation(this, "Filter successfully modified.");
            Debug.println(this, 3, "Filter successfully modified.");
        }
        // This value reports only that validation passed. The success or failure of modifyFilter
        // is not reflected here.
        return true;
    }

    /**
     * The checks run in order and stop at the first failure. That failure posts an error, moves
     * focus to the field, selects its text where possible and returns false. A field counts as
     * blank only when it is exactly "", so an entry of spaces passes.
     */
    private boolean validateUserInput() {
        //If L2L or L2D check for inQueue
        if (modFilter instanceof L2LFilterInfo ||
            modFilter instanceof L2DFilterInfo) {
            if (inQTextField.getText().equals("")) {
                Message.postError(this, "Invalid \"Input Queue\" entered.");
                inQTextField.grabFocus();
                inQTextField.selectAll();
                return false;
            }
        }
        //If D2D or D2L check for incoming port
        if (modFilter instanceof D2LFilterInfo ||
            modFilter instanceof D2DFilterInfo) {
            if (receivePortTextField.getText().equals("")) {
                Message.postError(this, "Invalid \"Receiving Port\" entered.");
                receivePortTextField.grabFocus();
                receivePortTextField.selectAll();
                return false;
            }
        }

        //If L2D or D2D check for send port to printer
        if (modFilter instanceof L2DFilterInfo ||
            modFilter instanceof D2DFilterInfo) {
            if (sendPortTextField.getText().equals("")) {
                Message.postError(this, "Invalid \"DocuSP Port\" entered.");
                sendPortTextField.grabFocus();
                sendPortTextField.selectAll();
                return false;
            }
        }

        //If L2L or D2L check for outQ
        if (modFilter instanceof L2LFilterInfo ||
            modFilter instanceof D2LFilterInfo) {
            // A combo box has no text to select, so only focus moves to it. With no queues listed
            // nothing is selected.
            if (outQComboBox.getSelectedItem() == null || outQComboBox.getSelectedItem().equals("")) {
                Message.postError(this, "Invalid \"Output Queue\" entered.");
                outQComboBox.grabFocus();
                return false;
            }
        }

        // A blank comment is not rejected; it is replaced by a single space, which doOK then
        // stores.
        if (commentTextField.getText().equals("")) {
            commentTextField.setText(" ");
        }

        // The minimum record length is only checked for being non-empty; any text, numeric or not,
        // is accepted and stored as given.
        if (minRecLgthTextField.getText().equals("")) {
            Message.postError(this, "Invalid \"Minimum Record Length\" entered.");
            minRecLgthTextField.grabFocus();
            minRecLgthTextField.selectAll();
            return false;
        }

        // A blank first additional option is stored as the text "None" instead of being rejected.
        if (opt1TextField.getText().equals("")) {
            opt1TextField.setText("None");
        }

        return true;
    }

    public void actionPerformed(ActionEvent event) {
    }

}
