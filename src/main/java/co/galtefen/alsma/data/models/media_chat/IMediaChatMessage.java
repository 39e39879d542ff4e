/*
 * Read-only view of a media chat message: its payload, sid, and local and remote ids.
 */
package co.galtefen.alsma.data.models.media_chat;

public interface IMediaChatMessage {
    String getData();

    String getSid();

    String getLocalId();

    String getRemoteId();
}
