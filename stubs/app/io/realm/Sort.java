// Stand-in for the Realm library's io.realm.Sort (the real library needs native code and a
// bytecode transformer).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
