/*
 * Throwable for network failures, built from a message or a cause, that never records a stack
 * trace.
 */
package co.galtefen.alsma.data.error;

public class NetworkError extends Throwable {

    public NetworkError(String detailMessage) {
        super(detailMessage);
    }

    public NetworkError(Throwable throwable) {
        super(throwable);
    }

    /**
     * Returning this skips stack capture, so creating the error is cheap and its stack trace stays
     * empty.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
