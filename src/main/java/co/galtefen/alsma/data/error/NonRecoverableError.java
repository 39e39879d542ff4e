/*
 * Base throwable, with or without a message, extended by RequiredUpdateError; like NetworkError it
 * never captures a stack trace.
 */
package co.galtefen.alsma.data.error;

public class NonRecoverableError extends Throwable {

    public NonRecoverableError() {
    }

    public NonRecoverableError(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
