// Stand-in for the Realm library's io.realm.RealmObject (the real library needs native code and a
// bytecode transformer). Holds no fields, so Gson and the reflective copies see only the model's.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Removes this object from the store that holds it. Must run inside a transaction.
     */
    public final void deleteFromRealm() {
        Realm.deleteManaged(this);
    }
}
