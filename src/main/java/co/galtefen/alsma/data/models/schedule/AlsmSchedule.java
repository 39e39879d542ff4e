/*
 * Holds one calendar schedule entry while the app edits it: Gson fills it from JSON, create()
 * makes a new entry, and setters change single fields. build() turns it into an
 * AlsmRequestSchedule. Along the way it fills in a name, start and end times and a colour when
 * they are missing, keeps only selected alerts and drops the current account from the
 * participants. The static createFromEntity and createFromSchedulable make requests straight from
 * other items. The entry also moves between Android components as a Parcelable and offers an
 * ISchedulable view whose start and end calendars are parsed lazily from the date strings.
 */
package co.galtefen.alsma.data.models.schedule;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.model.ISchedulable;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiColorEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiTypeEntity;
import co.galtefen.alsma.data.models.view.ExploreItemEntity;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class AlsmSchedule implements Parcelable, ISchedulable {

    public static final String DATE_SEND_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    @SerializedName("event_id")
    private Long mEventId;

    @SerializedName("id")
    private Long mId;
    @SerializedName("session_id")
    private String mSessionId;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("type")
    private String mType;


    /**
     * Gson reads either start_dt or from_dt into this field and writes it as start_dt; end_dt and
     * to_dt work the same way for mToDt.
     */
    @SerializedName(value = "start_dt", alternate = {"from_dt"})
    private String mFromDt;

    @SerializedName(value = "end_dt", alternate = {"to_dt"})
    private String mToDt;

    @SerializedName("name")
    private String mName;

    @SerializedName("notes")
    private String mNotes;

    /**
     * mAlerts holds alert types with an isSelected flag that build turns into request alerts;
     * mAlertsRaw, read from the alerts key, holds the alert ids already on the schedule and is
     * only consulted by hasSelectedAlert.
     */
    @SerializedName("alerts_")
    private List<MsiAlertTypeEntity> mAlerts;

    @SerializedName("alerts")
    private List<AlsmRequestAlert> mAlertsRaw;
    @SerializedName("color")
    private String mColor;

    /**
     * Copied unchanged into the request by build; null is allowed, and
     * AlsmRequestSchedule.getIncludeSubEvents reads null as false.
     */
    Boolean includeSubEvents;
    @SerializedName("colors")
    private List<MsiColorEntity> mColors;

    @SerializedName("parties")
    private List<String> mParties;

    /**
     * Participant entities behind getParticipantsIds, getParticipantsNames and build; it has no
     * JSON name, is not written to a parcel, and starts empty so those loops need no null check.
     */
    private List<ExploreItemEntity> mPartiesTemp = new ArrayList<ExploreItemEntity>();

    /**
     * When false, build leaves the request's parties list empty even if participants are set.
     */
    private boolean mIncludeParties = true;

    private List<MsiTypeEntity> mTypes;

    /**
     * Every list starts empty so later loops and setAlert need no null check; the session id is
     * taken from SessionManager at this moment.
     */
    public static AlsmSchedule create() {
        AlsmSchedule alsmSchedule = new AlsmSchedule();
        alsmSchedule.mSessionId = SessionManager.getSessionId();
        alsmSchedule.mAlerts = new ArrayList<>();
        alsmSchedule.mColors = new ArrayList<>();
        alsmSchedule.mParties = new ArrayList<>();
        alsmSchedule.mTypes = new ArrayList<>();
        alsmSchedule.mAlertsRaw = new ArrayList<>();

        // Default duration is one hour
        alsmSchedule.mFromDt = DateTimeUtils.timestampToString(System.currentTimeMillis());
        alsmSchedule.mToDt = DateTimeUtils.timestampToString(System.currentTimeMillis() + 3600000);
        return alsmSchedule;

    }

    public AlsmSchedule() {

    }

    /**
     * An id of 0 counts as absent, the same test build uses before copying the id.
     */
    public boolean hasId() {
        return mId != null && mId != 0;
    }

    public Long getScheduleId() {
        return mId;
    }

    /**
     * Both schedules need a non-null id, because unboxing a null Long throws NullPointerException;
     * longValue compares the numbers, not Long object identity.
     */
    public boolean isSameSchedule(AlsmSchedule otherSchedule) {
        return this.mId.longValue() == otherSchedule.getScheduleId().longValue();
    }

    public void setEventId(Long eventId) {

        mEventId = eventId;
    }

    public Long getEventId() {
        return mEventId;
    }

    /**
     * The lowercase strings are what toString returns; getTypeId falls back to event.
     */
    public enum ScheduleType {
        APPOINTMENT("appointment"),
        GENERAL("general"),
        EVENT("event"),
        NONE("none");

        String stringValue;

        ScheduleType(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

    }


    public String getType() {
        return mType;
    }

    /**
     * Ignores this schedule's own type and only converts the constant, so APPOINTMENT gives
     * appointment.
     */
    public String getTypeOf(ScheduleType scheduleType) {
        return scheduleType.toString();
    }

    public void setType(String scheduleType) {
        mType = scheduleType;
    }

    public void setFromDt(String startDt) {
        mFromDt = startDt;
    }

    public void setToDt(String endDt) {
        mToDt = endDt;
    }


    public String getLocation() {

        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public List<String> getParties() {
        return mParties;
    }

    /**
     * Takes ids from the participant entities, not mParties, and skips the logged-in account, so
     * the user plus two others yields two ids.
     */
    public Long[] getParticipantsIds() {
        long currentUserId = AlsmSDK.getInstance().getAccount().getIdLong();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < mPartiesTemp.size(); i++) {
            if (mPartiesTemp.get(i).getIdLong() != currentUserId)
                ids.add(mPartiesTemp.get(i).getIdLong());
        }
        return ids.toArray(new Long[0]);
    }

    /**
     * The user plus entities named Ana and Ben gives "Ana, Ben, " before trimming and "Ana, Ben"
     * after; with no other participants the result is the empty string.
     */
    public String getParticipantsNames() {

        long currentUserId = AlsmSDK.getInstance().getAccount().getIdLong();
        String ids = "";
        for (int i = 0; i < mPartiesTemp.size(); i++) {
            if (mPartiesTemp.get(i).getIdLong() != currentUserId)
                ids += mPartiesTemp.get(i).optName() + ", ";
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 2);
        }
        return ids;
    }

    public void setPartiesTemp(List<ExploreItemEntity> partiesList) {
        mPartiesTemp = partiesList;
    }

    public List<ExploreItemEntity> getParticipants() {
        return mPartiesTemp;
    }

    public void setParties(List<String> parties) {
        mParties = parties;
    }

    public void setParties() {
    }

    public AlsmRequestSchedule build() {
        AlsmRequestSchedule caldevSchedule = new AlsmRequestSchedule();


        // A null or zero id is left out of the request.
        if (mId != null &&  mId != 0 )
            caldevSchedule.id = Long.toString(mId);
        // A blank name is sent as NoName, whereas getName shows Unnamed.
        if (TextUtils.isEmpty(mName)) {
            caldevSchedule.name = "NoName";
        } else {
            caldevSchedule.name = mName;
        }

        // Missing start or end times fall back to now and now plus 3,600,000 ms (one hour), the
        // same span create uses.
        if (TextUtils.isEmpty(mFromDt)) {
            caldevSchedule.start_dt = DateTimeUtils.timestampToString(System.currentTimeMillis());
        } else {

            caldevSchedule.start_dt = mFromDt;
        }

        if (TextUtils.isEmpty(mToDt)) {
            caldevSchedule.end_dt = DateTimeUtils.timestampToString(System.currentTimeMillis() + 3600000);
        } else {
            caldevSchedule.end_dt = mToDt;
        }

        // Blank notes and location stay null in the request rather than becoming empty strings.
        if (!TextUtils.isEmpty(mNotes)) {
            caldevSchedule.notes = mNotes;
        }

        if (!TextUtils.isEmpty(mLocation)) {
            caldevSchedule.location = mLocation;
        }

        // With no stored colour the default hex is sent without a leading #. Otherwise
        // getSelectedColor picks a selected palette entry or the stored colour with # added, and
        // mColor is known to be non-empty by then.
        if (TextUtils.isEmpty(mColor)) {
            caldevSchedule.color = "9a9cfb";
        } else {
            caldevSchedule.color = getSelectedColor();
        }

        // Copied even when null; getTypeId's event fallback is not applied here.
        caldevSchedule.type = mType;

        if (mEventId != null && mEventId != 0 ) {
            caldevSchedule.event_id = mEventId;
        }

        // Only alert types with isSelected set become request alerts, each carrying the alert's id
        // as type_id.
        if (mAlerts != null && !mAlerts.isEmpty()) {
            for (MsiAlertTypeEntity alert : mAlerts) {
                if (alert.isSelected) {
                    AlsmRequestAlert alsmSchedulesAlert = new AlsmRequestAlert();
                    alsmSchedulesAlert.type_id = alert.getId();
                    caldevSchedule.alerts.add(alsmSchedulesAlert);
                }
            }

        }

        // Participants are sent as id strings with the current account skipped; if the list is
        // empty or mIncludeParties is false, the request keeps its initial empty list. mParties is
        // not used here.
        if (mPartiesTemp != null && !mPartiesTemp.isEmpty() && mIncludeParties) {
            List<String> partiesList = new ArrayList<>();
            long currentUserId = AlsmSDK.getInstance().getAccount().getIdLong();
            for (ExploreItemEntity exploreItem : mPartiesTemp) {
                if (exploreItem.getIdLong() == currentUserId)
                    continue;
                partiesList.add(String.valueOf(exploreItem.getIdLong()));
            }
            caldevSchedule.parties = partiesList;
        }

        // Read fresh from SessionManager, not from mSessionId.
        caldevSchedule.session_id =  SessionManager.getSessionId();

        caldevSchedule.include_sub_events = includeSubEvents;
        return caldevSchedule;
    }


    public boolean hasType() {
        return !TextUtils.isEmpty(mType);
    }

    /**
     * An empty type is reported as event, so a schedule from the plain constructor gives event.
     */
    public String getTypeId() {
        if (TextUtils.isEmpty(mType)) {
            return AlsmSchedule.ScheduleType.EVENT.toString();
        }
        return mType;
    }

    @Override
    public String getFromDateString() {
        return mFromDt;
    }

    public void setStartDate(long startDate) {
        mFromDt = DateTimeUtils.timestampToString(startDate);
    }

    @Override
    public String getToDateString() {
        return mToDt;
    }

    public void setEndDate(long endDate) {

        mToDt = DateTimeUtils.timestampToString(endDate);
    }

    @Override
    public String getName() {
        return TextUtils.isEmpty(mName) ? "Unnamed" : mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        mNotes = notes;
    }

    public List<MsiAlertTypeEntity> getAlerts() {
        return mAlerts;
    }

    /**
     * Replaces every entry whose long id matches the given alert, finding its position with
     * indexOf (which uses equals). set does not change the list's size, so editing inside the
     * for-each loop does not throw. mAlerts must not be null.
     */
    public void setAlert(MsiAlertTypeEntity alert) {

        for (MsiAlertTypeEntity alertEntity : mAlerts) {
            if (alertEntity.getLongId() == alert.getLongId()) {
                int index = mAlerts.indexOf(alertEntity);
                mAlerts.set(index, alert);
            }
        }
    }

    public void setAlerts(List<MsiAlertTypeEntity> alerts) {
        mAlerts = alerts;
    }

    /**
     * Counts the selected alerts and compares the count with the list size, so three alerts with
     * two selected give false and an empty list gives true; mAlerts must not be null.
     */
    public boolean allAlertsIsSelected() {
        boolean result = false;
        int cnt = 0;
        for (MsiAlertTypeEntity alertEntity : mAlerts) {
            if (alertEntity.isSelected) cnt++;
        }
        if (cnt == mAlerts.size()) result = true;
        return result;
    }

    /**
     * Searches mAlertsRaw, not mAlerts; TextUtils.equals treats two nulls as equal and does not
     * throw on null.
     */
    public boolean hasSelectedAlert(String alertId) {
        for (AlsmRequestAlert alsmSchedulesAlert : mAlertsRaw) {
            if (TextUtils.equals(alsmSchedulesAlert.type_id, alertId)) {
                return true;
            }
        }
        return false;
    }

    public List<MsiColorEntity> getColors() {
        return mColors;
    }

    public void setColors(List<MsiColorEntity> colors) {
        mColors = colors;
    }

    public void setColor(String color) {
        mColor = color;
    }
    /**
     * A stored 9a9cfb becomes #9a9cfb, a value that already contains # is returned unchanged, and
     * nothing stored gives the default.
     */
    public String getColorRGB() {
        if (TextUtils.isEmpty(mColor)) {
            return "#9a9cfb";
        } else {
            return mColor.contains("#") ? mColor : "#" + mColor;
        }
    }

    /**
     * A selected palette entry wins. With a palette but no selection the stored colour is used,
     * and with no palette the default is returned even when mColor is set.
     */
    public String getColor() {
        if (mColors != null && !mColors.isEmpty()) {
            for (MsiColorEntity colorEntity : mColors) {
                if (colorEntity.isSelected) {
                    return colorEntity.getColor();
                }
            }
            return getColorRGB();
        } else {
            return "#9a9cfb";
        }
    }

    /**
     * Same order as getColor, but with no palette it returns the stored colour through
     * getColorRGB; with a palette and no selection, mColor must be non-null.
     */
    public String getSelectedColor() {
        if (mColors != null && !mColors.isEmpty()) {
            for (MsiColorEntity colorEntity : mColors) {
                if (colorEntity.isSelected) {
                    return colorEntity.getColor();
                }
            }
            return mColor.contains("#") ? mColor : "#" + mColor;
        } else {
            return getColorRGB();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the stored
     * colour must be a valid hex colour.
     */
    public int getParsedColor() {
        return Color.parseColor(getColorRGB());
    }

    public List<MsiTypeEntity> getTypes() {
        return mTypes;
    }

    public void setTypes(List<MsiTypeEntity> types) {
        mTypes = types;
    }

    /**
     * Clears only the id strings; the participant entities in mPartiesTemp stay.
     */
    public void clearParties() {
        if (mParties != null) mParties.clear();
    }

    /**
     * Day of month of the start time in the device's default time zone, e.g. 15 for a start on the
     * 15th.
     */
    public int getEventDay() {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeInMillis(DateTimeUtils.stringToTimestamp(mFromDt));
        return calendarDate.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    /**
     * Each calendar is built on first use and cached, so later setFromDt, setStartDate, setToDt or
     * setEndDate calls are not reflected in it or in isSameDay.
     */
    private Calendar __fromCalendar;
    private Calendar __toCalendar;
    public Calendar getFromCalendar() {
        if (__fromCalendar == null) {
            __fromCalendar = new GregorianCalendar();
            __fromCalendar.setTimeInMillis(DateTimeUtils.stringToTimestamp(mFromDt));
        }
        return __fromCalendar;
    }
    public Calendar getToCalendar() {
        if (__toCalendar == null) {
            __toCalendar = new GregorianCalendar();
            __toCalendar.setTimeInMillis(DateTimeUtils.stringToTimestamp(mToDt));
        }
        return __toCalendar;
    }

    /**
     * month follows Calendar's zero-based numbering, so March is passed as 2; only the start time
     * is compared.
     */
    public boolean isSameDay(int year, int month, int day) {
        Calendar startDate = getFromCalendar();
        return startDate.get(Calendar.YEAR)         == year
                && startDate.get(Calendar.MONTH)    == month
                && startDate.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * Goes through create and build, so the request gets the session id, the default colour and
     * the name and date fallbacks, and no parties because no participants are set; type is stored
     * as its decimal string.
     */
    public static AlsmRequestSchedule createFromEntity(ExploreItemEntity entity, Boolean include_sub_events, long type) {
        AlsmSchedule alsmSchedule = AlsmSchedule.create();
        alsmSchedule.setEventId(entity.getIdLong());
        alsmSchedule.setFromDt(DateTimeUtils.toUTC_0(entity.getFromDate()));
        alsmSchedule.setToDt(DateTimeUtils.toUTC_0(entity.getToDate()));
        alsmSchedule.setName(entity.getName());
        alsmSchedule.setType(String.valueOf(type));
        alsmSchedule.includeSubEvents = include_sub_events;
        return alsmSchedule.build();
    }

    /**
     * Fills the request directly without build, so no defaults apply: null dates stay null and
     * colour, notes and session id stay unset. item.getId must be a decimal number, or
     * Long.parseLong throws NumberFormatException.
     */
    public static AlsmRequestSchedule createFromSchedulable(ISchedulable item, Boolean include_sub_events, long type) {
        AlsmRequestSchedule caldevSchedule = new AlsmRequestSchedule();
        caldevSchedule.event_id = Long.parseLong(item.getId());
        String startDate = item.getFromDateString();
        String endDate = item.getToDateString();
        if (startDate != null) caldevSchedule.start_dt = DateTimeUtils.toUTC_0(startDate);
        if (endDate != null) caldevSchedule.end_dt = DateTimeUtils.toUTC_0(endDate);

        caldevSchedule.include_sub_events = include_sub_events;
        caldevSchedule.type = String.valueOf(type);
        caldevSchedule.name = item.getName();
        return caldevSchedule;
    }



    /**
     * Reads fields in exactly the order writeToParcel writes them, and the leading byte says
     * whether an id follows. The event id, session id, location, includeSubEvents and participant
     * entities are not carried; they come back null, except that mPartiesTemp is empty and
     * mIncludeParties is true from their initializers.
     */
    protected AlsmSchedule(Parcel in) {
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        mType = in.readString();
        mFromDt = in.readString();
        mToDt = in.readString();
        mName = in.readString();
        mNotes = in.readString();
        mColor = in.readString();
        mAlerts = new ArrayList<MsiAlertTypeEntity>();
        in.readList(mAlerts, MsiAlertTypeEntity.class.getClassLoader());

        mColors = new ArrayList<MsiColorEntity>();
        in.readList(mColors, MsiColorEntity.class.getClassLoader());
        mParties = new ArrayList<String>();
        in.readList(mParties, String.class.getClassLoader());
        mTypes = new ArrayList<MsiTypeEntity>();
        in.readList(mTypes, MsiTypeEntity.class.getClassLoader());
        mAlertsRaw = new ArrayList<AlsmRequestAlert>();
        in.readList(mAlertsRaw, AlsmRequestAlert.class.getClassLoader());
    }



    public void setIncludeParties(boolean includeParties) {
        mIncludeParties = includeParties;
    }

    @Override
    public String getDescription() {
        return mNotes;
    }

    @Override
    public String getScheduleItemId() {
        return getItemId();
    }

    @Override
    public void setScheduleItemId(String itemId) {

    }

    @Override
    public Calendar getFromDt() {
        return getFromCalendar();
    }

    @Override
    public Calendar getToDt() {
        return getToCalendar();
    }

    @Override
    public String getId() {
        // The id string is built once and cached. A later change to mId is not reflected. A new
        // schedule without an id gives null.
        if (__IdString == null && mId != null) {
            __IdString = Long.toString(mId);
        }
        return __IdString;

    }
    private String __IdString;
    @Override
    public String getItemId() {
        return getId();
    }

    /**
     * The 0/1 byte lets a null id survive the trip, because writeLong cannot carry null; any
     * change to this order must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        dest.writeString(mType);
        dest.writeString(mFromDt);
        dest.writeString(mToDt);
        dest.writeString(mName);
        dest.writeString(mNotes);
        dest.writeString(mColor);
        dest.writeList(mAlerts);
        dest.writeList(mColors);
        dest.writeList(mParties);
        dest.writeList(mTypes);
        dest.writeList(mAlertsRaw);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlsmSchedule> CREATOR = new Parcelable.Creator<AlsmSchedule>() {
        @Override
        public AlsmSchedule createFromParcel(Parcel in) {
            return new AlsmSchedule(in);
        }

        @Override
        public AlsmSchedule[] newArray(int size) {
            return new AlsmSchedule[size];
        }
    };

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {

    }

}
