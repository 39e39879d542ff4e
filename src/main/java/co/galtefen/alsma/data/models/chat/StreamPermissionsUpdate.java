/*
 * Socket payload with a stream id and its permissions; field names copy the incoming snake_case
 * keys, since no annotation maps them.
 */
package co.galtefen.alsma.data.models.chat;

import co.galtefen.alsma.data.socket.SocketData;

public class StreamPermissionsUpdate implements SocketData {

    private String           stream_id;
    private PermissionsModel permissions;

    public String getStreamId() {
        return stream_id;
    }

    public PermissionsModel getPermissions() {
        return permissions;
    }

    @Override
    public String getRemoteId() {
        return "nada";
    }

    @Override
    public String toStringShort() {
        return "no";
    }

    public static class PermissionsModel {

        private Boolean is_allowed_to_see_stream;

        /**
         * The result is a boxed Boolean, so it is null when the key is absent and unboxing it
         * would throw.
         */
        public Boolean isAllowedToSeeStream() {
            return is_allowed_to_see_stream;
        }

    }

}
