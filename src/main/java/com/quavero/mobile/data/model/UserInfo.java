/*
 * Realm object holding three package-private strings, with no accessors.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmObject;

public class UserInfo extends RealmObject {
    String name;
    String email;
    String sub;
}
