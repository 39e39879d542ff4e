/*
 * Describes an ad slot read from data: its space type, placement, row height, activities, view,
 * click filters and styles. The getters for space type and placement return UNKNOWN instead of
 * null. The style list is created on first access, so needAuth and putInheritableStyles always
 * work on a real list. Authentication is needed when any style is a NeedAuth.
 */
package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.NeedAuth;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.models.view.AlsmaActivity;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class BaseAdIdea implements IAdIdea, IAuthenticable {

    private SpaceType space_type;
    private Position ad_placement_option_name_sn;
    private String rows_height;

    private List<AlsmaActivity> activities;
    private IViewType view;

    private List<FilterItem> on_click_view_filters;

    private List<IStyle> styles;

    @Override
    public SpaceType getSpaceType() {
        return space_type == null ? SpaceType.UNKNOWN : space_type;
    }

    @Override
    public Position getPosition() {
        return ad_placement_option_name_sn == null ? Position.UNKNOWN : ad_placement_option_name_sn;
    }

    public void clearPosition() {
        // After clearing, getPosition reports Position.UNKNOWN rather than null.
        this.ad_placement_option_name_sn = null;
    }

    public List<AlsmaActivity> getActivities() {
        return activities;
    }

    public IViewType getView() {
        return view;
    }

    @Override
    public List<IStyle> getStyles() {
        // Created on first access so callers can add to the returned list; the same instance is
        // kept and returned afterwards.
        if(styles == null) styles = new ArrayList<>();
        return styles;
    }

    /**
     * The type bound allows only styles that are also InheritableByChild; they are appended to the
     * existing list, and duplicates are kept.
     */
    public <T extends IStyle & InheritableByChild>  void putInheritableStyles(List<T> styles) {
        getStyles().addAll(styles);
    }

    @Override
    public boolean needAuth() {
        // True as soon as one style is a NeedAuth; an empty style list gives false.
        return Stream.of(getStyles()).filter(s -> s instanceof NeedAuth).findFirst().isPresent();
    }

    public List<FilterItem> getOnClickViewFilters() {
        return this.on_click_view_filters;
    }

    public Float getRowsHeightPercent() {
        // Parsed on each call: "40" gives 40.0f, an absent value gives null, and non-numeric text
        // throws NumberFormatException.
        return rows_height == null? null : Float.parseFloat(rows_height);
    }

}
