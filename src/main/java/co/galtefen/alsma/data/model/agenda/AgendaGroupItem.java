/*
 * Groups several agenda entries into one list row that presents itself as an IItemAgendaItem.
 * Dates, level and parent ID are read from the first child, so those getters throw
 * IllegalArgumentException while the list is null or empty. Most other content getters return
 * null, false or zero. The four position flags are set from outside, and each setter notifies data
 * binding with its own BR property. equals and hashCode combine the children with these flags.
 */
package co.galtefen.alsma.data.model.agenda;

import androidx.databinding.BaseObservable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AgendaGroupItem extends BaseObservable implements IItemAgendaItem {

    /**
     * May be null until addItem or setItems is called. setItems and the list constructor keep the
     * caller's list rather than a copy, so later outside changes show through.
     */
    private List<IItemAgendaItem> items;

    /**
     * Display-position flags; they are transient but still count in equals and hashCode.
     */
    private transient boolean firstInSection = false;
    private transient boolean firstInRoot = false;
    private transient boolean firstInLevel = false;
    private transient boolean lastInLevel = false;

    public AgendaGroupItem() {

    }

    public AgendaGroupItem(List<IItemAgendaItem> items) {
        this.items = items;
    }

    /**
     * Clears in place, so a list handed in through setItems or the constructor is emptied for its
     * owner too; a null list stays null.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Creates the list on first use, so addItem works after the no-arg constructor.
     */
    public void addItem(IItemAgendaItem item) {
        if(items == null)
            items = new ArrayList<>();
        items.add(item);
    }

    public void setItems(List<IItemAgendaItem> items) {
        this.items = items;
    }

    public List<IItemAgendaItem> getItems() {
        return items;
    }

    @Override
    public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    @Override
    public List<AlsmaActivity> getActivities() {
        return null;
    }

    @Override
    public String getFromDateString() {
        checkEmpty();
        // Example: a group with children A then B reports A's start and end strings, whatever B
        // holds.
        return items.get(0).getFromDateString();
    }

    @Override
    public String getToDateString() {
        checkEmpty();
        return items.get(0).getToDateString();
    }

    /**
     * Shared guard for the date, level and parent getters; a null list and an empty list fail the
     * same way.
     */
    private void checkEmpty() {
        if(items == null || items.isEmpty())
            throw new IllegalArgumentException("Group item is empty! Can't obtain start/end date or parent id");
    }

    @Override
    public String getImageId() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getScheduleItemId() {
        return null;
    }

    @Override
    public void setScheduleItemId(String id) {

    }

    @Override
    public String getId() {
        // Returns an empty string rather than null, unlike getItemId.
        return "";
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getBrief() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public boolean isThreadRoot() {
        return false;
    }

    @Override
    public Calendar getFromDt() {
        checkEmpty();
        return items.get(0).getFromDt();
    }

    @Override
    public Calendar getToDt() {
        checkEmpty();
        return items.get(0).getToDt();
    }

    @Override
    public JsonElement getContext() {
        return null;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }

    @Override
    public double lat() {
        return 0;
    }

    @Override
    public double lon() {
        return 0;
    }

    @Override
    public boolean hasCoordinates() {
        return false;
    }

    @Override
    public IClickable.ClickReaction getClickReaction() {
        return null;
    }

    /**
     * The absolute level comes from the first child, while the relative level is fixed at 1 and
     * its setter ignores the value.
     */
    @Override
    public int getLevel() {
        checkEmpty();
        return items.get(0).getLevel();
    }

    @Override
    public int getLevelRelative() {
        return 1;
    }

    @Override
    public void setLevelRelative(int level) {

    }

    @Override
    public boolean isFirstInSection() {
        return firstInSection;
    }

    @Override
    public void setFirstInSection(boolean b) {
        this.firstInSection = b;
        // The field is written before the notification so that bound views read the new value.
        notifyPropertyChanged(BR.firstInSection);
    }

    @Override
    public boolean isFirstInRoot() {
        return firstInRoot;
    }

    @Override
    public void setFirstInRoot(boolean b) {
        this.firstInRoot = b;
        notifyPropertyChanged(BR.firstInRoot);
    }

    @Override
    public boolean isFirstInLevel() {
        return firstInLevel;
    }

    @Override
    public void setFirstInLevel(boolean b) {
        this.firstInLevel = b;
        notifyPropertyChanged(BR.firstInLevel);
    }
    @Override
    public boolean isLastInLevel() {
        return lastInLevel;
    }

    @Override
    public void setLastInLevel(boolean b) {
        this.lastInLevel = b;
        notifyPropertyChanged(BR.lastInLevel);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getParentId() {
        checkEmpty();
        return items.get(0).getParentId();
    }

    @Override
    public String getSlogan() {
        return null;
    }

    @Override
    public Float getRate() {
        return null;
    }

    @Override
    public List<StructuredListItem> getSpeakers() {
        return null;
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    /**
     * A group reports itself as children that have a parent, and as having no children of its own.
     */
    @Override
    public boolean isGroupChildren() {
        return true;
    }

    @Override
    public boolean hasParent() {
        return true;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgendaGroupItem that = (AgendaGroupItem) o;

        // Position flags are compared too, so the same children shown at different positions are
        // unequal. The lists are compared with List.equals, element by element in order.
        if (firstInSection != that.firstInSection) return false;
        if (firstInRoot != that.firstInRoot) return false;
        if (firstInLevel != that.firstInLevel) return false;
        if (lastInLevel != that.lastInLevel) return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        int result = items != null ? items.hashCode() : 0;
        result = 31 * result + (firstInSection ? 1 : 0);
        result = 31 * result + (firstInRoot ? 1 : 0);
        result = 31 * result + (firstInLevel ? 1 : 0);
        result = 31 * result + (lastInLevel ? 1 : 0);
        return result;
    }
}
