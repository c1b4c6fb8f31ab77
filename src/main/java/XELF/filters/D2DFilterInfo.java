/*
 * Adds no fields or behaviour of its own and passes every constructor argument to FilterInfo
 * unchanged, so only the runtime class marks this filter kind.
 */
package XELF.filters;

// DSI input, DSI output filter

public class D2DFilterInfo extends FilterInfo
{
    public D2DFilterInfo (String in, FilterType t, String out, String com, String cComConfig, String cSaveJob, String cOptDiag,
                      String cSplitBuff, String cMinRecLgth, String cOptimizeCC, String cSuppIntFF, String cAddOpt1) {
        super( in, t, out, com, cComConfig, cSaveJob, cOptDiag, cSplitBuff, cMinRecLgth, cOptimizeCC, cSuppIntFF, cAddOpt1 );
    }
}
