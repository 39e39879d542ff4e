/*
 * Holds field attributes that may override those of a FormFieldModel, stored under snake_case
 * names with boxed types so that an unset attribute reads as null. FormFieldModelProxy reads these
 * getters and falls back to the real model whenever one returns null. Authentication and context
 * behaviour are derived partly from the styles list, and identifiers are exposed through the
 * action and image interfaces. Apart from styles and parent_field_id, no method here assigns the
 * fields.
 */
package co.galtefen.alsma.data.model.form.field;

import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.model.IContextItem;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NeedAuth;
import co.galtefen.alsma.data.model.form.style.general.WithoutContext;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import java.util.List;

public class FormFieldUpdateModel implements IAuthenticable, IAction, IContextItem, IImaginable {
    private Long id;
    private String name;
    private String cls_filter_id;
    private Boolean filterable;
    private String brief;
    private Long parent_view_id;
    private Long parent_field_id;
    private String type_name;
    private String field_name;
    private String data_name;
    private String explore_view_id;
    private String selection_view_id;
    private String icon_file_id;
    private String icon_file_url;
    long [] affect_on;
    long [] depends_on;
    private Boolean need_auth;
    private Boolean at_new;
    private Boolean at_view;
    private Boolean at_edit;
    private Boolean multi_value;
    private Boolean mandatory;
    private Boolean forced_newable;
    private Integer min_char_length;
    private Boolean label_is_invisible;
    private JsonObject context;
    private Integer max_char_length;
    /**
     * May be null; each style query below treats null as no styles.
     */
    private List<IStyle> styles;
    private FormFieldModel.TypeName mTypeName;
    /**
     * Primitive, so an absent value reads as 0.
     */
    private int order;
    private Integer min_answer_length;


    public String getTypeName() {
        return type_name;
    }

    public String getSelectionViewId() {
        return selection_view_id;
    }

    public Boolean getAtNew() {
        return at_new;
    }

    public Boolean getAtView() {
        return at_view;
    }

    public Boolean getAtEdit() {
        return at_edit;
    }

    public Boolean getMultiValue() {
        return multi_value;
    }

    public String getDataName() {
        return data_name;
    }

    public Long getParentFieldId() {
        return parent_field_id;
    }

    public String getIconFileId() {
        return icon_file_id;
    }

    public String getIconFileUrl() {
        return icon_file_url;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Long getParentViewId() {
        return parent_view_id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getFieldName() {
        return field_name;
    }

    public String getExploreViewId() {
        return explore_view_id;
    }

    public Boolean getNeedAuth() {
        return need_auth;
    }

    public Boolean getForcedNewable() {
        return forced_newable;
    }

    public Integer getMinCharLength() {
        return min_char_length;
    }

    public Integer getMaxCharLength() {
        return max_char_length;
    }

    public Boolean getLabelIsInvisible() {
        return label_is_invisible;
    }

    /**
     * Filters the list to instances of styleClass; a null list gives an empty stream rather than
     * failing.
     */
    public <T extends IStyle> Stream<T> getStyles(Class<T> styleClass) {
        return null == styles
               ? Stream.empty()
               : Stream.of(styles).select(styleClass);
    }

    public <T extends IStyle> Optional<T> getStyle(Class<T> styleClass) {
        return getStyles(styleClass).findFirst();
    }

    public FormFieldModel.TypeName getmTypeName() {
        return mTypeName;
    }

    @Override
    public JsonObject getContext() {
        return context;
    }

    /**
     * True only when styles is non-null and holds a WithoutContext instance; the context object
     * itself is not examined.
     */
    @Override
    public boolean isWithoutContext() {
        return styles != null && (Stream.of(styles)
               .anyMatch(x -> x instanceof WithoutContext));
    }

    public long[] getDependsOn() {
        return depends_on;
    }

    public long[] getAffectOn() {
        return affect_on;
    }

    /**
     * Either source is enough: need_auth null or FALSE still yields true when a NeedAuth style is
     * present, and a null need_auth with no such style yields false.
     */
    @Override
    public boolean needAuth() {
        return Boolean.TRUE.equals(need_auth) || getStyle(NeedAuth.class).isPresent();
    }

    /**
     * The action name is the field name, so it is null whenever field_name is.
     */
    @Override
    public String getActionName() {
        return getFieldName();
    }

    /**
     * Decimal text of id, e.g. 42 becomes "42"; null when id is unset.
     */
    @Override
    public String getActionId() {
        return null == id ? null : Long.toString(id);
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
        return ImageType.AS_IS;
    }

    public List<IStyle> getStyles() {
        return this.styles;
    }

    public int getOrder() {
        return order;
    }

    public void setStyles(List<IStyle> styles) {
        this.styles = styles;
    }

    /**
     * Maps an absent value to 0, which the proxy treats as no override.
     */
    public int getMinimumAnswerLength() {
        return min_answer_length == null ? 0 : min_answer_length;
    }

    public Boolean isFilterable() {
        return filterable;
    }

    public String getClsFilterId() {
        return cls_filter_id;
    }

    /**
     * The long argument is boxed on assignment, so afterwards the parent field id is non-null and
     * overrides the real model's value in the proxy.
     */
    public void setParentFieldId(long id) {
        this.parent_field_id = id;
    }
}
