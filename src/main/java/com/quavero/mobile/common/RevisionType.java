package com.quavero.mobile.common;

/**
 * Kind of a report revision request, sent as bas_RevisionType.
 */
public enum RevisionType {
    Insert(1),
    Update(2),
    Delete(3);

    private final int value;

    RevisionType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value without a constant.
     */
    public static RevisionType fromValue(int value) {
        for (RevisionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
