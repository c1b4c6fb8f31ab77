/*
 * Builds the widgets, then fills the status line from the days FilterLicense holds. OK trims the
 * key, refuses an empty one, and passes the rest to FilterLicense.setLicenseKey, which also
 * re-reads the days and notifies licence observers. An accepted key closes the dialog after a
 * message. A refused key leaves it open and redraws the status. Cancel and the close box both end
 * in doClose.
 */
package XELF.gui.adminGUI;

import XELF.filters.FilterLicense;
import XELF.framework.ControllerTheme;
import XELF.framework.GUIUtilities;
import XELF.framework.Message;
import XELF.util.Debug;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shows the filter licence status and sends a new licence key to the licence tool. The
 * constructor builds the dialog, places it over its parent and shows it.
 */
public class licenseDialog extends JDialog {

	private JPanel mainPanel;
	private JLabel statusLabel;
	private JLabel statusValue;
	private JLabel keyLabel;
	private JTextField keyTextField;
	private JPanel buttonPanel;
	private JButton okButton;
	private JButton cancelButton;

	/**
	 * The order matters: statusValue exists only after initComponents, pack inside initComponents
	 * fixes the size before centring, and setVisible comes last because for a modal dialog it
	 * blocks until the dialog is hidden.
	 */
	public licenseDialog(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		showStatus();
		GUIUtilities.setLocation(parent, this);
		setVisible(true);
	}

	private void initComponents() {

		mainPanel = new JPanel();
		statusLabel = new JLabel();
		statusValue = new JLabel();
		keyLabel = new JLabel();
		keyTextField = new JTextField(24);
		buttonPanel = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Filter License");
		// Sends the close box through the same hide-and-dispose path as Cancel.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				doClose();
			}
		});

		mainPanel.setLayout(new GridBagLayout());

		statusLabel.setText("License Status:");
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(14, 14, 4, 4);
		mainPanel.add(statusLabel, gridBagConstraints);

		// statusValue gets no text here; showStatus fills it after initComponents returns.
		ControllerTheme.setBoldFont(statusValue);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(14, 4, 4, 14);
		mainPanel.add(statusValue, gridBagConstraints);

		keyLabel.setText("License Key:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(4, 14, 14, 4);
		mainPanel.add(keyLabel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Only the key field has weightx, so any extra width goes to column 1 and the labels keep
		// their size.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(4, 4, 14, 14);
		mainPanel.add(keyTextField, gridBagConstraints);

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(okButton);

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				doClose();
			}
		});
		buttonPanel.add(cancelButton);

		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Sizes the dialog to its contents before the constructor centres it over the parent.
		pack();
	}

	private void okButtonActionPerformed(ActionEvent evt) {

		// Trimming makes a key of only spaces count as empty, and it keeps surrounding blanks out
		// of what is sent.
		String key = keyTextField.getText().trim();
		if (key.equals("")) {
			Message.postError(this, "Invalid \"License Key\" entered.");
			keyTextField.grabFocus();
			return;
		}

		// The days are re-read whether or not the key is accepted, so showStatus on refusal shows
		// whatever the licence tool now reports.
		if (FilterLicense.setLicenseKey(key)) {
			Debug.println(this, 3, "License key accepted.");
			Message.postInformation(this, "License key accepted.");
			doClose();
		} else {
			Debug.println(this, 3, "License key not accepted.");
			Message.postError(this, "License key not accepted.");
			showStatus();
		}
	}

	/**
	 * isValid means the days held are 0 or more: 0 shows "Valid, 0 days remaining", while -1 (no
	 * licence known) shows "Invalid or expired".
	 */
	private void showStatus() {
		if (FilterLicense.isValid()) {
			statusValue.setText("Valid, " + FilterLicense.getDaysRemaining() + " days remaining");
		} else {
			statusValue.setText("Invalid or expired");
		}
	}

	/**
	 * Hiding first ends a modal setVisible call in the constructor; dispose then releases the
	 * window's native resources.
	 */
	private void doClose() {
		setVisible(false);
		dispose();
	}
}
