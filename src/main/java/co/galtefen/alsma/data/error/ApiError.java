/*
 * Gives a server error both Throwable behaviour and Gson-mapped fields. The two-argument
 * constructor builds one locally and sets the Throwable message and errorMessage to the same text.
 */
package co.galtefen.alsma.data.error;

import co.galtefen.alsma.data.error.data.IErrorData;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * An error the server answered with: its body gives the error id, the error name and keyed extra
 * data; the HTTP status is set after parsing. Like the other errors here it captures no stack
 * trace.
 */
public class ApiError extends Throwable {

    @SerializedName("error_id")
    private Long errorId;

    @SerializedName("error")
    private String errorMessage;

    @SerializedName("data")
    private Map<String, IErrorData> errorData;

    /**
     * transient keeps status out of Gson, so a parsed error has status 0 until setStatus runs.
     */
    private transient int status;

    /**
     * The Throwable message stays null here, so the parsed text has to be read through
     * getErrorMessage.
     */
    public ApiError() {
    }

    public ApiError(int status, String errorMessage) {
        super(errorMessage);
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public Long getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The value stored under key, typed by the key as ErrorDataDeserializer reads it; null when
     * the error has no such data.
     */
    @SuppressWarnings("unchecked")
    public <T extends IErrorData> T getErrorData(String key) {
        // The cast is unchecked, so asking for the wrong T for a key fails with ClassCastException
        // at the caller.
        return errorData == null ? null : (T) errorData.get(key);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
