/*
 * Mosaic tile model read from JSON with snake_case fields. It gives grid placement, span and
 * proportions, an image, click behaviour and whether authentication is needed. Layout numbers
 * missing from the JSON are reported as -1. The click reaction is built on first request from the
 * url, the target view, the filters and needAuth, then cached.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NeedAuth;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;

public class BannerItem implements IMosaicableItem, IExploreListModel, IImaginable, IClickable, IAuthenticable {

    /**
     * Matches the two view type ids handled by this class; a null id throws NullPointerException.
     */
    public static boolean isBannerItem(String viewTypeId) {
        return viewTypeId.equals("banner_item") || viewTypeId.equals("video_item");
    }

    private String item_id;
    private String img_id;
    private String img_url;
    private String url;
    /**
     * Rows and columns are boxed so that an absent value stays null; the getters turn null into
     * -1.
     */
    private Integer rows; //occupied rows
    private Integer cols; //occupied columns
    /**
     * -1 means not yet set; setVerticalProportion and setHorizontalProportion store values
     * computed later.
     */
    private int v_proportion = -1; //cell's vertical proportion
    private int h_proportion = -1; //cell's horizontal proportion
    /**
     * transient, so Gson neither reads nor writes it; it is rebuilt on demand after
     * deserialization.
     */
    private transient ClickReaction clickReaction;
    private String on_click_view_id;
    private List<FilterItem> on_click_view_filters;
    private List<IStyle> styles;
    private String view_type_sn;
    private JsonElement context;

    /**
     * Start row and start column within the grid, -1 through the getters when absent.
     */
    private Integer top;
    private Integer left;

    public BannerItem() {

    }

    @Override
    public int getOccupiedRows() {
        return rows == null ? -1 : rows;
    }

    @Override
    public int getOccupiedColumns() {
        return cols == null ? -1 : cols;
    }

    @Override
    public int startRow() {
        return top == null ? -1 : top;
    }

    @Override
    public int startSpan() {
        return left == null ? -1 : left;
    }

    @Override
    public int getVerticalProportion() {
        return v_proportion;
    }

    @Override
    public int getHorizontalProportion() {
        return h_proportion;
    }

    @Override
    public String getItemId() {
        return getId();
    }

    @Override
    public JsonElement getContext() {
        return context;
    }

    @Override
    public boolean isWithoutContext() {
        // Always false, even when context is null.
        return false;
    }

    @Override
    public String getId() {
        return item_id;
    }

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
        return ImageType.AS_IS;
    }

    @Override
    public void setVerticalProportion(int proportion) {
        v_proportion = proportion;
    }

    @Override
    public void setHorizontalProportion(int proportion) {
        h_proportion = proportion;
    }

    @Override
    public ClickReaction getClickReaction() {
        if (clickReaction == null) {
            // Built once; later changes to styles or filters do not reach the cached reaction,
            // because needAuth is evaluated only at this point.
            clickReaction = ClickReaction.newInstance(url, on_click_view_id, on_click_view_filters, needAuth());
        }
        return clickReaction;
    }

    public List<IStyle> getStyles() {
        // Empty list instead of null, so needAuth and callers can stream it without a null check.
        return styles == null ? Collections.emptyList() : styles;
    }

    @Override
    public void setDefaultOccupiedRows(int rows) {
        // Stores the value unconditionally and replaces any row count that came from JSON.
        this.rows = rows;
    }

    @Override
    public void setDefaultOccupiedColumns(int cols) {
        this.cols = cols;
    }

    @Override
    public boolean needAuth() {
        // True as soon as at least one style is a NeedAuth instance; no styles means false.
        return Stream.of(getStyles()).filter(style -> style instanceof NeedAuth).findFirst().isPresent();
    }

    @Override
    public Class<? extends IExploreListModel> getType() {
        return BannerItem.class;
    }
}
