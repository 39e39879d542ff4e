/*
 * A Parcelable carrier of three strings: a title, an on-click view id, and an id. The strings are
 * written and read back in that same order, and any of them may be null.
 */
package co.galtefen.alsma.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MeridianPushDialogViewModel implements Parcelable {
    private String mTitle;
    private String mOnClickViewId;
    private String mId;

    public MeridianPushDialogViewModel(String title, String onClickViewId, String id) {
        mTitle = title;
        mOnClickViewId = onClickViewId;
        mId = id;
    }

    /**
     * The read order must match writeToParcel, or two fields would silently swap values.
     */
    protected MeridianPushDialogViewModel(Parcel in) {
        mTitle = in.readString();
        mOnClickViewId = in.readString();
        mId = in.readString();
    }

    /**
     * Returns true only when an on-click view id is present. TextUtils.isEmpty treats null and the
     * empty string alike.
     */
    public boolean hasOpen() {
        return !TextUtils.isEmpty(mOnClickViewId);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }

    public String getOnClickViewId() {
        return mOnClickViewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mOnClickViewId);
        dest.writeString(mId);
    }

    public static final Creator<MeridianPushDialogViewModel> CREATOR = new Creator<MeridianPushDialogViewModel>() {
        @Override
        public MeridianPushDialogViewModel createFromParcel(Parcel in) {
            return new MeridianPushDialogViewModel(in);
        }

        @Override
        public MeridianPushDialogViewModel[] newArray(int size) {
            return new MeridianPushDialogViewModel[size];
        }
    };
}
