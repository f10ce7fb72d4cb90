// Stand-in for the Realm library's io.realm.RealmResults (the real library needs native code and a
// bytecode transformer). A read-only snapshot of a query's matches; the elements are the stored
// objects themselves.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Removes every element from the store. Must run inside a transaction.
     */
    public boolean deleteAllFromRealm() {
        for (E item : items) {
            realm.remove(item);
        }
        return !items.isEmpty();
    }
}
