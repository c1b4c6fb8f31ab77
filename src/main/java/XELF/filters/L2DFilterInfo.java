/*
 * Passes all twelve constructor arguments straight to FilterInfo and adds no state, so reading a
 * config back must recreate this exact class to keep the kind.
 */
package XELF.filters;

// LPR input, DSI output filter

public class L2DFilterInfo extends FilterInfo
{
    public L2DFilterInfo (String in, FilterType t, String out, String com, String cComConfig, String cSaveJob, String cOptDiag,
                      String cSplitBuff, String cMinRecLgth, String cOptimizeCC, String cSuppIntFF, String cAddOpt1) {
        super( in, t, out, com, cComConfig, cSaveJob, cOptDiag, cSplitBuff, cMinRecLgth, cOptimizeCC, cSuppIntFF, cAddOpt1 );
    }
}
