// Stand-in for the Realm library's io.realm.RealmModel (the real library needs native code and a
// bytecode transformer). Marker interface of every stored class.
package io.realm;

public interface RealmModel {
}
