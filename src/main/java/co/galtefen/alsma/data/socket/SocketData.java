/*
 * Payload carried by a SocketResponse, with a remote id and short text form.
 */
package co.galtefen.alsma.data.socket;

public interface SocketData {
    String getRemoteId();

    String toStringShort();
}
