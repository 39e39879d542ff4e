/*
 * Logs each delivered WebRTC stats report at debug level using its toString form.
 */
package co.galtefen.alsma.webrtc.call;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

import timber.log.Timber;

class RtcStatsCallbacksHandler implements RTCStatsCollectorCallback {

    @Override
    public void onStatsDelivered(RTCStatsReport rtcStatsReport) {
        Timber.d("stats: %s", rtcStatsReport.toString());
    }
}
