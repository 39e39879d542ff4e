package co.galtefen.alsma.data.utils;

/**
 * Constants used across the application
 */
public interface Constants {

    /**
     * Sentinel value meaning no identifier has been set.
     */
    int NO_ID = -1;
}
