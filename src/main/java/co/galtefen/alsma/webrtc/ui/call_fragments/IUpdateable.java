/*
 * Generic callback for pushing a new value of type T to a receiver.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

public interface IUpdateable<T> {
    void update(T t);
}
