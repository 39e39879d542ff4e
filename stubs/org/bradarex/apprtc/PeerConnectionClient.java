// Stand-in for org.bradarex.apprtc.PeerConnectionClient, the multi-peer WebRTC client of the AppRTC
// sample code that the app's calls were built on; no registry serves it. Written from its callers
// (co/galtefen/alsma/webrtc: PeerConnectionHandler, CallPeerConnEvents, CallSignalingEvents,
// MyStatsHandler, RtcCallHandler, CallPresenter), with only the members they use, doing the work on
// the served io.github.webrtc-sdk:android (org.webrtc).
package org.bradarex.apprtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

import timber.log.Timber;

/**
 * One peer connection factory with the local audio and camera tracks, shared by one peer
 * connection per remote user (keyed by the remote id). All WebRTC work runs on the client's own
 * thread, and {@link PeerConnectionEvents} are called from it. Nothing touches the native library
 * before {@link #createPeerConnectionFactory}.
 */
public class PeerConnectionClient {

    private static final String AUDIO_TRACK_ID = "audio0";
    private static final String VIDEO_TRACK_ID = "video0";
    private static final String STREAM_ID = "local";
    private static final String DATA_CHANNEL_LABEL = "data";
    private static final int DEFAULT_VIDEO_WIDTH = 1280;
    private static final int DEFAULT_VIDEO_HEIGHT = 720;
    private static final int DEFAULT_VIDEO_FPS = 30;

    private static boolean sLibraryInitialized;

    /**
     * Settings of the data channel opened to each peer; the fields are those of DataChannel.Init.
     */
    public static class DataChannelParameters {
        public final boolean ordered;
        public final int maxRetransmitTimeMs;
        public final int maxRetransmits;
        public final String protocol;
        public final boolean negotiated;
        public final int id;

        public DataChannelParameters(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits,
                                     String protocol, boolean negotiated, int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }

    /**
     * Call settings, given positionally. This client acts on the video switch, the capture size and
     * rate (0 takes 1280x720 at 30 fps), the maximum video bitrate in kbps (0 leaves it free),
     * hardware video coding, the built-in echo canceller and noise suppressor, and the data
     * channel. VP8 and OPUS are the library's first choices, so the codec names need no SDP
     * rewriting; the other options are accepted and not acted on.
     */
    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoMaxBitrate;
        public final boolean videoCodecHwAcceleration;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInNS;
        public final DataChannelParameters dataChannelParameters;

        public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, boolean tracing,
                                        int videoWidth, int videoHeight, int videoFps,
                                        int videoMaxBitrate, String videoCodec,
                                        boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled,
                                        int audioStartBitrate, String audioCodec,
                                        boolean noAudioProcessing, boolean aecDump,
                                        boolean useOpenSLES, boolean disableBuiltInAEC,
                                        boolean disableBuiltInAGC, boolean disableBuiltInNS,
                                        boolean enableLevelControl, boolean disableWebRtcAGCAndHPF,
                                        DataChannelParameters dataChannelParameters) {
            this.videoCallEnabled = videoCallEnabled;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoMaxBitrate = videoMaxBitrate;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInNS = disableBuiltInNS;
            this.dataChannelParameters = dataChannelParameters;
        }
    }

    /**
     * Events of the peer connections, each for the remote id it belongs to; called from the
     * client's thread.
     */
    public interface PeerConnectionEvents {

        /**
         * The local offer (initiator) or answer is set and is to be sent to the peer.
         */
        void onLocalDescription(String peerId, boolean isInitiator, SessionDescription sdp);

        void onIceCandidate(String peerId, IceCandidate candidate);

        void onIceCandidatesRemoved(String peerId, IceCandidate[] candidates);

        void onIceConnected(String peerId);

        void onIceDisconnected(String peerId);

        /**
         * ICE and DTLS are connected: media flows.
         */
        void onConnectionCompleted(String peerId);

        /**
         * The peer's connection closed without {@link #close(String)}.
         */
        void onConnectionClosed(String peerId);

        /**
         * {@link #close()} finished.
         */
        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(String peerId, StatsReport[] reports);

        void onPeerConnectionError(String peerId, String description);

        /**
         * An error not tied to one peer, such as the factory failing to start.
         */
        void onPeerConnectionError(String description);
    }

    /**
     * Told when the data channel to a peer is open. From then on the listener owns the channel and
     * disposes of it.
     */
    public interface OnDataChannelReadyListener {
        void onDataChannelReady(String peerId, DataChannel dataChannel);
    }

    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "PeerConnectionClient");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Touched on the client's thread only.
     */
    private final Map<String, Peer> mPeers = new LinkedHashMap<>();

    private Context mAppContext;
    private PeerConnectionParameters mParameters;
    private PeerConnectionEvents mEvents;
    private EglBase mRootEglBase;
    private boolean mClosed;
    private PeerConnectionFactory mFactory;
    private MediaConstraints mSdpConstraints;
    private AudioSource mAudioSource;
    private AudioTrack mLocalAudioTrack;
    private VideoCapturer mVideoCapturer;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    private VideoSource mVideoSource;
    private VideoTrack mLocalVideoTrack;
    private boolean mCapturing;
    private volatile boolean mVideoEnabled = true;
    private volatile boolean mAudioEnabled = true;
    private volatile OnDataChannelReadyListener mDataChannelReadyListener;
    private StatsObserver mMyStatsObserver;
    private ScheduledFuture<?> mStatsFuture;

    /**
     * Starts the library, the factory and the local tracks on the client's thread. The camera
     * capturer may be null (no camera): then no local video is sent, but remote video is still
     * received when video calls are enabled.
     */
    public void createPeerConnectionFactory(Context context, PeerConnectionParameters parameters,
                                            PeerConnectionEvents events, VideoCapturer videoCapturer,
                                            VideoSink localRender) {
        mAppContext = context.getApplicationContext();
        mParameters = parameters;
        mEvents = events;
        mVideoCapturer = parameters.videoCallEnabled ? videoCapturer : null;
        execute(() -> {
            createFactoryInternal();
            createLocalTracks(localRender);
        });
    }

    private void createFactoryInternal() {
        if (!sLibraryInitialized) {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                    .builder(mAppContext)
                    .createInitializationOptions());
            sLibraryInitialized = true;
        }
        EglBase.Context eglContext = getRenderContext();
        VideoEncoderFactory encoderFactory = mParameters.videoCodecHwAcceleration
                ? new DefaultVideoEncoderFactory(eglContext, true, true)
                : new SoftwareVideoEncoderFactory();
        VideoDecoderFactory decoderFactory = mParameters.videoCodecHwAcceleration
                ? new DefaultVideoDecoderFactory(eglContext)
                : new SoftwareVideoDecoderFactory();
        JavaAudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(mAppContext)
                .setUseHardwareAcousticEchoCanceler(!mParameters.disableBuiltInAEC)
                .setUseHardwareNoiseSuppressor(!mParameters.disableBuiltInNS)
                .createAudioDeviceModule();
        mFactory = PeerConnectionFactory.builder()
                .setAudioDeviceModule(audioDeviceModule)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        // The factory holds its own reference to the audio module.
        audioDeviceModule.release();

        mSdpConstraints = new MediaConstraints();
        mSdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        mSdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(mParameters.videoCallEnabled)));
        Timber.d("Peer connection factory created");
    }

    private void createLocalTracks(VideoSink localRender) {
        mAudioSource = mFactory.createAudioSource(new MediaConstraints());
        mLocalAudioTrack = mFactory.createAudioTrack(AUDIO_TRACK_ID, mAudioSource);
        mLocalAudioTrack.setEnabled(mAudioEnabled);

        if (mVideoCapturer != null) {
            mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", getRenderContext());
            mVideoSource = mFactory.createVideoSource(mVideoCapturer.isScreencast());
            mVideoCapturer.initialize(mSurfaceTextureHelper, mAppContext, mVideoSource.getCapturerObserver());
            mLocalVideoTrack = mFactory.createVideoTrack(VIDEO_TRACK_ID, mVideoSource);
            if (localRender != null) {
                mLocalVideoTrack.addSink(localRender);
            }
            applyVideoEnabled();
        }
    }

    /**
     * Opens the connection to signalingParameters.remoteId with the given ICE servers and the local
     * tracks, and sends remote video to remoteRenderers. The initiator opens the data channel
     * (both sides do when it is negotiated).
     */
    public void createPeerConnection(List<VideoSink> remoteRenderers,
                                     AppRTCClient.SignalingParameters signalingParameters) {
        execute(() -> {
            String peerId = signalingParameters.remoteId;
            if (mFactory == null) {
                mEvents.onPeerConnectionError(peerId, "Peer connection factory is not created");
                return;
            }
            Peer old = mPeers.remove(peerId);
            if (old != null) {
                old.dispose();
            }
            Peer peer = new Peer(peerId, signalingParameters.initiator, remoteRenderers);
            PeerConnection.RTCConfiguration configuration =
                    new PeerConnection.RTCConfiguration(signalingParameters.iceServers);
            configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
            peer.mPeerConnection = mFactory.createPeerConnection(configuration, peer);
            if (peer.mPeerConnection == null) {
                mEvents.onPeerConnectionError(peerId, "Failed to create peer connection");
                return;
            }
            mPeers.put(peerId, peer);

            List<String> streamIds = Collections.singletonList(STREAM_ID);
            peer.mPeerConnection.addTrack(mLocalAudioTrack, streamIds);
            if (mLocalVideoTrack != null) {
                peer.mPeerConnection.addTrack(mLocalVideoTrack, streamIds);
            } else if (mParameters.videoCallEnabled) {
                peer.mPeerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                        new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
            }

            DataChannelParameters channelParameters = mParameters.dataChannelParameters;
            if (channelParameters != null && (peer.mInitiator || channelParameters.negotiated)) {
                DataChannel.Init init = new DataChannel.Init();
                init.ordered = channelParameters.ordered;
                init.maxRetransmitTimeMs = channelParameters.maxRetransmitTimeMs;
                init.maxRetransmits = channelParameters.maxRetransmits;
                init.protocol = channelParameters.protocol;
                init.negotiated = channelParameters.negotiated;
                init.id = channelParameters.id;
                peer.watchDataChannel(peer.mPeerConnection.createDataChannel(DATA_CHANNEL_LABEL, init));
            }
            Timber.d("Peer connection created for %s", peerId);
        });
    }

    public void createOffer(String peerId) {
        execute(() -> {
            Peer peer = mPeers.get(peerId);
            if (peer == null) return;
            peer.mPeerConnection.createOffer(new SdpCallback(peer) {
                @Override
                public void onCreateSuccess(SessionDescription sdp) {
                    setLocalDescription(mPeer, sdp);
                }
            }, mSdpConstraints);
        });
    }

    public void createAnswer(String peerId) {
        execute(() -> {
            Peer peer = mPeers.get(peerId);
            if (peer == null) return;
            peer.mPeerConnection.createAnswer(new SdpCallback(peer) {
                @Override
                public void onCreateSuccess(SessionDescription sdp) {
                    setLocalDescription(mPeer, sdp);
                }
            }, mSdpConstraints);
        });
    }

    private void setLocalDescription(Peer peer, SessionDescription sdp) {
        execute(() -> {
            if (!peer.isCurrent()) return;
            peer.mPeerConnection.setLocalDescription(new SdpCallback(peer) {
                @Override
                public void onSetSuccess() {
                    execute(() -> {
                        if (mPeer.isCurrent()) {
                            mEvents.onLocalDescription(mPeer.mId, mPeer.mInitiator, sdp);
                        }
                    });
                }
            }, sdp);
        });
    }

    /**
     * Remote ICE candidates that come before the remote description wait for it.
     */
    public void setRemoteDescription(String peerId, SessionDescription sdp) {
        execute(() -> {
            Peer peer = mPeers.get(peerId);
            if (peer == null) return;
            peer.mPeerConnection.setRemoteDescription(new SdpCallback(peer) {
                @Override
                public void onSetSuccess() {
                    execute(mPeer::drainRemoteCandidates);
                }
            }, sdp);
        });
    }

    public void addRemoteIceCandidate(String peerId, IceCandidate candidate) {
        execute(() -> {
            Peer peer = mPeers.get(peerId);
            if (peer == null) return;
            if (peer.mQueuedRemoteCandidates != null) {
                peer.mQueuedRemoteCandidates.add(candidate);
            } else {
                peer.mPeerConnection.addIceCandidate(candidate);
            }
        });
    }

    public void removeRemoteIceCandidates(String peerId, IceCandidate[] candidates) {
        execute(() -> {
            Peer peer = mPeers.get(peerId);
            if (peer == null) return;
            if (peer.mQueuedRemoteCandidates != null) {
                peer.mQueuedRemoteCandidates.removeAll(Arrays.asList(candidates));
            } else {
                peer.mPeerConnection.removeIceCandidates(candidates);
            }
        });
    }

    /**
     * Caps the video sent to one peer; null lifts the cap.
     */
    public void setVideoMaxBitrate(String peerId, Integer maxBitrateKbps) {
        execute(() -> {
            Peer peer = mPeers.get(peerId);
            if (peer == null) return;
            for (RtpSender sender : peer.mPeerConnection.getSenders()) {
                MediaStreamTrack track = sender.track();
                if (track == null || !MediaStreamTrack.VIDEO_TRACK_KIND.equals(track.kind())) {
                    continue;
                }
                RtpParameters parameters = sender.getParameters();
                for (RtpParameters.Encoding encoding : parameters.encodings) {
                    encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * 1000;
                }
                if (!sender.setParameters(parameters)) {
                    Timber.e("Failed to set the video bitrate of %s", peerId);
                }
            }
        });
    }

    /**
     * Sends local video, and keeps the camera running, only while enabled.
     */
    public void setVideoEnabled(boolean enabled) {
        mVideoEnabled = enabled;
        execute(this::applyVideoEnabled);
    }

    private void applyVideoEnabled() {
        if (mLocalVideoTrack == null) return;
        boolean enabled = mVideoEnabled;
        mLocalVideoTrack.setEnabled(enabled);
        if (enabled && !mCapturing) {
            mVideoCapturer.startCapture(
                    mParameters.videoWidth > 0 ? mParameters.videoWidth : DEFAULT_VIDEO_WIDTH,
                    mParameters.videoHeight > 0 ? mParameters.videoHeight : DEFAULT_VIDEO_HEIGHT,
                    mParameters.videoFps > 0 ? mParameters.videoFps : DEFAULT_VIDEO_FPS);
            mCapturing = true;
        } else if (!enabled && mCapturing) {
            stopCapture();
        }
    }

    private void stopCapture() {
        try {
            mVideoCapturer.stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mCapturing = false;
    }

    public void setAudioEnabled(boolean enabled) {
        mAudioEnabled = enabled;
        execute(() -> {
            if (mLocalAudioTrack != null) {
                mLocalAudioTrack.setEnabled(mAudioEnabled);
            }
        });
    }

    /**
     * True while the local audio is switched off.
     */
    public boolean isMuted() {
        return !mAudioEnabled;
    }

    public void switchCamera() {
        execute(() -> {
            if (mVideoCapturer instanceof CameraVideoCapturer) {
                ((CameraVideoCapturer) mVideoCapturer).switchCamera(null);
            }
        });
    }

    /**
     * While enabled, the stats of the first connection (the local audio input level among them)
     * go to observer every periodMs, and to {@link PeerConnectionEvents#onPeerConnectionStatsReady}.
     */
    public void setMyStatsEvents(boolean enable, int periodMs, StatsObserver observer) {
        execute(() -> {
            if (mStatsFuture != null) {
                mStatsFuture.cancel(false);
                mStatsFuture = null;
            }
            mMyStatsObserver = enable ? observer : null;
            if (enable) {
                mStatsFuture = mExecutor.scheduleAtFixedRate(() -> execute(this::collectStats),
                        periodMs, periodMs, TimeUnit.MILLISECONDS);
            }
        });
    }

    private void collectStats() {
        if (mPeers.isEmpty()) return;
        Peer peer = mPeers.values().iterator().next();
        StatsObserver observer = mMyStatsObserver;
        boolean requested = peer.mPeerConnection.getStats(reports -> {
            if (observer != null) {
                observer.onComplete(reports);
            }
            mEvents.onPeerConnectionStatsReady(peer.mId, reports);
        }, null);
        if (!requested) {
            Timber.e("getStats() returned false for %s", peer.mId);
        }
    }

    /**
     * The EGL context that the local and remote renderers share with the camera and the decoders.
     */
    public synchronized EglBase.Context getRenderContext() {
        if (mClosed) {
            return null;
        }
        if (mRootEglBase == null) {
            mRootEglBase = EglBase.create();
        }
        return mRootEglBase.getEglBaseContext();
    }

    public void setOnDataChannelReadyListener(OnDataChannelReadyListener listener) {
        mDataChannelReadyListener = listener;
    }

    /**
     * Closes the connection to one peer; a data channel handed to the listener is left to it.
     */
    public void close(String peerId) {
        execute(() -> {
            Peer peer = mPeers.remove(peerId);
            if (peer != null) {
                peer.dispose();
            }
        });
    }

    /**
     * Closes every connection and frees the tracks, the camera and the factory. The client is not
     * usable afterwards.
     */
    public void close() {
        execute(() -> {
            if (mStatsFuture != null) {
                mStatsFuture.cancel(false);
                mStatsFuture = null;
            }
            mMyStatsObserver = null;
            for (Peer peer : new ArrayList<>(mPeers.values())) {
                peer.dispose();
            }
            mPeers.clear();
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.dispose();
                mLocalVideoTrack = null;
            }
            if (mLocalAudioTrack != null) {
                mLocalAudioTrack.dispose();
                mLocalAudioTrack = null;
            }
            if (mVideoCapturer != null) {
                if (mCapturing) {
                    stopCapture();
                }
                mVideoCapturer.dispose();
                mVideoCapturer = null;
            }
            if (mVideoSource != null) {
                mVideoSource.dispose();
                mVideoSource = null;
            }
            if (mSurfaceTextureHelper != null) {
                mSurfaceTextureHelper.dispose();
                mSurfaceTextureHelper = null;
            }
            if (mAudioSource != null) {
                mAudioSource.dispose();
                mAudioSource = null;
            }
            if (mFactory != null) {
                mFactory.dispose();
                mFactory = null;
            }
            synchronized (this) {
                mClosed = true;
                if (mRootEglBase != null) {
                    mRootEglBase.release();
                    mRootEglBase = null;
                }
            }
            Timber.d("Peer connection client closed");
            if (mEvents != null) {
                mEvents.onPeerConnectionClosed();
            }
            mExecutor.shutdown();
        });
    }

    /**
     * Runs a task on the client's thread. Tasks after close are dropped; a failing task is reported
     * as an error rather than lost on the executor.
     */
    private void execute(Runnable task) {
        try {
            mExecutor.execute(() -> {
                try {
                    task.run();
                } catch (RuntimeException | LinkageError e) {
                    Timber.e(e, "Peer connection client error");
                    if (mEvents != null) {
                        mEvents.onPeerConnectionError(String.valueOf(e.getMessage()));
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            Timber.w("Peer connection client is closed, task dropped");
        }
    }

    private void reportError(Peer peer, String description) {
        execute(() -> {
            if (peer.isCurrent()) {
                mEvents.onPeerConnectionError(peer.mId, description);
            }
        });
    }

    /**
     * The connection to one remote user and its observer. Events of a peer that was closed or
     * replaced are dropped.
     */
    private class Peer implements PeerConnection.Observer {
        final String mId;
        final boolean mInitiator;
        final List<VideoSink> mRemoteRenderers;
        PeerConnection mPeerConnection;
        /**
         * Remote candidates held until the remote description is set; null afterwards.
         */
        List<IceCandidate> mQueuedRemoteCandidates = new ArrayList<>();
        DataChannel mDataChannel;
        boolean mDataChannelHandedOver;

        Peer(String id, boolean initiator, List<VideoSink> remoteRenderers) {
            mId = id;
            mInitiator = initiator;
            mRemoteRenderers = remoteRenderers;
        }

        /**
         * Client thread only.
         */
        boolean isCurrent() {
            return mPeers.get(mId) == this;
        }

        void drainRemoteCandidates() {
            if (!isCurrent() || mQueuedRemoteCandidates == null) return;
            for (IceCandidate candidate : mQueuedRemoteCandidates) {
                mPeerConnection.addIceCandidate(candidate);
            }
            mQueuedRemoteCandidates = null;
        }

        void watchDataChannel(DataChannel dataChannel) {
            if (mDataChannel != null) {
                // One channel per peer: a second one is not used.
                dataChannel.dispose();
                return;
            }
            mDataChannel = dataChannel;
            dataChannel.registerObserver(new DataChannel.Observer() {
                @Override
                public void onBufferedAmountChange(long previousAmount) {
                }

                @Override
                public void onStateChange() {
                    if (dataChannel.state() == DataChannel.State.OPEN) {
                        execute(Peer.this::handOverDataChannel);
                    }
                }

                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                }
            });
            if (dataChannel.state() == DataChannel.State.OPEN) {
                handOverDataChannel();
            }
        }

        void handOverDataChannel() {
            OnDataChannelReadyListener listener = mDataChannelReadyListener;
            if (!isCurrent() || mDataChannelHandedOver || listener == null) return;
            mDataChannelHandedOver = true;
            listener.onDataChannelReady(mId, mDataChannel);
        }

        void dispose() {
            if (mDataChannel != null && !mDataChannelHandedOver) {
                mDataChannel.unregisterObserver();
                mDataChannel.dispose();
            }
            mDataChannel = null;
            if (mPeerConnection != null) {
                mPeerConnection.dispose();
                mPeerConnection = null;
            }
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState state) {
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            Timber.d("ICE state of %s: %s", mId, state);
            execute(() -> {
                if (!isCurrent()) return;
                switch (state) {
                    case CONNECTED:
                        mEvents.onIceConnected(mId);
                        break;
                    case DISCONNECTED:
                        mEvents.onIceDisconnected(mId);
                        break;
                    case FAILED:
                        mEvents.onPeerConnectionError(mId, "ICE connection failed.");
                        break;
                    case CLOSED:
                        mEvents.onConnectionClosed(mId);
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState state) {
            Timber.d("Connection state of %s: %s", mId, state);
            execute(() -> {
                if (!isCurrent()) return;
                if (state == PeerConnection.PeerConnectionState.CONNECTED) {
                    mEvents.onConnectionCompleted(mId);
                } else if (state == PeerConnection.PeerConnectionState.FAILED) {
                    mEvents.onPeerConnectionError(mId, "DTLS connection failed.");
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            execute(() -> {
                if (isCurrent()) {
                    mEvents.onIceCandidate(mId, candidate);
                }
            });
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            execute(() -> {
                if (isCurrent()) {
                    mEvents.onIceCandidatesRemoved(mId, candidates);
                }
            });
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            execute(() -> {
                if (isCurrent()) {
                    watchDataChannel(dataChannel);
                } else {
                    dataChannel.dispose();
                }
            });
        }

        @Override
        public void onRenegotiationNeeded() {
            // Each connection is negotiated once, by its offer and answer.
        }

        @Override
        public void onTrack(RtpTransceiver transceiver) {
            MediaStreamTrack track = transceiver.getReceiver().track();
            if (track instanceof VideoTrack && mRemoteRenderers != null) {
                for (VideoSink renderer : mRemoteRenderers) {
                    ((VideoTrack) track).addSink(renderer);
                }
            }
        }
    }

    /**
     * SDP callback of one peer; failures are reported as that peer's errors.
     */
    private abstract class SdpCallback implements SdpObserver {
        final Peer mPeer;

        SdpCallback(Peer peer) {
            mPeer = peer;
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            reportError(mPeer, "createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError(mPeer, "setSDP error: " + error);
        }
    }
}
