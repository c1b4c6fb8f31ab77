package XELF.qmgt;

/**
 * PurgeInfo - Handle user request to purge specified jobs
 */
public class PurgeInfo {

    /** Data required for the processing of purge requests*/

    protected String purgeInterval;
    /**
     * Unit that goes with purgeInterval. The Purge button always passes "Days", and the getter is
     * named getpurgeIncrement.
     */
    protected String purgeIncerment;

    /** Constructor
     * @param purgeInterval number from the purge interval dropdown combobox.
     * @param purgeIncerment one of "Days".
     */
    public PurgeInfo (String purgeInterval, String purgeIncerment)
  {
    // Both values are stored as given, with no check, so null or empty strings are kept.
    this.purgeInterval = purgeInterval;
    this.purgeIncerment = purgeIncerment;
  }

    /**
     * @return Purge interval.
     */
    public  String getpurgeInterval()
  {
    return purgeInterval;
    }

    /**
     * @return Purge incerment as a String value.
     */
    public  String getpurgeIncrement()
  {
    return purgeIncerment;
    }


    /**
     * @param purgeInterval Purge interval to set.
     */
    public  void setpurgeInterval(String purgeInterval)
  {
    this.purgeInterval = purgeInterval;
  }

    /**
     * @param purgeIncerment Purge incerment to set.
     */
        public  void setpurgeIncerment(String purgeIncerment)
  {
    this.purgeIncerment = purgeIncerment;
  }

}
