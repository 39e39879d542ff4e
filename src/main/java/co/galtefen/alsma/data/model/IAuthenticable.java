/*
 * Implemented by items that report through needAuth whether authentication is required.
 */
package co.galtefen.alsma.data.model;

public interface IAuthenticable {
    boolean needAuth();
}
