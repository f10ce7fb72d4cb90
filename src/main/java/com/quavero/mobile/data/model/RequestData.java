/*
 * Holds a request's payload as a list of day-off dates and a revision, either of which may be
 * null; Place.bindUsers skips requests whose taRevision is null.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RequestData extends RealmObject {

    public RealmList<RequestDataDate> getTaDaysOff() {
        return taDaysOff;
    }

    public void setTaDaysOff(RealmList<RequestDataDate> taDaysOff) {
        this.taDaysOff = taDaysOff;
    }

    public RequestDataRevision getTaRevision() {
        return taRevision;
    }

    public void setTaRevision(RequestDataRevision taRevision) {
        this.taRevision = taRevision;
    }

    RealmList<RequestDataDate> taDaysOff;
    RequestDataRevision taRevision;

}
