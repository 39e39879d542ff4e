package co.galtefen.alsma.data.model.message;

public interface IChatMessage extends IMessage {
  /**
   * Action string identifying chat messages.
   */
  public static final String ACTION_CHAT = "chat_msg";

  public String getChatGroupId();
  public String getMessageId();
}
