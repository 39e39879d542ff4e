/*
 * Holds one entry of a structured list as read from JSON: titles, briefs, image references, a geo
 * point, grid placement and a click target. Display strings are built lazily and cached in
 * transient fields. getTitle joins the titles, falling back to the briefs and then to name, and
 * getBrief joins the briefs. The grid size and proportion getters turn missing values into -1, and
 * the proportion setters clamp into -1..100. writeToParcel and the Parcel constructor carry a
 * subset of the fields, in one fixed order that both sides must share.
 */
package co.galtefen.alsma.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.models.view.AlsmaActivity;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StructuredListItem extends BaseObservable implements
        IPickable, IClickable, ICoordinatable, IMosaicableItem, IExploreListModel, IImaginable, Parcelable, IFileContaineable {

    /**
     * Rebuilds items through the protected Parcel constructor, so fields are read back in the
     * order writeToParcel wrote them.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StructuredListItem> CREATOR = new Parcelable.Creator<StructuredListItem>() {

        @Override
        public StructuredListItem createFromParcel(Parcel source) {
            return new StructuredListItem(source);
        }

        @Override
        public StructuredListItem[] newArray(int size) {
            return new StructuredListItem[size];
        }
    };

    public static final String NAME = "structured_item";

    private String name;

    private JsonElement context;
    private String id;
    private String view_type_sn;

    private List<String> titles;
    private String img_id;
    private String img_url;
    /**
     * Identifier of the item; falls back to {@code id} when empty.
     */
    private String item_id;
    private ImageType image_type;
    private String ava_line;

    private GeoItem geo;

    /**
     * Gson fills this field from either the address_id or the type_id key of the JSON object.
     */
    @SerializedName(alternate = "type_id", value = "address_id")
    private String address_id;

    private List<String> briefs;
    private List<SublineItem> sublines;

    private String on_click_view_id;
    private List<FilterItem> on_click_view_filters;

    private Integer cols;
    private Integer rows;
    private Integer top;
    private Integer left;

    private Integer h_proportion;
    private Integer v_proportion;

    /**
     * Gson and Java serialization skip transient fields. These hold selection state, the styles
     * added through putStyles, and values cached by getTitle, getBrief and getClickReaction.
     */
    private transient boolean picked = false;
    private transient String titleSingle;
    private transient String briefsSingle;
    private transient IClickable.ClickReaction clickReaction;
    private transient List<IStyle> styles;

    private String file_id;
    private String file_url;

    private Boolean unread;

    private List<AlsmaActivity> activities;

    private Boolean online_indicator;

    public StructuredListItem() {
    }

    public StructuredListItem(String id, List<String> titles) {
        this.id = id;
        this.titles = titles;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @Override
    public String getFileUrl() {
        return file_url;
    }

    @Override
    public boolean hasCoordinates() {
        // Needs both a geo object and its own validity check. lat and lon below return 0 when geo
        // is missing, so check this first.
        return geo != null && geo.isValid();
    }

    @Override
    public double lat() {
        return geo == null ? 0d : geo.getLatitude();
    }

    @Override
    public double lon() {
        return geo == null ? 0d : geo.getLongitude();
    }

    @Override
    public String getBrandName() {
        return getTitle();
    }

    @Override
    public String getItemId() {
        // A null or empty item_id falls back to id, so the result is still null when both are
        // missing.
        return TextUtils.isEmpty(item_id) ? getId() : item_id;
    }

    public boolean isUnread() {
        // A null unread flag counts as read.
        return unread != null && unread;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        // Computed once into titleSingle. Titles are trimmed and joined with newlines, and a null
        // title adds an empty line. For example, ["  A ", null, "B"] gives "A\n\nB", while [null,
        // "B"] gives "B", because no separator is added while the builder is still empty. With no
        // titles, the joined briefs are used instead.
        if (this.titleSingle == null)
            if (titles != null && !titles.isEmpty())
                this.titleSingle = Stream.of(getTitles())
                        .collect(StringBuilder::new, (builder, title) -> {
                            if (builder.length() > 0)
                                builder.append('\n');
                            builder.append(title == null ? "" : title.trim());
                        }).toString();
            else
                this.titleSingle = getBrief();

        // The name fallback is applied on each call and is not cached. An empty joined result
        // returns name whenever name is non-empty.
        return TextUtils.isEmpty(titleSingle) && !TextUtils.isEmpty(name) ? name : titleSingle;
    }

    /**
     * A null list is reported as an immutable empty list; a non-null list is returned as the live
     * field.
     */
    public List<String> getTitles() {
        //noinspection AssignmentOrReturnOfFieldWithMutableType
        return titles == null ? Collections.emptyList() : titles;
    }

    public List<String> getBriefs() {
        //noinspection AssignmentOrReturnOfFieldWithMutableType
        return briefs == null ? Collections.emptyList() : briefs;
    }

    public String getBrief() {
        // Joined once into briefsSingle with the same trimming and newline rules as getTitle. No
        // briefs gives an empty string, never null.
        if (briefsSingle == null)
            this.briefsSingle = Stream.of(getBriefs())
                    .collect(StringBuilder::new, (builder, brief) -> {
                        if (builder.length() > 0)
                            builder.append('\n');
                        builder.append(brief == null ? "" : brief.trim());
                    }).toString();

        return this.briefsSingle;
    }

    @Override
    public String getImageId() {
        return img_id;
    }

    @Override
    public String getImageUrl() {
        return img_url;
    }

    public Boolean getOnlineIndicator() {
        return online_indicator;
    }

    public String getOnClickViewId() {
        return on_click_view_id;
    }


    @Override
    public ImageType getImageType() {
        // A missing image type defaults to AS_IS.
        return this.image_type == null ? ImageType.AS_IS : this.image_type;
    }

    public String getPlaceholderLetters() {
        return this.ava_line;
    }

    public List<AlsmaActivity> getActivities() {
        //noinspection AssignmentOrReturnOfFieldWithMutableType
        return activities;
    }

    public boolean hasActivity() {
        return activities != null && !activities.isEmpty();
    }

    public List<SublineItem> getSublines() {
        //noinspection AssignmentOrReturnOfFieldWithMutableType
        return sublines;
    }

    @Override
    @Bindable
    public boolean isPicked() {
        return this.picked;
    }

    @Override
    public void setPicked(boolean picked) {
        this.picked = picked;
        // Raises a data-binding change for the picked property; clearPick below sets the field
        // without notifying.
        notifyPropertyChanged(BR.picked);
    }

    @Override
    public void clearPick() {
        picked = false;
    }

    @Override
    public int getOccupiedRows() {
        // -1 marks a size the JSON did not give. setDefaultOccupiedRows and
        // setDefaultOccupiedColumns fill these fields in.
        return rows == null ? -1 : rows;
    }

    @Override
    public int getOccupiedColumns() {
        return cols == null ? -1 : cols;
    }

    @Override
    public int getVerticalProportion() {
        return v_proportion == null ? -1 : v_proportion;
    }

    @Override
    public int getHorizontalProportion() {
        return h_proportion == null ? -1 : h_proportion;
    }

    @Override
    public void setDefaultOccupiedRows(int rows) {
        this.rows = rows;
    }

    @Override
    public void setDefaultOccupiedColumns(int cols) {
        this.cols = cols;
    }

    @Override
    public void setHorizontalProportion(int horizontalProportion) {
        // Clamps into -1..100: 150 stores 100, -5 stores -1 (the same value the getter reports
        // when unset), and 40 stores 40.
        if (horizontalProportion > 100)
            h_proportion = 100;
        else if (horizontalProportion < 0)
            h_proportion = -1;
        else
            h_proportion = horizontalProportion;
    }

    @Override
    public void setVerticalProportion(int verticalProportion) {
        // Same clamping as setHorizontalProportion: values above 100 become 100 and negatives
        // become -1.
        if (verticalProportion > 100)
            v_proportion = 100;
        else if (verticalProportion < 0)
            v_proportion = -1;
        else
            v_proportion = verticalProportion;
    }

    @Override
    public int startRow() {
        // top and left give the grid start cell, and each reports -1 when absent.
        return top == null ? -1 : top;
    }

    @Override
    public int startSpan() {
        return left == null ? -1 : left;
    }

    @Override
    public IClickable.ClickReaction getClickReaction() {
        // Built on the first call from on_click_view_id and its filters, with no URL, then reused
        // from the transient field.
        if (clickReaction == null)
            clickReaction = ClickReaction.newInstance(null, on_click_view_id, on_click_view_filters, false);
        return clickReaction;
    }

    public String getAddressId() {
        return address_id;
    }

    @Override
    public JsonElement getContext() {
        return context;
    }

    /**
     * Appends to the list and creates it on first use, so calling it twice with the same styles
     * adds them twice.
     */
    public void putStyles(List<IStyle> s) {
        if (styles == null) styles = new ArrayList<>();
        styles.addAll(s);
    }

    public List<IStyle> getStyles() {
        //noinspection AssignmentOrReturnOfFieldWithMutableType
        return styles == null ? new ArrayList<>() : styles;
    }

    @Override
    public Class<? extends IExploreListModel> getType() {
        return StructuredListItem.class;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public boolean isWithoutContext() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor, field for field.
        // Fields not written, such as geo, sublines, activities and styles, come back null after a
        // round trip.
        dest.writeString(this.id);
        dest.writeStringList(this.titles);
        dest.writeString(this.img_id);
        dest.writeString(this.img_url);
        dest.writeString(this.item_id);
        dest.writeString(this.ava_line);
        dest.writeStringList(this.briefs);
        dest.writeString(this.on_click_view_id);
        // Tri-state encoding of the nullable Boolean: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (this.online_indicator == null ? 0 : this.online_indicator ? 1 : 2));

        // Each nullable Integer is written as a flag byte: 0 for null with nothing after it, or 1
        // followed by the int value.
        if (this.cols == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.cols);
        }
        if (this.rows == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.rows);
        }
        if (this.top == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.top);
        }
        if (this.left == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.left);
        }
        if (this.h_proportion == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.h_proportion);
        }
        if (this.v_proportion == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.v_proportion);
        }
    }

    protected StructuredListItem(Parcel in) {
        this.id = in.readString();
        this.titles = in.createStringArrayList();
        this.img_id = in.readString();
        this.img_url = in.readString();
        this.item_id = in.readString();
        this.ava_line = in.readString();
        this.briefs = in.createStringArrayList();
        this.on_click_view_id = in.readString();

        byte b = in.readByte();
        // Any byte other than 0 or 1 decodes to false, which matches the 2 written for false.
        this.online_indicator = b == 0 ? null : (b == 1);

        // Reads the flag byte written before each nullable Integer, and reads the int only when
        // the flag is non-zero.
        byte is_cols = in.readByte();
        if (is_cols == 0) {
            this.cols = null;
        } else {
            this.cols = in.readInt();
        }
        byte is_rows = in.readByte();
        if (is_rows == 0) {
            this.rows = null;
        } else {
            this.rows = in.readInt();
        }
        byte is_top = in.readByte();
        if (is_top == 0) {
            this.top = null;
        } else {
            this.top = in.readInt();
        }
        byte is_left = in.readByte();
        if (is_left == 0) {
            this.left = null;
        } else {
            this.left = in.readInt();
        }
        byte is_h_prop = in.readByte();
        if (is_h_prop == 0) {
            this.h_proportion = null;
        } else {
            this.h_proportion = in.readInt();
        }
        byte is_v_prop = in.readByte();
        if (is_v_prop == 0) {
            this.v_proportion = null;
        } else {
            this.v_proportion = in.readInt();
        }
    }

    /**
     * Equality compares id, img_id, img_url, item_id, online_indicator, activities and styles, and
     * ignores titles, briefs and layout fields. hashCode combines the same fields, so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        StructuredListItem that = (StructuredListItem) o;

        if (id != null ? !id.equals(that.id) : that.id != null)
            return false;
        if (img_id != null ? !img_id.equals(that.img_id) : that.img_id != null)
            return false;
        if (img_url != null ? !img_url.equals(that.img_url) : that.img_url != null)
            return false;
        if (item_id != null ? !item_id.equals(that.item_id) : that.item_id != null)
            return false;
        if (online_indicator != null ? !online_indicator.equals(that.online_indicator) : that.online_indicator != null)
            return false;
        if (activities != null ? !activities.equals(that.activities) : that.activities != null)
            return false;
        return styles != null ? styles.equals(that.styles) : that.styles == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 to the 31-multiplier combination.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (img_id != null ? img_id.hashCode() : 0);
        result = 31 * result + (img_url != null ? img_url.hashCode() : 0);
        result = 31 * result + (item_id != null ? item_id.hashCode() : 0);
        result = 31 * result + (online_indicator != null ? online_indicator.hashCode() : 0);
        result = 31 * result + (activities != null ? activities.hashCode() : 0);
        result = 31 * result + (styles != null ? styles.hashCode() : 0);
        return result;
    }
}
