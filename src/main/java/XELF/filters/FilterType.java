/*
 * Holds one transform entry read from the transform database: its numbered key, name, caption and
 * output string, each of which can be replaced through a setter.
 */
package XELF.filters;

// container for filter types

public class FilterType
{
    private String transform_caption;
    private String transform_name;
    /**
     * The entry's number as a string, such as "2"; FilterManager matches each config's
     * filter.transform.type against it.
     */
    private String transform_typeVal;
    private String transform_output;

    public FilterType(
        String typeVal,
        String name,
        String capt,
        String output)
    {
        transform_typeVal  = typeVal;
        transform_name     = name;
        transform_caption  = capt;
        transform_output   = output;
    }

    public String getCaption() {return transform_caption;}
    public String getValue() {return transform_typeVal;}
    public String getName() {return transform_name;}
    public String getOutput() {return transform_output;}

    // determine if filter is currently licensed for use
    public boolean isLicensed() { return FilterLicense.isValid(); }

    public void setValue(String val) { transform_typeVal = val; }
    public void setName(String val) { transform_name = val; }
    public void setCaption(String val) { transform_caption = val; }
    public void setOutput(String val) { transform_output = val; }

}
