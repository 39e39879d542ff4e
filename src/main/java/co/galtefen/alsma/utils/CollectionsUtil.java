package co.galtefen.alsma.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks of collections.
 */
public class CollectionsUtil {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> collection) {
        return !isEmpty(collection);
    }
}
