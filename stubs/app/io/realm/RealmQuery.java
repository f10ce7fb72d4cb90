// Stand-in for the Realm library's io.realm.RealmQuery (the real library needs native code and a
// bytecode transformer). Filters a snapshot of one class's stored objects, reading the named
// fields by reflection; integer values compare by their long value.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Realm realm;
    private List<E> items;

    RealmQuery(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    /**
     * Both ends are included, as with the real library.
     */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Number value = (Number) Realm.read(item, fieldName);
            if (value != null && value.longValue() >= from && value.longValue() <= to) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }

    /**
     * Nulls come first in ascending order.
     */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Collections.sort(items, (a, b) -> {
            Object x = Realm.read(a, fieldName);
            Object y = Realm.read(b, fieldName);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return ((Comparable<Object>) x).compareTo(y);
        });
        if (sortOrder == Sort.DESCENDING) {
            Collections.reverse(items);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * The greatest value as a Long, or null when nothing matches.
     */
    public Number max(String fieldName) {
        Long max = null;
        for (E item : items) {
            Number value = (Number) Realm.read(item, fieldName);
            if (value != null && (max == null || value.longValue() > max)) {
                max = value.longValue();
            }
        }
        return max;
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            Object field = Realm.read(item, fieldName);
            if (field instanceof Number && value instanceof Number
                    ? ((Number) field).longValue() == ((Number) value).longValue()
                    : Objects.equals(field, value)) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }
}
