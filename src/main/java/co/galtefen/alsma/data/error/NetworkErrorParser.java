/*
 * Turns a throwable from a Retrofit RxJava call into an optional error. Connectivity failures are
 * wrapped in NetworkError. HTTP errors have their body parsed by Gson into the caller's ApiError
 * subtype, which is then stamped with the HTTP status. Anything else, including null, gives an
 * empty Optional.
 */
package co.galtefen.alsma.data.error;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import timber.log.Timber;

public class NetworkErrorParser {

    private Gson mGson;

    public NetworkErrorParser(Gson gson) {
        mGson = gson;
    }

    /**
     * Only unknown host, refused connection and socket timeout count; other IOExceptions end up
     * empty.
     */
    private boolean isNetworkException(Throwable throwable) {
        return throwable != null &&
                (throwable instanceof UnknownHostException ||
                        throwable instanceof ConnectException ||
                        throwable instanceof SocketTimeoutException);

    }

    private boolean isApiException(Throwable throwable) {
        return throwable != null &&
                throwable instanceof HttpException;
    }

    public <E extends ApiError> Optional<Throwable> parseNetworkError(Throwable throwable, Class<E> classOfT) {
        // Connectivity is checked before HTTP, though the two sets of types do not overlap.
        if (isNetworkException(throwable)) {
            return Optional.of(new NetworkError(throwable));
        } else if (isApiException(throwable)) {
            try {
                final HttpException exception = (HttpException) throwable;
                final String errorBody = exception.response().errorBody().string();
                // TextUtils.isEmpty checks only for zero length, so an empty body gives empty
                // without parsing.
                if (TextUtils.isEmpty(errorBody)) {
                    return Optional.empty();
                }
                E error = mGson.fromJson(errorBody, classOfT);
                // The status comes from the HTTP response, not from the JSON body.
                error.setStatus(exception.code());
                return Optional.ofNullable(error);
            } catch (IOException | JsonSyntaxException e) {
                // Read failures and malformed JSON are logged and fall through to the empty
                // result.
                Timber.e(e, "Error during parsing %s response", throwable.toString());
            }
        }
        return Optional.empty();
    }
}
