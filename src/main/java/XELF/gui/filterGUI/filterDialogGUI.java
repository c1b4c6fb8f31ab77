/*
 * An abstract Swing dialog that builds a form for configuring a filter: input mode (LPR or DSI)
 * with its queue or port, output mode with its queue or port, filter type, comment, option check
 * boxes and a free-text additional options field. The constructor runs initComponents, which
 * creates, wires and lays out every widget, so subclasses can fill or preset widgets once super
 * returns. The check box handlers copy each box's state into the protected "Enabled"/"Disabled"
 * strings that subclasses read. The radio and filter-type handlers enable or disable the save-job
 * option and switch output widgets by the output mode of the matching FilterManager.FilterTypes
 * entry. OK closes with RET_OK only when the subclass's doOK returns true; Cancel and the window
 * close box close with RET_CANCEL, which getReturnStatus then reports.
 */
package XELF.gui.filterGUI;

import XELF.filters.FilterManager;
import XELF.filters.FilterType;
import XELF.framework.AlphaNumKeyListener;
import XELF.framework.MaxLengthDocument;
import XELF.framework.NumericKeyListener;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public abstract class filterDialogGUI extends JDialog implements ActionListener {
	//member variables
	private static final int	MAX_INQ_LENGTH 			= 25;
	private static final int	MAX_COMMENT_LENGTH 		= 34;
	/**
	 * Applied to both the receive port and the send port text fields, so each port entry is capped
	 * at 8 characters.
	 */
	private static final int	MAX_RPORT_LENGTH 		= 8;
	
	protected String commMethod = " ";
	/**
	 * Each option string holds "Enabled" or "Disabled" and starts as "Disabled" to match an
	 * unchecked box. Only the check box handlers (and the DSI handlers for saveOption) update
	 * them. A subclass that checks a box with setSelected must also set the matching string,
	 * because setSelected fires no ActionEvent.
	 */
	protected String diagnosticsOption = "Disabled";
	/**
	 * Starts as "1" to match the text initComponents puts in minRecLgthTextField; nothing in this
	 * class copies the field's text into it, so a subclass must read the field or assign this
	 * string itself.
	 */
	protected String minRecLgthOption = "1";
	protected String optCCOption = "Disabled";
	protected String saveOption = "Disabled";
	protected String splitBufferOption = "Disabled";
	protected String suppressIntFFOption = "Disabled";

	/**
	 * Values for returnStatus; doClose stores one of them before hiding the dialog.
	 */
	public static final int RET_CANCEL = 0;
	public static final int RET_OK = 1;

	//declarations
	private JPanel buttonPanel;
	private JButton cancelButton;
	private JLabel commentLabel;
	protected JTextField commentTextField;
	protected JCheckBox diagnosticsCheckBox;
	protected JRadioButton dsiInputRadioButton;
	protected JRadioButton dsiOutputRadioButton;
	private JLabel fillerLabel;
	/**
	 * The filter type handler casts the selected item to String, so the items added to this combo
	 * box must be caption Strings that match FilterType.getCaption().
	 */
	protected JComboBox filterTypeComboBox;
	private JLabel filterTypeLabel;
	protected JLabel inQLabel;
	protected JTextField inQTextField;
	private ButtonGroup inputModeButtonGroup;
	private JLabel inputModeLabel;
	private JSeparator jSeparator1;
	protected JRadioButton lprInputRadioButton;
	protected JRadioButton lprOutputRadioButton;
	private JPanel mainPanel;
	private JLabel minRecLgthLabel;
	protected JTextField minRecLgthTextField;
	protected JButton okButton;
	protected JLabel opt1Label;
	protected JTextField opt1TextField;
	protected JCheckBox optCCCheckBox;
	private JLabel optionsLabel;
	protected JComboBox outQComboBox;
	private JLabel outQLabel;
	private JLabel outputModeLabel;
	private ButtonGroup outputModebuttonGroup;
	protected JLabel receivePortLabel;
	protected JTextField receivePortTextField;
	protected JCheckBox saveJobCheckBox;
	private JLabel sendPortLabel;
	protected JTextField sendPortTextField;
	protected JCheckBox splitBufferCheckBox;
	protected JCheckBox suppressIntFFCheckBox;
	private ButtonGroup translateCodebuttonGroup;

	/**
	 * initComponents runs here before the constructor returns, so every widget field is non-null
	 * by the time a subclass constructor continues.
	 */
	public filterDialogGUI(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}
	
	/**
	 * Package-private and abstract, so only subclasses in this package can implement it. Return
	 * true to let OK close the dialog with RET_OK; return false to keep it open with the status
	 * unchanged.
	 */
	abstract boolean doOK();
	/**
	 * Registered with addActionListener(this) on the four input and output mode radio buttons, so
	 * a subclass hears user clicks on them in addition to the private handlers. Selections made in
	 * code with setSelected do not reach it.
	 */
	public abstract void actionPerformed(ActionEvent e);

	/**
	 * Reads RET_CANCEL until an OK press whose doOK returned true has closed the dialog.
	 */
	public int getReturnStatus() {
		return returnStatus;
	}

	/**
	 * Lays widgets out on a GridBag grid with labels and radio buttons in column 0 and input
	 * widgets in columns 1–2. Rows run top to bottom by gridy, not by the order of the add calls.
	 */
	private void initComponents() {

		inputModeButtonGroup = new ButtonGroup();

		outputModebuttonGroup = new ButtonGroup();

		translateCodebuttonGroup = new ButtonGroup();

		buttonPanel = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();
		mainPanel = new JPanel();
		inputModeLabel = new JLabel();
		lprInputRadioButton = new JRadioButton();
		dsiInputRadioButton = new JRadioButton();
		inQLabel = new JLabel();
		receivePortLabel = new JLabel();
		inQTextField = new JTextField();
		receivePortTextField = new JTextField();
		outputModeLabel = new JLabel();
		lprOutputRadioButton = new JRadioButton();
		dsiOutputRadioButton = new JRadioButton();
		outQLabel = new JLabel();
		sendPortLabel = new JLabel();
		outQComboBox = new JComboBox();
		sendPortTextField = new JTextField();
		filterTypeLabel = new JLabel();
		filterTypeComboBox = new JComboBox();
		commentLabel = new JLabel();
		commentTextField = new JTextField();
		optionsLabel = new JLabel();
		saveJobCheckBox = new JCheckBox();
		minRecLgthLabel = new JLabel();
		minRecLgthTextField = new JTextField();
		
		// Only this key listener guards minRecLgthTextField; unlike the other text fields it gets
		// no MaxLengthDocument.
		minRecLgthTextField.addKeyListener(new NumericKeyListener());
		
		optCCCheckBox = new JCheckBox();
		splitBufferCheckBox = new JCheckBox();
		suppressIntFFCheckBox = new JCheckBox();
		diagnosticsCheckBox = new JCheckBox();
		fillerLabel = new JLabel();
		jSeparator1 = new JSeparator();
		opt1Label = new JLabel();
		opt1TextField = new JTextField();

		// Sends a title-bar close through closeDialog, so it records RET_CANCEL just as the Cancel
		// button does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});

		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});

		buttonPanel.add(okButton);

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});

		buttonPanel.add(cancelButton);

		// Keeps OK and Cancel in a strip along the bottom while mainPanel fills the center.
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		mainPanel.setLayout(new GridBagLayout());

		inputModeLabel.setText("Input Mode:");
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets(20, 14, 0, 0);
		mainPanel.add(inputModeLabel, gridBagConstraints1);

		lprInputRadioButton.setText("LPR");
		inputModeButtonGroup.add(lprInputRadioButton);
		// Each mode radio button gets two listeners: the subclass's actionPerformed via this, and
		// the private handler that updates the save-job check box.
		lprInputRadioButton.addActionListener(this);
		lprInputRadioButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						lprInputRadioButtonActionPerformed(evt);
					}
				});
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.anchor = GridBagConstraints.WEST;
		gridBagConstraints2.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(lprInputRadioButton, gridBagConstraints2);

		dsiInputRadioButton.setText("Direct Socket Interface (DSI)");
		inputModeButtonGroup.add(dsiInputRadioButton);
		dsiInputRadioButton.addActionListener(this);
		dsiInputRadioButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						dsiInputRadioButtonActionPerformed(evt);
					}
				});
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 2;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(dsiInputRadioButton, gridBagConstraints3);

		// The input queue label and the receive port label share cell (0,3), and their text fields
		// share (1,3). GridBagLayout skips invisible components, so the setVisible_Input* methods
		// decide which pair fills the row.
		inQLabel.setHorizontalAlignment(SwingConstants.LEFT);
		inQLabel.setText("Input Queue:");
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 3;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.anchor = GridBagConstraints.EAST;
		gridBagConstraints4.insets = new Insets(14, 14, 4, 4);
		mainPanel.add(inQLabel, gridBagConstraints4);

		receivePortLabel.setHorizontalAlignment(SwingConstants.LEFT);
		receivePortLabel.setText("Input Socket Port Number:");
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints5.anchor = GridBagConstraints.EAST;
		gridBagConstraints5.insets = new Insets(14, 14, 4, 4);
		mainPanel.add(receivePortLabel, gridBagConstraints5);

		// Replaces the default document, so at most MAX_INQ_LENGTH characters can be entered or
		// pasted.
		inQTextField.setDocument(new MaxLengthDocument(MAX_INQ_LENGTH));
		inQTextField.addKeyListener(new AlphaNumKeyListener());
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 3;
		gridBagConstraints6.gridwidth = 2;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.anchor = GridBagConstraints.WEST;
		gridBagConstraints6.weightx = 0.5;
		gridBagConstraints6.insets = new Insets(14, 4, 4, 14);
		mainPanel.add(inQTextField, gridBagConstraints6);

		// Caps the receive port at MAX_RPORT_LENGTH characters; sendPortTextField at 337 gets the
		// same cap.
		receivePortTextField.setDocument(new MaxLengthDocument(MAX_RPORT_LENGTH));
		receivePortTextField.addKeyListener(new NumericKeyListener());
		receivePortTextField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				receivePortTextFieldActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.gridy = 3;
		gridBagConstraints7.gridwidth = 2;
		gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.weightx = 0.5;
		gridBagConstraints7.insets = new Insets(14, 4, 4, 14);
		mainPanel.add(receivePortTextField, gridBagConstraints7);

		outputModeLabel.setText("Output Mode:");
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 4;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.anchor = GridBagConstraints.WEST;
		gridBagConstraints8.insets = new Insets(20, 14, 4, 0);
		mainPanel.add(outputModeLabel, gridBagConstraints8);

		lprOutputRadioButton.setText("LPR to DocuSP Queue");
		outputModebuttonGroup.add(lprOutputRadioButton);
		lprOutputRadioButton.addActionListener(this);
		lprOutputRadioButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						lprOutputRadioButtonActionPerformed(evt);
					}
				});
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.gridy = 5;
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints9.anchor = GridBagConstraints.WEST;
		gridBagConstraints9.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(lprOutputRadioButton, gridBagConstraints9);

		dsiOutputRadioButton.setText("Direct to DocuSP Gateway");
		outputModebuttonGroup.add(dsiOutputRadioButton);
		dsiOutputRadioButton.addActionListener(this);
		dsiOutputRadioButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						dsiOutputRadioButtonActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 6;
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(dsiOutputRadioButton, gridBagConstraints10);

		// The output queue label and combo box share row 7 with the DocuSP port label and field;
		// setVisible_OutputLPRproperties and setVisible_OutputDSIproperties toggle which pair
		// shows.
		outQLabel.setText("Output Queue:");
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridy = 7;
		gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.anchor = GridBagConstraints.EAST;
		gridBagConstraints11.insets = new Insets(4, 14, 4, 4);
		mainPanel.add(outQLabel, gridBagConstraints11);

		sendPortLabel.setText("DocuSP Port Number:");
		sendPortLabel.setToolTipText("");
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.gridy = 7;
		gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.insets = new Insets(0, 14, 0, 0);
		mainPanel.add(sendPortLabel, gridBagConstraints12);

		// Editable, so the user can type a queue name that is not among the combo box's items.
		outQComboBox.setEditable(true);
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 1;
		gridBagConstraints13.gridy = 7;
		gridBagConstraints13.gridwidth = 2;
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.insets = new Insets(4, 4, 4, 14);
		mainPanel.add(outQComboBox, gridBagConstraints13);

		sendPortTextField.setDocument(new MaxLengthDocument(MAX_RPORT_LENGTH));
		sendPortTextField.addKeyListener(new NumericKeyListener());
		sendPortTextField.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						sendPortTextFieldActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.gridx = 1;
		gridBagConstraints14.gridy = 7;
		gridBagConstraints14.gridwidth = 2;
		gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints14.anchor = GridBagConstraints.WEST;
		gridBagConstraints14.insets = new Insets(4, 4, 4, 14);
		mainPanel.add(sendPortTextField, gridBagConstraints14);

		filterTypeLabel.setText("Filter Type:");
		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.gridx = 0;
		gridBagConstraints15.gridy = 8;
		gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints15.anchor = GridBagConstraints.EAST;
		gridBagConstraints15.insets = new Insets(4, 14, 4, 4);
		mainPanel.add(filterTypeLabel, gridBagConstraints15);

		filterTypeComboBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						filterTypeComboBoxActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		gridBagConstraints16.gridx = 1;
		gridBagConstraints16.gridy = 8;
		gridBagConstraints16.gridwidth = 2;
		gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints16.anchor = GridBagConstraints.WEST;
		gridBagConstraints16.insets = new Insets(4, 4, 4, 14);
		mainPanel.add(filterTypeComboBox, gridBagConstraints16);

		commentLabel.setText("Comment:");
		GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		gridBagConstraints17.gridx = 0;
		gridBagConstraints17.gridy = 9;
		gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints17.anchor = GridBagConstraints.EAST;
		gridBagConstraints17.insets = new Insets(4, 14, 4, 4);
		mainPanel.add(commentLabel, gridBagConstraints17);

		commentTextField.setDocument(new MaxLengthDocument(MAX_COMMENT_LENGTH));
		commentTextField.addKeyListener(new AlphaNumKeyListener());
		GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
		gridBagConstraints18.gridx = 1;
		gridBagConstraints18.gridy = 9;
		gridBagConstraints18.gridwidth = 2;
		gridBagConstraints18.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints18.anchor = GridBagConstraints.WEST;
		gridBagConstraints18.weightx = 2.0;
		gridBagConstraints18.insets = new Insets(4, 4, 4, 14);
		mainPanel.add(commentTextField, gridBagConstraints18);

		optionsLabel.setText("Options:");
		GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
		gridBagConstraints19.gridx = 0;
		gridBagConstraints19.gridy = 10;
		gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints19.anchor = GridBagConstraints.WEST;
		gridBagConstraints19.insets = new Insets(4, 14, 4, 4);
		mainPanel.add(optionsLabel, gridBagConstraints19);

		saveJobCheckBox.setText("Save Jobs For Reprinting");
		saveJobCheckBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						saveJobCheckBoxActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 11;
		gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints20.anchor = GridBagConstraints.WEST;
		gridBagConstraints20.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(saveJobCheckBox, gridBagConstraints20);

		minRecLgthLabel.setText("Minimum Record Length");
		GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		gridBagConstraints21.gridx = 1;
		gridBagConstraints21.gridy = 11;
		gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints21.anchor = GridBagConstraints.WEST;
		gridBagConstraints21.insets = new Insets(0, 5, 0, 0);
		mainPanel.add(minRecLgthLabel, gridBagConstraints21);

		// Initial text matches the default of minRecLgthOption.
		minRecLgthTextField.setText("1");
		minRecLgthTextField.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						minRecLgthTextFieldActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		gridBagConstraints22.gridx = 2;
		gridBagConstraints22.gridy = 11;
		// This field has no fill, so ipadx 60 widens it by 60 pixels beyond its preferred width.
		gridBagConstraints22.ipadx = 60;
		gridBagConstraints22.anchor = GridBagConstraints.WEST;
		gridBagConstraints22.insets = new Insets(4, 4, 4, 14);
		mainPanel.add(minRecLgthTextField, gridBagConstraints22);

		optCCCheckBox.setText("Optimize Carriage Control");
		optCCCheckBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						optCCCheckBoxActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
		gridBagConstraints23.gridx = 0;
		gridBagConstraints23.gridy = 12;
		gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23.anchor = GridBagConstraints.WEST;
		gridBagConstraints23.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(optCCCheckBox, gridBagConstraints23);

		splitBufferCheckBox.setText("Split Output Buffer");
		splitBufferCheckBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						splitBufferCheckBoxActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
		gridBagConstraints24.gridx = 1;
		gridBagConstraints24.gridy = 12;
		gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints24.anchor = GridBagConstraints.WEST;
		mainPanel.add(splitBufferCheckBox, gridBagConstraints24);

		suppressIntFFCheckBox.setText("Supress Inital Form Feed");
		suppressIntFFCheckBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						suppressIntFFCheckBoxActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
		gridBagConstraints25.gridx = 2;
		gridBagConstraints25.gridy = 12;
		gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints25.anchor = GridBagConstraints.WEST;
		mainPanel.add(suppressIntFFCheckBox, gridBagConstraints25);

		diagnosticsCheckBox.setText("Enable Diagnostics");
		diagnosticsCheckBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						diagnosticsCheckBoxActionPerformed(evt);
					}
				});

		GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
		gridBagConstraints26.gridx = 0;
		gridBagConstraints26.gridy = 13;
		gridBagConstraints26.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints26.anchor = GridBagConstraints.WEST;
		gridBagConstraints26.insets = new Insets(0, 24, 0, 0);
		mainPanel.add(diagnosticsCheckBox, gridBagConstraints26);

		// The empty filler label at row 15 has weighty 1, so it takes the spare vertical space and
		// keeps rows 0–14 packed at the top with the separator below.
		GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
		gridBagConstraints28.gridx = 0;
		gridBagConstraints28.gridy = 15;
		gridBagConstraints28.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints28.weighty = 1;
		mainPanel.add(fillerLabel, gridBagConstraints28);

		GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
		gridBagConstraints29.gridx = 0;
		gridBagConstraints29.gridy = 16;
		gridBagConstraints29.gridwidth = 3;
		gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints29.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints29.weightx = 0.5;
		mainPanel.add(jSeparator1, gridBagConstraints29);

		// Placed at row 14, above the filler, although it is added after the filler and separator.
		opt1Label.setText("Additional Options:");
		GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
		gridBagConstraints30.gridx = 0;
		gridBagConstraints30.gridy = 14;
		gridBagConstraints30.insets = new Insets(4, 14, 4, 4);
		gridBagConstraints30.anchor = GridBagConstraints.WEST;
		mainPanel.add(opt1Label, gridBagConstraints30);

		opt1Label.getAccessibleContext().setAccessibleName("Additional Options:");
		GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
		gridBagConstraints31.gridx = 1;
		gridBagConstraints31.gridy = 14;
		gridBagConstraints31.gridwidth = 2;
		gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints31.insets = new Insets(4, 4, 4, 14);
		gridBagConstraints31.anchor = GridBagConstraints.WEST;
		mainPanel.add(opt1TextField, gridBagConstraints31);

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		// Fixes the dialog at 590 by 624 pixels near the screen's top-left corner.
		setBounds(1, 1, 590, 624);
	}

	/**
	 * Re-enables the save-job box but leaves it unchecked; saveOption stays as it was until the
	 * user clicks the box.
	 */
	private void lprInputRadioButtonActionPerformed(ActionEvent evt) {

		saveJobCheckBox.setEnabled(true);

	}

	/**
	 * Besides disabling the box, this clears it and resets saveOption here. setSelected(false)
	 * fires no ActionEvent, so saveJobCheckBoxActionPerformed would not run to update the string.
	 */
	private void dsiInputRadioButtonActionPerformed(ActionEvent evt) {

		saveJobCheckBox.setEnabled(false);
		saveJobCheckBox.setSelected(false);
		this.saveOption = "Disabled";
	}

	private void lprOutputRadioButtonActionPerformed(ActionEvent evt) {

		saveJobCheckBox.setEnabled(true);

	}

	private void additionalOptionsCheckBoxActionPerformed(ActionEvent evt) {

	}

	/**
	 * Keeps diagnosticsOption in step with the box after each user click.
	 */
	private void diagnosticsCheckBoxActionPerformed(ActionEvent evt) {

		if (diagnosticsCheckBox.isSelected()) {
			diagnosticsOption = "Enabled";
		} else {
			diagnosticsOption = "Disabled";
		}
	}

	/**
	 * Handled the same way as DSI input: saving is turned off and saveOption is reset directly.
	 */
	private void dsiOutputRadioButtonActionPerformed(ActionEvent evt) {

		saveJobCheckBox.setEnabled(false);
		saveJobCheckBox.setSelected(false);
		this.saveOption = "Disabled";

	}

	/**
	 * Looks up the selected caption among FilterManager.FilterTypes and restricts output mode by
	 * the match's getOutput(). Example: output "DSI" disables LPR output, selects DSI output,
	 * turns off saving, shows the DocuSP port row and hides the output queue. "LPR" does the
	 * reverse. Any other value enables both buttons and selects LPR output. If no caption matches,
	 * nothing changes. The selected item must be a non-null String.
	 */
	private void filterTypeComboBoxActionPerformed(ActionEvent evt) {

		String filterTypeCaption = (String) filterTypeComboBox.getSelectedItem();
		FilterType optionsType = null;

		Enumeration ftypes = FilterManager.FilterTypes.elements();

		while (ftypes.hasMoreElements()) {

			optionsType = (FilterType) ftypes.nextElement();

			// Null entries are skipped, and the break below stops at the first entry whose caption
			// matches.
			if (optionsType != null && filterTypeCaption.equals(optionsType.getCaption())) {
				//based on the filterType selected enable only the output mode it supports.
				String outputMode = optionsType.getOutput();
				if (outputMode.equals("LPR")) {

					//disable dsiOutputRadioButton and enable lprOutputRadioButton
					dsiOutputRadioButton.setEnabled(false);
					lprOutputRadioButton.setEnabled(true);
					//select lprOutputRadioButton
					lprOutputRadioButton.setSelected(true);
					// setSelected fires no ActionEvent, so the output handler is called directly
					// here. The subclass's actionPerformed is not told of this selection, and
					// input mode widgets are left as they are.
					lprOutputRadioButtonActionPerformed(evt);
					// Shows only the widgets for the chosen output mode; hiding the DSI pair also
					// empties the send port text.
					setVisible_OutputLPRproperties(true);
					setVisible_OutputDSIproperties(false);

				} else if (outputMode.equals("DSI")) {

					//disable lprOutputRadioButton and enable dsiOutputRadioButton
					dsiOutputRadioButton.setEnabled(true);
					lprOutputRadioButton.setEnabled(false);
					//select dsiOutputRadioButton
					dsiOutputRadioButton.setSelected(true);
					// setSelected above fires no ActionEvent, so the output handler is called here
					// to disable saving.
					dsiOutputRadioButtonActionPerformed(evt);
					setVisible_OutputLPRproperties(false);
					setVisible_OutputDSIproperties(true);

				} else {

					//enable both radiobuttons and select lprOutput
					dsiOutputRadioButton.setEnabled(true);
					lprOutputRadioButton.setEnabled(true);
					//select lprOutputRadioButton
					lprOutputRadioButton.setSelected(true);
					// Same as the LPR branch, but both output buttons stay enabled so the user may
					// still switch to DSI output.
					lprOutputRadioButtonActionPerformed(evt);
					setVisible_OutputLPRproperties(true);
					setVisible_OutputDSIproperties(false);

				}

				break;
			}

		}

	}

	/**
	 * Stores "Enabled" or "Disabled" for suppressIntFFOption from the box's state after the click.
	 */
	private void suppressIntFFCheckBoxActionPerformed(ActionEvent evt) {

		if (suppressIntFFCheckBox.isSelected()) {
			//Enable suppressIntFFoption
			suppressIntFFOption = "Enabled";

		} else {
			//Disable suppressIntFFoption
			suppressIntFFOption = "Disabled";
		}

	}

	/**
	 * Mirrors the split buffer box into splitBufferOption.
	 */
	private void splitBufferCheckBoxActionPerformed(ActionEvent evt) {

		if (splitBufferCheckBox.isSelected()) {
			//enable splitBufferoption
			splitBufferOption = "Enabled";
		} else {
			//disable splitBufferoption
			splitBufferOption = "Disabled";
		}

	}

	/**
	 * Mirrors the carriage control box into optCCOption.
	 */
	private void optCCCheckBoxActionPerformed(ActionEvent evt) {

		if (optCCCheckBox.isSelected()) {
			//enable optCCoption
			optCCOption = "Enabled";
		} else {
			//disable optCCoption
			optCCOption = "Disabled";
		}

	}

	private void minRecLgthTextFieldActionPerformed(ActionEvent evt) {

	}

	/**
	 * Only user clicks reach this. When DSI input or output is chosen, the DSI handlers disable
	 * the box and set saveOption themselves.
	 */
	private void saveJobCheckBoxActionPerformed(ActionEvent evt) {

		if (saveJobCheckBox.isSelected()) {
			//enable saveJoboption
			saveOption = "Enabled";
		} else {
			//disable saveJoboption
			saveOption = "Disabled";
		}

	}

	private void sendPortTextFieldActionPerformed(ActionEvent evt) {

	}

	private void receivePortTextFieldActionPerformed(ActionEvent evt) {

	}

	/**
	 * The dialog stays open whenever doOK returns false, so the user can correct the form and
	 * press OK again.
	 */
	private void okButtonActionPerformed(ActionEvent evt) {
		if (doOK()) {
			doClose(RET_OK);
		}
	}

	private void cancelButtonActionPerformed(ActionEvent evt) {
		//nothing to retrieve
		doClose(RET_CANCEL);
	}

	/** Closes the dialog */
	final void closeDialog(WindowEvent event) {
		// A window close counts as Cancel; nothing from the form is kept.
		doClose(RET_CANCEL);

	}

	/**
	 * The status is set before the dialog is hidden. For a modal dialog, hiding lets the caller's
	 * setVisible(true) return, and the caller then reads getReturnStatus. dispose releases the
	 * window's native resources.
	 */
	private void doClose(int retStatus) {
		returnStatus = retStatus;
		setVisible(false);
		dispose();
	}

	/**
	 * Hiding the input queue row also empties its text, so a subclass that reads it after
	 * switching to DSI gets an empty string. Showing it again does not restore the old text.
	 */
	protected void setVisible_InputLPRproperties(boolean visibleFlag) {
		inQLabel.setVisible(visibleFlag);
		inQTextField.setVisible(visibleFlag);

		if (!visibleFlag) {
			inQTextField.setText("");
		}

	}

	/**
	 * Same rule for the receive port: hidden means emptied.
	 */
	protected void setVisible_InputDSIproperties(boolean visibleFlag) {

		receivePortLabel.setVisible(visibleFlag);
		receivePortTextField.setVisible(visibleFlag);

		if (!visibleFlag) {
			receivePortTextField.setText("");
		}

	}

	/**
	 * Unlike the other three toggles, hiding the output queue row leaves the combo box's selection
	 * and text in place.
	 */
	protected void setVisible_OutputLPRproperties(boolean visibleFlag) {

		outQLabel.setVisible(visibleFlag);
		outQComboBox.setVisible(visibleFlag);

	}

	/**
	 * Hiding the DocuSP port row empties sendPortTextField, so an earlier port entry is lost when
	 * the filter type forces LPR output.
	 */
	protected void setVisible_OutputDSIproperties(boolean visibleFlag) {

		sendPortLabel.setVisible(visibleFlag);
		sendPortTextField.setVisible(visibleFlag);

		if (!visibleFlag) {
			sendPortTextField.setText("");
		}

	}

	/**
	 * Starts at RET_CANCEL, so the dialog reports a cancel unless an accepted OK closes it.
	 */
	private int returnStatus = RET_CANCEL;
}
