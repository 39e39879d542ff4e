/*
 * Describes one form field as read into the app: the raw type_name text, ids of related fields and
 * views, display flags, length limits and a list of style objects. getTypeName maps the text
 * through TypeName to an enum that also names the data model class and whether the data is
 * per-language. Styles come from two lists, the stored one and a transient additional one set at
 * runtime. getStyles merges both, and getStyle and needAuth build on it. HiddenFieldModel is a
 * shared instance that always reports the HIDDEN type.
 */
package co.galtefen.alsma.data.model.form.field;

import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.CalendarActivityDataModel;
import co.galtefen.alsma.data.model.form.data.model.DateTimeZoneFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.EntityFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection;
import co.galtefen.alsma.data.model.form.data.model.GeoFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.LabeledFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.RateFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NeedAuth;
import co.galtefen.alsma.data.model.form.style.general.WithoutContext;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FormFieldModel implements IFormFieldModel {

    private long id;
    private TypeName mTypeName;
    private String type_name;
    private String data_name;
    private long parent_field_id;
    private String selection_view_id;
    private boolean at_new;
    private boolean at_view;
    private boolean at_edit;
    private boolean filterable;
    private String cls_filter_id;

    private boolean multi_value;
    private String icon_file_id, icon_file_url;
    private boolean mandatory;
    private long parent_view_id;
    private String name;
    private String brief;
    private String field_name;
    private String explore_view_id;
    private JsonObject context;
    private boolean forced_newable;

    /**
     * Boxed so an absent limit stays null; the getters below replace null with a default on first
     * read.
     */
    private Integer min_char_length;
    private Integer max_char_length;
    private int min_answer_length;
    long[] depends_on;
    long[] affect_on;
    private List<IStyle> styles;
    /**
     * Transient, so Java serialization and Gson's default settings skip it. It holds styles
     * supplied at runtime through setAdditionalStyles, kept apart from the stored styles.
     */
    private transient List<IStyle> __additionalStyles;
    private boolean label_is_invisible;
    private boolean need_auth;

    public FormFieldModel() {
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFilterable(boolean isFilterable) {
        this.filterable = isFilterable;
    }

    /**
     * Maps a field type string to its enum constant, to the IFormDataModel class used for its
     * data, and to whether that data holds one value per language. Constants built with only a
     * type string have no model class and are never multilocale.
     */
    public enum TypeName {
        IMAGE("image", ImageFormDataModel.class, false),
        SINGLE_LINE_TEXT("single_line_text", TextLocaleFormDataModel.class, true),
        MULTI_LINE_TEXT("multi_line_text", TextLocaleFormDataModel.class, true),
        MULTI_LINE_STATIC_TEXT("multi_line_static_text"),
        ENTITY_ITEM("entity_item", EntityFormDataModel.class, true),
        DATE_TIME("datetime", StringFormDataModel.class, false),
        ONLINE_INDICATOR("online_indicator", BooleanFormDataModel.class, false),
        CHAT_ACTIVITY("chat_activity", StringFormDataModel.class, false),
        ACTIVITY("activity", JsonElementFormDataModel.class, false),
        RADIO_CONTROL("radio_control", StringFormDataModel.class, false),
        URL("url", LabeledFormDataModel.class, true),
        EMAIL("email", LabeledFormDataModel.class, true),
        PHONE("phone", LabeledFormDataModel.class, true),
        DATE_TIME_WITHOUT_TIMEZONE("datetime_without_timezone", DateTimeZoneFormDataModel.class, false),
        DATE("date", StringFormDataModel.class, false),
        INITIALS("initials", StringFormDataModel.class, false),
        TYPEABLE_ENTITY_ITEM("typeable_entity_item", EntityFormDataModel.class, true),
        LOCATION("location", GeoFormDataModel.class, false),
        FILE("file", ImageFormDataModel.class, false),
        RATINGS_VIEW("simple_stars_rate_viewer", RateFormDataModel.class, false),
        RATINGS_EDIT("simple_stars_rate_editor", RateFormDataModel.class, false),
        TOGGLE("boolean", BooleanFormDataModel.class, false),
        HIDDEN("hidden", JsonElementFormDataModel.class, false),
        CHAT_GROUP_ACTIVITY("conversation_activity", StringFormDataModel.class, false),
        HTML_CONTENT("html_content", TextLocaleFormDataModel.class, true),
        EMPTY_LABEL("empty_label"),
        NEWABLE_BUTTON("newable_button"),
        QR_CODE_SCANNER("qr_code_scanner"),
        TIME_FRAME("timeframe"),
        PERSON_FORM_HEADER("person_form_header"),

        BOLD_LINE("bold_line"),
        SUB_LINE("sub_line"),
        EMAIL_ACTIVITY("email_activity", StringFormDataModel.class, false),
        PHONE_ACTIVITY("phone_activity", StringFormDataModel.class, false),
        CALENDAR_ACTIVTY("status_selection_activity", CalendarActivityDataModel.class, false),

        VIEW_INFO("view_info", ImageFormDataModel.class, false),
        ROLLOUT("rollout", BooleanFormDataModel.class, false),
        ACTIVITIES("activities"),
        VIEW_HEADER_NAME("view_header_name"),
        VIEW("view"),
        GROUP_ITEM("group_item"),
        DELETE_ACTIVITY_BUTTON("delete_activity_button"),
        EXPLORE_DATA("explore_data", ExploreDataFormDataModelCollection.class, false),
        ACTIVITY_BUTTON("activity_button", StringFormDataModel.class, false),

        DEFAULT("");

        public String getType() {
            return type;
        }

        String type;
        boolean isMultilocale;

        TypeName(String type) {
            this.type = type;
            isMultilocale = false;
        }

        TypeName(String type, Class<? extends IFormDataModel> modelClass, boolean isMultilocale) {
            this.type = type;
            this.modelClass = modelClass;
            this.isMultilocale = isMultilocale;
        }

        Class<? extends IFormDataModel> modelClass;

        /**
         * True for constants made with the one-argument constructor, such as EMPTY_LABEL or VIEW,
         * and for DEFAULT.
         */
        public boolean isNotFilled() {
            return modelClass == null;
        }

        public Class getModelClass() {
            return modelClass;
        }

        public boolean isMultilocale() {
            return isMultilocale;
        }

        /**
         * Scans every constant in order and compares the type string exactly; any unmatched name,
         * including null, falls back to DEFAULT. Example: "html_content" gives HTML_CONTENT, and
         * "" gives DEFAULT because that is its own type string.
         */
        public static TypeName getTypeByName(String name) {
            for (TypeName type : TypeName.values()) {
                if (type.getType().equals(name)) {
                    return type;
                }
            }
            return DEFAULT;
        }
    }

    @Override
    public String getSelectionViewId() {
        return selection_view_id;
    }

    @Override
    public boolean isAtNew() {
        return at_new;
    }

    @Override
    public boolean isAtView() {
        return at_view;
    }

    @Override
    public boolean isAtEdit() {
        return at_edit;
    }

    @Override
    public boolean isMultiValue() {
        return multi_value;
    }

    @Override
    public String getDataName() {
        return data_name;
    }

    @Override
    public long getParentFieldId() {
        return parent_field_id;
    }

    @Override
    public String getImageId() {
        return icon_file_id;
    }

    @Override
    public String getImageUrl() {
        return icon_file_url;
    }

    @Override
    public ImageType getImageType() {
        // Every field reports AS_IS, whatever icon it has.
        return ImageType.AS_IS;
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public long getParentViewId() {
        return parent_view_id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBrief() {
        return brief;
    }

    /**
     * Resolved from type_name on every call, so setTypeName takes effect at once; an unknown or
     * unset name gives DEFAULT.
     */
    @Override
    public TypeName getTypeName() {
        return TypeName.getTypeByName(type_name);
    }

    @Override
    public String getFieldName() {
        return field_name;
    }

    @Override
    public String getExploreViewId() {
        return explore_view_id;
    }

    /**
     * True when the need_auth flag is set or a NeedAuth style exists in either the stored or the
     * additional styles.
     */
    @Override
    public boolean needAuth() {
        return need_auth || getStyle(NeedAuth.class).isPresent();
    }

    @Override
    public long[] getDepends_on() {
        return depends_on;
    }

    @Override
    public long[] getAffect_on() {
        return affect_on;
    }

    @Override
    public void setTypeName(String name) {
        type_name = name;
    }

    @Override
    public void setContext(JsonObject context) {
        this.context = context;
    }

    @Override
    public JsonObject getContext() {
        return context;
    }

    /**
     * Looks only in the stored styles list; styles given through setAdditionalStyles do not count
     * here.
     */
    @Override
    public boolean isWithoutContext() {
        return styles != null && Stream.of(styles).anyMatch(style -> style instanceof WithoutContext);
    }

    @Override
    public String getActionName() {
        return getFieldName();
    }

    /**
     * Gives the numeric id as decimal text, e.g. 42 becomes "42".
     */
    @Override
    public String getActionId() {
        return Long.toString(getId());
    }

    @Override
    public boolean isForceNewable() {
        return forced_newable;
    }

    /**
     * Follows the type: true only for types built with the multilocale flag, such as
     * SINGLE_LINE_TEXT, URL or ENTITY_ITEM, and false for DEFAULT.
     */
    @Override
    public boolean isMultiLocal() {
        return getTypeName().isMultilocale();
    }

    /**
     * A null limit is replaced by 0 and written back, so later calls return the stored 0.
     */
    @Override
    public Integer getMinCharLength() {
        if (min_char_length == null) {
            min_char_length = 0;
        }
        return min_char_length;
    }

    /**
     * A null limit becomes Integer.MAX_VALUE, so any length passes, and that value is stored back
     * into the field.
     */
    @Override
    public Integer getMaxCharLength() {
        if (max_char_length == null) {
            max_char_length = Integer.MAX_VALUE;
        }
        return max_char_length;
    }

    /**
     * Merges into a fresh list, stored styles first and then additional ones, keeping only
     * instances of styleClass. When both lists are null it returns an empty stream.
     */
    @Override
    public <T extends IStyle> Stream<T> getStyles(Class<T> styleClass) {
        List<IStyle> styles = null;
        // Copied rather than used directly, because the addAll below would otherwise append the
        // additional styles into the stored list.
        if (this.styles != null) {
            styles = new ArrayList<>(this.styles);
        }

        if (__additionalStyles != null) {
            if (styles != null) {
                styles.addAll(__additionalStyles);
            } else {
                styles = new ArrayList<>(__additionalStyles);
            }
        }

        if (styles != null) {
            // select keeps only elements that are instances of styleClass and casts them to it.
            return Stream.of(styles).select(styleClass);
        } else {
            return Stream.empty();
        }
    }

    /**
     * Stored styles come first in the merge, so a stored match wins over an additional style of
     * the same class.
     */
    @Override
    public <T extends IStyle> Optional<T> getStyle(Class<T> styleClass) {
        return getStyles(styleClass).findFirst();
    }

    /**
     * Creates the list lazily. Styles added here join the stored list, not the additional one.
     */
    @Override
    public void addStyle(IStyle style) {
        if (styles == null) {
            styles = new ArrayList<>();
        }
        styles.add(style);
    }

    @Override
    public void addStyles(List<IStyle> styles) {
        // Input that CollectionsUtils reports empty returns early, so the styles field stays null
        // when nothing is added.
        if (CollectionsUtils.isEmpty(styles)) return;
        if (this.styles == null) {
            this.styles = new ArrayList<>();
        }
        this.styles.addAll(styles);
    }

    public void setParentFieldId(long id) {
        parent_field_id = id;
    }

    /**
     * Replaces the previous additional styles rather than adding to them; passing null clears
     * them.
     */
    @Override
    public void setAdditionalStyles(List<IStyle> styles) {
        __additionalStyles = styles;
    }

    @Override
    public boolean isLabelIsInvisible() {
        return label_is_invisible;
    }

    @Override
    public int getMinimumAnswerLength() {
        return min_answer_length;
    }

    /**
     * Gives the raw type string, which is null until set; that includes HiddenFieldModel unless
     * someone sets it.
     */
    @Override
    public String toString() {
        return type_name;
    }

    @Override
    public boolean isFilterable() {
        return filterable;
    }

    @Override
    public String getClsFilterId() {
        return cls_filter_id;
    }

    /**
     * A single shared instance whose getTypeName always returns HIDDEN regardless of type_name, so
     * isMultiLocal is false for it. Setters called on it change that one object for every user.
     */
    public static FormFieldModel HiddenFieldModel = new FormFieldModel() {
        @Override
        public TypeName getTypeName() {
            return TypeName.HIDDEN;
        }
    };
}
