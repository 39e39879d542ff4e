/*
 * Observable, identifiable schedule entry with a name, a description, Calendar start and end plus
 * their string forms, a children flag and a bindable schedule item id.
 */
package co.galtefen.alsma.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import java.util.Calendar;

public interface ISchedulable extends Observable, IItemIdentificable {

    String getName();

    String getDescription();

    Calendar getFromDt();

    String getFromDateString();
    String getToDateString();

    Calendar getToDt();

    boolean hasChildren();

    @Bindable
    String getScheduleItemId();

    void setScheduleItemId(String id);
}
