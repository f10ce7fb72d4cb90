/*
 * Wraps a single string, Result, with a plain getter and setter.
 */
package com.quavero.mobile.data.remote.socket;

public class InputParams {
    String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
