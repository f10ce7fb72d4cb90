package com.quavero.mobile.common;

/**
 * Work context of a record, sent as bas_Context / att_Status. 1xx values count as in, 2xx as out.
 * The grids show every constant but the last (Unknown) and give the second to last (OffDuty) a
 * full row, so the order matters.
 */
public enum RecordContext {
    Work(100),
    Break(101),
    Trip(102),
    Meeting(103),
    Education(104),
    Doctor(105),
    OffDuty(200),
    Unknown(0);

    private final int value;

    RecordContext(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values without a constant give Unknown.
     */
    public static RecordContext fromValue(int value) {
        for (RecordContext context : values()) {
            if (context.value == value) {
                return context;
            }
        }
        return Unknown;
    }
}
