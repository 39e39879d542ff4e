/*
 * One calendar day. Its items are StructuredListItem schedules that fall on it, and it also holds
 * the year, the 0-based month and the day of the week. Schedules are attached in bulk by
 * CalendarHolder.addAllEventsToMonth or one at a time through updateSchedule. The day is packed
 * into a parcel field by field.
 */
package co.galtefen.alsma.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.galtefen.alsma.data.model.StructuredListItem;

import java.util.List;

public class Day extends Base implements Parcelable {
    public int year;
    public int month;
    public int dayOfWeek;
    public boolean isTransparent = false;

    public boolean hasSchedules() {
        return !items.isEmpty();
    }

    public Day() {
    }

    /**
     * The id, the four fields and the schedules go through the parcel.
     */
    protected Day(Parcel in) {
        id = in.readInt();
        year = in.readInt();
        month = in.readInt();
        dayOfWeek = in.readInt();
        isTransparent = in.readByte() != 0;
        in.readList(items, StructuredListItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor exactly. The flag travels as one byte,
        // 1 for true.
        dest.writeInt(id);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(dayOfWeek);
        dest.writeByte((byte) (isTransparent ? 1 : 0));
        dest.writeList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };



    public List<StructuredListItem> getSchedules() {
        return items;
    }

    public StructuredListItem get(int index) {
        return (StructuredListItem) items.get(index);
    }

    /**
     * Replaces the first item whose id equals the schedule's id. When none matches, it adds the
     * schedule only if its first subline's period falls on this day. Existing items must have
     * non-null ids, because equals is called on them.
     */
    public void updateSchedule(StructuredListItem schedule) {

        boolean isUpdated = false;
        for (int i = 0; i < items.size(); i++) {
            if (((StructuredListItem) items.get(i)).getId().equals(schedule.getId())) {
                items.set(i,schedule);
                isUpdated = true;
                break;
            }
        }
        if (!isUpdated) {
            if (schedule.getSublines().get(0).getPeriod().isSameDay(year, month, id)) {
                items.add(schedule);
            }
        }
    }
}
