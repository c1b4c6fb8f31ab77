package XELF.filters;

// DSI input, LPR output filter

public class D2LFilterInfo extends FilterInfo
{
    public D2LFilterInfo (String in, FilterType t, String out, String com, String cComConfig, String cSaveJob, String cOptDiag,
                      String cSplitBuff, String cMinRecLenth, String cOptiChar, String cSuppIntFF, String cAddOpt1) {
        super( in, t, out, com, cComConfig, cSaveJob, cOptDiag, cSplitBuff, cMinRecLenth, cOptiChar, cSuppIntFF, cAddOpt1 );
    }
}
