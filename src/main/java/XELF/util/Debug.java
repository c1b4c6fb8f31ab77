package XELF.util;

// Tracing and error logging for all classes

public class Debug
{
    /**
     * Highest level that println prints; 0 (nothing) until initialize reads the system property
     * XELF.debug, for example -DXELF.debug=3.
     */
    private static int debugLevel = 0;

    // Constructor
    private Debug() {}

    // reads the trace level set at start
    public static void initialize ()
    {
        debugLevel = Integer.getInteger( "XELF.debug", 0 ).intValue();
        println( null, 1, "Debug level = " + debugLevel );
    }

    // prints a trace line to standard output when level is within the level set at start
    public static void println (Object source, int level, String message)
    {
        if (level <= debugLevel) System.out.println( sourceName(source) + message );
    }

    // writes a line to standard error, whatever the level
    public static void log (Object source, String message)
    {
        System.err.println( sourceName(source) + message );
    }

    // writes an exception and its stack trace to standard error
    public static void log (Object source, Throwable e)
    {
        System.err.print( sourceName(source) );
        e.printStackTrace();
    }

    // names the class of source, which may be null
    private static String sourceName (Object source)
    {
        return (source == null) ? "" : "[" + source.getClass().getName() + "] ";
    }
}
