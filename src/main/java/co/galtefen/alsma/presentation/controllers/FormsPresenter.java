/*
 * Builds a form screen from the view type's field models and acts as both event handler and data
 * provider for the form views it creates. When the view attaches, initFormViews first groups
 * fields by data name, by field name and by hidden type. It then links children to parents by
 * parent id, turns each top-level field into a FormView through a FormViewProvider, and adds
 * single views to the forms container. The ViewState taken from the parameters is used throughout:
 * for the toolbar style, for filtering fields, for each view's state and for the progress handling
 * at the end. Besides toolbar setup and nested fragment attachment, submitActivity and getViewData
 * are the callbacks with real work; many others have empty bodies.
 */
package co.galtefen.alsma.presentation.controllers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModelProxy;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.fragment.content.layout.FormsLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.ILoadableView;
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FormsPresenter extends ContentPresenter implements IFormEventsHandler, IFormDataProvider {

    /**
     * Created once in the constructor with this presenter as both event handler and data provider,
     * so every FormView it makes calls back here.
     */
    private final FormViewProvider mFormViewProvider;
    /**
     * Top-level form views in the order they were built; updateStates and dispatchAttach walk this
     * list, and child fields are not listed here.
     */
    ArrayList<FormView> mTopFormFields = new ArrayList<>();
    /**
     * Field entities grouped by non-empty data name; several fields may share one name, hence a
     * list per key.
     */
    private HashMap<String, List<FormEntity>> mDataNameEntities = new HashMap<>();
    /**
     * Same grouping as the data-name map, keyed by non-empty field name.
     */
    private HashMap<String, List<FormEntity>> mFieldNameEntities = new HashMap<>();
    /**
     * Entities of HIDDEN type, keyed by data name without the emptiness check applied to the other
     * two maps.
     */
    private HashMap<String, List<FormEntity>> hiddenFormFields = new HashMap<>();
    /**
     * Screen mode from the parameters; only the constructor assigns it, so it stays fixed for the
     * presenter's lifetime.
     */
    private ViewState mState;
    private Map<String, IFormDataModel> mHiddenEntities;

    public FormsPresenter(IViewType viewType, Parameters parameters) {
        super(viewType, parameters);
        mState = parameters.getViewState();
        ToolbarLayoutManager.ToolbarStyle style = new ToolbarLayoutManager.ToolbarStyle();
        // VIEW mode gets a toolbar without background; ADD, EDIT and any other state get the
        // nested-view toolbar drawable.
        if (mState == ViewState.VIEW) {
            style.setBackground(null);
        } else {
            style.setBackground(ResourcesUtils.getDrawableCompat(
                    getContext(), R.drawable.forms_nested_view_toolbar));
        }
        mFormViewProvider = new FormViewProvider(this, this, mState, style, null);
    }

    @Override
    public void setToolbarHandler(ToolbarHandler toolbarHandler) {
        // The base class stores the handler first; its model is then replaced by one whose center
        // shows the view type's name.
        super.setToolbarHandler(toolbarHandler);
        CustomToolbarModel customToolbarModel = new CustomToolbarModel();
        TextToolbarView centerToolbarView = new TextToolbarView();
        centerToolbarView.setText(getViewType().getName());
        customToolbarModel.setCenterToolbarView(centerToolbarView);
        toolbarHandler.setToolbarModel(customToolbarModel);
    }

    @Override
    public void onViewAttach(LayoutManager layoutManager, Bundle restoredBundle) {
        super.onViewAttach(layoutManager, restoredBundle);
        // Builds and attaches the form views each time the view attaches, after the base class
        // handling.
        initFormViews();
    }

    public void initFormViews() {
        // Assumes the layout manager is a FormsLayoutManager; views are added to its forms
        // container below.
        ViewGroup container = ((FormsLayoutManager) getLayoutManager()).getFormsContainer();
        try {
            // GET FIELDS
            LinkedHashMap<Long, FormEntity> fieldsMap = new LinkedHashMap<>();
            for (FormFieldModel model : getViewType().getFields()) {
                FormEntity entity = new FormEntity(model);
                fieldsMap.put(model.getId(), entity);

                // Creates the list for a name the first time it is seen, then appends; field names
                // and hidden fields follow the same pattern.
                if (!TextUtils.isEmpty(model.getDataName())) {
                    if (mDataNameEntities.get(model.getDataName()) == null) {
                        mDataNameEntities.put(model.getDataName(), new ArrayList<>());
                    }
                    mDataNameEntities.get(model.getDataName()).add(entity);
                }

                if (!TextUtils.isEmpty(model.getFieldName())) {
                    if (mFieldNameEntities.get(model.getFieldName()) == null) {
                        mFieldNameEntities.put(model.getFieldName(), new ArrayList<>());
                    }
                    mFieldNameEntities.get(model.getFieldName()).add(entity);
                }
                // HIDDEN fields still go through tree building and view creation below; this map
                // only records them additionally.
                if (model.getTypeName() == FormFieldModel.TypeName.HIDDEN) {
                    if (hiddenFormFields.get(model.getDataName()) == null) {
                        hiddenFormFields.put(model.getDataName(), new ArrayList<>());
                    }
                    hiddenFormFields.get(model.getDataName()).add(entity);
                }
            }

            // A second pass, run after all ids are known, so a child may appear before its parent
            // in the field list.
            ArrayList<FormEntity> topLevelEntities = new ArrayList<>();
            for (Long fieldEntityId : fieldsMap.keySet()) {
                FormEntity entity = fieldsMap.get((long) fieldEntityId);

                // Parent id 0 marks a top-level field, and a child whose parent id is not in the
                // map is dropped. For ids 1 (parent 0), 2 (parent 1) and 3 (parent 9), the top
                // level is [1], entity 1 gets child 2, and 3 is not shown.
                if (entity.getModel().getParentFieldId() == 0) {
                    topLevelEntities.add(entity);
                } else {
                    FormEntity parent = fieldsMap.get(entity.getModel().getParentFieldId());
                    if (parent != null) {
                        parent.addChild(entity);
                    }
                }
            }

            // INITIALIZE FIELDS VIEWS
            for (FormEntity entity : topLevelEntities) {
                // The provider may return null for a field, and such fields are skipped.
                FormView formView = mFormViewProvider.getFormView(entity, getActivity());
                if (formView != null) {

                    // Fields not meant for the current mode are neither tracked nor added to the
                    // layout.
                    if (shouldSkipFormView(formView)) {
                        continue;
                    }

                    // Loadable views receive this screen's parameters and view type before their
                    // state is set and onAttach is dispatched.
                    if (formView instanceof ILoadableView) {
                        ((ILoadableView) formView).setParentParameters(getParameters(), getViewType());
                    }
                    mTopFormFields.add(formView);
                    // Only SingleView instances supply a View for the container; other FormView
                    // kinds are tracked for state and attach but not added here.
                    if (formView instanceof FormView.SingleView) {
                        View vi = ((FormView.SingleView) formView).getView(container);
                        if (vi != null) {
                            container.addView(vi);
                        }
                    }
                }
            }
            // States are applied in one pass, after every top-level view exists.
            updateStates();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In ADD mode the progress is cancelled and the container shown here; in other modes both
        // are left as they are and only onAttach is dispatched.
        if (mState == ViewState.ADD) {
            cancelProgress();
            container.setVisibility(View.VISIBLE);
            dispatchAttach();
        } else {
            dispatchAttach();
        }
    }

    /**
     * Pushes mState to each top-level view; an exception from one view stops the rest.
     */
    private void updateStates() {
        try {
            for (FormView view : mTopFormFields) {
                view.setState(mState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls onAttach on top-level views in build order.
     */
    private void dispatchAttach() {
        for (FormView field : mTopFormFields) {
            field.onAttach();
        }
    }

    /**
     * Views that ignore state are always kept. Otherwise the model's flag for the current mode
     * decides; for example, in EDIT a field whose isAtEdit() is false is skipped.
     */
    private boolean shouldSkipFormView(FormView formView) {
        if (!formView.shouldConsiderState()) {
            return false;
        }

        FormFieldModelProxy model = formView.getModel();

        switch (mState) {
            case ADD:
                return !model.isAtNew();
            case EDIT:
                return !model.isAtEdit();
            case VIEW:
                return !model.isAtView();
        }

        // Reached only for a state not matched above, and falls back to the VIEW flag.
        return !model.isAtView();
    }

    @Override
    public void attachNestedScreen(Fragment fragment, int containerId) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void addToCart(IFormFieldModel model) {

    }

    @Override
    public void delete(IFormFieldModel model) {

    }

    @Override
    public void submitSurveyAsSubmit(final IFormFieldModel model) {

    }

    @Override
    public void launchQrScan(Bundle additionalInfo, boolean isStartActivity) {

    }

    @Override
    public void showDialogWithTextResourceId(String text, DialogInterface.OnClickListener callback) {

    }

    @Override
    public void loadDataForNestedSimpleView(IViewType<?> type, Parameters parameters, IFormFieldModel model, NestedViewFormView nestedViewFormView) {

    }

    @Override
    public void handleActivity(Object result, AlsmaActivity alsmaActivity) {

    }

    @Override
    public void enterNetwork(String ssid) {

    }

    @Override
    public void startLoadFile(String urlString) {

    }

    @Override
    public void showScreen(IFormFieldModel model, String viewId, ViewState state) {

    }

    @Override
    public void showScreen(IFormFieldModel model, String itemId, String viewId, ViewState state) {

    }

    @Override
    public void submitActivity(IAction submitData, boolean performSafeBackClick) {
        // An action lacking an id or a name is not submitted; the screen optionally closes
        // instead.
        if (TextUtils.isEmpty(submitData.getActionId()) || TextUtils.isEmpty(submitData.getActionName())) {
            if (performSafeBackClick)
                performSafeBackClick();
            return;
        }

        // Progress stays shown until one of the two callbacks below cancels it.
        showProgress();

        // The auth check runs before submitAction, and results arrive on the main thread where the
        // UI calls are made. On success notifyDepartureDataChanges runs and the screen closes
        // regardless of performSafeBackClick; on error the screen stays open and the failure is
        // logged.
        addSubscription(
                Single.just(submitData)
                        .compose(getAuthWatcher().withAuthCheckingSingle())
                        .flatMap(action -> getDataAdapter()
                                .submitAction(action))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            cancelProgress();
                            notifyDepartureDataChanges();
                            performSafeBackClick();
                        }, e -> {
                            cancelProgress();
                            Timber.e(e, "Error submitData action");
                        }));
    }

    @Override
    public void submitActivityAndShowView(IFormFieldModel model) {

    }

    @Override
    public void getViewData(String viewId, IViewDataListener listener) {
        // Looks up view info by id and delivers it to listener.onViewData on the main thread; the
        // subscriber also receives an error message text.
        addSubscription(
                getDataAdapter()
                        .getViewInfoInteractor()
                        .getViewInfoById(viewId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ExceptionLogSingleSubscriber.newInstance(
                                "Error loading view with id" + viewId,
                                listener::onViewData)));
    }

    @Override
    public void getViewDataWithPreload(String viewId, IFormDataModel extraData, IViewDataListener listener) {

    }

    @Override
    public void pickFile(String allowedFileType, IPickFileListener listener) {
    }

    @Override
    public void pickSingle(IFormFieldModel model, IItemIdentificable currentSelected, List<IItemIdentificable> items, IPickerSingleListener listener) {

    }

    @Override
    public void pickSingle(IFormFieldModel model, IPickerViewType<?> pickerViewType, String viewId, IItemIdentificable currentSelected, List<IItemIdentificable> preloadedList, IPickerSingleListener listener) {

    }

    @Override
    public void pickSingle(IFormFieldModel model, String viewId, String postId, IItemIdentificable currentSelected, List<IItemIdentificable> preloadedList, IPickerSingleListener listener) {

    }

    @Override
    public void pickMultiple(IFormFieldModel model, String viewId, String postId, List<IItemIdentificable> selected, List<IItemIdentificable> preloaded, IPickerMultipleListener listener) {

    }

    @Override
    public void pickMultipleBySn(IFormFieldModel model, String viewId, String postId, List<IItemIdentificable> selected, List<IItemIdentificable> preloaded, IPickerMultipleListener listener) {

    }

    @Override
    public Activity getActivity() {
        // Taken from the hosting fragment, so it is null while that fragment is not attached to an
        // activity.
        return getFragment().getActivity();
    }

    @Override
    public void startScreen(Intent intent) {

    }

    @Override
    public void showItemScreen(IClickable item) {

    }

    @Nullable
    @Override
    public Bundle provideExtraData() {
        // No extra data is supplied, so callers receive null.
        return null;
    }

}
