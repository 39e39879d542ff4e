/*
 * Holds one agenda entry for data-bound views, sitting at one of two levels: a top-level item, or
 * a child when parent_id is non-empty. Date strings are parsed lazily into Calendar objects in the
 * event's fixed-offset zone; ensureTimeZone normalizes event_tz once before either parse, and the
 * results are cached in transient fields. Layout flags are pushed in by the caller, and their
 * setters fire data-binding notifications so bound views redraw. Fields marked transient, which
 * Java and Gson serialization skip, hold caches and layout state rather than agenda data.
 */
package co.galtefen.alsma.data.model.agenda;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.GeoItem;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import com.google.gson.JsonElement;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Agenda item whose level comes only from parent_id. Because of that, at most two levels are
 * possible.
 */
public class TwoLevelsAgendaItem extends BaseObservable implements IItemAgendaItem {

    /**
     * Pattern passed to DateTimeUtils, together with the normalized event zone, for both from_dt
     * and to_dt.
     */
    private static final String DATE_FORMAT1 = "yyyy-MM-dd'T'HH:mm:ssZ";

    private String id;
    private String name;
    private List<AlsmaActivity> activities;
    private String from_dt;
    private String to_dt;
    /**
     * Raw offset text. ensureTimeZone may rewrite it in place: null becomes empty, and a value
     * with no sign gets a leading plus.
     */
    private String event_tz;
    /**
     * Drives getClickReaction; an empty or null value yields a reaction that does nothing.
     */
    private String on_click_view_id;

    /**
     * Non-empty means this item is a child (level 2); empty or null means top level.
     */
    private String parent_id;
    private String parent_from_dt;

    private String schedule_item_id;
    private String address;

    /**
     * Bindable so that setScheduleItemId can refresh bound views through BR.scheduleItemId.
     */
    @Override
    @Bindable
    public String getScheduleItemId() {
        return schedule_item_id;
    }

    @Override
    public void setScheduleItemId(String schedule_item_id){
        this.schedule_item_id = schedule_item_id;
        notifyPropertyChanged(BR.scheduleItemId);
    }

    private String brief;
    private String description;
    private String slogan;

    private String img_file_id;
    private String img_url;
    private ImageType image_type;

    /**
     * Returned as-is and left out of equals and hashCode.
     */
    private JsonElement context;

    private GeoItem geo;
    /**
     * Built lazily by getClickReaction and then reused, so later changes to on_click_view_id are
     * not reflected.
     */
    private transient IClickable.ClickReaction clickReaction;

    /**
     * Layout flags set by the list builder; unlike __levelRelative, all four take part in equals
     * and hashCode.
     */
    private boolean firstInSection = false;

    private boolean firstInRoot = false;

    private boolean firstInLevel = false;

    private boolean lastInLevel = false;

    /**
     * Defaults to 1 until setLevelRelative changes it; it is not part of equality.
     */
    private transient int __levelRelative = 1;

    /**
     * Stored negated: the default false means isGroupChildren reports true.
     */
    private boolean no_group_subevents;

    private Float rate;

    private List<StructuredListItem> speakers;

    /**
     * Compares every data field and the four layout flags, but not context, clickReaction,
     * __levelRelative or the cached dates. Since getFromDt and getToDt may rewrite event_tz, two
     * items can compare differently before and after a date is read.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TwoLevelsAgendaItem that = (TwoLevelsAgendaItem) o;

        if (no_group_subevents != that.no_group_subevents) return false;
        if (firstInSection != that.firstInSection) return false;
        if (firstInRoot != that.firstInRoot) return false;
        if (firstInLevel != that.firstInLevel) return false;
        if (lastInLevel != that.lastInLevel) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (activities != null ? !activities.equals(that.activities) : that.activities != null)
            return false;
        if (from_dt != null ? !from_dt.equals(that.from_dt) : that.from_dt != null) return false;
        if (to_dt != null ? !to_dt.equals(that.to_dt) : that.to_dt != null) return false;
        if (event_tz != null ? !event_tz.equals(that.event_tz) : that.event_tz != null)
            return false;
        if (on_click_view_id != null ? !on_click_view_id.equals(that.on_click_view_id) : that.on_click_view_id != null)
            return false;
        if (parent_id != null ? !parent_id.equals(that.parent_id) : that.parent_id != null)
            return false;
        if (parent_from_dt != null ? !parent_from_dt.equals(that.parent_from_dt) : that.parent_from_dt != null)
            return false;
        if (schedule_item_id != null ? !schedule_item_id.equals(that.schedule_item_id) : that.schedule_item_id != null)
            return false;
        if (brief != null ? !brief.equals(that.brief) : that.brief != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (slogan != null ? !slogan.equals(that.slogan) : that.slogan != null) return false;
        if (img_file_id != null ? !img_file_id.equals(that.img_file_id) : that.img_file_id != null)
            return false;
        if (img_url != null ? !img_url.equals(that.img_url) : that.img_url != null) return false;
        if (image_type != that.image_type) return false;
        if (geo != null ? !geo.equals(that.geo) : that.geo != null) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (rate != null ? !rate.equals(that.rate) : that.rate != null) return false;
        return speakers != null ? speakers.equals(that.speakers) : that.speakers == null;
    }

    /**
     * Covers exactly the fields equals compares, so equal items hash alike. Changing a layout flag
     * changes the hash, so an item should not be mutated while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (activities != null ? activities.hashCode() : 0);
        result = 31 * result + (from_dt != null ? from_dt.hashCode() : 0);
        result = 31 * result + (to_dt != null ? to_dt.hashCode() : 0);
        result = 31 * result + (event_tz != null ? event_tz.hashCode() : 0);
        result = 31 * result + (on_click_view_id != null ? on_click_view_id.hashCode() : 0);
        result = 31 * result + (parent_id != null ? parent_id.hashCode() : 0);
        result = 31 * result + (parent_from_dt != null ? parent_from_dt.hashCode() : 0);
        result = 31 * result + (schedule_item_id != null ? schedule_item_id.hashCode() : 0);
        result = 31 * result + (brief != null ? brief.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (slogan != null ? slogan.hashCode() : 0);
        result = 31 * result + (img_file_id != null ? img_file_id.hashCode() : 0);
        result = 31 * result + (img_url != null ? img_url.hashCode() : 0);
        result = 31 * result + (image_type != null ? image_type.hashCode() : 0);
        result = 31 * result + (geo != null ? geo.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (no_group_subevents ? 1 : 0);
        result = 31 * result + (rate != null ? rate.hashCode() : 0);
        result = 31 * result + (speakers != null ? speakers.hashCode() : 0);
        result = 31 * result + (firstInSection ? 1 : 0);
        result = 31 * result + (firstInRoot ? 1 : 0);
        result = 31 * result + (firstInLevel ? 1 : 0);
        result = 31 * result + (lastInLevel ? 1 : 0);
        return result;
    }

    /**
     * The item id is the plain id.
     */
    @Override
    public String getItemId() {
        return getId();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<AlsmaActivity> getActivities() {
        // Never returns null; a missing list becomes an empty, immutable one.
        return activities == null ? Collections.emptyList() : activities;
    }

    /**
     * Date caches filled on first successful parse and never cleared. A failed parse leaves them
     * null, so the next call tries again.
     */
    private transient Calendar __fromDate;
    private transient Calendar __toDate;
    private transient TimeZone __timeZone;

    @Override
    public Calendar getFromDt() {
        // Normalizes the zone first, because the parse needs it.
        if (__fromDate == null) {
            ensureTimeZone();
            final Date date = DateTimeUtils.getInstance().parse(from_dt, DATE_FORMAT1, __timeZone);
            // Unparseable or missing text yields null to the caller, and nothing is cached.
            if (date == null) return null;
            // Copies the instant into a fresh calendar, then switches it to the event zone so that
            // field reads show event-local time.
            __fromDate = new GregorianCalendar();
            __fromDate.setTimeInMillis(date.getTime());
            if (__timeZone != null) {
                __fromDate.setTimeZone(__timeZone);
            }
        }
        return __fromDate;
    }

    @Override
    public Calendar getToDt() {
        // Same flow as getFromDt, applied to to_dt, sharing the one normalized zone.
        if (__toDate == null) {
            ensureTimeZone();
            final Date date = DateTimeUtils.getInstance().parse(to_dt, DATE_FORMAT1, __timeZone);
            if (date == null) return null;
            __toDate = new GregorianCalendar();
            __toDate.setTimeInMillis(date.getTime());
            if (__timeZone != null) {
                __toDate.setTimeZone(__timeZone);
            }
        }
        return __toDate;
    }

    /**
     * Runs once per instance. For example, "3" becomes "+3" and then "GMT+3", while "-05:00" stays
     * as is and gives "GMT-05:00". A null value becomes "" and so "GMT". TimeZone.getTimeZone
     * falls back to GMT for ids it cannot read, so __timeZone is set after this call.
     */
    private void ensureTimeZone() {
        if (__timeZone == null) {

            if (this.event_tz == null) {
                this.event_tz = "";
            } else if (!this.event_tz.contains("+") && !this.event_tz.contains("-")) {
                this.event_tz = "+" + this.event_tz;
            }

            __timeZone = TimeZone.getTimeZone("GMT" + this.event_tz);
        }
    }

    /**
     * Returns 2 for children and 1 for top-level items, with no deeper nesting.
     */
    @Override
    public int getLevel() {
        return hasParent() ? 2 : 1;
    }

    @Override
    public String getParentId() {
        return parent_id;
    }

    public String getParentFromDt() {
        return parent_from_dt;
    }

    @Override
    public String getBrief() {
        return brief;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getOnClickViewId() {
        return on_click_view_id;
    }

    @Override
    public boolean hasParent() {
        // Treats null and "" alike as having no parent.
        return !TextUtils.isEmpty(parent_id);
    }

    @Override
    public String getSlogan() {
        return slogan;
    }

    @Override
    public String getImageId() {
        return img_file_id;
    }

    @Override
    public String getImageUrl() {
        return img_url;
    }

    @Override
    public ImageType getImageType() {
        // Falls back to AS_IS when the data carries no image type.
        return image_type == null ? ImageType.AS_IS : image_type;
    }

    @Override
    public boolean isWithoutContext() {
        // Both flags are constant false for this item type.
        return false;
    }

    @Override
    public boolean isThreadRoot() {
        return false;
    }

    @Override
    public boolean hasChildren() {
        // Every top-level item claims children, whether or not any child exists; children never
        // do.
        return !hasParent();
    }

    @Override
    public String getFromDateString() {
        return from_dt;
    }

    @Override
    public String getToDateString() {
        return to_dt;
    }

    /**
     * Bindable, so setFirstInSection's notification reaches bound views.
     */
    @Override
    @Bindable
    public boolean isFirstInSection() {
        return firstInSection;
    }

    @Override
    public void setFirstInSection(final boolean firstInSection) {
        this.firstInSection = firstInSection;
        notifyPropertyChanged(BR.firstInSection);
    }

    @Override
    public boolean isFirstInRoot() {
        return firstInRoot;
    }

    /**
     * Notifies on every call, whereas the level setters below notify only when the value changes.
     */
    @Override
    public void setFirstInRoot(final boolean firstInList) {
        this.firstInRoot = firstInList;
        notifyPropertyChanged(BR.firstInRoot);
    }

    @Override
    public boolean hasCoordinates() {
        // Requires both a geo object and its own validity check. lat and lon give 0 without geo,
        // so callers should check this first.
        return geo != null && geo.isValid();
    }

    @Override
    public double lat() {
        return geo == null ? 0 : geo.getLatitude();
    }

    @Override
    public double lon() {
        return geo == null ? 0 : geo.getLongitude();
    }

    /**
     * The item's name doubles as its brand name.
     */
    @Override
    public String getBrandName() {
        return getName();
    }

    @Override
    public String getAddress() {
        return address;
    }

    /**
     * Empty id gives the none reaction; otherwise it builds a reaction with 0 and the view id,
     * which is cached for later calls.
     */
    @Override
    public IClickable.ClickReaction getClickReaction() {
        if (clickReaction == null) {
            clickReaction = TextUtils.isEmpty(on_click_view_id)
                    ? IClickable.ClickReaction.none()
                    : new IClickable.ClickReaction(0, on_click_view_id);
        }

        return clickReaction;
    }

    @Override
    public JsonElement getContext() {
        return context;
    }

    @Override
    public boolean isFirstInLevel() {
        return firstInLevel;
    }

    /**
     * Skips the notification when the value is unchanged, sparing a redundant rebind.
     */
    @Override
    public void setFirstInLevel(final boolean firstInLevel) {
        if (this.firstInLevel != firstInLevel) {
            this.firstInLevel = firstInLevel;
            notifyPropertyChanged(BR.firstInLevel);
        }
    }

    @Override
    public boolean isLastInLevel() {
        return lastInLevel;
    }

    @Override
    public void setLastInLevel(boolean lastInLevel) {
        if (this.lastInLevel != lastInLevel) {
            this.lastInLevel = lastInLevel;
            notifyPropertyChanged(BR.lastInLevel);
        }
    }

    @Override
    public int getLevelRelative() {
        return __levelRelative;
    }

    /**
     * Same change-only notification, for the relative level.
     */
    @Override
    public void setLevelRelative(final int levelHigh) {
        if (levelHigh != __levelRelative) {
            __levelRelative = levelHigh;
            notifyPropertyChanged(BR.levelRelative);
        }
    }

    /**
     * Inverts the stored flag, so grouping is on unless the data turns it off.
     */
    @Override
    public boolean isGroupChildren() {
        return !no_group_subevents;
    }

    @Override
    public Float getRate() {
        return rate;
    }

    /**
     * Unlike getActivities, this may return null.
     */
    @Override
    public List<StructuredListItem> getSpeakers() {
        return speakers;
    }
}
