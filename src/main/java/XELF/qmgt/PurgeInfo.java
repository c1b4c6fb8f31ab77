package XELF.qmgt;

/**
 * PurgeInfo - Handle user request to purge specified jobs
 */
public class PurgeInfo {

    /** Data required for the processing of purge requests*/

    protected String purgeInterval;
    /**
     * Unit that goes with purgeInterval. The Purge button always passes "Days".
     */
    protected String purgeIncrement;

    /** Constructor
     * @param purgeInterval number from the purge interval dropdown combobox.
     * @param purgeIncrement one of "Days".
     */
    public PurgeInfo (String purgeInterval, String purgeIncrement)
  {
    // Both values are stored as given, with no check, so null or empty strings are kept.
    this.purgeInterval = purgeInterval;
    this.purgeIncrement = purgeIncrement;
  }

    /**
     * @return Purge interval.
     */
    public  String getpurgeInterval()
  {
    return purgeInterval;
    }

    /**
     * @return Purge increment as a String value.
     */
    public  String getpurgeIncrement()
  {
    return purgeIncrement;
    }


    /**
     * @param purgeInterval Purge interval to set.
     */
    public  void setpurgeInterval(String purgeInterval)
  {
    this.purgeInterval = purgeInterval;
  }

    /**
     * @param purgeIncrement Purge increment to set.
     */
        public  void setpurgeIncrement(String purgeIncrement)
  {
    this.purgeIncrement = purgeIncrement;
  }

}
