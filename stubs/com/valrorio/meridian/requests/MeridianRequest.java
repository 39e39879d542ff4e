/*
 * Plain stand-in for the indoor-maps SDK's MeridianRequest, the base of its server requests. The
 * SDK's server is not rebuilt: a sent request answers on the main thread from what it was built
 * with, and cancelling it before then drops the answer.
 */
package com.valrorio.meridian.requests;

import android.os.Handler;
import android.os.Looper;

public abstract class MeridianRequest {

    public interface Listener<T> {

        void onResponse(T response);
    }

    /** Listener of a request answered in pages: onResponse for each page, then onComplete. */
    public interface PageListener<T> extends Listener<T> {

        void onComplete();
    }

    public interface ErrorListener {

        void onError(Throwable error);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mAnswer = new Runnable() {
        @Override
        public void run() {
            answer();
        }
    };

    public void sendRequest() {
        mHandler.post(mAnswer);
    }

    public void cancel() {
        mHandler.removeCallbacks(mAnswer);
    }

    /** Delivers the answer to the request's listeners. */
    protected abstract void answer();
}
