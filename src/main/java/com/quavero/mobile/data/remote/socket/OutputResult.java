/*
 * Pairs a message string with a boolean Result. isResult reads the flag, which stays false until
 * setResult changes it.
 */
package com.quavero.mobile.data.remote.socket;

public class OutputResult {
    String  Message;
    boolean Result;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }
}
