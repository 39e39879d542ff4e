/*
 * Forwards video frames to a renderer that can be swapped or cleared at any time through
 * setTarget; frames that arrive while no target is set are dropped.
 */
package org.bradarex.apprtc.util;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ProxyRenderer<T extends SurfaceViewRenderer> implements VideoSink {
    private static final String TAG = ProxyRenderer.class.getSimpleName();

    private T target;

    public void renderFrame(VideoFrame frame) {
        if (target == null) {
            // With no target the frame is released, so the sender is not left waiting on it.
            frame.release();
            return;
        }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // Reads the field once, so the null check and the onFrame call use the same renderer even
        // if setTarget runs in between.
        T target = this.target;
        if (target == null) {
            return;
        }

        target.onFrame(videoFrame);
    }

    public synchronized void setTarget(T target) {
        this.target = target;
    }

    public synchronized T getTarget() {
        return this.target;
    }
}
