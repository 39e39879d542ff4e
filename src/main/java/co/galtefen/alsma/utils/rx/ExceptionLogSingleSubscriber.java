/*
 * Provides a Single subscriber that logs any error with a fixed message through Timber. Success is
 * ignored by default, or passed to a supplied action when the instance is built by newInstance.
 */
package co.galtefen.alsma.utils.rx;

import co.galtefen.alsma.utils.Preconditions;

import rx.SingleSubscriber;
import rx.functions.Action1;

import timber.log.Timber;

public class ExceptionLogSingleSubscriber<T> extends SingleSubscriber<T> {

    private final String mErrorMessage;

    /**
     * Checks the action before building the anonymous subclass, so a null action fails when the
     * subscriber is created rather than on the first success.
     */
    public static <T> ExceptionLogSingleSubscriber<T> newInstance(String errorMessage, Action1<T> sucessAction) {
        Preconditions.checkNotNull(sucessAction, "Action must not be null");
        return new ExceptionLogSingleSubscriber<T>(errorMessage) {

            @Override
            public void onSuccess(T value) {
                sucessAction.call(value);
            }
        };
    }

    public ExceptionLogSingleSubscriber(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @Override
    public void onSuccess(T value) {
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error, mErrorMessage);
    }
}
