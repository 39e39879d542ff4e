// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one Realm file, kept in memory: one table (a list, in insertion order) per
 * model class, holding the managed objects themselves. The stored fields of a model are its
 * non-static, non-transient fields without {@link Ignore}, read and written by reflection.
 * A write transaction records every stored value when it begins, so cancelling can restore them
 * and committing can tell listeners what changed. All table access is under one lock.
 */
final class RealmStore {

    /**
     * Any thread may reach the tables under this lock, whereas Realm ties a Realm instance and its
     * objects to the thread that opened them and throws when another thread uses them.
     */
    private static final Object LOCK = RealmStore.class;
    /**
     * Stores live as long as the process: one path always gives the same store, and nothing is
     * written to disk, whereas Realm keeps the data in its file between runs.
     */
    private static final Map<String, RealmStore> sStores = new HashMap<>();
    private static final Map<RealmModel, RealmStore> sOwners = new IdentityHashMap<>();
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    final String mPath;
    final ReentrantLock mWriteLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> mTables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> mPrimaryKeys = new HashMap<>();
    private final Set<RealmResults<?>> mObservedResults = Collections.newSetFromMap(new IdentityHashMap<>());
    private long mVersion;

    private Map<Class<?>, List<RealmModel>> mSnapshotTables;
    private Map<RealmModel, Object[]> mSnapshotValues;
    private Map<RealmList<?>, Object[]> mSnapshotLists;

    private RealmStore(String path) {
        mPath = path;
    }

    static RealmStore forPath(String path) {
        synchronized (LOCK) {
            RealmStore store = sStores.get(path);
            if (store == null) {
                store = new RealmStore(path);
                sStores.put(path, store);
            }
            return store;
        }
    }

    static RealmStore ownerOf(Object object) {
        synchronized (LOCK) {
            return sOwners.get(object);
        }
    }

    // ---- schema, by reflection ----

    static List<Field> fields(Class<?> clazz) {
        synchronized (sFields) {
            List<Field> fields = sFields.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || field.isAnnotationPresent(Ignore.class)) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                sFields.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '" + clazz.getSimpleName() + "'.");
    }

    /**
     * The model class a link field points to, for an object field or a RealmList; null for a value
     * field.
     */
    static Class<?> linkedClass(Field field) {
        if (RealmModel.class.isAssignableFrom(field.getType())) {
            return field.getType();
        }
        if (RealmList.class.isAssignableFrom(field.getType())) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return RealmModel.class;
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field '" + field.getName() + "'", e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field '" + field.getName() + "'", e);
        }
    }

    private static Object keyOf(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    void checkHasPrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    /**
     * Plain field writes on a stored object don't pass through this check, so they succeed outside
     * a transaction; Realm's managed objects throw IllegalStateException for such a write.
     */
    void checkInTransaction() {
        if (!mWriteLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- tables ----

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    private Map<Object, RealmModel> primaryKeys(Class<?> clazz) {
        Map<Object, RealmModel> keys = mPrimaryKeys.get(clazz);
        if (keys == null) {
            keys = new HashMap<>();
            mPrimaryKeys.put(clazz, keys);
        }
        return keys;
    }

    /**
     * A copy of the table of the class, in insertion order.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> rows(Class<E> clazz) {
        synchronized (LOCK) {
            return new ArrayList<>((List<E>) (List<?>) table(clazz));
        }
    }

    boolean isEmpty() {
        synchronized (LOCK) {
            for (List<RealmModel> table : mTables.values()) {
                if (!table.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
    }

    long version() {
        synchronized (LOCK) {
            return mVersion;
        }
    }

    boolean isWriting() {
        return mWriteLock.isLocked();
    }

    private void add(RealmModel object) {
        table(object.getClass()).add(object);
        sOwners.put(object, this);
        Field key = primaryKey(object.getClass());
        if (key != null) {
            primaryKeys(object.getClass()).put(keyOf(read(key, object)), object);
        }
        mVersion++;
    }

    <E extends RealmModel> E create(Class<E> clazz) {
        synchronized (LOCK) {
            E object = newInstance(clazz);
            for (Field field : fields(clazz)) {
                if (RealmList.class.isAssignableFrom(field.getType())) {
                    write(field, object, new RealmList<>(this));
                }
            }
            // There is no primary key check here. A class with @PrimaryKey is stored under the key
            // field's default value, replacing any entry with that key in the key map. Realm's
            // createObject(Class) throws RealmException for a class with a primary key.
            add(object);
            return object;
        }
    }

    /**
     * Stores a copy of the object and of every object it links to, and returns the stored copy.
     * With update, an object whose primary key is already stored overwrites that stored object;
     * without, it is refused. Objects of this store are kept as they are.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyIn(E object, boolean update, Map<RealmModel, RealmModel> copied) {
        synchronized (LOCK) {
            if (sOwners.get(object) == this) {
                return object;
            }
            RealmModel done = copied.get(object);
            if (done != null) {
                return (E) done;
            }
            Class<E> clazz = (Class<E>) object.getClass();
            Field key = primaryKey(clazz);
            E target = null;
            if (key != null) {
                Object keyValue = read(key, object);
                target = (E) primaryKeys(clazz).get(keyOf(keyValue));
                if (target != null && !update) {
                    throw new RealmException("Value already exists: " + keyValue);
                }
            }
            if (target == null) {
                target = newInstance(clazz);
                if (key != null) {
                    write(key, target, read(key, object));
                }
                add(target);
            }
            copied.put(object, target);
            for (Field field : fields(clazz)) {
                if (field == key) {
                    continue;
                }
                Object value = read(field, object);
                if (value instanceof RealmModel) {
                    value = copyIn((RealmModel) value, update, copied);
                } else if (RealmList.class.isAssignableFrom(field.getType())) {
                    RealmList<RealmModel> list = new RealmList<>(this);
                    if (value != null) {
                        for (Object item : (List<?>) value) {
                            list.mItems.add(item == null ? null : copyIn((RealmModel) item, update, copied));
                        }
                    }
                    value = list;
                } else {
                    value = detachedValue(value);
                }
                write(field, target, value);
            }
            mVersion++;
            return target;
        }
    }

    /**
     * A detached copy of a stored object and of everything it links to.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyOut(E object, Map<RealmModel, RealmModel> copied) {
        synchronized (LOCK) {
            RealmModel done = copied.get(object);
            if (done != null) {
                return (E) done;
            }
            E copy = newInstance((Class<E>) object.getClass());
            copied.put(object, copy);
            for (Field field : fields(object.getClass())) {
                Object value = read(field, object);
                if (value instanceof RealmModel) {
                    value = copyOut((RealmModel) value, copied);
                } else if (value instanceof RealmList) {
                    RealmList<RealmModel> list = new RealmList<>();
                    for (Object item : (List<?>) value) {
                        list.mItems.add(item == null ? null : copyOut((RealmModel) item, copied));
                    }
                    value = list;
                } else {
                    value = detachedValue(value);
                }
                write(field, copy, value);
            }
            return copy;
        }
    }

    private static Object detachedValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /**
     * Removes the objects; links to them become null and lists drop them, as in Realm.
     */
    void delete(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        synchronized (LOCK) {
            Set<RealmModel> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
            for (RealmModel object : objects) {
                if (sOwners.get(object) == this) {
                    deleted.add(object);
                }
            }
            if (deleted.isEmpty()) {
                return;
            }
            for (RealmModel object : deleted) {
                sOwners.remove(object);
                // The deleted object's fields keep their values; in Realm, reading a field of a
                // deleted managed object throws IllegalStateException.
                if (object instanceof RealmObject) {
                    ((RealmObject) object).mRemovedFromRealm = true;
                }
                Field key = primaryKey(object.getClass());
                if (key != null) {
                    primaryKeys(object.getClass()).remove(keyOf(read(key, object)));
                }
            }
            for (List<RealmModel> table : mTables.values()) {
                table.removeIf(deleted::contains);
            }
            for (Map.Entry<Class<?>, List<RealmModel>> entry : mTables.entrySet()) {
                List<Field> links = new ArrayList<>();
                for (Field field : fields(entry.getKey())) {
                    if (linkedClass(field) != null) {
                        links.add(field);
                    }
                }
                if (links.isEmpty()) {
                    continue;
                }
                for (RealmModel row : entry.getValue()) {
                    for (Field field : links) {
                        Object value = read(field, row);
                        if (value instanceof RealmList) {
                            ((RealmList<?>) value).mItems.removeIf(deleted::contains);
                        } else if (value != null && deleted.contains(value)) {
                            write(field, row, null);
                        }
                    }
                }
            }
            mVersion++;
        }
    }

    // ---- transactions ----

    /**
     * Called with the write lock held: records every stored value.
     */
    void beginWrite() {
        synchronized (LOCK) {
            mVersion++;
            mSnapshotTables = new HashMap<>();
            mSnapshotValues = new IdentityHashMap<>();
            mSnapshotLists = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : mTables.entrySet()) {
                mSnapshotTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmModel row : entry.getValue()) {
                    List<Field> fields = fields(row.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = read(fields.get(i), row);
                        if (values[i] instanceof RealmList) {
                            mSnapshotLists.put((RealmList<?>) values[i], ((RealmList<?>) values[i]).mItems.toArray());
                        }
                    }
                    mSnapshotValues.put(row, values);
                }
            }
        }
    }

    void commitWrite() {
        Set<RealmModel> changed;
        List<RealmResults<?>> observed;
        try {
            synchronized (LOCK) {
                observed = new ArrayList<>(mObservedResults);
                changed = observed.isEmpty() ? null : changedObjects();
                clearSnapshot();
            }
        } finally {
            mWriteLock.unlock();
        }
        // onCommit is called here, on the committing thread and before commitWrite returns; Realm
        // delivers change notifications later, through the Looper of each listener's thread.
        for (RealmResults<?> results : observed) {
            results.onCommit(changed);
        }
    }

    void cancelWrite() {
        try {
            synchronized (LOCK) {
                for (List<RealmModel> table : mTables.values()) {
                    for (RealmModel row : table) {
                        sOwners.remove(row);
                    }
                }
                mTables.clear();
                mPrimaryKeys.clear();
                for (Map.Entry<Class<?>, List<RealmModel>> entry : mSnapshotTables.entrySet()) {
                    mTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                    Field key = primaryKey(entry.getKey());
                    for (RealmModel row : entry.getValue()) {
                        sOwners.put(row, this);
                        if (row instanceof RealmObject) {
                            ((RealmObject) row).mRemovedFromRealm = false;
                        }
                        if (key != null) {
                            primaryKeys(entry.getKey()).put(keyOf(mSnapshotValues.get(row)[fields(entry.getKey()).indexOf(key)]), row);
                        }
                    }
                }
                for (Map.Entry<RealmModel, Object[]> entry : mSnapshotValues.entrySet()) {
                    List<Field> fields = fields(entry.getKey().getClass());
                    for (int i = 0; i < fields.size(); i++) {
                        write(fields.get(i), entry.getKey(), entry.getValue()[i]);
                    }
                }
                for (Map.Entry<RealmList<?>, Object[]> entry : mSnapshotLists.entrySet()) {
                    @SuppressWarnings("unchecked")
                    List<Object> items = (List<Object>) entry.getKey().mItems;
                    items.clear();
                    items.addAll(Arrays.asList(entry.getValue()));
                }
                clearSnapshot();
                mVersion++;
            }
        } finally {
            mWriteLock.unlock();
        }
    }

    private void clearSnapshot() {
        mSnapshotTables = null;
        mSnapshotValues = null;
        mSnapshotLists = null;
    }

    /**
     * Objects added, or whose stored values differ from the snapshot.
     */
    private Set<RealmModel> changedObjects() {
        Set<RealmModel> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<RealmModel> table : mTables.values()) {
            for (RealmModel row : table) {
                Object[] before = mSnapshotValues.get(row);
                if (before == null) {
                    changed.add(row);
                    continue;
                }
                List<Field> fields = fields(row.getClass());
                for (int i = 0; i < before.length; i++) {
                    Object value = read(fields.get(i), row);
                    boolean same;
                    if (value instanceof RealmList || value instanceof RealmModel) {
                        same = value == before[i] && (!(value instanceof RealmList)
                                || sameItems(((RealmList<?>) value).mItems.toArray(), mSnapshotLists.get(value)));
                    } else {
                        same = Objects.deepEquals(value, before[i]);
                    }
                    if (!same) {
                        changed.add(row);
                        break;
                    }
                }
            }
        }
        return changed;
    }

    private static boolean sameItems(Object[] items, Object[] before) {
        if (before == null || items.length != before.length) {
            return false;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] != before[i]) {
                return false;
            }
        }
        return true;
    }

    // ---- change listeners ----

    void observe(RealmResults<?> results) {
        synchronized (LOCK) {
            mObservedResults.add(results);
        }
    }

    void stopObserving(RealmResults<?> results) {
        synchronized (LOCK) {
            mObservedResults.remove(results);
        }
    }

    void forgetResultsOf(Realm realm) {
        List<RealmResults<?>> forgotten = new ArrayList<>();
        synchronized (LOCK) {
            for (RealmResults<?> results : mObservedResults) {
                if (results.mRealm == realm) {
                    forgotten.add(results);
                }
            }
            mObservedResults.removeAll(forgotten);
        }
        for (RealmResults<?> results : forgotten) {
            results.removeAllListeners();
        }
    }
}
