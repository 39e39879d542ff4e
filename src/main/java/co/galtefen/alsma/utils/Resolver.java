/*
 * One-method mapping from key to value, usable as a lambda.
 */
package co.galtefen.alsma.utils;

/**
 * Maps a key to a value.
 */
public interface Resolver<K, V> {

    V resolve(K key);
}
