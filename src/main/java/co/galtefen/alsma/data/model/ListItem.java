/*
 * Pickable, clickable list entry holding a name, image fields, a target view id with its filters,
 * a JSON context and styles. The picked flag is a transient bindable property, and setPicked
 * notifies data-binding observers through BR.picked. The click reaction is built lazily from the
 * view id, its filters and whether any style is NeedAuth, then cached for later calls.
 */
package co.galtefen.alsma.data.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NeedAuth;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;

public class ListItem extends BaseObservable implements IPickable, IClickable, IImaginable, IAuthenticable {

    private String name;

    private String id;

    private String img_id;

    private String img_url;

    private ImageType image_type;

    /**
     * Transient, so the picked state is not filled from or written to serialised data.
     */
    private transient boolean picked = false;

    private String on_click_view_id;

    private JsonElement context;

    private List<FilterItem> on_click_view_filters;

    private List<IStyle> styles;

    /**
     * Cached result of getClickReaction; transient, so it is rebuilt after deserialisation.
     */
    private transient ClickReaction clickReaction;

    @Override
    public String getImageId() {
        return img_id;
    }

    @Override
    public String getImageUrl() {
        return img_url;
    }

    @Override
    public ImageType getImageType() {
        return image_type == null? ImageType.AS_IS :image_type;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    @Bindable
    public boolean isPicked() {
        return picked;
    }

    @Override
    public void setPicked(boolean picked) {
        this.picked = picked;
        notifyPropertyChanged(BR.picked);
    }

    @Override
    public void clearPick() {
        // Unlike setPicked, this does not call notifyPropertyChanged.
        picked = false;
    }

    @Override
    public String getItemId() {
        return this.getId();
    }

    public String getOnClickViewId() {
        return on_click_view_id;
    }


    @Override
    public ClickReaction getClickReaction() {
        if(clickReaction == null) {
            // Data is passed as null, so the result is OPEN_VIEW when a view id exists and none()
            // otherwise. With a NeedAuth style, view id "v" gives WITH_AUTH_CHECK wrapping
            // OPEN_VIEW "v".
            clickReaction = ClickReaction.newInstance(null, on_click_view_id, on_click_view_filters, this.needAuth());
        }
        return clickReaction;
    }

    @Override
    public JsonElement getContext() {
        return context;
    }

    public List<IStyle> getStyles() {
        // Returns an empty immutable list when no styles were set.
        return styles == null? Collections.emptyList() : styles;
    }

    @Override
    public boolean needAuth() {
        // True when at least one style is a NeedAuth instance.
        return Stream.of(getStyles()).filter(item -> item instanceof NeedAuth).findFirst().isPresent();
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }
}
