/*
 * Describes a form field whose own, parent field and parent view identifiers are all Strings,
 * alongside names, view ids and boolean visibility and value flags.
 */
package co.galtefen.alsma.data.model.form.field;

public interface IFormField {

    String getTypeName();

    String getBrief();

    String getIconFileId();

    String getId();

    String getName();

    String getFieldName();

    String getDataName();

    String getExploreViewId();

    String getSelectionViewId();

    boolean isAtNew();

    boolean isAtView();

    boolean isAtEdit();

    boolean isMultiValue();

    boolean isUnknown();

    boolean isMandatory();

    String getParentFieldId();

    String getParentViewId();
}
