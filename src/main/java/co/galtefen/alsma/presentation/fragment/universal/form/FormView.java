/*
 * Abstract base for form field views, holding a FormEntity (model and data), the current
 * ViewState, an attached flag, a first-from-top flag and an optional current language. setState
 * stores the state and recalculates visibility: for SingleView subclasses, checkVisibility shows
 * or hides the root view from the model's per-state flags and the entity's access visibility.
 * Lifecycle hooks toggle the attached flag, and empty hooks are left for subclasses to override.
 * Nested interfaces define optional capabilities such as submit data, dates, filters, listeners
 * and multi-language input.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModelProxy;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.utils.Clearable;

import com.annimon.stream.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base view for all forms. All form modules must have this class in parents.
 */
public abstract class FormView {
    /**
     * Set by onAttach and cleared by onDetach and onDestroy; read through isAttached.
     */
    private boolean mAttached = false;
    /**
     * Set only through setIsFirst; subclasses may read it directly.
     */
    protected boolean mFirst = false;
    /**
     * Defaults to VIEW when the one-argument constructor is used; drives checkVisibility, hasTitle
     * and canVisible.
     */
    private ViewState mState = ViewState.VIEW;
    private final FormEntity mEntity;
    /**
     * Empty until setCurrentLangsEntity is called, and getCurrentLanguageId stays empty while it
     * is.
     */
    private Optional<LangsEntity> mCurrentLangsEntity = Optional.empty();

    public FormView(FormEntity entity) {
        mEntity = entity;
    }

    public boolean isAttached() {
        return mAttached;
    }

    public FormView(FormEntity formEntity, ViewState state) {
        mEntity = formEntity;
        mState = state;
    }

    public Optional<LangsEntity> getCurrentLangsEntity() {
        return mCurrentLangsEntity;
    }

    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity) {
        mCurrentLangsEntity = currentLangsEntity;
    }

    /**
     * Maps the language entity to its id, so the result is empty whenever no language entity is
     * set.
     */
    public Optional<Long> getCurrentLanguageId(){
        return mCurrentLangsEntity.map(LangsEntity::getId);
    }

    /**
     * Method do change form view state in realtime.
     * @param state
     */
    public void setState(ViewState state){
        // Stored before checkVisibility because that method reads mState rather than the argument.
        mState = state;
        checkVisibility();
    }

    /**
     * Method should update field visible related to new state.
     */
    protected void checkVisibility() {
        // Only views exposing a single root view are shown or hidden here; other subclasses are
        // left untouched.
        if (this instanceof SingleView) {
            SingleView view = (SingleView) this;
            // Passes a null parent, so this expects the root view to have been built already; a
            // null result ends the check.
            View ref = view.getView(null);
            if (ref == null){
                return;
            }
            // Each state checks its own model flag, e.g. state EDIT with isAtEdit false hides the
            // view as GONE.
            switch (mState){
                case VIEW:
                    if (getModel().isAtView()){
                        ref.setVisibility(View.VISIBLE);
                    } else {
                        ref.setVisibility(View.GONE);
                    }
                    break;
                case EDIT:
                    if (getModel().isAtEdit()){
                        ref.setVisibility(View.VISIBLE);
                    } else {
                        ref.setVisibility(View.GONE);
                    }
                    break;
                case ADD:
                    if (getModel().isAtNew()){
                        ref.setVisibility(View.VISIBLE);
                    } else {
                        ref.setVisibility(View.GONE);
                    }
                    break;
            }
            // Runs after the state switch, so missing field access always wins: a view made
            // visible in EDIT is still hidden when access visibility is off.
            if (!getFormEntity().isAccessFieldVisibility()){
                view.getView(null).setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method should return TRUE if model in form entity
     * related to exists state.
     * @return
     */
    protected boolean doesModelSupportCurentState() {
        FormFieldModelProxy m = getModel();
        // A missing model never supports any state.
        if (m == null) return false;
        if ((mState == ViewState.ADD && getModel().isAtNew())
                || (mState == ViewState.EDIT && getModel().isAtEdit())
                || (mState == ViewState.VIEW && getModel().isAtView())){
            return true;
        }
        return false;
    }

    public void setIsFirst(boolean isFirst) {
        mFirst = isFirst;
    }

    public boolean isFirstViewFromTop(){
        return mFirst;
    }

    public final FormFieldModelProxy getModel(){
        return mEntity.getModel();
    }

    protected IFormDataModel getData(){
        return mEntity.getData();
    }

    public ViewState getState() {
        return mState;
    }

    public boolean hasTitle(){
        // With the label marked invisible the title is hidden only in VIEW; the same model in EDIT
        // or ADD still has a title.
        return !getModel().isLabelIsInvisible() || getState() != ViewState.VIEW;
    }

    /**
     * ONLY for internals. Method is needed for reinitialize data for
     * every view which has sub modules
     */
    void updateView() {
        // Re-applies the current state so checkVisibility and any subclass override of setState
        // run again.
        setState(mState);
    }

    public FormEntity getFormEntity(){
        return mEntity;
    }

    public void onAttach() {
        mAttached = true;
    }

    public void onDetach(){
        mAttached = false;
    }

    public void onDestroy(){
        mAttached = false;
    }

    /**
     * Empty hook; subclasses override it to react when an update finishes.
     */
    public void onFinishUpdate(){

    }

    /**
     * Empty by default; only subclasses that track dependent fields act on it.
     */
    public void setUnlockDependency(long fieldId, boolean unlock) {

    }

    public boolean canVisible(){
        // Same per-state check as doesModelSupportCurentState, plus the entity's access
        // visibility; a null state gives false.
        if (getFormEntity().isAccessFieldVisibility() && mState != null && (((mState == ViewState.ADD && getModel().isAtNew()) || (mState == ViewState.EDIT && getModel().isAtEdit()) || (mState == ViewState.VIEW && getModel().isAtView())))){
            return true;
        }
        return false;
    }

    /**
     * Should return true if this view should update it's state after parent module update
     * @return true if need to update
     */
    public boolean shouldConsiderState() {
        // With false, views are not refreshed after a parent module update unless a subclass
        // overrides this.
        return false;
    }

    public interface FillFormView{
        void setOnFillFormViewListener(OnFillFormViewListener onFillFormViewListener);
    }

    /**
     * Callbacks a form view raises to its host: after filling, on an action click, and to request
     * autocomplete for a search string.
     */
    public interface OnFillFormViewListener{
        void onFill(FormView form);
        void onActionClick(FormView form);
        void invokeAutocomplete(String search, FormView view);
    }

    public interface HasSubmitData {
        IFormDataModel getSubmitData();
    }

    /**
     * Like HasSubmitData, but for views that submit several data models keyed by string.
     */
    public interface HasMultipleSubmitData {
        Map<String, IFormDataModel> getSubmitData();
    }

    public interface IDateFormView {
        String getDataName();
        Date getViewDate();
        View getEditView();
        View getTitleView();
        void setOnEditOpenListener(OnEditOpenListener listener);
        void hideEdit();
        boolean isEditShowed();
        void setState(ViewState state);
        IFormDataModel getSubmitData();
    }

    public interface ComplexFilterHandler {
        void setCurrentActiveFilters(List<StructuredListItem> currentActiveFilters);
    }

    /**
     * Views with one root view; checkVisibility acts only on these.
     */
    public interface SingleView {
        View getView(ViewGroup parent);
    }

    public interface OnEditOpenListener {
        void onEditShow();
    }

    public interface OnDateChangedListener {
        boolean onDateChange(Calendar calendar);
    }

    /**
     * Views keeping per-language values; onSaveData stores the current input and clear, from
     * Clearable, resets it.
     */
    public interface MultiLanguageView extends Clearable {

        void onSaveData();
    }
}
