/*
 * One-method contract through which a view receives the current zoom scale as a float.
 */
package co.galtefen.alsma.presentation.view;

/**
 * A view inside a ZoomLayout that wants to know the zoom, e.g. to load a sharper image when
 * zoomed in.
 */
public interface Zoomable {

    void updateScale(float scale);
}
