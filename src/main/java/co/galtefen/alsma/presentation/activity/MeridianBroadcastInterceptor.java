/*
 * Wraps one BroadcastReceiver and a PublishSubject. start registers the receiver, each matching
 * broadcast pushes its extra into the subject, and stop unregisters the receiver. Subscribers only
 * see events that arrive after they subscribe.
 */
package co.galtefen.alsma.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Ordered-broadcast receiver that turns "co.galtefen.PUSH_INTERCEPTOR" broadcasts into
 * InterceptorInfo events.
 */
class MeridianBroadcastInterceptor {

    /**
     * Ordered broadcasts reach higher-priority receivers first, so this receiver runs ahead of
     * those with a priority below 2.
     */
    private static final int sPriority = 2;
    private BroadcastReceiver mReceiver;
    private IntentFilter mIntentFilter;
    private PublishSubject<InterceptorInfo> mInterceptorSubject;


    MeridianBroadcastInterceptor(){
        mIntentFilter = new IntentFilter("co.galtefen.PUSH_INTERCEPTOR");
        mIntentFilter.setPriority(sPriority);
        mInterceptorSubject = PublishSubject.create();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final InterceptorInfo interceptorInfo = intent.getParcelableExtra("push_info");
                mInterceptorSubject.onNext(interceptorInfo);
                // Aborting ends the ordered broadcast here, so lower-priority receivers never get
                // it.
                abortBroadcast();
            }
        };
    }

    void start(Context context) {
        context.registerReceiver(mReceiver, mIntentFilter);
    }

    /**
     * Must follow a matching start on the same context; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    void stop(Context context) {
        context.unregisterReceiver(mReceiver);
    }

    Observable<InterceptorInfo> interceptorEvents() {
        return mInterceptorSubject;
    }

}
