package XELF.gui.mainGUI;

import XELF.config.XELFconfig;
import XELF.framework.GUIUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class AboutGUI extends JDialog {

	/** Return code. */
	public static final int RET_CANCEL = 0;
	public static final int RET_OK = 1;

	private JPanel mainPanel;
	private JPanel productInfoPanel;
	private JLabel VersionLabel;
	private JLabel ProductLabel;
	private JTextArea VersionTextArea;
	private JScrollPane copyrightTextAreaScrollPane;
	private JTextArea copyrightTextArea;
	private JLabel BuildDateLabel;
	private JTextArea BuildDateTextArea;
	private JPanel buttonPanel;
	private JButton okButton;
	private JSeparator jSeparator1;

	/**
	 * Creates new form AboutGUI
	 */
	public AboutGUI(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		copyrightTextArea.setCaretPosition(0);
		// This runs after initComponents has already centred the dialog on the screen, so any
		// position GUIUtilities.setLocation sets replaces that one.
		GUIUtilities.setLocation(parent, this);
	}
	
	/**
	 * @return the return status of this dialog - one of RET_OK or RET_CANCEL.
	 */
	public int getReturnStatus() {
		// Until the dialog is closed through doClose this still holds its initial RET_CANCEL.
		return returnStatus;
	}
	
	private void initComponents() {

		mainPanel = new JPanel();
		productInfoPanel = new JPanel();
		VersionLabel = new JLabel();
		ProductLabel = new JLabel();
		VersionTextArea = new JTextArea();
		copyrightTextAreaScrollPane = new JScrollPane();
		copyrightTextArea = new JTextArea();
		BuildDateLabel = new JLabel();
		BuildDateTextArea = new JTextArea();
		buttonPanel = new JPanel();
		okButton = new JButton();
		jSeparator1 = new JSeparator();

		// Dispose-on-close disposes the dialog. The listener below also runs on the close box and
		// records RET_CANCEL through closeDialog.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("About");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		mainPanel.setLayout(new GridBagLayout());

		productInfoPanel.setLayout(new GridBagLayout());

		productInfoPanel.setBackground(Color.lightGray);
		productInfoPanel.setPreferredSize(new Dimension(200, 150));
		productInfoPanel.setOpaque(false);
		VersionLabel.setBackground(Color.black);
		VersionLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		VersionLabel.setText("Version: ");
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		productInfoPanel.add(VersionLabel, gridBagConstraints);

		ProductLabel.setBackground(Color.black);
		ProductLabel.setFont(new Font("Dialog", Font.BOLD, 18));
		ProductLabel.setText("Unknown");
		ProductLabel.setText(getProductName());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(14, 4, 4, 4);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		productInfoPanel.add(ProductLabel, gridBagConstraints);

		VersionTextArea.setBackground(Color.black);
		VersionTextArea.setColumns(10);
		VersionTextArea.setEditable(false);
		VersionTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
		VersionTextArea.setLineWrap(true);
		VersionTextArea.setRows(1);
		VersionTextArea.setText("Unknown");
		VersionTextArea.setBorder(null);
		// Without opacity or a border, the text area paints no background and reads as plain text
		// beside VersionLabel.
		VersionTextArea.setOpaque(false);
		VersionTextArea.setText(getVersion());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 4);
		gridBagConstraints.weightx = 1.0;
		productInfoPanel.add(VersionTextArea, gridBagConstraints);

		copyrightTextAreaScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
		copyrightTextAreaScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		copyrightTextAreaScrollPane.setMinimumSize(new Dimension(22, 15));
		copyrightTextAreaScrollPane.setPreferredSize(new Dimension(72, 15));
		copyrightTextArea.setColumns(30);
		copyrightTextArea.setEditable(false);
		copyrightTextArea.setFont(new Font("Dialog", Font.PLAIN, 10));
		copyrightTextArea.setLineWrap(true);
		copyrightTextArea.setRows(2);
		copyrightTextArea.setText("Unknown");
		copyrightTextArea.setWrapStyleWord(true);
		copyrightTextArea.setBorder(new EmptyBorder(new Insets(0, 0, 0, 2)));
		copyrightTextArea.setText(getCopyright());
		copyrightTextAreaScrollPane.setViewportView(copyrightTextArea);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(4, 6, 0, 6);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		productInfoPanel.add(copyrightTextAreaScrollPane, gridBagConstraints);

		BuildDateLabel.setBackground(Color.black);
		BuildDateLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		BuildDateLabel.setText("Date:");
		BuildDateLabel.setMaximumSize(new Dimension(32, 19));
		BuildDateLabel.setMinimumSize(new Dimension(32, 19));
		BuildDateLabel.setPreferredSize(new Dimension(32, 19));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		productInfoPanel.add(BuildDateLabel, gridBagConstraints);

		BuildDateTextArea.setBackground(Color.black);
		BuildDateTextArea.setColumns(10);
		BuildDateTextArea.setEditable(false);
		BuildDateTextArea.setFont(new Font("Dialog", Font.BOLD, 12));
		BuildDateTextArea.setLineWrap(true);
		BuildDateTextArea.setRows(1);
		BuildDateTextArea.setText("Unknown");
		BuildDateTextArea.setBorder(null);
		BuildDateTextArea.setOpaque(false);
		BuildDateTextArea.setText(getBuildDate());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 4);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		productInfoPanel.add(BuildDateTextArea, gridBagConstraints);

		buttonPanel.setOpaque(false);
		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});

		buttonPanel.add(okButton);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// buttonPanel keeps JPanel's default centred FlowLayout, so the OK button sits centred
		// across the full three-column width.
		productInfoPanel.add(buttonPanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(4, 0, 4, 0);
		productInfoPanel.add(jSeparator1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 0.7;
		gridBagConstraints.weighty = 0.1;
		// As the only child of mainPanel, its cell coordinates have no visible effect; the
		// non-zero weights with fill BOTH let it take all of mainPanel's space.
		mainPanel.add(productInfoPanel, gridBagConstraints);

		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		// pack lays the components out, but the setSize below replaces the packed size with a
		// fixed 260 by 250.
		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(260, 250));
		// Centres that fixed size on the screen: on a 1024 by 768 screen the top-left corner is
		// ((1024-260)/2, (768-250)/2) = (382, 259).
		setLocation((screenSize.width - 260) / 2, (screenSize.height - 250) / 2);
	}

	private void okButtonActionPerformed(ActionEvent evt) {
		// The OK button is the only path that yields RET_OK.
		doClose(RET_OK);
	}

	/** Closes the dialog */
	final void closeDialog(WindowEvent evt) {
		// Reached from the windowClosing listener, so closing the window counts as a cancel.
		doClose(RET_CANCEL);
	}

	/**
	 * The status is stored before hiding, so it is already set when a blocked modal show returns
	 * to its caller; dispose then releases the window's native resources.
	 */
	private void doClose(int retStatus) {
		returnStatus = retStatus;
		setVisible(false);
		dispose();
	}

	public static void main(String args[]) {
		// Standalone launch. The parent frame is never shown, and the modal show blocks until the
		// dialog closes; disposing the frame then lets the program end.
		AboutGUI dlg = new AboutGUI(new JFrame(), true);
		dlg.show();
		dlg.getOwner().dispose();
	}
	
	/**
	 * Assigned during construction before initComponents runs, and changed afterwards only by
	 * doClose.
	 */
	private int returnStatus = RET_CANCEL;
	
	//
	// helper methods
	//
	private String getProductName() {
		// Each helper returns an XELFconfig static field unchanged; the values are read once,
		// while initComponents fills the components.
		return XELFconfig.PRODUCTNAME;
	}

	private String getVersion() {
		return XELFconfig.VER;
	}

	private String getCopyright() {
		return XELFconfig.COPYRIGHT;
	}

	private String getBuildDate() {
		return XELFconfig.BUILD_DATE;
	}
}
