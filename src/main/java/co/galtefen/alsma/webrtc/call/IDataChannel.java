/*
 * An empty interface with no members declared.
 */
package co.galtefen.alsma.webrtc.call;

public interface IDataChannel {
}
