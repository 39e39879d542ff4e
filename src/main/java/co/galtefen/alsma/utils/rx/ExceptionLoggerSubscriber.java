/*
 * A Subscriber that ignores every emitted item and the completion, and only logs an error with its
 * stored message through Timber.
 */
package co.galtefen.alsma.utils.rx;

import rx.Subscriber;

import timber.log.Timber;

public class ExceptionLoggerSubscriber<T> extends Subscriber<T> {

    private final String mErrorMessage;

    public ExceptionLoggerSubscriber(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, mErrorMessage);
    }

    @Override
    public void onNext(T t) {
    }
}
