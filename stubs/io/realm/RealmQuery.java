// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Conditions on the stored fields of one model class, all of which must hold. A field name may
 * be a dotted path through link fields ("file.file_id"); through a list it holds when any element
 * matches. Results are live: they are evaluated again whenever they are read after a change.
 */
public class RealmQuery<E extends RealmModel> {

    /**
     * One condition on the values found at a field path.
     */
    interface Condition {
        boolean test(List<Object> values);
    }

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<String[]> mPaths = new ArrayList<>();
    private final List<Condition> mConditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, values -> anyEqual(values, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, values -> anyEqual(values, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, values -> anyEqual(values, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, values -> anyEqual(values, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, values -> anyNotEqual(values, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, values -> anyNotEqual(values, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, (Object[]) values);
    }

    private RealmQuery<E> in(String fieldName, Object[] wanted) {
        if (wanted == null || wanted.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(fieldName, values -> {
            for (Object value : wanted) {
                if (anyEqual(values, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmResults<E> findAll() {
        mRealm.checkIfValid();
        return new RealmResults<>(mRealm, this, null, null, true);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        mRealm.checkIfValid();
        return new RealmResults<>(mRealm, this, path(fieldName), sortOrder, true);
    }

    /**
     * The results load on the calling thread's looper; listeners added now are then called with a
     * null change set.
     */
    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        mRealm.checkIfValid();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async queries need a Handler to send results of your query");
        }
        RealmResults<E> results = new RealmResults<>(mRealm, this, path(fieldName), sortOrder, false);
        results.mHandler = new Handler(looper);
        // Runs on the calling thread's looper, not on a background thread as Realm's asynchronous
        // queries do.
        results.mHandler.post(results::load);
        return results;
    }

    public E findFirst() {
        mRealm.checkIfValid();
        List<E> rows = evaluate(new ArrayList<>(mPaths), new ArrayList<>(mConditions), null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Frozen conditions, so later calls on this query do not change results already made.
     */
    List<String[]> paths() {
        return new ArrayList<>(mPaths);
    }

    List<Condition> conditions() {
        return new ArrayList<>(mConditions);
    }

    Class<E> modelClass() {
        return mClass;
    }

    /**
     * The stored objects that meet every condition, in insertion order or sorted on the path.
     */
    List<E> evaluate(List<String[]> paths, List<Condition> conditions, String[] sortPath, Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        for (E row : mRealm.mStore.rows(mClass)) {
            boolean matches = true;
            for (int i = 0; i < conditions.size() && matches; i++) {
                matches = conditions.get(i).test(valuesAt(row, paths.get(i)));
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (sortPath != null) {
            Comparator<E> comparator = (first, second) -> compare(firstValue(first, sortPath), firstValue(second, sortPath));
            Collections.sort(rows, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return rows;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        mPaths.add(path(fieldName));
        mConditions.add(condition);
        return this;
    }

    /**
     * Checks that every step names a stored field, and every step but the last a link.
     */
    private String[] path(String fieldName) {
        if (fieldName == null) {
            throw new IllegalArgumentException("Non-null 'fieldName' required.");
        }
        String[] path = fieldName.split("\\.");
        Class<?> clazz = mClass;
        for (int i = 0; i < path.length; i++) {
            // Only the field's existence is checked here; Realm also rejects a condition whose
            // value type does not match the field, which this stub just compares, by value when
            // both are numbers.
            Field field = RealmStore.field(clazz, path[i]);
            if (i < path.length - 1) {
                clazz = RealmStore.linkedClass(field);
                if (clazz == null) {
                    throw new IllegalArgumentException("'" + path[i] + "' in '" + fieldName + "' is not a link.");
                }
            }
        }
        return path;
    }

    private static List<Object> valuesAt(Object row, String[] path) {
        List<Object> values = Collections.singletonList(row);
        for (int i = 0; i < path.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object object : values) {
                if (object == null) {
                    continue;
                }
                Object value = RealmStore.read(RealmStore.field(object.getClass(), path[i]), object);
                if (i < path.length - 1 && value instanceof RealmList) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            values = next;
        }
        return values;
    }

    private static Object firstValue(Object row, String[] path) {
        List<Object> values = valuesAt(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean anyEqual(List<Object> values, Object wanted) {
        for (Object value : values) {
            if (same(value, wanted)) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyNotEqual(List<Object> values, Object unwanted) {
        for (Object value : values) {
            if (!same(value, unwanted)) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object value, Object wanted) {
        if (value == null || wanted == null) {
            return value == wanted;
        }
        if (value instanceof Number && wanted instanceof Number) {
            return compare(value, wanted) == 0;
        }
        return value.equals(wanted);
    }

    /**
     * Null sorts first; numbers compare by value whatever their boxed type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object first, Object second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        if (first instanceof Number && second instanceof Number) {
            if (first instanceof Double || first instanceof Float || second instanceof Double || second instanceof Float) {
                return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
            }
            return Long.compare(((Number) first).longValue(), ((Number) second).longValue());
        }
        if (first instanceof Date && second instanceof Date) {
            return ((Date) first).compareTo((Date) second);
        }
        return ((Comparable) first).compareTo(second);
    }
}
