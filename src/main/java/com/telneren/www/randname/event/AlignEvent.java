package com.telneren.www.randname.event;

/**
 * Sort key chosen in AlignBottomSheetDialogFragment for the drawn names.
 */
public class AlignEvent {
    public enum AlignType {
        TYPE_DRAW_LOT,
        TYPE_NAME
    }

    private final AlignType alignType;

    public AlignEvent(AlignType alignType) {
        this.alignType = alignType;
    }

    public AlignType getAlignType() {
        return alignType;
    }
}
