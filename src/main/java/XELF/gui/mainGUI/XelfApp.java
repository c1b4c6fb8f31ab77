/*
 * Runs the main window. XelfGUI first builds the frame and menus. This subclass then initialises
 * Debug, XELFconfig, FilterLicense and FilterManager, gives FilterManager the window and its
 * filter table, and registers two observers. Menu commands reach actionPerformed and are passed on
 * to FilterManager or open dialogs. The selection observer keeps selectedFilter in step with the
 * enabled state of Modify and Delete, and the license observer rewrites the status label whenever
 * FilterLicense reports a change.
 */
package XELF.gui.mainGUI;

import XELF.config.XELFconfig;
import XELF.filters.FilterInfo;
import XELF.filters.FilterLicense;
import XELF.filters.FilterManager;
import XELF.framework.ControllerTheme;
import XELF.gui.adminGUI.licenseDialog;
import XELF.util.Debug;

import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Observer;

public final class XelfApp extends XelfGUI {

	// Filter selection state
	private FilterInfo selectedFilter;
	
	/**
	 *  Constructor
	 */
	public XelfApp() {
		// The implicit super call has already built every component, so the fields used below are
		// set. Order matters: FilterLicense is initialised before its listener is created, because
		// that listener's constructor queries the license state at once.
		Debug.initialize();
		XELFconfig.initialize();
		FilterLicense.initialize();
		FilterLicense.addLicenseObserver(new FilterLicenseListener());

		FilterManager.initialize();
		FilterManager.setGUI(this);
		FilterManager.setView(filterlistTable);
		FilterManager.addFilterSelectionObserver(new FilterSelectionListener());
		
		//
		// Setup theme and initialize static information
		//
		ControllerTheme.setBoldFont(hostNameValue);
		ControllerTheme.setBoldFont(hostNameLabel);
		// HOSTNAME is read only after XELFconfig.initialize above has run.
		hostNameValue.setText(XELFconfig.HOSTNAME);
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {

		XelfApp app = new XelfApp();
		app.show();
	}

	//
	// implementing the following methods, provided ActionListener
	//
	
	/**
	 * Event handler
	 */
	public void actionPerformed(ActionEvent e) {

		// Each branch compares the source with one menu item; a source that matches none of them
		// is ignored.
		Object source = e.getSource();

		if (source.equals(exitMenuItem)) {

			doExit();

		} else if (source.equals(reloadMenuItem)) {

			doReload();

		} else if (source.equals(addfilterMenuItem)) {

			doAddFilter();

		} else if (source.equals(modifyfilterMenuItem)) {

			doModifyFilter();

		} else if (source.equals(deletefilterMenuItem)) {

			doDeleteFilter();

		} else if (source.equals(licenseMenuItem)) {

			doLicense();
			
		} else if (source.equals(reconfigureMenuItem)) {

			doReconfigure();
			
		} else if (source.equals(aboutMenuItem)) {

			doAbout();
		}
	}

	/**
	 * Reload the configuration
	 */
	private void doReload() {
		FilterManager.reloadFilters();
	}
	
	/**
	 * Exit the application
	 */
	private void doExit() {
		
		Debug.log(this, XELFconfig.PRODUCTNAME + " GUI Exiting...");
		
		// Ends the whole JVM with status 0 straight after the log line.
		System.exit(0);
	}

	/**
	 * Add a filter
	 */
	private void doAddFilter() {
		
		FilterManager.addnew();
	}

	/**
	 * Modify a filter
	 */
	private void doModifyFilter() {

		// The Modify menu item is enabled only while a FilterInfo is selected, so from the menu
		// this receives a non-null selection.
		FilterManager.modify(selectedFilter);
	}

	/**
	 * Delete a filter
	 */
	private void doDeleteFilter() {

		FilterManager.delete(selectedFilter);
	}

	/**
	 * Reconfigure 
	 */
	private void doReconfigure() {
		
		FilterManager.reconfigure();
	}

	/**
	 * About
	 */
	private void doAbout() {
		// The dialog is modal, so this call blocks until it closes; its return status is not read.
		new AboutGUI(this, true).show();
	}

	/**
	 * Licence
	 */
	private void doLicense() {
		// Only constructs the dialog; nothing is called on it afterwards.
		new licenseDialog(this, true);
	}

	
	//
	// Inner classes.
	//

	//
	// inner class: FilterLicenseListener
	//
	private class FilterLicenseListener implements Observer {
		public FilterLicenseListener() {
			// initialize license status.
			
			ControllerTheme.setBoldFont(XelfApp.this.licenseStatusValue);
			
			// Sets the label once at construction, so the window shows the current license state
			// before any change notification arrives.
			this.showLicenseStatus();
		}
		
		public void update(Observable o, Object arg) {
			// Notifications from any other Observable are ignored.
			if (o instanceof FilterLicense) {
				Debug.println(this, 3, "License state change detected.");
				
				this.showLicenseStatus();
			}
		}
		
		private void showLicenseStatus() {
			
			// Starts empty, so a valid license with more than 60 days left clears the label. For
			// example, 45 days gives "License will expire in 45 days" and 90 days gives an empty
			// label, while 0 and 1 days get their own wording.
			String licStatus = "";
			if (!FilterLicense.isValid()) {
				
				// License is no good
				licStatus = "Invalid or expired license detected";
				
			} else {
				int daysRemaining = FilterLicense.getDaysRemaining();
				
				if (daysRemaining == 0) {
					
					licStatus = "License will expire at midnight";
					
				} else if (daysRemaining == 1) {
					
					licStatus = "License will expire in " + daysRemaining + " day";
					
				} else if (daysRemaining <= 60) {
					
					licStatus = "License will expire in " + daysRemaining + " days";
				}
			}
			
			XelfApp.this.licenseStatusValue.setText(licStatus);
		}
	}

	//
	// inner class: FilterSelectionListener
	//
	private class FilterSelectionListener implements Observer {
		
		public FilterSelectionListener() {
			// empty
		}
		
		/**
		 * Event handler
		 */
		public void update(Observable o, Object arg) {
			
			Debug.println(this, 3, "Filter selection change occured.");
			
			// A FilterInfo argument selects that filter and enables Modify and Delete; any other
			// argument, null included, clears the selection and disables both.
			if (arg instanceof FilterInfo) {
				selectedFilter = (FilterInfo)arg;
				XelfApp.this.modifyfilterMenuItem.setEnabled(true);
				XelfApp.this.deletefilterMenuItem.setEnabled(true);
				
			} else {
				selectedFilter = null;
				XelfApp.this.modifyfilterMenuItem.setEnabled(false);
				XelfApp.this.deletefilterMenuItem.setEnabled(false);
			}
		}
	}
}
