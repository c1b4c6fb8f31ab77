package XELF.filters;

import XELF.framework.FilterCmd;
import XELF.util.Debug;

import java.util.Observable;
import java.util.Observer;

// Licence state of the filters, as the print server's licence tool reports it

public class FilterLicense extends Observable
{
    private static FilterLicense instance = null;
    /**
     * Days left on the installed licence; -1 while no valid licence is known, including before
     * initialize runs.
     */
    private static int daysRemaining = -1;

    // Constructor
    private FilterLicense() {}

    // asks the licence tool once per startup
    public static void initialize ()
    {
        if (instance == null)
        {
            instance = new FilterLicense();
            daysRemaining = FilterCmd.getLicenseDays();
            Debug.println( instance, 2, "FilterLicense initialized, days remaining = " + daysRemaining );
        }
    }

    public static boolean isValid () { return daysRemaining >= 0; }

    public static int getDaysRemaining () { return daysRemaining; }

    public static void addLicenseObserver (Observer observer) { instance.addObserver( observer ); }

    // sends a licence key to the licence tool, then asks it again and notifies observers when the
    // answer changed; returns true when the tool accepted the key
    public static boolean setLicenseKey (String key)
    {
        boolean accepted = FilterCmd.setLicenseKey( key );
        int days = FilterCmd.getLicenseDays();
        if (days != daysRemaining)
        {
            daysRemaining = days;
            instance.setChanged();
            instance.notifyObservers();
        }
        return accepted;
    }
}
