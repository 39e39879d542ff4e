// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

/**
 * Sort order of query results.
 */
public enum Sort {
    /**
     * There is no getValue here, unlike Realm's Sort, whose getValue gives true for ASCENDING and
     * false for DESCENDING.
     */
    ASCENDING,
    DESCENDING
}
