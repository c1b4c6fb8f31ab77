/*
 * Builds the main frame as an abstract base: a filter table in a scroll pane in the centre, a
 * status row at the bottom with a license message and the host name, and File, Filter, Setup and
 * Help menus. The frame registers itself as the ActionListener of every menu item and leaves
 * actionPerformed abstract. A subclass therefore receives all menu commands in one method and
 * tells them apart by source, and the protected and public component fields exist for that
 * subclass. Modify and Delete start disabled.
 */
package XELF.gui.mainGUI;

import XELF.framework.ControllerTheme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public abstract class XelfGUI extends JFrame implements ActionListener {

	protected JMenuItem aboutMenuItem;
	protected JMenuItem addfilterMenuItem;
	protected JMenuItem deletefilterMenuItem;
	private JMenu editMenu;
	protected JMenuItem exitMenuItem;
	private JMenu fileMenu;
	private JScrollPane filterlistScrollPane;
	protected JTable filterlistTable;
	private JMenu helpMenu;
	protected JLabel hostNameLabel;
	protected JLabel hostNameValue;
	private JPanel northPanel;
	protected JMenuItem licenseMenuItem;
	public JLabel licenseStatusValue;
	private JPanel mainContentPanel;
	private JMenuBar menuBar;
	protected JMenuItem modifyfilterMenuItem;
	protected JMenuItem reconfigureMenuItem;
	protected JMenuItem reloadMenuItem;
	private JMenu setupMenu;
	private JPanel statusPanel;
	private JPanel tablePanel;

	/** Creates new form XelfGUI */
	public XelfGUI() {
		// Set look and feel theme
		ControllerTheme.setTheme();
		
		// Initialize GUI.
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// Every component is created before any is configured, so the layout and menu code below
		// can refer to any field in any order.
		mainContentPanel = new JPanel();
		statusPanel = new JPanel();
		hostNameLabel = new JLabel();
		hostNameValue = new JLabel();
		licenseStatusValue = new JLabel();
		northPanel = new JPanel();
		tablePanel = new JPanel();
		filterlistScrollPane = new JScrollPane();
		filterlistTable = new JTable();
		menuBar = new JMenuBar();
		fileMenu = new JMenu();
		reloadMenuItem = new JMenuItem();
		reloadMenuItem.addActionListener(this);
		exitMenuItem = new JMenuItem();
		exitMenuItem.addActionListener(this);
		editMenu = new JMenu();
		addfilterMenuItem = new JMenuItem();
		addfilterMenuItem.addActionListener(this);
		modifyfilterMenuItem = new JMenuItem();
		modifyfilterMenuItem.addActionListener(this);
		deletefilterMenuItem = new JMenuItem();
		deletefilterMenuItem.addActionListener(this);
		setupMenu = new JMenu();
		licenseMenuItem = new JMenuItem();
		licenseMenuItem.addActionListener(this);
		reconfigureMenuItem = new JMenuItem();
		reconfigureMenuItem.addActionListener(this);
		helpMenu = new JMenu();
		aboutMenuItem = new JMenuItem();
		aboutMenuItem.addActionListener(this);

		// With DO_NOTHING_ON_CLOSE Swing neither hides nor disposes the frame; the close box only
		// reaches exitForm through the listener below.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Xerox EPS Filter Manager");
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		mainContentPanel.setLayout(new BorderLayout());

		statusPanel.setLayout(new GridBagLayout());

		hostNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		hostNameLabel.setText("Host:");
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		// Status row columns: the license message is in column 0, the host label in column 2 and
		// the host value in column 3; column 1 holds nothing.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 6, 0);
		statusPanel.add(hostNameLabel, gridBagConstraints);

		hostNameValue.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		hostNameValue.setText("      ");
		hostNameValue.setPreferredSize(new Dimension(50, 17));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.insets = new Insets(0, 4, 6, 0);
		statusPanel.add(hostNameValue, gridBagConstraints);

		licenseStatusValue.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		licenseStatusValue.setForeground(Color.red);
		licenseStatusValue.setText(" ");
		// Its tiny preferred width means its width comes almost entirely from the weight and fill
		// below.
		licenseStatusValue.setPreferredSize(new Dimension(4, 17));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Spare width is split by weight: the license label gets 3.0 of the 3.1 total and the host
		// value's cell gets 0.1. With 310 extra pixels, 300 go to the license message and 10 to
		// the host value's cell, while the host label has no weight.
		gridBagConstraints.weightx = 3.0;
		gridBagConstraints.insets = new Insets(0, 8, 6, 4);
		statusPanel.add(licenseStatusValue, gridBagConstraints);

		mainContentPanel.add(statusPanel, BorderLayout.SOUTH);

		// northPanel is empty and only fills the NORTH slot.
		mainContentPanel.add(northPanel, BorderLayout.NORTH);

		tablePanel.setLayout(new GridBagLayout());

		filterlistScrollPane.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		filterlistTable.setBackground(Color.lightGray);
		filterlistScrollPane.setViewportView(filterlistTable);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Fill BOTH with both weights at 1.0 lets the table's scroll pane take all of the centre
		// area, inset by 6 pixels on each side.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(6, 6, 6, 6);
		tablePanel.add(filterlistScrollPane, gridBagConstraints);

		mainContentPanel.add(tablePanel, BorderLayout.CENTER);

		getContentPane().add(mainContentPanel, java.awt.BorderLayout.CENTER);

		fileMenu.setText("File");
		reloadMenuItem.setText("Reload");
		fileMenu.add(reloadMenuItem);
		exitMenuItem.setText("Exit");
		fileMenu.add(exitMenuItem);
		menuBar.add(fileMenu);

		editMenu.setText("Filter");
		addfilterMenuItem.setText("Add...");
		editMenu.add(addfilterMenuItem);
		modifyfilterMenuItem.setText("Modify...");
		// Stays disabled until a subclass enables it; XelfApp does so when a filter is selected.
		modifyfilterMenuItem.setEnabled(false);
		editMenu.add(modifyfilterMenuItem);
		deletefilterMenuItem.setText("Delete");
		deletefilterMenuItem.setEnabled(false);
		editMenu.add(deletefilterMenuItem);
		menuBar.add(editMenu);

		setupMenu.setText("Setup");
		licenseMenuItem.setText("Filter License...");
		setupMenu.add(licenseMenuItem);
		reconfigureMenuItem.setText("Reconfigure Filtering");
		// The separator falls between the License item and Reconfigure Filtering.
		setupMenu.addSeparator();
		setupMenu.add(reconfigureMenuItem);
		menuBar.add(setupMenu);

		// The glue takes up the rest of the menu bar's width, pushing Help to the right edge.
		menuBar.add(Box.createHorizontalGlue());

		helpMenu.setText("Help");
		aboutMenuItem.setText("About...");
		// aboutMenuItem now has two listeners, this frame and this anonymous one; the method this
		// one calls is empty, so the About command is handled only by actionPerformed.
		aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				aboutMenuItemActionPerformed(evt);
			}
		});

		helpMenu.add(aboutMenuItem);
		menuBar.add(helpMenu);

		setJMenuBar(menuBar);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 640 by 320 frame: on a 1024 by 768 screen it starts at ((1024-640)/2,
		// (768-320)/2) = (192, 224).
		setBounds((screenSize.width - 640) / 2, (screenSize.height - 320) / 2, 640, 320);
	}

	private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/** Window-closing handler; closing the window does nothing. */
	final void exitForm(java.awt.event.WindowEvent evt) {
	}

	//
	// implementing the following methods, provided ActionListener
	//

	public abstract void actionPerformed(java.awt.event.ActionEvent evt);
}
