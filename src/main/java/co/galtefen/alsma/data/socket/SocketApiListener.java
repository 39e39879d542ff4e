/*
 * Callbacks for the result of a connection and for each received SocketResponse.
 */
package co.galtefen.alsma.data.socket;

public interface SocketApiListener {

    void onConnectionResult(boolean result);

    void onReceiveMessage(SocketResponse object);
}
