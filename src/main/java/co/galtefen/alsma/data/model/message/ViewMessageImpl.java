/*
 * Click-view message payload with a view id and an item id, parceled in that order and rebuilt
 * through CREATOR.
 */
package co.galtefen.alsma.data.model.message;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewMessageImpl implements IViewMessage, Parcelable {

  private String view_id;
  private String item_id;

  @Override
  public String getItemId() {
    return item_id;
  }

  @Override
  public String getOnClickViewId() {
    return view_id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // View id goes first and item id second, matching the Parcel constructor. Reordering only one
    // side would swap the two values.
    dest.writeString(this.view_id);
    dest.writeString(this.item_id);
  }

  public ViewMessageImpl() {
  }

  protected ViewMessageImpl(Parcel in) {
    this.view_id = in.readString();
    this.item_id = in.readString();
  }

  public static final Creator<ViewMessageImpl> CREATOR = new Creator<ViewMessageImpl>() {
    @Override
    public ViewMessageImpl createFromParcel(Parcel source) {
      return new ViewMessageImpl(source);
    }

    @Override
    public ViewMessageImpl[] newArray(int size) {
      return new ViewMessageImpl[size];
    }
  };
}
