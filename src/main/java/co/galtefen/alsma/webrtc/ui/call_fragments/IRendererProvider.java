/*
 * Provides the video renderers for the call: one per id, one for the local user, and a list that
 * matches the given connections.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import co.galtefen.alsma.webrtc.call.RtcCallHandler;

import java.util.List;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

public interface IRendererProvider {
    MirrorSurfaceViewRenderer   provideRenderer(String id);
    MirrorSurfaceViewRenderer   provideMyRenderer();
    List<MirrorSurfaceViewRenderer> provideRenderers(List<RtcCallHandler.ConnectionDetails> connections);
}
