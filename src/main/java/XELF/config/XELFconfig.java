package XELF.config;

import XELF.util.Debug;

import java.net.InetAddress;

// Product information and settings of this machine

public class XELFconfig
{
    public static final String PRODUCTNAME = "Print Filter Manager";
    public static final String VER = "1.0";
    public static final String COPYRIGHT = "Copyright (c) 2026 the Print Filter Manager developers. All rights reserved.";
    public static final String BUILD_DATE = "2026-12-17";

    /**
     * Name of this machine; "unknown" until initialize runs or when it cannot be found.
     */
    public static String HOSTNAME = "unknown";

    // Constructor
    private XELFconfig() {}

    // reads the settings of this machine
    public static void initialize ()
    {
        try
        {
            HOSTNAME = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            Debug.log( null, "Error: Unable to determine host name." );
            Debug.log( null, e );
        }
        Debug.println( null, 2, "XELFconfig initialized, HOSTNAME = " + HOSTNAME );
    }
}
