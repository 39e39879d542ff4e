/*
 * Carries a socket notice that a message in a stream was read, with a flag for whether all
 * messages were marked. Its remote id is the message id, and toStringShort renders the three
 * fields one per line.
 */
package co.galtefen.alsma.data.models.chat;

import co.galtefen.alsma.data.socket.SocketData;

public class MessageMarkedAsRead implements SocketData {

    private String stream_id;
    private String msg_id;
    private Boolean is_all_marked;

    public String getStreamId() {
        return stream_id;
    }

    public String getMsgId() {
        return msg_id;
    }

    /**
     * Returns the boxed flag as stored, which is null when the payload never set it.
     */
    public Boolean isAllMarked() {
        return is_all_marked;
    }

    @Override
    public String getRemoteId() {
        return getMsgId();
    }

    @Override
    public String toStringShort() {
        // StringBuilder appends a null field as the text "null", so missing values still produce
        // three lines.
        StringBuilder builder = new StringBuilder();
        builder.append("stream_id: ").append(stream_id).append("\n");
        builder.append("msg_id: ").append(msg_id).append("\n");
        builder.append("is_all_marked: ").append(is_all_marked).append("\n");
        return builder.toString();
    }
}
