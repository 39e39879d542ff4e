/*
 * Single-value enum returned as the result of calls whose response content is dropped.
 */
package co.galtefen.alsma.data.data_providers;

public enum Dummy {
    INSTANCE;
}
