/*
 * Non-recoverable error whose message states the current and the required version strings it was
 * given.
 */
package co.galtefen.alsma.data.error;

public class RequiredUpdateError extends NonRecoverableError {

    public RequiredUpdateError(String current, String required) {
        super(String.format("Required update. Current version %s but required %s", current, required));
    }
}
