package com.quavero.mobile.common;

/**
 * Kind of a user request, sent as bas_Type. Revision is the 200 that getAllUserRequests asks for
 * when places are bound.
 */
public enum UserRequestType {
    Vacation(100),
    Sickleave(101),
    Revision(200);

    private final int value;

    UserRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value without a constant.
     */
    public static UserRequestType fromValue(int value) {
        for (UserRequestType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * A null value gives null.
     */
    public static UserRequestType fromValue(Integer value) {
        return value == null ? null : fromValue(value.intValue());
    }
}
