/*
 * Callbacks that report a ready surface by stream id and ask for a surface update.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video.list;

interface IGroupVideoCallerCallbacks {
    void onSurfaceReady(String streamId);
    void needSurfaceUpdate(String userId, String oldStreamId);
}
