/*
 * Wraps one nullable Integer as a Realm object; the empty constructor serves Realm's
 * instantiation.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmObject;

public class RealmInt extends RealmObject {

    private Integer val;

    public Integer getVal() {
        return this.val;
    }

    public RealmInt(Integer val) {
        this.val = val;
    }

    public RealmInt() {
    }
}
