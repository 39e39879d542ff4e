/*
 * Presents a FormFieldModel through IFormFieldModel while letting an optional FormFieldUpdateModel
 * override it attribute by attribute. Most getters return the update's value when the update model
 * exists and that value is non-null, and otherwise ask the real model. Identity, naming, type and
 * context always come from the real model. Styles are merged into a cached list by reloadStyles,
 * which the constructor and both model setters call, so the cache reflects the models as they were
 * at the last such call.
 */
package co.galtefen.alsma.data.model.form.field;

import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.form.style.IStyle;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Данный класс отображает данную модель с учетом обновления для нее конфигурации
 */
public class FormFieldModelProxy implements IFormFieldModel {
    /**
     * Snapshot of the real model's styles followed by the update model's, rebuilt in place by
     * reloadStyles; getStyles() hands out this same list.
     */
    private List<IStyle> mStyles = new ArrayList<>();
    private FormFieldModel mRealModel;
    /**
     * May be null; every override getter checks it before reading, and a null value here makes all
     * of them fall back to mRealModel.
     */
    private FormFieldUpdateModel mUpdatedModel;

    /**
     * Both models are stored before reloadStyles runs, because it reads them to fill mStyles.
     */
    public FormFieldModelProxy(FormFieldModel realModel, FormFieldUpdateModel updatedModel) {
        mRealModel = realModel;
        mUpdatedModel = updatedModel;
        reloadStyles();
    }


    @Override
    public boolean isFilterable() {
        return mUpdatedModel != null && mUpdatedModel.isFilterable() != null
                ? mUpdatedModel.isFilterable() : mRealModel.isFilterable();
    }

    @Override
    public String getClsFilterId() {
        return mUpdatedModel != null && mUpdatedModel.getClsFilterId() != null
                ? mUpdatedModel.getClsFilterId() : mRealModel.getClsFilterId();
    }

    @Override
    public long getId() {
        return mRealModel.getId();
    }

    @Override
    public String getSelectionViewId() {
        return mUpdatedModel != null && mUpdatedModel.getSelectionViewId() != null
                ? mUpdatedModel.getSelectionViewId() : mRealModel.getSelectionViewId();
    }

    /**
     * A non-null update value wins even when it is false: with the update's at_new FALSE and the
     * real value true, the result is false; only a null at_new falls through to the real model.
     */
    @Override
    public boolean isAtNew() {
        return mUpdatedModel != null && mUpdatedModel.getAtNew() != null
                ? mUpdatedModel.getAtNew() : mRealModel.isAtNew();
    }

    @Override
    public boolean isAtView() {
        return mUpdatedModel != null && mUpdatedModel.getAtView() != null
                ? mUpdatedModel.getAtView() : mRealModel.isAtView();
    }

    @Override
    public boolean isAtEdit() {
        return mUpdatedModel != null && mUpdatedModel.getAtEdit() != null
                ? mUpdatedModel.getAtEdit() : mRealModel.isAtEdit();
    }

    @Override
    public boolean isMultiValue() {
        return mUpdatedModel != null && mUpdatedModel.getMultiValue() != null
                ? mUpdatedModel.getMultiValue() : mRealModel.isMultiValue();
    }

    @Override
    public String getDataName() {
        return mUpdatedModel != null && mUpdatedModel.getDataName() != null
                ? mUpdatedModel.getDataName() : mRealModel.getDataName();
    }

    @Override
    public long getParentFieldId() {
        // The update's Long is unboxed here, so any present override, including 0, replaces the
        // real parent id.
        return mUpdatedModel != null && mUpdatedModel.getParentFieldId() != null
                ? mUpdatedModel.getParentFieldId() : mRealModel.getParentFieldId();
    }


    @Override
    public String getImageId() {
        return mUpdatedModel != null && mUpdatedModel.getImageId() != null
                ? mUpdatedModel.getImageId() : mRealModel.getImageId();
    }

    @Override
    public String getImageUrl() {
        return mUpdatedModel != null && mUpdatedModel.getImageUrl() != null
                ? mUpdatedModel.getImageUrl() : mRealModel.getImageUrl();
    }

    @Override
    public ImageType getImageType() {
        // Constant AS_IS; neither model is consulted.
        return ImageType.AS_IS;
    }

    @Override
    public boolean isMandatory() {
        return mUpdatedModel != null && mUpdatedModel.getMandatory() != null
                ? mUpdatedModel.getMandatory() : mRealModel.isMandatory();
    }

    @Override
    public long getParentViewId() {
        return mRealModel.getParentViewId();
    }

    @Override
    public String getName() {
        return mRealModel.getName();
    }

    @Override
    public String getBrief() {
        return mUpdatedModel != null && mUpdatedModel.getBrief() != null
                ? mUpdatedModel.getBrief() : mRealModel.getBrief();
    }

    @Override
    public FormFieldModel.TypeName getTypeName() {
        return mRealModel.getTypeName();
    }

    @Override
    public String getFieldName() {
        return mRealModel.getFieldName();
    }

    @Override
    public String getExploreViewId() {
        return mRealModel.getExploreViewId();
    }

    /**
     * The null check looks at need_auth, but the chosen branch calls the update's needAuth(),
     * which is also true when the update carries a NeedAuth style; with need_auth null the real
     * model decides alone, even if the update has that style.
     */
    @Override
    public boolean needAuth() {
        return mUpdatedModel != null && mUpdatedModel.getNeedAuth() != null
                ? mUpdatedModel.needAuth() : mRealModel.needAuth();
    }

    @Override
    public long[] getDepends_on() {
        return mUpdatedModel != null && mUpdatedModel.getDependsOn() != null
                ? mUpdatedModel.getDependsOn() : mRealModel.getDepends_on();
    }

    @Override
    public long[] getAffect_on() {
        return mUpdatedModel != null && mUpdatedModel.getAffectOn() != null
                ? mUpdatedModel.getAffectOn() : mRealModel.getAffect_on();
    }

    /**
     * Writes go to the real model only; a later setRealModel leaves them behind with the replaced
     * object.
     */
    @Override
    public void setTypeName(String typeName) {
        mRealModel.setTypeName(typeName);
    }

    @Override
    public void setContext(JsonObject context) {
        mRealModel.setContext(context);
    }

    @Override
    public JsonObject getContext() {
        return mRealModel.getContext();
    }

    /**
     * Unlike the other overrides, any present update model decides this alone: its answer, true
     * only when its styles include WithoutContext, is returned even when false, so the real model
     * is asked only when there is no update model.
     */
    @Override
    public boolean isWithoutContext() {
        if (mUpdatedModel == null) {
            return mRealModel.isWithoutContext();
        } else {
            return mUpdatedModel.isWithoutContext();
        }
    }

    @Override
    public String getActionName() {
        return mUpdatedModel != null && mUpdatedModel.getActionName() != null
                ? mUpdatedModel.getActionName() : mRealModel.getActionName();
    }

    @Override
    public String getActionId() {
        return mRealModel.getActionId();
    }

    @Override
    public boolean isForceNewable() {
        return mUpdatedModel != null && mUpdatedModel.getForcedNewable() != null
                ? mUpdatedModel.getForcedNewable() : mRealModel.isForceNewable();
    }

    @Override
    public boolean isMultiLocal() {
        return mRealModel.isMultiLocal();
    }

    /**
     * The result can be null when neither model sets a limit.
     */
    @Override
    public Integer getMinCharLength() {
        return mUpdatedModel != null && mUpdatedModel.getMinCharLength() != null
                ? mUpdatedModel.getMinCharLength() : mRealModel.getMinCharLength();
    }

    @Override
    public Integer getMaxCharLength() {
        return mUpdatedModel != null && mUpdatedModel.getMaxCharLength() != null
                ? mUpdatedModel.getMaxCharLength() : mRealModel.getMaxCharLength();
    }

    /**
     * select keeps only elements that are instances of styleClass, so asking for IStyle.class
     * yields the whole merged list.
     */
    @Override
    public <T extends IStyle> Stream<T> getStyles(Class<T> styleClass) {
        return mStyles.isEmpty() ? Stream.empty() : Stream.of(mStyles).select(styleClass);
    }

    /**
     * Because reloadStyles adds the real model's styles first, a style class present in both
     * models resolves to the real model's instance.
     */
    @Override
    public <T extends IStyle> Optional<T> getStyle(Class<T> styleClass) {
        return getStyles(styleClass).findFirst();
    }

    @Override
    public void addStyle(IStyle style) {

    }

    @Override
    public void addStyles(List<IStyle> styles) {

    }

    @Override
    public void setAdditionalStyles(List<IStyle> styles) {

    }

    @Override
    public boolean isLabelIsInvisible() {
        return mUpdatedModel != null && mUpdatedModel.getLabelIsInvisible() != null
                ? mUpdatedModel.getLabelIsInvisible() : mRealModel.isLabelIsInvisible();
    }

    /**
     * The update reports an absent min_answer_length as 0, so 0 from it counts as no override: an
     * update value of 0 or none with a real value of 5 returns 5, while an update value of 3
     * returns 3.
     */
    @Override
    public int getMinimumAnswerLength() {
        return mUpdatedModel != null && mUpdatedModel.getMinimumAnswerLength() != 0
                ? mUpdatedModel.getMinimumAnswerLength() : mRealModel.getMinimumAnswerLength();
    }

    @Override
    public String toString() {
        return mRealModel.toString();
    }

    public FormFieldModel getRealModel() {
        return mRealModel;
    }

    public void setRealModel(FormFieldModel realModel) {
        mRealModel = realModel;
        // Rebuilding keeps mStyles in step with the new real model; the update's styles are
        // re-added after it.
        reloadStyles();
    }

    public FormFieldUpdateModel getUpdatedModel() {
        return mUpdatedModel;
    }

    public void setUpdatedModel(FormFieldUpdateModel updatedModel) {
        mUpdatedModel = updatedModel;
        // Rebuilding keeps mStyles in step with the new update model, which may be null and then
        // contributes nothing.
        reloadStyles();
    }

    /**
     * Clears before refilling so repeated calls do not duplicate entries; either model may be null
     * and is then skipped, and styles added to a model afterwards stay out of mStyles until the
     * next reload.
     */
    private void reloadStyles(){
        mStyles.clear();

        if (mRealModel != null) {
            mRealModel.getStyles(IStyle.class).forEach(mStyles::add);
        }

        if (mUpdatedModel != null) {
            mUpdatedModel.getStyles(IStyle.class).forEach(mStyles::add);
        }
    }

    public List<IStyle> getStyles() {
        return mStyles;
    }
}
