/*
 * Extends the WebRTC surface renderer so callers can ask whether it is initialized and whether it
 * is mirrored, keeping both answers as local flags next to the parent's own state.
 */
package org.bradarex.apprtc.util;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public class MirrorSurfaceViewRenderer extends SurfaceViewRenderer {

    public MirrorSurfaceViewRenderer(Context context) {
        super(context);
    }

    public MirrorSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsInitialized = false;
    }

    private boolean mIsMirror;
    private boolean mIsInitialized;

    @Override
    public void init(EglBase.Context renderEGLContext, RendererCommon.RendererEvents rendererEvents) {
        super.init(renderEGLContext, rendererEvents);
        // Set only after the parent init returns, so if that call throws the flag stays false.
        mIsInitialized = true;
    }

    @Override
    public void init(EglBase.Context renderEGLContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        super.init(renderEGLContext, rendererEvents, configAttributes, drawer);
        mIsInitialized = true;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    @Override
    public void setMirror(boolean isMirror) {
        // Stored before forwarding, so isMirror can report the last value set.
        mIsMirror = isMirror;
        super.setMirror(mIsMirror);
    }

    @Override
    public void release() {
        super.release();
        // Cleared after release, so isInitialized stays false until init is called again.
        mIsInitialized = false;
    }

    public boolean isMirror() {
        return mIsMirror;
    }
}
