/*
 * A renderer provider that can also re-render one user, optionally fullscreen.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

public interface IComplexRenderer extends IRendererProvider {

    void updateRenderer(String userId, boolean fullscreen);

}
