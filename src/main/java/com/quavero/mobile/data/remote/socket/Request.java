/*
 * Outgoing socket payload whose constructor stores userId as DestinationID and experiment as Item.
 */
package com.quavero.mobile.data.remote.socket;

public class Request {
    String DestinationID;
    String Item;

    public Request(String userId, String experiment) {
        this.DestinationID =userId;
        this.Item = experiment;

    }
}
