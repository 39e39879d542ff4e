/*
 * Names the modes a view can run in: add, edit, view, pick one or pick several.
 */
package co.galtefen.alsma.data.model;

public enum ViewState {
    ADD, EDIT, VIEW, PICK, PICK_MULTIPLE
}
