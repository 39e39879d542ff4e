/*
 * Turns legacy per-user StatsReport arrays into Stats objects. For each map entry it keeps reports
 * of type ssrc, takes their audioOutputLevel values and parses each one as an int. All results
 * from one parseStats call are collected into one list and delivered on the main thread. Each call
 * adds its own subscription, and clear cancels them all and drops the listener.
 */
package co.galtefen.alsma.webrtc.call;

import java.util.ArrayList;
import java.util.Map;

import org.webrtc.StatsReport;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@Deprecated
class StatsHandler {

    public static final String  AUDIO_INPUT_LEVEL = "audioInputLevel";
    public static final String  AUDIO_OUTPUT_LEVEL = "audioOutputLevel";
    public static final String TYPE = "ssrc";

    private CompositeSubscription mSubs = new CompositeSubscription();
    private ITopUsersReportListener mListener;

    /**
     * Synchronized so that concurrent calls add to mSubs one at a time.
     */
    synchronized void parseStats(Map<String, StatsReport[]> statsMap) {
        mSubs.add(createStats(statsMap));
    }

    public void setStatReportsListener(ITopUsersReportListener listener) {
        this.mListener = listener;
    }

    private Subscription createStats(Map<String, StatsReport[]> statsMap) {
        Timber.d("stats size: %d", statsMap.size());
        // For example, two users, each with one ssrc report whose audioOutputLevel is "120", give
        // a list of two Stats with level 120.
        return Observable.from(statsMap.entrySet())
            .subscribeOn(Schedulers.computation())
            .flatMap(entry -> getStatsFromMap(entry.getKey(), entry.getValue()))
            .doOnNext(stats -> Timber.d("Done parsing set for %s with audio level: %d", stats.getRemoteId(), stats.getAudioLevel()))
            .collect(ArrayList::new, ArrayList::add)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> {
                if (mListener != null) {
                }
            }, Timber::e);
    }

    private Observable<Stats> getStatsFromMap(String remoteId, StatsReport[] reports) {
        return Observable.from(reports)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(filtered -> TYPE.equals(filtered.type))
                .flatMap(statsReport -> {
                    return Observable.from(statsReport.values);
                })
                .filter(f -> AUDIO_OUTPUT_LEVEL.equals(f.name))
                .map(value -> new Stats(remoteId, Integer.parseInt(value.value)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscriptions stay usable after clear, so later parseStats calls still run.
     */
    void clear() {
        mSubs.clear();
        mListener = null;
    }
}
