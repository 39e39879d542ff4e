/*
 * Bundles the per-peer parts of a call: the proxy sink for remote video, the signaling parameters
 * and client, and mutable ICE and remote-render flags. Instances come only from Builder, and the
 * build time is stamped so that compareTo orders connections oldest first. Video on/off has no
 * field of its own: it is the visibility of the renderer's target view, set by setVideoEnable and
 * read back by isVideoEnabled.
 */
package co.galtefen.alsma.webrtc.connection;

import android.view.View;

import java.util.Collections;
import java.util.List;

import org.bradarex.apprtc.AppRTCClient;
import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;
import org.bradarex.apprtc.util.ProxyRenderer;
import org.webrtc.VideoSink;

public class CallSingleConnection implements Comparable<CallSingleConnection> {

    /**
     * Builder keeps a raw ProxyRenderer, so the target type is not checked when it is assigned
     * here.
     */
    private final ProxyRenderer<MirrorSurfaceViewRenderer> remoteProxyRenderer;
    private final AppRTCClient.SignalingParameters signalingParameters;
    private final AppRTCClient appRTCClient;
    private boolean isIceConnected;
    private boolean isRemoteRender;
    /**
     * Set once at construction and read only by compareTo.
     */
    private long creationTime;

    private CallSingleConnection(Builder builder) {
        remoteProxyRenderer = builder.remoteProxyRenderer;
        signalingParameters = builder.signalingParameters;
        appRTCClient = builder.appRTCClient;
        isRemoteRender = builder.isRemoteRender;
        creationTime = System.currentTimeMillis();
    }

    public List<VideoSink> getRemoteRenderers() {
        // The list wraps the proxy rather than its view, so it is the proxy that consumes frames.
        // Collections.singletonList is immutable, so callers cannot add sinks to it.
        return Collections.singletonList(remoteProxyRenderer);
    }

    public boolean isIceConnected() {
        return isIceConnected;
    }

    public void setIceConnected(boolean iceConnected) {
        isIceConnected = iceConnected;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ProxyRenderer<MirrorSurfaceViewRenderer> getRemoteProxyRenderer() {
        return remoteProxyRenderer;
    }

    public AppRTCClient.SignalingParameters getSignalingParameters() {
        return signalingParameters;
    }

    public AppRTCClient getAppRTCClient() {
        return appRTCClient;
    }

    public void setVideoEnable(boolean enable) {
        // GONE also removes the view from layout. Because isVideoEnabled tests only for VISIBLE, a
        // view made INVISIBLE elsewhere also reads as disabled.
        remoteProxyRenderer.getTarget().setVisibility(enable? View.VISIBLE : View.GONE);
    }

    public boolean isVideoEnabled() {
        return remoteProxyRenderer.getTarget().getVisibility() == View.VISIBLE;
    }

    public boolean isRemoteRender() {
        return isRemoteRender;
    }

    public void setRemoteRender(boolean remoteRender) {
        isRemoteRender = remoteRender;
    }

    @Override
    public int compareTo(CallSingleConnection callSingleConnection) {
        // Example: creation times of 1000 and 1500 give a negative result, so the older connection
        // comes first. Two built in the same millisecond compare equal.
        return Long.compare(creationTime, callSingleConnection.creationTime);
    }

    public static final class Builder {
        private ProxyRenderer remoteProxyRenderer;
        private AppRTCClient.SignalingParameters signalingParameters;
        private AppRTCClient appRTCClient;
        private boolean isRemoteRender;

        private Builder() {
        }

        public Builder remoteProxyRenderer(ProxyRenderer val) {
            remoteProxyRenderer = val;
            return this;
        }

        public Builder signalingParameters(AppRTCClient.SignalingParameters val) {
            signalingParameters = val;
            return this;
        }

        public Builder appRTCClient(AppRTCClient val) {
            appRTCClient = val;
            return this;
        }

        public Builder isRemoteRender(boolean val) {
            isRemoteRender = val;
            return this;
        }

        /**
         * No field is checked, so anything not set stays null or false.
         */
        public CallSingleConnection build() {
            return new CallSingleConnection(this);
        }
    }
}
