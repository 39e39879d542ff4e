/*
 * Holds the description of a form field: its type and data names, parent and view links, icon, and
 * flags for showing it when creating, viewing or editing, plus whether it is mandatory or
 * multi-valued. The fields have no setters in this class, and every getter returns its field
 * unchanged.
 */
package co.galtefen.alsma.data.model.form.field;

public abstract class BaseFormField implements IFormField {
    private String id;
    private String type_name;
    private String data_name;
    private String parent_field_id;
    private String selection_view_id;
    private boolean at_new;
    private boolean at_view;
    private boolean at_edit;
    private boolean multi_value;
    private String icon_file_id;
    private boolean mandatory;
    private String parent_view_id;
    private String name;
    private String brief;
    private String field_name;
    private String explore_view_id;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTypeName() {
        return type_name;
    }

    @Override
    public String getDataName() {
        return data_name;
    }

    @Override
    public String getParentFieldId() {
        return parent_field_id;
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
    public String getIconFileId() {
        return icon_file_id;
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public String getParentViewId() {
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

    @Override
    public String getFieldName() {
        return field_name;
    }

    @Override
    public String getExploreViewId() {
        return explore_view_id;
    }

    /**
     * Reports itself as unknown, for field types that have no dedicated subclass. Its
     * notifyUnknown helper throws IllegalStateException naming the field type.
     */
    public static class UnknownBaseFormField extends BaseFormField {
        @Override
        public boolean isUnknown() {
            return true;
        }

        private void notifyUnknown() {
            throw new IllegalStateException("Read parameters from unknown form field. Extend class and implement missed functionality. Field type= " + getTypeName());
        }
    }
}
