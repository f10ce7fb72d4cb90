/*
 * Stores one date of a request as a nullable Long, which Gson handles through
 * TimestampGsonAdapter.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;

public class RequestDataDate extends RealmObject {

    @JsonAdapter(TimestampGsonAdapter.class)
    public Long date;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
