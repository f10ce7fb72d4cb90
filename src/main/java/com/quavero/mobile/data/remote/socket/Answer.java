/*
 * Carries one reply entry from the socket channel. It holds request, source and destination ids,
 * an item string, and an OutputResult with a message and a boolean flag.
 */
package com.quavero.mobile.data.remote.socket;

public class Answer {
    String RequestId;

    String SourceId;


    String DestinationID;

    String Item;

    OutputResult OutputResult;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public String getDestinationID() {
        return DestinationID;
    }

    public void setDestinationID(String destinationID) {
        DestinationID = destinationID;
    }

    public String getItem() {
        return Item;
    }

    public void setItem(String item) {
        Item = item;
    }

    /**
     * The fully qualified type name keeps the return type apart from the field that has the same
     * name, OutputResult.
     */
    public com.quavero.mobile.data.remote.socket.OutputResult getOutputResult() {
        return OutputResult;
    }

    /**
     * The parameter is stored as given, and a null leaves the entry with no result.
     */
    public void setOutputResult(com.quavero.mobile.data.remote.socket.OutputResult outputResult) {
        OutputResult = outputResult;
    }
}
