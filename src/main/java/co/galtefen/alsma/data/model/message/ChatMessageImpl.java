/*
 * Chat message payload holding a chat group id and a message id. It writes them to a Parcel and
 * rebuilds them through CREATOR.
 */
package co.galtefen.alsma.data.model.message;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatMessageImpl implements IChatMessage {

  /**
   * Under Gson's default field naming, these snake_case fields bind to payload keys spelled the
   * same way.
   */
  private String chat_group_id;
  private String chat_message_id;

  @Override
  public String getChatGroupId() {
    return chat_group_id;
  }

  @Override
  public String getMessageId() {
    return chat_message_id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor: group id first, then
    // message id. If only one side changes, the two values swap when unparceled.
    dest.writeString(this.chat_group_id);
    dest.writeString(this.chat_message_id);
  }

  public ChatMessageImpl() {
  }

  protected ChatMessageImpl(Parcel in) {
    this.chat_group_id = in.readString();
    this.chat_message_id = in.readString();
  }

  public static final Parcelable.Creator<ChatMessageImpl> CREATOR =
      new Parcelable.Creator<ChatMessageImpl>() {
        @Override
        public ChatMessageImpl createFromParcel(Parcel source) {
          return new ChatMessageImpl(source);
        }

        @Override
        public ChatMessageImpl[] newArray(int size) {
          return new ChatMessageImpl[size];
        }
      };
}
