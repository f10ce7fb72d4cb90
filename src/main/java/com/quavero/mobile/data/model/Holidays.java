/*
 * Realm record holding one holiday timestamp, without a primary key.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmObject;

public class Holidays extends RealmObject {

    long timestamp;

    public Holidays(){}

    public Holidays(long timestamp){
        this.timestamp  = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Takes an int, widened to long when stored.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
