/*
 * Adds nothing to FilterInfo and hands every argument over unchanged; the subclass itself is what
 * tells this kind apart from the other three.
 */
package XELF.filters;

// LPR input, LPR output filter

public class L2LFilterInfo extends FilterInfo
{
    public L2LFilterInfo (String in, FilterType t, String out, String com, String cComConfig, String cSaveJob, String cOptDiag,
                      String cSplitBuff, String cMinRecLgth, String cOptimizeCC, String cSuppIntFF, String cAddOpt1) {
        super( in, t, out, com, cComConfig, cSaveJob, cOptDiag, cSplitBuff, cMinRecLgth, cOptimizeCC, cSuppIntFF, cAddOpt1 );
    }
}
