/*
 * Forwards both emptiness checks unchanged to CollectionsUtils, so either class name gives the
 * same answer, with null counted as empty.
 */
package co.galtefen.alsma.utils;

import java.util.Collection;

/**
 * The code calls the checks under this name too; CollectionsUtils holds them.
 */
public class CollectionsUtil {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return CollectionsUtils.isEmpty(collection);
    }

    public static <T> boolean isNotEmpty(Collection<T> collection) {
        return CollectionsUtils.isNotEmpty(collection);
    }
}
