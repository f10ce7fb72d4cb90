// Stand-in for the Realm library's io.realm.RealmList (the real library needs native code and a
// bytecode transformer). A plain ArrayList, so Gson can fill it through the no-arg constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }
}
