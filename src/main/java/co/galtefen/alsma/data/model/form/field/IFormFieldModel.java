/*
 * Contract for a form field model, implemented by FormFieldModelProxy, that joins the
 * authentication, action, context and image interfaces. Identifiers are long values, character
 * length limits are nullable Integers, and styles are queried by class either as a stream of
 * matches or as the first match.
 */
package co.galtefen.alsma.data.model.form.field;

import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.model.IContextItem;
import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.form.style.IStyle;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import java.util.List;

public interface IFormFieldModel extends IAuthenticable, IAction, IContextItem, IImaginable {

    FormFieldModel.TypeName getTypeName();

    String getBrief();

    boolean isMultiLocal();
    /**
     * Integer so a limit can be absent as null; the proxy returns null when neither of its models
     * sets one.
     */
    Integer getMinCharLength();

    Integer getMaxCharLength();

    String getName();

    String getFieldName();

    String getDataName();

    String getExploreViewId();

    long getId();

    String getSelectionViewId();

    boolean isAtNew();

    boolean isAtView();

    boolean isAtEdit();

    boolean isLabelIsInvisible();

    boolean isMultiValue();

    boolean isMandatory();
    long getParentFieldId();
    long getParentViewId();

    long[] getDepends_on();

    long[] getAffect_on();

    boolean isForceNewable();

    <T extends IStyle> Stream<T> getStyles(Class<T> styleClass);

    <T extends IStyle> Optional<T> getStyle(Class<T> styleClass);

    boolean isFilterable();

    String getClsFilterId();

    void setTypeName(String typeName);

    void addStyle(IStyle style);

    void addStyles(List<IStyle> styles);

    void setAdditionalStyles(List<IStyle> styles);

    void setContext(JsonObject context);

    JsonObject getContext();

    /**
     * Primitive int, so an absent value surfaces as 0 rather than null.
     */
    int getMinimumAnswerLength();
}
