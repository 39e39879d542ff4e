/*
 * Every three seconds picks up to four users and broadcasts their ids as a topUsers message.
 * Peers' speaking messages update the shared levels map. The pick takes current speakers first,
 * then earlier picks, then connected ids in the node's sorted order. The timer thread starts each
 * pick under the object lock; the list is computed on the computation scheduler and delivered on
 * the Android main thread, where it replaces mPreviousTop.
 */
package co.galtefen.alsma.webrtc.call.node;

import androidx.core.util.Pair;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelMessage;
import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelPublisher;
import co.galtefen.alsma.webrtc.call.stats.StatLevel;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class SuperNodeBehavior implements INodeBehavior {

    private final IDataChannelPublisher mDataPublisher;
    private Node mNode;
    /**
     * The constructor replaces this with the Node's shared map.
     */
    private Map<String, StatLevel> mLevels = new ConcurrentHashMap<>();
    private Timer mTimer;
    /**
     * Last delivered pick; when fewer than four users are speaking, it keeps recent entries in the
     * list.
     */
    private List<Pair<String, StatLevel>> mPreviousTop = new CopyOnWriteArrayList<>();
    private Subscription mUpdate;


    SuperNodeBehavior(IDataChannelPublisher dataPublisher, Map<String, StatLevel> stats) {
        mDataPublisher = dataPublisher;
        mLevels = stats;
    }

    @Override
    public void onMessageFromChannel(String userId, DataChannelMessage message) {

        if (message == null || message.getType() == DataChannelMessage.Type.topUsers) {
            return;
        }
        StatLevel levelOut = new StatLevel(message.getType() == DataChannelMessage.Type.speaking,
                AlsmSDK.getCurrentTimeWithServerDiff());

        mLevels.put(userId, levelOut);
    }

    /**
     * First run after 3000 ms, then every 3000 ms; each run unsubscribes a pick still pending from
     * the previous run before starting the next.
     */
    @Override
    public void apply(Node node) {
        mNode = node;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (SuperNodeBehavior.this) {
                    if (mNode == null) {
                        return;
                    }
                    if (mUpdate != null) {
                        mUpdate.unsubscribe();
                    }
                    mUpdate = publishLoudest();
                }
            }
        }, 3000, 3000);
    }

    @Override
    public synchronized void stop() {
        // Runs hold the same lock and skip once the node is cleared.
        mNode = null;
        mTimer.cancel();
        mTimer.purge();
        if (mUpdate != null && !mUpdate.isUnsubscribed()) {
            mUpdate.unsubscribe();
            mUpdate = null;
        }
    }


    /**
     * Three stages fill up to four slots. Example: only A speaking, mPreviousTop [B, A, C, D],
     * sorted ids [A, E, B]. Stage one gives [A]; stage two checks previous indices 0 to 2, adding
     * B and C and skipping A; stage three adds E, giving [A, B, C, E].
     */
    private Observable<ArrayList<Pair<String, StatLevel>>> updateLoudestFour() {

        // Read at once on the timer thread, under the lock, before stop can clear mNode.
        final List<String> sortedIds = mNode.getIdsSorted();


        return Observable.just(mLevels)
                .map(statsMap -> {

                    // Only speaking entries, in StatLevel's natural order, capped at four.
                    Stream<Map.Entry<String, StatLevel>> entryStream = Stream.of(statsMap)
                            .filter(entry -> entry.getValue().isSpeaking())
                            .sortBy(Map.Entry::getValue);
                    return entryStream
                            .map(entry -> new Pair<>(entry.getKey(), entry.getValue()))
                            .limit(4)
                            .<ArrayList<Pair<String, StatLevel>>>collect(ArrayList::new, ArrayList::add);
                })
                .map(topList -> {

                    if (topList.size() < 4) {
                        int freeSlots = 4 - topList.size();

                        if (freeSlots > 0) {

                            // Only the first freeSlots positions of the previous pick are checked,
                            // and ids already listed are skipped, so the list can still be short
                            // after this stage.
                            Stream<Integer> previousStream = Stream.range(0, freeSlots);
                            previousStream
                                    .filter(topIndex -> topIndex < mPreviousTop.size())
                                    .filterNot(index -> {
                                        return Stream.of(topList)
                                                .filter(topPair -> topPair.first
                                                        .equals(mPreviousTop.get(index).first))
                                                .findFirst()
                                                .isPresent();

                                    })
                                    .forEach(index -> topList.add(mPreviousTop.get(index)));


                        }
                    }

                    return topList;
                })
                .map(topList -> {
                    if (topList.size() < 4) {
                        int freeSlots = 4 - topList.size();

                        if (freeSlots > 0) {

                            // Ids from the node's sorted list fill what remains, as placeholders
                            // that are not speaking and have time -1.
                            Stream.of(sortedIds)
                                    .filterNot(userId -> {
                                        return Stream.of(topList)
                                                .filter(topPair -> topPair.first.equals(userId))
                                                .findFirst()
                                                .isPresent();

                                    })
                                    .limit(freeSlots)
                                    .forEach(userId -> {
                                        topList.add(new Pair<>(userId, new StatLevel(false, -1L)));
                                    });

                        }
                    }

                    return topList;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Only the ids are broadcast; the levels stay local.
     */
    private void publishLoudest(List<Pair<String, StatLevel>> top) {

        List<String> ids = Stream.of(top)
                .map(pair -> pair.first)
                .collect(ArrayList::new, ArrayList::add);
        DataChannelMessage message = new DataChannelMessage(DataChannelMessage.Type.topUsers,
                ids);
        mDataPublisher.publish(message);
    }

    /**
     * Only a full list of four is published, but a shorter list is still stored as mPreviousTop;
     * errors are logged.
     */
    private Subscription publishLoudest() {
        return updateLoudestFour()
                .subscribe(top -> {
                    mPreviousTop.clear();
                    mPreviousTop.addAll(top);
                    if (top.size() == 4) {
                        publishLoudest(top);
                    }
                }, Timber::e);
    }
}
