/*
 * Describes an agenda date range, holding both Calendar endpoints and their formatted string
 * forms. The main constructor formats both calendars once and keeps private clones. The Parcel
 * constructor and writeToParcel mirror each other field by field, and carry each calendar as epoch
 * millis plus a zone ID. equals and hashCode look only at the type and the strings, never at the
 * calendars.
 */
package co.galtefen.alsma.data.model.agenda;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import androidx.annotation.IntDef;

import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class AgendaFilterParameter implements IFilterRequestItem, IFilterParameter {

    private static final int DATE_FLAGS = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE |
            DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME |
            DateUtils.FORMAT_SHOW_YEAR;
    /**
     * The trailing Z gives a numeric offset without a colon, such as +0300. Locale.US keeps the
     * digits ASCII whatever the device locale is.
     */
    private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final Parcelable.Creator<AgendaFilterParameter> CREATOR = new Parcelable.Creator<AgendaFilterParameter>() {
        @Override
        public AgendaFilterParameter createFromParcel(Parcel in) {
            return new AgendaFilterParameter(in);
        }

        @Override
        public AgendaFilterParameter[] newArray(int size) {
            return new AgendaFilterParameter[size];
        }
    };

    public final static int TYPE_ALL_DAYS = 0;
    public final static int DAY = 1;

    public final @AgendaFilterParameter.FilterType int _type;
    /**
     * Transient, so default serialization skips them; the parcel code writes them out explicitly
     * instead.
     */
    public final transient Calendar _fromDay, _toDay;
    public final String filter_sn = "agenda_calendar";
    /**
     * Not transient, so field-based serializers include these strings together with filter_sn and
     * _type.
     */
    public final String from_dt, to_dt;

    public AgendaFilterParameter(@FilterType int type, Calendar fromDay, Calendar toDay) {
        this._type = type;
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT, Locale.US);
        // Both strings use fromDay's zone, so a toDay set in another zone is printed as the same
        // instant shifted into fromDay's offset.
        simpleDateFormat.setTimeZone(fromDay.getTimeZone());
        from_dt = simpleDateFormat.format(fromDay.getTime());
        to_dt = simpleDateFormat.format(toDay.getTime());
        // Cloning keeps later changes to the caller's calendars out of this object. When the same
        // Calendar is passed for both ends, one clone is shared, so _fromDay == _toDay.
        this._fromDay = (Calendar) fromDay.clone();
        this._toDay = fromDay == toDay? _fromDay: (Calendar) toDay.clone();

    }

    /**
     * Reads must follow writeToParcel's order exactly: from_dt, to_dt, _type, then a millis/zone
     * pair for each end. After unparcelling the two calendars are always separate objects, even if
     * they were shared before.
     */
    protected AgendaFilterParameter(Parcel in) {
        from_dt = in.readString();
        to_dt = in.readString();
        _type = in.readInt();
        final long fromMillis = in.readLong();
        final String fromZoneId = in.readString();
        final long toMillis = in.readLong();
        final String toZoneId = in.readString();
        _fromDay = new GregorianCalendar(TimeZone.getTimeZone(fromZoneId));
        _fromDay.setTimeInMillis(fromMillis);

        _toDay = new GregorianCalendar(TimeZone.getTimeZone(toZoneId));
        _toDay.setTimeInMillis(toMillis);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ALL_DAYS, DAY})
    private @interface FilterType {
    }

    @Override
    public String getValueId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(from_dt);
        dest.writeString(to_dt);
        dest.writeInt(_type);

        // Calendar is not Parcelable, so each end is flattened to its instant and its zone ID.
        // GregorianCalendar rebuilds it from these on the other side.
        dest.writeLong(_fromDay.getTimeInMillis());
        dest.writeString(_fromDay.getTimeZone().getID());
        dest.writeLong(_toDay.getTimeInMillis());
        dest.writeString(_toDay.getTimeZone().getID());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgendaFilterParameter that = (AgendaFilterParameter) o;

        // The formatted strings stand in for the calendars, so two ranges whose strings match are
        // equal even if their calendars differ in zone.
        if (_type != that._type) return false;
        if (from_dt != null ? !from_dt.equals(that.from_dt) : that.from_dt != null)
            return false;
        return to_dt != null ? to_dt.equals(that.to_dt) : that.to_dt == null;
    }

    @Override
    public int hashCode() {
        // filter_sn is the same constant for every instance, so it only offsets the hash and stays
        // consistent with equals.
        int result = filter_sn != null ? filter_sn.hashCode() : 0;
        result = 31 * result + (from_dt != null ? from_dt.hashCode() : 0);
        result = 31 * result + (to_dt != null ? to_dt.hashCode() : 0);
        result = 31 * result + _type;
        return result;
    }

}
