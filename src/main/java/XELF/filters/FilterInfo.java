/*
 * Holds one filter's settings as strings plus its FilterType: the input (a port or a queue name),
 * the output, the description and the option values. The constructor sets all of these, and each
 * can be read or replaced through a paired getter and setter.
 */
package XELF.filters;

// Specification of filter objects

public class FilterInfo
{
    /**
     * Input side of the filter: the server port for configs with DSI input, or the input queue
     * name for configs with LPR input, as readFilterConfig fills it.
     */
    private String filterInput;
    private FilterType filterType;
    /**
     * Output side: FilterManager stores an output port here for DSI-output filters and a queue
     * name for LPR-output filters, both through the same field.
     */
    private String OutQ;
    private String status;
    private String comments;
    private String comConfig;
    private String optSaveJob;
    private String optDiagnostics;
    private String optSplitBuffer;
    private String optMinRecLgth;
    private String optOptimizeCC;
    private String optSuppressIntFF;
    private String optAdditional1;


    /**
     * Arguments follow the order readFilterConfig passes them; status is not among them, so it
     * stays null until setStatus is called.
     */
    public FilterInfo (String in, FilterType t, String out, String com, String cComConfig, String cSaveJob, String cOptDiag,
                      String cSplitBuff, String cMinRecLgth, String cOptimizeCC, String cSuppIntFF, String cAddOpt1) {
        filterInput  = in;
        filterType   = t;
        OutQ         = out;
        comments     = com;
        comConfig    = cComConfig;
        optSaveJob   = cSaveJob;
        optDiagnostics = cOptDiag;
        optSplitBuffer = cSplitBuff;
        optMinRecLgth  = cMinRecLgth;
        optOptimizeCC  = cOptimizeCC;
        optSuppressIntFF = cSuppIntFF;
        optAdditional1 = cAddOpt1;
    }

    public String getInput ()            {return filterInput;}
    public String getOutQ ()             {return OutQ;}
    /**
     * Both type getters dereference filterType, so a FilterInfo built with a null type throws
     * NullPointerException here; getXForm returns the type's numbered key, such as "3" for the
     * third transform entry.
     */
    public String getFilterTypeCaption() {return filterType.getCaption();}
    public String getXForm ()            {return filterType.getValue();}
    public String getComments ()         {return comments;}
    public String getcomConfig ()        {return comConfig;}
    public String getoptSaveJob ()       {return optSaveJob;}
    public String getoptSplitBuffer ()   {return optSplitBuffer;}
    public String getoptMinRecLgth ()    {return optMinRecLgth;}
    public String getoptOptimizeCC ()    {return optOptimizeCC;}
    public String getoptSuppressIntFF () {return optSuppressIntFF;}
    public String getoptDiagnostics() {return optDiagnostics;}
    public String getoptAdditional1() {return optAdditional1;}

    public void setInput (String filterIn)       { filterInput = filterIn; }
    public void setOutQ (String output)          { OutQ = output; }
    public void setFilterType (FilterType pType) { filterType = pType; }
    public void setComments (String commentIn)   { comments = commentIn; }
    public void setStatus (String statusIn)      { status = statusIn; }
    public void setcomConfig (String i)        { comConfig = i; }
    public void setoptSaveJob (String i)       { optSaveJob = i; }
    public void setoptDiagnostics (String i)   { optDiagnostics = i; }
    public void setoptSplitBuffer (String i)   { optSplitBuffer = i; }
    public void setoptMinRecLgth (String i)    { optMinRecLgth = i; }
    public void setoptOptimizeCC (String i)    { optOptimizeCC = i; }
    public void setoptSuppressIntFF (String i) { optSuppressIntFF = i; }
    public void setoptAdditional1 (String i)   { optAdditional1 = i; }
}
