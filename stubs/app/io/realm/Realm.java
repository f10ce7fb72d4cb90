// Stand-in for the Realm library's io.realm.Realm (the real library needs native code and a
// bytecode transformer, so it cannot load here). Keeps an in-memory store per configuration name,
// shared by every instance of that configuration and usable from any thread. The store holds the
// objects themselves: query results are those objects, so changing one inside a transaction
// changes the store, while copyFromRealm gives detached copies. Nothing is written to disk, and
// linked objects are not inserted into their own classes' stores.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Object DEFAULT_MODULE = new Object();

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * One list of objects per class. The lock is held for a whole transaction and for each read,
     * so other threads wait until a transaction ends.
     */
    private static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new HashMap<>();

        List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        void remove(Object object) {
            checkInTransaction(this);
            List<Object> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    return;
                }
            }
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Store existing = STORES.get(configuration.name);
            if (existing == null) {
                existing = new Store();
                STORES.put(configuration.name, existing);
            }
            store = existing;
        }
    }

    /**
     * Like the library, keeps the app's files folder: a configuration built later names its store
     * by a path there.
     */
    public static void init(Context context) {
        RealmConfiguration.directory = context.getFilesDir();
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.lock.lock();
        try {
            return new RealmQuery<>(this, new ArrayList<>((List<E>) (List<?>) store.table(clazz)));
        } finally {
            store.lock.unlock();
        }
    }

    /**
     * Runs the transaction under the store's lock. An exception ends it and is rethrown; changes
     * made before it stay (there is no rollback).
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.lock.lock();
        try {
            transaction.execute(this);
        } finally {
            store.lock.unlock();
        }
    }

    public void insert(RealmModel object) {
        put(object, false);
    }

    /**
     * Replaces the stored object with the same @PrimaryKey value; a class without one just gets
     * the object added.
     */
    public void insertOrUpdate(RealmModel object) {
        put(object, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction(store);
        store.table(clazz).clear();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        store.lock.lock();
        try {
            return (E) copy(realmObject, new IdentityHashMap<>());
        } finally {
            store.lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        store.lock.lock();
        try {
            Map<Object, Object> copies = new IdentityHashMap<>();
            List<E> list = new ArrayList<>();
            for (E realmObject : realmObjects) {
                list.add((E) copy(realmObject, copies));
            }
            return list;
        } finally {
            store.lock.unlock();
        }
    }

    void remove(Object object) {
        store.remove(object);
    }

    /**
     * For RealmObject.deleteFromRealm: the object is removed from the store whose transaction this
     * thread holds.
     */
    static void deleteManaged(RealmModel object) {
        synchronized (STORES) {
            for (Store candidate : STORES.values()) {
                if (candidate.lock.isHeldByCurrentThread()) {
                    candidate.remove(object);
                    return;
                }
            }
        }
        throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    static Object read(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private static void checkInTransaction(Store store) {
        if (!store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void put(RealmModel object, boolean update) {
        checkInTransaction(store);
        fillLists(object, new IdentityHashMap<>());
        List<Object> table = store.table(object.getClass());
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (update && key != null) {
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(get(key, table.get(i)), get(key, object))) {
                    table.set(i, object);
                    return;
                }
            }
        }
        table.add(object);
    }

    /**
     * A stored object's RealmList fields are never null with the real library, so null ones get
     * an empty list, also in linked objects.
     */
    private static void fillLists(Object object, Map<Object, Object> seen) {
        if (!(object instanceof RealmModel) || seen.put(object, object) != null) {
            return;
        }
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value == null && field.getType() == RealmList.class) {
                    field.set(object, new RealmList<>());
                } else if (value instanceof RealmList) {
                    for (Object item : (RealmList<?>) value) {
                        fillLists(item, seen);
                    }
                } else {
                    fillLists(value, seen);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies field by field; linked objects and lists are copied too, other values are shared.
     */
    @SuppressWarnings("unchecked")
    private static Object copy(Object value, Map<Object, Object> copies) {
        if (!(value instanceof RealmModel) && !(value instanceof List)) {
            return value;
        }
        Object done = copies.get(value);
        if (done != null) {
            return done;
        }
        try {
            if (value instanceof List) {
                List<Object> list = (List<Object>) value.getClass().newInstance();
                copies.put(value, list);
                for (Object item : (List<?>) value) {
                    list.add(copy(item, copies));
                }
                return list;
            }
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object result = constructor.newInstance();
            copies.put(value, result);
            for (Field field : fields(value.getClass())) {
                field.set(result, copy(field.get(value), copies));
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
