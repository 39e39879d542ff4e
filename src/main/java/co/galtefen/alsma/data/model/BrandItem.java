/*
 * Bindable place model with identity, brand name, address, image, activities and optional
 * coordinates. It also carries a pick flag for data binding and a click reaction built on first
 * request. The pick flag and the reaction are transient, so JSON never sets them. setPicked
 * notifies bound views through BR.picked, while clearPick changes the flag silently.
 */
package co.galtefen.alsma.data.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.data.models.view.AlsmaActivity;

import com.google.gson.JsonElement;

import java.util.List;

public class BrandItem extends BaseObservable implements IClickable, IPickable, ICoordinatable, IImaginable {

    public BrandItem() {
    }

    /**
     * Creates an item that has coordinates only; every other field stays null.
     */
    public BrandItem(double lat, double lon) {
        this.geo = new GeoItem(lat, lon);
    }

    private String id;
    private String name;
    private String brand_name;
    private String address;
    private String description;
    private List<AlsmaActivity> activities;
    private String img_file_id;
    private String img_url;
    private ImageType image_type;
    private GeoItem geo;
    /**
     * Starts false and is never taken from JSON, so every item is unpicked after deserialization.
     */
    private transient boolean picked = false;
    private transient ClickReaction clickReaction;
    private String on_click_view_id;
    private JsonElement context;

    @Override
    public String getItemId() {
        return getId();
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getBrandName() {
        return brand_name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getImageId() {
        return img_file_id;
    }

    @Override
    public String getImageUrl() {
        return img_url;
    }

    public String getOnClickViewId() {
        return on_click_view_id;
    }

    public List<AlsmaActivity> getActivities() {
        return activities;
    }

    @Override
    public ImageType getImageType() {
        // A missing image_type falls back to AS_IS.
        return image_type != null ? image_type : ImageType.AS_IS;
    }

    public boolean hasActivity() {
        // Both a null list and an empty list report no activity.
        return activities != null && !activities.isEmpty();
    }

    @Override
    public boolean hasCoordinates() {
        return geo != null;
    }

    @Override
    public double lat() {
        // Without geo both lat and lon are 0, so check hasCoordinates to tell a missing location
        // from a real 0,0.
        return geo == null ? 0 : geo.getLatitude();
    }

    @Override
    public double lon() {
        return geo == null ? 0 : geo.getLongitude();
    }

    @Bindable
    @Override
    public boolean isPicked() {
        return picked;
    }

    @Override
    public void setPicked(boolean picked) {
        this.picked = picked;
        // The getter is @Bindable, so this notification makes bound views refresh.
        notifyPropertyChanged(BR.picked);
    }

    @Override
    public void clearPick() {
        // Sends no change notification, so bound views keep showing the old state until a later
        // notify.
        this.picked = false;
    }

    @Override
    public ClickReaction getClickReaction() {
        if(this.clickReaction == null) {
            // An empty or null view id gives ClickReaction.none(); otherwise the reaction gets 0
            // and the view id. The result is cached, so a later change to on_click_view_id has no
            // effect.
            clickReaction = TextUtils.isEmpty(on_click_view_id) ? ClickReaction.none() : new ClickReaction(0, on_click_view_id);
        }
        return clickReaction;
    }

    @Override
    public JsonElement getContext() {
        return this.context;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}
