/*
 * Media message payload carrying only a chat group id, parceled as a single string.
 */
package co.galtefen.alsma.data.model.message;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaMessageImpl implements IMediaMessage, Parcelable {

  private String chat_group_id;

  @Override
  public String getChatGroupID() {
    return chat_group_id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads back exactly this one string. Adding a field means changing
    // both sides in the same order.
    dest.writeString(this.chat_group_id);
  }

  public MediaMessageImpl() {
  }

  protected MediaMessageImpl(Parcel in) {
    this.chat_group_id = in.readString();
  }

  public static final Creator<MediaMessageImpl> CREATOR = new Creator<MediaMessageImpl>() {
    @Override
    public MediaMessageImpl createFromParcel(Parcel source) {
      return new MediaMessageImpl(source);
    }

    @Override
    public MediaMessageImpl[] newArray(int size) {
      return new MediaMessageImpl[size];
    }
  };
}
