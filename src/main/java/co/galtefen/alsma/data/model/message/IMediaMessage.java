package co.galtefen.alsma.data.model.message;

public interface IMediaMessage extends IMessage {

  /**
   * Action string identifying media-call messages.
   */
  String ACTION_MEDIA_CHAT = "voip_type_msg";

  String getChatGroupID();
}
