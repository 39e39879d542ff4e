/*
 * Runs a form screen: it turns a view type's field models into form views, loads the item's values
 * from the server and sends edits back. The caller sets the view type, parameters and state first.
 * onCreate then builds the toolbar model and the form view provider, and initFormViews builds the
 * views through loadViews and requests data through fetchData. handleExploreData spreads the
 * response over entities keyed by data name. Saving runs validate, uploads pending images and
 * files, submits the fields, saves nested child screens and reports through the changes and pick
 * subscribers in doneSubmit, while navigation from fields and children goes to the parent router.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.SynergyNetwork;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.MultipleAccountsData;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.ad.ImageAdIdea;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.FilterParameter;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.filter.ItemIdFilter;
import co.galtefen.alsma.data.model.filter.RadioChangeFilterItem;
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsDataCollection;
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.TextFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.CacheStyle;
import co.galtefen.alsma.data.model.form.style.CloseAfterSubmitStyle;
import co.galtefen.alsma.data.model.form.style.DefaultPresetStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ImageQualityStyle;
import co.galtefen.alsma.data.model.form.style.TitleStyle;
import co.galtefen.alsma.data.model.form.style.general.FieldPositionStyle;
import co.galtefen.alsma.data.model.form.style.general.ForcedEditableStyle;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.interactor.FilesInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.QrScannerActivity;
import co.galtefen.alsma.presentation.adapter.holder.ImageAdViewHolder;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAdditionResultCallback;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate;
import co.galtefen.alsma.presentation.dialog.DataLanguageSelectDialog;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.EditToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.StackToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.LanguageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView;
import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.IFormContainer;
import co.galtefen.alsma.presentation.fragment.universal.form.ILoadableView;
import co.galtefen.alsma.presentation.fragment.universal.form.IValidateFormVew;
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.utils.FieldOptionsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.utils.MixedLanguagesToolbarHandler;
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.model.qr.CheckInCodeField;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.presentation.router.INestedParent;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.alsma.utils.kotlin.KAction;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;
import co.galtefen.databinding.LayoutStatusBarBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The fragment is both the screen and the router for its nested children. The INestedParent
 * methods keep mNestedChildren, and most IExplorableRouter calls go on to the router above.
 * Network changes arrive through EventBus while the fragment is attached. Rx work is registered
 * with addSubscription, so clearSubscriptions in onDestroyView stops whatever is still running.
 */
@Deprecated
public class FormViewFragment extends BaseFragment<IExplorableContainer>
        implements IExplorableContainer, IExplorableRouter, INestedParent {

    /**
     * Screen parameters with the item id, request context and a specific-data bundle. They are
     * read by every request builder here, so they must be set before initFormViews runs.
     */
    Parameters mParameters;
    /**
     * Supplies the field models, filters, styles, ids and name that drive loading, requests and
     * the toolbar title.
     */
    IViewType<?> mViewType;

    /**
     * Vertical container for the inner views of top-level fields. loadViews empties and refills
     * it, and installAd adds ad views at either end.
     */
    LinearLayout mRoot;
    /**
     * Only its visibility is changed: it is hidden when a load fails with a NetworkError and shown
     * again on the next success.
     */
    ScrollView mScrollView;

    /**
     * Host for the status bar layout that initFormViews inflates. Until that happens
     * onConnectionChange does nothing.
     */
    FrameLayout mStatusBarContainer;
    private LayoutStatusBarBinding mStatusBarBinding;
    private StatusBarDelegate mStatusBarDelegate;

    ToolbarHolder mToolbarHolder;

    /**
     * Form views for top-level entities that passed shouldSkipFormView. Validation, submit,
     * language changes and lifecycle dispatch all walk this list, and children of containers are
     * reached only through their container.
     */
    ArrayList<FormView> mTopFormFields = new ArrayList<>();
    /**
     * Entities grouped by data name. Several fields may share one name, so each key maps to a
     * list, and handleExploreData writes a response value to every entity in that list.
     */
    private HashMap<String, List<FormEntity>> mDataNameEntities = new HashMap<>();
    /**
     * Entities grouped by field name, used only to apply per-field visibility from the response's
     * access block.
     */
    private HashMap<String, List<FormEntity>> mFieldNameEntities = new HashMap<>();
    /**
     * Entities of HIDDEN fields grouped by data name. Their response values go into
     * mHiddenEntities and not into a visible view.
     */
    private HashMap<String, List<FormEntity>> mHiddenFormFields = new HashMap<>();
    /**
     * Values sent back without being shown. It is filled by the parameters' hidden action, by
     * HIDDEN fields and by response keys no field takes. getExploreItemsMap adds it last, so on a
     * shared key it overrides field values.
     */
    private Map<String, IFormDataModel> mHiddenEntities = new HashMap<>();

    /**
     * Screen mode; it picks the toolbar, which fields appear, whether responses are cached and how
     * much of a later response is applied. Set it with setState before onCreate.
     */
    ViewState mState = ViewState.VIEW;

    /**
     * Toolbar model built in onCreate: a custom bar with cancel and save in ADD and EDIT, a stack
     * bar with back and edit in other states.
     */
    private IToolbarModel mActionBar;
    /**
     * Creates a FormView for each entity. Built in onCreate, which must therefore run before
     * loadViews.
     */
    private FormViewProvider mFormViewProvider;
    private IAdditionResultCallback mAdditionCallback;

    /**
     * Receives true after an activity, calendar or delete submit succeeds, and false when the view
     * is destroyed.
     */
    SingleSubscriber<Boolean> mChangesCallback;
    /**
     * Receives the result of a full form save. doneSubmit clears it after one success so it is
     * notified only once.
     */
    private SingleSubscriber<Boolean> mChangesSubscriber;

    /**
     * Nested child screens registered through connectChildren. They are asked about updates, told
     * about language and item-id changes, and saved after the main submit.
     */
    private List<INestedChild> mNestedChildren = new ArrayList<>();

    /**
     * Current data language. It may hold the synthetic mixed entity; getSource then sends no
     * language id so the server returns its own mix.
     */
    Optional<LangsEntity> mCurrentLangsEntity = Optional.empty();
    /**
     * Languages offered by the selector: those listed in the response, or all data languages for a
     * plain ADD. The mixed entity is appended when one exists.
     */
    private List<LangsEntity> mLangsEntities;
    /**
     * Mixed-language detection and the mixed label on the toolbar run only while this is true. The
     * first applied response clears it, and reapplying a stored response sets it again.
     */
    private boolean mIsFirstDataLoad = true;
    private LangsEntity mMixedEntity = null;

    private DataLanguageSelectDialog mLanguageDialog;
    private LanguageToolbarView mLanguageToolbarView;

    /**
     * Filters added on top of the view type's own filters in getSource. Each filterable radio
     * control keeps at most one entry here, replaced by filter id when its value changes.
     */
    private List<IFilterItem> mAdditionalFilters = new ArrayList<>();
    /**
     * Starts as FORM_INIT. A filterable radio change switches it to FORM_SEARCH, after which
     * getSource also sends the current field values.
     */
    private DisplayType mViewMode = DisplayType.FORM_INIT;

    /**
     * The view type's fields plus fields added from responses, reordered so TOP-positioned fields
     * come first. It is the source for building entities and for type lookups by data name.
     */
    private List<FormFieldModel> mResultForms = new ArrayList<>();

    private boolean mIsNoToolbar;
    /**
     * Style handed to nested children through getToolbarStyle. The background is null in VIEW and
     * a nested-toolbar drawable in ADD and EDIT.
     */
    private ToolbarLayoutManager.ToolbarStyle mNestedFormsToolbarStyle;

    /**
     * True after the last known state was offline. Going back online refetches only when this is
     * set.
     */
    private boolean mWasOffline = false;

    /**
     * Nested children get the first chance; the first one that claims the view and item id reloads
     * itself. If none does, a match on this screen's view id or item id rebuilds and refetches
     * everything. The return tells the caller whether anything was refreshed.
     */
    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
        Optional<INestedChild> success = Stream.of(mNestedChildren)
                .filter(nestedChild -> nestedChild.checkIfNeedsUpdate(viewId, itemId))
                .findFirst();
        success.ifPresent(INestedChild::reloadData);
        if (!success.isPresent()) {
            if (mViewType.getViewId().equals(viewId)) {
                refreshViews();
                return true;
            } else if (mParameters != null && mParameters.getItemId() != null &&
                    mParameters.getItemId().equals(itemId)) {
                refreshViews();
                return true;
            }
        }
        return success.isPresent();
    }

    /**
     * Depth-first search over the form rows in child order; it returns the first focused view
     * found, or null when nothing inside mRoot has focus.
     */
    public View getFocusedView() {
        int childCount = mRoot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mRoot.getChildAt(i);
            if (view.isFocused()) {
                return view;
            }
            if (view instanceof ViewGroup) {
                view = getFocusedView((ViewGroup) view);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Recursive helper that searches one view group the same way as getFocusedView.
     */
    private View getFocusedView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view.isFocused()) {
                return view;
            }
            if (view instanceof ViewGroup) {
                View focusedView = getFocusedView((ViewGroup) view);
                if (focusedView != null) {
                    return focusedView;
                }
            }
        }
        return null;
    }

    /**
     * A field model passes only when it is flagged for the current mode. For example, a model
     * marked only for new items is rejected while mState is EDIT.
     */
    private boolean isStateAcceptable(FormFieldModel formFieldModel) {
        return (formFieldModel.isAtEdit() && mState == ViewState.EDIT) ||
                (formFieldModel.isAtNew() && mState == ViewState.ADD) ||
                (formFieldModel.isAtView() && mState == ViewState.VIEW);
    }

    /**
     * The hidden action runs at once with mHiddenEntities, so the caller can add values that will
     * be sent on search and submit without a visible field.
     */
    public void setParameters(Parameters parameters) {
        mParameters = parameters;
        KAction<Map<String, IFormDataModel>> hiddenAction = mParameters.getHiddenEntitiesAction();
        if (hiddenAction != null) {
            hiddenAction.invoke(mHiddenEntities);
        }
    }

    /**
     * Registers for ConnectionChange events; onDetach unregisters, so events reach only an
     * attached fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return getParentExplorableRouter().getAuthWatcher();
    }

    /**
     * Creates a fresh subscriber for each screen opened from here, because a SingleSubscriber is
     * used once. A true report refetches this form and tells nested children their data changed.
     * Either report is then passed on to mChangesSubscriber.
     */
    SingleSubscriber<Boolean> getOwnChangesSubscriber() {
        return ExceptionLogSingleSubscriber.newInstance("Error changes callback", report -> {
            if (report) {
                if (!isProgressShowing()) showProgress();
                fetchData(null);
                if (mNestedChildren != null) {
                    for (INestedChild nestedChild : mNestedChildren) {
                        nestedChild.notifyDataSetChanged();
                    }
                }
            }
            if (mChangesSubscriber != null) mChangesSubscriber.onSuccess(report);
        });
    }

    public void setChangesCallback(SingleSubscriber<Boolean> changesCallback) {
        mChangesCallback = changesCallback;
    }

    public void setChangesSubscriber(SingleSubscriber<Boolean> changesSubscriber) {
        mChangesSubscriber = changesSubscriber;
    }

    public void setViewType(IViewType viewType) {
        mViewType = viewType;
    }

    @Override
    public void disconnect(INestedChild nestedChild) {
        mNestedChildren.remove(nestedChild);
    }

    /**
     * Factory that stores the subscriber to be told when a save completes.
     */
    public static FormViewFragment instance(SingleSubscriber<Boolean> changesSubscriber) {
        FormViewFragment fragment = new FormViewFragment_();
        fragment.mChangesSubscriber = changesSubscriber;
        return fragment;
    }

    IStringResources mStringResources;
    ErrorHandler mErrorHandler;
    ViewInfoInteractor mViewInfoInteractor;
    FilesInteractor mFilesInteractor;
    private AlsmSDK mAlsmSDK;

    /**
     * Takes the interactors, error handler and SDK from the screen component; they must be in
     * place before any load or submit.
     */
    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        mViewInfoInteractor = component.getViewInfoInteractor();
        mFilesInteractor = component.getFilesInteractor();
        mErrorHandler = component.getErrorHandler();
        mStringResources = App.getApplication(getContext()).getStringResources();
        mAlsmSDK = component.getAlsmSdk();
    }

    /**
     * Must run after setState, setViewType and setNoToolbar and before initFormViews, because it
     * builds the toolbar model and the form view provider from those values. With no toolbar,
     * mActionBar and the nested style stay null.
     */
    public void onCreate() {
        mHiddenFormFields = new HashMap<>();
        if (!mIsNoToolbar) {
            switch (mState) {
                case ADD:
                case EDIT:
                    CustomToolbarModel toolbarModel = new CustomToolbarModel();

                    TitleToolbarView titleToolbarView = new TitleToolbarView();
                    titleToolbarView.setTitle(mViewType.getName());

                    mLanguageToolbarView = new LanguageToolbarView();
                    mLanguageToolbarView.setClickListener(this::openDataLanguageDialog);

                    TextToolbarView cancelToolbarView = new TextToolbarView();
                    cancelToolbarView.setText(SR.cancel_text);
                    cancelToolbarView.setGravity(Gravity.START | Gravity.LEFT);
                    cancelToolbarView.setOnClickListener(view -> getParentExplorableRouter().performBackClick());

                    TextToolbarView saveToolbarView = new TextToolbarView();
                    saveToolbarView.setText(SR.save_text);
                    saveToolbarView.setGravity(Gravity.END | Gravity.RIGHT);
                    // Saving needs a connection: offline it shows a message and refreshes the bar
                    // instead of submitting. Online it calls submit with no activity name, which
                    // validates and uploads first.
                    saveToolbarView.setOnClickListener(view -> {
                        if (!NetworkUtil.isConnected(getContext())) {
                            new AlertDialog.Builder(getContext())
                                    .setMessage(mStringResources.getString(SR.connection_failed_text))
                                    .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> dialog.dismiss())
                                    .show();
                            onSetActionBar();
                        } else submit(null);
                    });

                    toolbarModel.setRightToolbarView(saveToolbarView);
                    toolbarModel.setLeftToolbarView(cancelToolbarView);
                    toolbarModel.setCenterToolbarView(titleToolbarView);

                    mActionBar = toolbarModel;
                    break;
                default:
                    StackToolbarModel stackToolbarModel = new StackToolbarModel();
                    stackToolbarModel.setTitle(mViewType.getName());
                    stackToolbarModel.setCallBack(new StackToolbarModel.StackToolbarModelCallBack() {
                        @Override
                        public void onBackClick() {
                            getParentExplorableRouter().performBackClick();
                        }

                        @Override
                        public void onLangsSelectorClick(View v) {
                            openDataLanguageDialog(v);
                        }

                        // Opens the same view type in EDIT for this item. Its own changes
                        // subscriber makes a successful save there refetch this screen.
                        @Override
                        public void onEditClick() {
                            if (NetworkUtil.isConnected(getContext())) {
                                Parameters parameters = Parameters.newBuilder()
                                        .itemId(mParameters.getItemId())
                                        .setViewState(ViewState.EDIT)
                                        .build();
                                getParentExplorableRouter().showScreen(mViewType.provideView(parameters,
                                        getOwnChangesSubscriber()));
                            } else {
                                new AlertDialog.Builder(getContext())
                                        .setMessage(mStringResources.getString(SR.connection_failed_text))
                                        .setPositiveButton(mStringResources.getString(SR.ok_btn_text),
                                                (dialog, which) -> dialog.dismiss())
                                        .show();
                                // Offline, the edit button is removed until a later response shows
                                // edit access again.
                                stackToolbarModel.setHasEdit(false);
                                onSetActionBar();
                            }
                        }
                    });
                    // The edit button starts hidden; handleExploreData shows it when the response
                    // grants edit access and the device is online.
                    stackToolbarModel.setHasEdit(false);
                    mActionBar = stackToolbarModel;
                    break;
            }

            mNestedFormsToolbarStyle = new ToolbarLayoutManager.ToolbarStyle();
            mNestedFormsToolbarStyle.setBackground(mState == ViewState.VIEW ? null :
                    ResourcesUtils.getDrawableCompat(getContext(), R.drawable.forms_nested_view_toolbar));
        }

        // The last argument runs when a filterable field changes. For each filterable radio
        // control it removes the first filter with the same id from mAdditionalFilters and adds
        // one built from the selected value. It then switches to FORM_SEARCH and fetches again.
        mFormViewProvider = new FormViewProvider(mFormEventsHandler, mDataProvider, mState, mNestedFormsToolbarStyle, () -> {
            Stream.of(mTopFormFields)
                    .filter(formView -> formView.getModel().isFilterable())
                    .filter(formView -> formView.getModel().getTypeName() == FormFieldModel.TypeName.RADIO_CONTROL)
                    .map(formView -> (RadioControlFormView) formView)
                    .forEach(radioControlFormView -> {
                        final FormFieldModel model = radioControlFormView.getModel().getRealModel();
                        String externalFilterId = model.getClsFilterId();
                        StringFormDataModel formDataModel = (StringFormDataModel)
                                radioControlFormView.getSubmitData().get(model.getDataName());
                        Stream.of(mAdditionalFilters).indexed()
                                .filter(f -> f.getSecond().getId().equals(externalFilterId))
                                .findFirst().executeIfPresent(filterWithIndex -> {
                            mAdditionalFilters.remove(filterWithIndex.getFirst());
                        });
                        FilterItem filterItem = new FilterItem(new RadioChangeFilterItem(externalFilterId,
                                formDataModel.getValue())
                        );
                        filterItem.addParameter(new FilterParameter(formDataModel.getValue(), null));
                        mAdditionalFilters.add(filterItem);
                    });
            mViewMode = DisplayType.FORM_SEARCH;
            fetchData(null);
        });
    }

    /**
     * Shows the language dropdown under the clicked view, moved down by its bottom margin when it
     * has margin layout params. An open dialog is dismissed first so only one is shown.
     */
    void openDataLanguageDialog(View view) {
        int mY = 0;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            mY = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        }
        if (mLanguageDialog != null && mLanguageDialog.isShowing()) mLanguageDialog.dismiss();
        mLanguageDialog = new DataLanguageSelectDialog(getContext(),
                mCurrentLangsEntity.get(),
                mLangsEntities,
                langsEntity -> {
                    // In ADD or EDIT a failed validation cancels the switch. Otherwise the
                    // multi-language fields save their text before the language changes, so text
                    // typed for the old language is kept.
                    if (mState != ViewState.VIEW) {
                        if (validate(false)) {
                            return;
                        }
                        saveDataFromForms();
                    }
                    mCurrentLangsEntity = Optional.of(langsEntity);
                    // Only in VIEW do nested children follow the new language. The form then
                    // refetches in that language.
                    if (mState == ViewState.VIEW) {
                        notifyChildrenLangUpdate();
                    }
                    invalidateToolbarModelWithLanguage();
                    onSetActionBar();
                    fetchData(null);
                });
        mLanguageDialog.showAsDropDown(view, 0, mY);
    }

    /**
     * Syncs the bar and toolbar with the current network state. mWasOffline is set before the
     * call, so resuming while online does not trigger an extra fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWasOffline = !NetworkUtil.isConnected(getContext());
        onConnectionChange(null);
    }

    /**
     * Skipped when no language is set. Containers contribute their direct children and themselves,
     * and every multi-language view among them stores its current input.
     */
    void saveDataFromForms() {
        Long langId = mCurrentLangsEntity
                .map(LangsEntity::getId)
                .orElse(null);
        if (langId == null) return;
        Stream.of(mTopFormFields)
                .flatMap(formView -> {
                    if (formView instanceof IFormContainer) {
                        List<FormView> views = new ArrayList<>(((IFormContainer) formView).getChildren());
                        views.add(formView);
                        return Stream.of(views);
                    }
                    return Stream.of(formView);
                })
                .filter(formView -> formView instanceof FormView.MultiLanguageView)
                .forEach(formView -> ((FormView.MultiLanguageView) formView).onSaveData());
    }

    /**
     * Returns the first mandatory field that still lacks data, or null. Per top view it checks, in
     * order: multi-value views when VIEW has forced-editable fields, even non-mandatory ones;
     * mandatory multi-value views; images or files with no path and no data; empty nested children
     * whose toolbar field is mandatory; then any other mandatory view with no data or an empty
     * string.
     */
    private IFormFieldModel getEmptyMandatoryField() {
        for (FormView formView : mTopFormFields) {
            Object dataModel = null;
            if (formView instanceof FormView.HasSubmitData) {
                dataModel = ((FormView.HasSubmitData) formView).getSubmitData();
            }
            // In VIEW with forced-editable fields present, any multi-value view with an empty map
            // is reported, whether or not it is mandatory.
            if (mState.equals(ViewState.VIEW) && hasForcedEditable() &&
                    formView instanceof FormView.HasMultipleSubmitData) {
                dataModel = ((FormView.HasMultipleSubmitData) formView).getSubmitData();
                if (dataModel == null || ((Map) dataModel).isEmpty()) return formView.getModel();
            }
            if (formView instanceof FormView.HasMultipleSubmitData &&
                    formView.getModel().isMandatory()) {
                dataModel = ((FormView.HasMultipleSubmitData) formView).getSubmitData();
                if (dataModel == null || ((Map) dataModel).isEmpty()) return formView.getModel();
            }
            if (formView instanceof ImageFormView) {
                ImageFormView imageFormView = ((ImageFormView) formView);
                if (TextUtils.isEmpty(imageFormView.getFilePath()) &&
                        imageFormView.getSubmitData() != null &&
                        !imageFormView.getSubmitData().hasData() &&
                        formView.getModel().isMandatory())
                    return formView.getModel();
            }
            if (formView instanceof FileFormView) {
                FileFormView fileFormView = ((FileFormView) formView);
                if (TextUtils.isEmpty(fileFormView.getFileUrl()) &&
                        fileFormView.getSubmitData() != null &&
                        !fileFormView.getSubmitData().hasData() &&
                        formView.getModel().isMandatory())
                    return formView.getModel();
            }
            // Nested children are checked once for each top-level view, so they are checked only
            // when mTopFormFields has at least one view.
            if (!mNestedChildren.isEmpty()) {
                for (INestedChild nestedChild : mNestedChildren) {
                    if (nestedChild.isEmpty()) {
                        Optional<IFormFieldModel> fieldModel = nestedChild.getDelegate(FormToolbarDelegate.class)
                                .map(FormToolbarDelegate::getFormFieldModel);
                        if (fieldModel.isPresent() && fieldModel.get().isMandatory()) {
                            return fieldModel.get();
                        }
                    }
                }
            }
            // Files and nested views are handled above or by their children. For a mandatory text
            // field whose StringFormDataModel value is empty, this branch returns that field.
            if (!(formView instanceof FileFormView) &&
                    !(formView instanceof NestedViewFormView)) {
                if (formView.getModel().isMandatory() && (dataModel == null ||
                        (dataModel instanceof StringFormDataModel &&
                                TextUtils.isEmpty(((StringFormDataModel) dataModel).getValue())))) {
                    return formView.getModel();
                }
            }
        }
        return null;
    }

    /**
     * Stops pending requests before the views go away. Form views are detached, and the changes
     * callback hears false so its owner knows nothing was submitted here.
     */
    @Override
    public void onDestroyView() {
        clearSubscriptions();
        if (mLanguageDialog != null) mLanguageDialog.dismiss();
        mLanguageDialog = null;
        mResultForms.clear();
        if (mTopFormFields != null) {
            for (FormView mTopFormField : mTopFormFields) {
                mTopFormField.onDetach();
            }
        }
        if (mChangesCallback != null) mChangesCallback.onSuccess(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the screen is destroyed so it does not stay open over the next
        // screen.
        Keyboard.hideKeyboard(getActivity());
        super.onDestroy();
        if (mChangesSubscriber != null && mChangesSubscriber.isUnsubscribed()) {
            mChangesSubscriber.onSuccess(false);
            mChangesSubscriber = null;
        }
        if (mTopFormFields != null) {
            for (FormView mTopFormField : mTopFormFields) {
                mTopFormField.onDestroy();
            }
        }
    }

    /**
     * One view symbolic name gets a fixed color; every other view gets a white background.
     */
    private ColorDrawable getBackground() {
        if (mViewType.getViewSymbolicName().equals("raw_rate_detail")) {
            return new ColorDrawable(Color.parseColor("#f7f7f7"));
        }
        return new ColorDrawable(ResourcesUtils.getColorCompat(getContext(), android.R.color.white));
    }

    /**
     * Custom bars lose their save button and stack bars switch to offline. The toolbar is then
     * redrawn so the change is visible.
     */
    private void hideApplyActionsButtons() {
        if (mActionBar instanceof CustomToolbarModel) ((CustomToolbarModel) mActionBar).hideRight();
        else if (mActionBar instanceof StackToolbarModel)
            ((StackToolbarModel) mActionBar).setOffline(true);
        onSetActionBar();
    }

    private void showApplyActionsButtons() {
        if (mActionBar instanceof CustomToolbarModel) ((CustomToolbarModel) mActionBar).showRight();
        else if (mActionBar instanceof StackToolbarModel)
            ((StackToolbarModel) mActionBar).setOffline(false);
        onSetActionBar();
    }

    /**
     * Must run after onCreate and after the layout views are bound. The status bar is moved up by
     * 54dp converted to pixels. The instance preferences may set the toolbar border color and a
     * height written as, for example, "48px", which becomes 48 and is converted from dp to pixels.
     */
    public void initFormViews() {
        mStatusBarBinding = LayoutStatusBarBinding.inflate(LayoutInflater.from(getContext()), mStatusBarContainer, true);
        mStatusBarDelegate = new StatusBarDelegate(mStatusBarBinding);
        mStatusBarDelegate.setYOffset(-DeviceUtils.convertDpToPixel(54f, getContext()));
        if (!mIsNoToolbar) {
            final InstancePreferences prefs = InstanceManager.getCurrentInstancePreferences();
            if (prefs != null && prefs.getMobileNavigationBarBorderColor() != null) {
                int color = Color.parseColor(prefs.getMobileNavigationBarBorderColor());
                mToolbarHolder.setBottomBorderColor(color);
            }

            if (prefs != null && prefs.getFirstLineHeight() != null) {
                int height = Integer.parseInt(prefs.getFirstLineHeight().replaceAll("px", ""));
                ViewGroup.LayoutParams lp = mToolbarHolder.getLayoutParams();
                lp.height = DeviceUtils.convertDpToPixel(height, mToolbarHolder.getContext());
                mToolbarHolder.setLayoutParams(lp);
            }
        } else {
            mToolbarHolder.setVisibility(View.GONE);
        }
        loadViews();
        fetchData(null);
    }

    /**
     * Called by EventBus on the main thread and directly from onResume with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionChange(ConnectionChange connectionChange) {
        if (mStatusBarBinding == null) return;
        if (NetworkUtil.isConnected(getContext())) {
            mStatusBarDelegate.setOnline();
            // A fetch runs only on the offline-to-online change. Repeated online events do nothing
            // beyond the bar update.
            if (mWasOffline) {
                showApplyActionsButtons();
                fetchData(null);
            }
            mWasOffline = false;
        } else {
            hideApplyActionsButtons();
            mStatusBarDelegate.setOffline();
            mWasOffline = true;
        }
    }

    protected void setScreenName() {
        setCurrentScreenName(mViewType.getViewSymbolicName(), getClass().getSimpleName());
    }

    /**
     * Response-added fields are removed from the result list and the lookup maps are emptied only
     * when such fields exist. initFormViews then rebuilds the views and fetches again.
     */
    private void refreshViews() {
        if (mFormsFromExplore != null && mFormsFromExplore.size() > 0) {
            mResultForms.removeAll(mFormsFromExplore);
            mDataNameEntities.clear();
            mFieldNameEntities.clear();
            mTopFormFields.clear();
            mFormsFromExplore.clear();
        }
        initFormViews();
    }

    /**
     * TOP fields are first gathered in reverse order, then each is moved to the front, which
     * restores their original order. For A, B(top), C, D(top), the list is D, B; moving D then B
     * gives B, D, A, C.
     */
    private void sortAccordingToStyle() {
        List<FormFieldModel> topPosition = new ArrayList<>();
        for (FormFieldModel formFieldModel : mResultForms) {
            final Optional<FieldPositionStyle> style = formFieldModel.getStyle(FieldPositionStyle.class);
            if (style.isPresent()) {
                final FieldPositionStyle fieldPositionStyle = (FieldPositionStyle) style.get();
                if (fieldPositionStyle.getPosition() != null &&
                        fieldPositionStyle.getPosition().equals(FieldPositionStyle.Position.TOP)) {
                    topPosition.add(0, formFieldModel);
                }
            }
        }
        for (FormFieldModel formFieldModel : topPosition) {
            mResultForms.remove(formFieldModel);
            mResultForms.add(0, formFieldModel);
        }
    }

    /**
     * Builds form views from mResultForms. It uses the SDK's current language when it has one and
     * returns if the layout is not bound yet. For a plain ADD the form is shown at once; otherwise
     * the root stays hidden behind the progress indicator until handleExploreData reveals it.
     */
    private void loadViews() {
        mAlsmSDK.getCurrentLanguage().ifPresent(langsEntity -> mCurrentLangsEntity = Optional.of(langsEntity));
        if (mRoot == null) return;
        boolean presetAdd = false;
        // A DefaultPresetStyle in ADD means the new item is prefilled from the server, so it loads
        // like an existing item.
        if (mState == ViewState.ADD) {
            for (IStyle style : mViewType.getStyles()) {
                if (style instanceof DefaultPresetStyle) {
                    presetAdd = true;
                    break;
                }
            }
        }
        onSetActionBar();
        showProgress();
        mRoot.setVisibility(View.GONE);
        mRoot.removeAllViews();
        mTopFormFields.clear();
        ResourcesUtils.setBackgroundCompat(getView(), getBackground());
        try {
            // Insertion order keeps the sorted field order. A later model with the same id
            // replaces the earlier one in this map.
            Map<Long, FormEntity> formEntitiesMap = new LinkedHashMap<>();

            mResultForms.clear();
            mResultForms.addAll(mViewType.getFields());
            if (mFormsFromExplore != null) mResultForms.addAll(mFormsFromExplore);

            sortAccordingToStyle();

            for (FormFieldModel resultForm : mResultForms) {
                FormEntity formEntity = new FormEntity(resultForm);
                formEntitiesMap.put(resultForm.getId(), formEntity);
                // One entity can be listed under its data name, its field name and, for HIDDEN
                // fields, the hidden map at the same time.
                if (!TextUtils.isEmpty(resultForm.getDataName())) {
                    if (mDataNameEntities.get(resultForm.getDataName()) == null) {
                        mDataNameEntities.put(resultForm.getDataName(), new ArrayList<>());
                    }
                    mDataNameEntities.get(resultForm.getDataName()).add(formEntity);
                }
                if (!TextUtils.isEmpty(resultForm.getFieldName())) {
                    if (mFieldNameEntities.get(resultForm.getFieldName()) == null) {
                        mFieldNameEntities.put(resultForm.getFieldName(), new ArrayList<>());
                    }
                    mFieldNameEntities.get(resultForm.getFieldName()).add(formEntity);
                }
                if (resultForm.getTypeName() == FormFieldModel.TypeName.HIDDEN) {
                    if (mHiddenFormFields.get(resultForm.getDataName()) == null) {
                        mHiddenFormFields.put(resultForm.getDataName(), new ArrayList<>());
                    }
                    mHiddenFormFields.get(resultForm.getDataName()).add(formEntity);
                }
            }

            List<FormEntity> topEntities = new ArrayList<>();
            for (Long modelId : formEntitiesMap.keySet()) {
                FormEntity formEntity = formEntitiesMap.get(modelId);
                // A parent id of 0 marks a top-level field. A child whose parent id matches no
                // model is left out of the tree.
                if (formEntity.getModel().getParentFieldId() == 0) {
                    topEntities.add(formEntity);
                } else {
                    FormEntity parentEntity = formEntitiesMap.get(formEntity.getModel().getParentFieldId());
                    if (parentEntity != null) {
                        parentEntity.addChild(formEntity);
                    }
                }
            }

            // isFirst follows the entity index, so only the first top entity is marked, even if
            // its view is later skipped or not created.
            for (int i = 0; i < topEntities.size(); i++) {
                FormView view = mFormViewProvider.getFormView(topEntities.get(i), getActivity());
                if (view == null) continue;
                view.setIsFirst(i == 0);
                if (!shouldSkipFormView(view)) {
                    if (view instanceof ILoadableView) {
                        ((ILoadableView) view).setParentParameters(mParameters, mViewType);
                    }
                    mTopFormFields.add(view);
                    // Only single views add an inner view to mRoot; others are kept in
                    // mTopFormFields but add nothing to the layout here.
                    if (view instanceof FormView.SingleView) {
                        View innerView = ((FormView.SingleView) view).getView(mRoot);
                        if (innerView != null) mRoot.addView(innerView);
                    }
                }
            }
            updateStates();

            mRoot.scrollTo(0, 0);
        } catch (Exception e) {
            Timber.e(e, "Error in loadViews()");
        }
        // Screens that load data return here and keep the progress indicator; a plain ADD shows
        // its empty form immediately.
        if (mState != ViewState.ADD || presetAdd) return;
        cancelProgress();
        if (mRoot != null) {
            mRoot.setVisibility(View.VISIBLE);
            dispatchAttach();
        }
    }

    /**
     * Runs after each applied response as well as after a plain ADD load, so form views may be
     * attached more than once.
     */
    private void dispatchAttach() {
        for (FormView formView : mTopFormFields) {
            formView.onAttach();
        }
    }

    private void dispatchFinishUpdate() {
        for (FormView formView : mTopFormFields) {
            formView.onFinishUpdate();
        }
    }

    /**
     * Views that ignore state are always kept. Otherwise a view is skipped unless its model is
     * flagged for the current mode, and VIEW and any other state use the view flag.
     */
    private boolean shouldSkipFormView(FormView formView) {
        if (!formView.shouldConsiderState()) return false;
        IFormFieldModel model = formView.getModel();
        switch (mState) {
            case ADD:
                return !model.isAtNew();
            case EDIT:
                return !model.isAtEdit();
            default:
                return !model.isAtView();
        }
    }

    /**
     * True if any field in mResultForms has an enabled ForcedEditableStyle. This switches activity
     * submits to the survey path.
     */
    private boolean hasForcedEditable() {
        return Stream.of(mResultForms).filter(fieldModel -> {
            Optional<ForcedEditableStyle> forcedEditableStyle = fieldModel.getStyle(ForcedEditableStyle.class);
            return forcedEditableStyle.isPresent() &&
                    ((ForcedEditableStyle) forcedEditableStyle.get()).isEnabled();
        }).findFirst().isPresent();
    }

    /**
     * Top-level forced-editable views, with plain views listed before containers.
     */
    private List<FormView> getForcedEditable() {
        return Stream.concat(
                Stream.of(mTopFormFields).filterNot(formView -> formView instanceof IFormContainer)
                        .filter(formFieldView -> {
                            Optional<ForcedEditableStyle> forcedEditableStyle = formFieldView.getModel().getStyle(ForcedEditableStyle.class);
                            return forcedEditableStyle.isPresent() &&
                                    ((ForcedEditableStyle) forcedEditableStyle.get()).isEnabled();
                        }),
                Stream.of(mTopFormFields).filter(formView -> formView instanceof IFormContainer)
                        .filter(formView -> {
                            Optional<ForcedEditableStyle> forcedEditableStyle = formView.getModel().getStyle(ForcedEditableStyle.class);
                            return forcedEditableStyle.isPresent() &&
                                    ((ForcedEditableStyle) forcedEditableStyle.get()).isEnabled();
                        })
        ).collect(ArrayList::new, ArrayList::add);
    }

    /**
     * Shows progress while the request runs. Network errors and API errors go through the error
     * handler's policies.
     */
    private Single<SubmitResponse> submitActivity(SubmitActivityRequest request) {
        return AlsmSDK.getInstance().submitActivity(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnUnsubscribe(this::cancelProgress)
                .compose(mErrorHandler.builder().setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0).createPolicySingle());
    }

    /**
     * Builds one JSON value per view: a multi-value view's string under its data name, an image as
     * an object with its uploaded id, and locale text through the SDK converter. Other view kinds
     * are left out.
     */
    private void submitSurvey(List<FormView> views, IFormFieldModel surveyForm) {
        Map<String, JsonElement> jsonElements = new HashMap<>(views.size());
        for (FormView formView : views) {
            JsonElement jsonElement = null;
            if (formView instanceof FormView.HasMultipleSubmitData) {
                final String value = ((StringFormDataModel) ((FormView.HasMultipleSubmitData) formView).getSubmitData()
                        .get(formView.getModel().getDataName())).getValue();
                jsonElement = new JsonPrimitive(value);
            } else if (formView instanceof ImageFormView) {
                final String fileId = ((ImageFormView) formView).getSubmitData().getImageId();
                jsonElement = new JsonObject();
                ((JsonObject) jsonElement).addProperty("id", fileId);
            } else if (formView instanceof FormView.HasSubmitData) {
                IFormDataModel model = ((FormView.HasSubmitData) formView).getSubmitData();
                if (model instanceof TextLocaleFormDataModel) {
                    jsonElement = AlsmSDK.getInstance()
                            .convertToJson((TextLocaleFormDataModel) model);
                }
            }
            if (jsonElement != null)
                jsonElements.put(formView.getModel().getDataName(), jsonElement);
        }
        addSubscription(submitActivity(SubmitActivityRequest.newBuilder()
                .activity(surveyForm.getDataName())
                .itemId(mParameters.getItemId())
                .viewId(mViewType.getViewId())
                .fields(jsonElements)
                .build())
                .subscribe(submitResponse -> {
                    // With a survey session, the session is linked to the oi_id from the specific
                    // data; after that the changes callback hears true and the screen closes.
                    // Without a session the form is rebuilt.
                    if (submitResponse.mSurveySessionId != null) {
                        String oiId = mParameters.getSpecificData().getString("oi_id");
                        addSubscription(mAlsmSDK.getApi()
                                .setSurveySession(submitResponse.mSurveySessionId, oiId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(sessionResponse -> {
                                    if (mChangesCallback != null) {
                                        mChangesCallback.onSuccess(true);
                                        getExplorableRouter().performBackClick();

                                    }
                                }, Timber::e));
                    } else refreshViews();
                }, throwable -> Timber.e(throwable, "Error submitting survey")));
    }

    /**
     * Receives actions from form views. Most of them pass through an auth check, then submit an
     * activity or route a screen through the parent router.
     */
    private IFormEventsHandler mFormEventsHandler = new IFormEventsHandler() {
        @Override
        public void enterNetwork(String connectionID) {
            final ErrorHandler.ErrorPolicyBuilder error = mErrorHandler.builder()
                    .setNetworkErrorPolicy(1)
                    .setApiErrorPolicy(-1);
            addSubscription(AlsmSDK.getInstance()
                    .enterNetwork(mParameters.getItemId())
                    .doOnSubscribe(FormViewFragment.this::showProgress)
                    .doOnUnsubscribe(FormViewFragment.this::cancelProgress)
                    .compose(error.createPolicySingle())
                    .subscribe(enterNetworkResponse -> {
                        SessionManager.addNetworkToStack(enterNetworkResponse.getNetworkName(),
                                enterNetworkResponse.getNetworkId());
                        Timber.i("Success");
                    }, throwable -> {
                        // API errors may carry accounts data and terms data. Terms open the terms
                        // screen with the accounts data, and without terms the API message is
                        // shown.
                        if (throwable instanceof ApiError) {
                            ApiError apiError = (ApiError) throwable;
                            MultipleAccountsData data = null;
                            if (apiError.getErrorData("accounts") != null) {
                                data = (MultipleAccountsData) apiError.getErrorData("accounts");
                                data.setNetworkId(mParameters.getItemId());
                            }
                            if (apiError.getErrorData("terms_and_conds") != null) {
                                TermsAndCondsData termsAndCondsData = (TermsAndCondsData) apiError.getErrorData("terms_and_conds");
                                FormViewFragment.this.getRouter().getParentExplorableRouter()
                                        .showScreen(TermsAndCondsFragment.createInstance(termsAndCondsData,
                                        data, new SynergyNetwork(mParameters.getItemId(), "")));
                            } else {
                                error.showApiErrorMessage(apiError);
                            }
                        }
                        Timber.e(throwable);
                    })
            );
        }

        // The auth check runs first. The screen opens with this item, the requested state and the
        // current language, and its changes subscriber refetches this form on save.
        @Override
        public void showScreen(IFormFieldModel model, String observableViewName, ViewState state) {
            Observable.just(model)
                    .compose(getAuthWatcher().withAuthChecking())
                    .subscribe(b -> getParentExplorableRouter().showScreen(
                            observableViewName,
                            Parameters.newBuilder()
                                    .itemId(mParameters.getItemId())
                                    .setViewState(state)
                                    .setLanguageId(mCurrentLangsEntity
                                            .map(LangsEntity::getId)
                                            .orElse(null))
                                    .build()
                            , getOwnChangesSubscriber())
                            , Timber::e);
        }

        // Same as above, but for a given item id, which may differ from this screen's item.
        @Override
        public void showScreen(IFormFieldModel model, String itemId, String viewName, ViewState state) {
            Observable.just(model)
                    .compose(getAuthWatcher().withAuthChecking())
                    .subscribe(aBoolean -> getParentExplorableRouter().showScreen(
                            viewName,
                            Parameters.newBuilder()
                                    .itemId(itemId)
                                    .setViewState(state)
                                    .setLanguageId(mCurrentLangsEntity
                                            .map(LangsEntity::getId)
                                            .orElse(null))
                                    .build()
                            , getOwnChangesSubscriber()), Timber::e);
        }

        // With forced-editable fields, the fields are validated and their images and files
        // uploaded one at a time; count waits for every upload before the survey is sent. Without
        // them a plain activity submit runs. A returned view id then opens that view, or a
        // close-after-submit style closes the screen with true.
        @Override
        public void submitActivityAndShowView(IFormFieldModel activityFormFieldModel) {
            Observable.just(activityFormFieldModel)
                    .compose(getAuthWatcher().withAuthChecking())
                    .subscribe(aBoolean -> {
                        if (hasForcedEditable()) {
                            if (validate(true)) {
                                return;
                            }
                            final List<FormView> forcedEditableFields = getForcedEditable();
                            addSubscription(Observable.from(forcedEditableFields)
                                    .filter(formView -> (formView instanceof ImageFormView ||
                                            formView instanceof FileFormView))
                                    .map(formView -> {
                                        if (formView instanceof ImageFormView) {
                                            return prepareImageForSubmit((ImageFormView) formView);
                                        } else {
                                            return prepareFileForSubmit((FileFormView) formView);
                                        }
                                    })
                                    .concatMap(observable -> observable)
                                    .count()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(FormViewFragment.this::showProgress)
                                    .doOnError(throwable -> cancelProgress())
                                    .compose(mErrorHandler.builder()
                                            .setNetworkErrorPolicy(1, 1)
                                            .setApiErrorPolicy(0)
                                            .createPolicy())
                                    .flatMap(integer -> Observable.just(forcedEditableFields))
                                    .subscribe(list -> {
                                        submitSurvey(forcedEditableFields, activityFormFieldModel);
                                    }, throwable -> {
                                        cancelProgress();
                                        Timber.e(throwable, "Error submitting force editable survey");
                                    }));
                            return;
                        }
                        SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                                .activity(activityFormFieldModel.getDataName())
                                .itemId(mParameters.getItemId())
                                .viewId(mViewType.getViewId())
                                .build();
                        addSubscription(FormViewFragment.this.submitActivity(request).subscribe(submitResponse -> {
                            if (submitResponse.getOnClickViewId() != null) {
                                Parameters parameters = Parameters.newBuilder()
                                        .itemId(submitResponse.getItemId())
                                        .setLanguageId(mCurrentLangsEntity.map(LangsEntity::getId).orElse(null))
                                        .setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType))
                                        .build();
                                FormViewFragment.this.showScreen(submitResponse.getOnClickViewId(), parameters);
                            } else if (activityFormFieldModel.getStyle(CloseAfterSubmitStyle.class).isPresent()) {
                                if (mChangesCallback != null) mChangesCallback.onSuccess(true);
                                getParentExplorableRouter().performBackClick();
                            }
                        }, throwable -> Timber.e(throwable, "Submitting activity")));
                    }, Timber::e);
        }

        // Same submit and follow-up as the plain path of submitActivityAndShowView, without
        // validation or forced-editable handling.
        @Override
        public void addToCart(IFormFieldModel activityFormFieldModel) {
            Observable.just(activityFormFieldModel)
                    .compose(getAuthWatcher().withAuthChecking())
                    .subscribe(aBoolean -> {
                        SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                                .activity(activityFormFieldModel.getDataName())
                                .itemId(mParameters.getItemId())
                                .viewId(mViewType.getViewId())
                                .build();
                        addSubscription(FormViewFragment.this.submitActivity(request).subscribe(submitResponse -> {
                            if (submitResponse.getOnClickViewId() != null) {
                                Parameters parameters = Parameters.newBuilder()
                                        .itemId(submitResponse.getItemId())
                                        .setLanguageId(mCurrentLangsEntity.map(LangsEntity::getId).orElse(null))
                                        .setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType))
                                        .build();
                                FormViewFragment.this.showScreen(submitResponse.getOnClickViewId(), parameters);
                            } else if (activityFormFieldModel.getStyle(CloseAfterSubmitStyle.class).isPresent()) {
                                if (mChangesCallback != null) mChangesCallback.onSuccess(true);
                                getParentExplorableRouter().performBackClick();
                            }
                        }, throwable -> Timber.e(throwable, "Submitting activity")));
                    }, Timber::e);
        }

        // Sends the whole form, with the survey field's data name as the activity.
        @Override
        public void submitSurveyAsSubmit(IFormFieldModel surveyForm) {
            submit(surveyForm.getDataName());
        }

        // Asks for write permission first. A refusal does nothing, so no download starts.
        @Override
        public void startLoadFile(String fileId) {
            Nammu.askForPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            mFilesInteractor.startFileLoad(fileId);
                        }

                        @Override
                        public void permissionRefused() {

                        }
                    });
        }

        // Commits at once so the nested fragment is attached before the caller continues.
        @Override
        public void attachNestedScreen(Fragment fragment, int container) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(container, fragment);
            transaction.commitNowAllowingStateLoss();
        }

        @Override
        public void startScreen(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void showScreen(Fragment fragment) {
            getParentExplorableRouter().showScreen(fragment);
        }

        @Override
        public void showItemScreen(IClickable item) {
            getParentExplorableRouter().showScreen(item);
        }

        // Calendar activities are submitted here after an auth check; all other activity types go
        // to the parent router.
        @Override
        public void handleActivity(Object arg, AlsmaActivity activity) {
            if (activity.getTypeName().equals("calendar")) {
                Subscription subscription = Observable.just(activity)
                        .compose(getAuthWatcher().withAuthChecking())
                        .subscribe(aBoolean -> {
                            submitCalendarActivityAfterAuthCheck(arg, activity);
                        }, Timber::e);
                addSubscription(subscription);
            } else {
                getParentExplorableRouter().handleAction(arg, activity);
            }
        }

        // arg must be a ParamStatus, since its symbolic name becomes the status. Only non-null
        // params are added as fields. On success the form refetches and the changes callback hears
        // true.
        private void submitCalendarActivityAfterAuthCheck(Object arg, AlsmaActivity alsmaActivity) {
            Map<String, JsonElement> jsonElements = new HashMap<>();
            String calendarItemId = alsmaActivity.getParams().getCalendarItemId();
            String eventId = alsmaActivity.getParams().getEventId();
            String eventParticipantId = alsmaActivity.getParams().getEventParticipantId();
            String status = ((AlsmaActivityParams.ParamStatus) arg).getSymbolicName();

            if (calendarItemId != null)
                jsonElements.put("calendar_item_id", new JsonPrimitive(calendarItemId));
            if (eventId != null)
                jsonElements.put("event_id", new JsonPrimitive(eventId));
            if (eventParticipantId != null)
                jsonElements.put("event_participant_id", new JsonPrimitive(eventParticipantId));
            if (status != null)
                jsonElements.put("status", new JsonPrimitive(status));
            final SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                    .viewId(mViewType.getViewId())
                    .itemId(mParameters.getItemId())
                    .activity(alsmaActivity.getTypeName())
                    .fields(jsonElements)
                    .build();
            mAlsmSDK.submitActivity(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mErrorHandler.builder()
                            .setNetworkErrorPolicy(1, 1)
                            .setApiErrorPolicy(0).createPolicySingle()
                    )
                    .subscribe(submitResponse -> {
                        fetchData(null);
                        if (mChangesCallback != null) mChangesCallback.onSuccess(true);
                    }, Timber::e);
        }

        // After a successful delete the router goes back twice, closing this screen and the one
        // beneath it.
        @Override
        public void delete(IFormFieldModel activityFormFieldModel) {
            SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                    .activity(activityFormFieldModel.getDataName())
                    .itemId(mParameters.getItemId())
                    .viewId(mViewType.getViewId())
                    .build();
            addSubscription(AlsmSDK.getInstance().submitActivity(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(FormViewFragment.this::showProgress)
                    .doOnUnsubscribe(FormViewFragment.this::cancelProgress)
                    .compose(mErrorHandler.builder().setNetworkErrorPolicy(1, 1)
                            .setApiErrorPolicy(0).createPolicySingle())
                    .subscribe(submitResponse -> {
                        if (mChangesCallback != null && !mChangesCallback.isUnsubscribed())
                            mChangesCallback.onSuccess(true);
                        IExplorableRouter router = getParentExplorableRouter();
                        router.performBackClick();
                        router.performBackClick();
                    }, throwable -> Timber.e(throwable, "Error delete")));
        }

        // Tags the scan with this item and view. Continuous check-in goes straight to the scanner.
        // A single scan also carries the serialized submit request and the check-in field found
        // from PARENT_FIELD_ID, and its result returns through onActivityResult.
        @Override
        public void launchQrScan(Bundle qrData, boolean joinAsMultipleCheckin) {
            qrData.putString("KEY_ITEM_ID", mParameters.getItemId());
            qrData.putString("KEY_VIEW_ID", mViewType.getViewId());
            if (joinAsMultipleCheckin) {
                QrScannerActivity.scanQrContinuous(FormViewFragment.this,
                        getParentExplorableRouter().getToolbarStyle(), qrData);
            } else {
                SubmitRequest request = generateSubmitRequest(null);
                qrData.putString("SUBMIT_REQUEST_PARAMS",
                        AlsmSDK.getInstance().convertToJson(request).toString());
                qrData.putParcelable("SUBMIT_CODE_FIELD",
                        generateCheckInCodeField(qrData.getLong("PARENT_FIELD_ID")));
                QrScannerActivity.scanQr(FormViewFragment.this,
                        getParentExplorableRouter().getToolbarStyle(), qrData);
            }
        }

        // The text is a string key looked up in the string resources, not literal message text.
        @Override
        public void showDialogWithTextResourceId(String text, DialogInterface.OnClickListener clickListener) {
            new AlertDialog.Builder(getContext())
                    .setMessage(mStringResources.getString(text))
                    .setPositiveButton(mStringResources.getString(SR.ok_btn_text), clickListener)
                    .setNegativeButton(mStringResources.getString(SR.cancel_text),
                            (dialog, which) -> dialog.dismiss())
                    .show();
        }

        @Override
        public void submitActivity(IAction action, boolean withId) {}

        @Override
        public void loadDataForNestedSimpleView(IViewType<?> view, Parameters parameters,
                                                IFormFieldModel formField, NestedViewFormView formView) {

        }
    };

    /**
     * Created with a reference to this fragment and handed to the form view provider in onCreate.
     */
    private IFormDataProvider mDataProvider = new FormViewFragmentDataProvider(this);

    /**
     * Receives the picked or created item after a successful save; doneSubmit clears it once it
     * has been notified.
     */
    public SingleSubscriber<IItemIdentificable> mPickSubscriber;

    /**
     * An entity counts for mixed-language detection only in VIEW, only when shown in view mode,
     * and only when it is multi-locale or not HIDDEN.
     */
    private Predicate<FormEntity> isValidForMixedLanguage() {
        return entity -> (entity.getModel().isMultiLocal() || entity.getModel().getTypeName() != FormFieldModel.TypeName.HIDDEN)
                &&
                mState == ViewState.VIEW
                &&
                entity.getModel().isAtView();
    }

    /**
     * Applies a server response to the form: it picks the languages, fills entities, records
     * hidden values, applies field options and access rights, then reveals the form. The order
     * matters, because entities are cleared before being refilled and views learn the language
     * before finishing their update.
     */
    private void handleExploreData(BaseMapExploreResponse<? extends IFormDataModel> response) {
        Map<String, ? extends IFormDataModel> fields = response.getMapItems();
        boolean presetAdd = false;
        if (mState == ViewState.ADD) {
            for (IStyle style : mViewType.getStyles()) {
                if (style instanceof DefaultPresetStyle) {
                    presetAdd = true;
                    break;
                }
            }
            // A preset ADD receives the new item's id in the response, and nested views are told
            // it so they save against that item.
            if (presetAdd) {
                IFormDataModel formDataModel = fields.get("id");
                if (formDataModel instanceof JsonElementFormDataModel) {
                    String id = ((JsonElementFormDataModel) formDataModel).getAsString();
                    Stream.of(mTopFormFields)
                            .filter(formView -> formView instanceof NestedViewFormView)
                            .map(formView -> (NestedViewFormView) formView)
                            .forEach(nestedViewFormView -> nestedViewFormView.setChangedItemId(id));
                }
            }
        }
        List<Long> langIds = response.getLanguages();

        // Keeps supported languages whose id appears in the response, in the SDK's order.
        mLangsEntities = Stream.of(mAlsmSDK.getSupportedLanguages())
                .filter(langsEntity -> Stream.of(langIds).anyMatch(aLong -> aLong.equals(langsEntity.getId())))
                .collect(ArrayList::new, List::add);

        // On the first load outside EDIT, the values of fields that count for mixed language are
        // checked. If they mix languages, a mixed entity based on the current language becomes the
        // current one.
        if (!mState.equals(ViewState.EDIT) &&
                mIsFirstDataLoad &&
                MixedLanguagesToolbarHandler.isMixedLanguage((List) Stream.of(fields.entrySet())
                        .filter(dataModelEntry -> mDataNameEntities.get(dataModelEntry.getKey()) != null)
                        .filter(dataModelEntry -> Stream.of(mDataNameEntities.get(dataModelEntry.getKey()))
                                .anyMatch(formEntity -> isValidForMixedLanguage().test(formEntity)))
                        .map(Map.Entry::getValue).collect(ArrayList::new, ArrayList::add), mCurrentLangsEntity)) {
            mMixedEntity = MixedLanguagesToolbarHandler.createMixedEntity(mCurrentLangsEntity.orElse(null));
            mCurrentLangsEntity = Optional.ofNullable(mMixedEntity);
        }

        // With no language yet, the first listed one is taken, or none when the list is empty.
        mCurrentLangsEntity.executeIfAbsent(() -> mCurrentLangsEntity = mLangsEntities.isEmpty() ?
                Optional.empty() : Optional.of(mLangsEntities.get(0)));
        // The mixed entity joins the selector list, so a list with one real language then has two
        // entries and the selector appears.
        if (mMixedEntity != null) {
            mLangsEntities.add(mMixedEntity);
        }
        invalidateToolbarModelWithLanguage();

        for (FormView formView : mTopFormFields) {
            formView.setCurrentLangsEntity(mCurrentLangsEntity);
        }

        // Clears every entity the loop below may rewrite before the new response is applied.
        // Without this, a field missing from the new response would keep showing the previous
        // item's or language's value.
        Stream.of(mDataNameEntities)
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .filter(formEntity -> !mFirstObtained || formEntity.getModel().isMultiLocal())
                .forEach(formEntity -> formEntity.updateData(null));

        // mFirstObtained is set after a response in ADD or EDIT. From then on only multi-locale
        // entities are refilled, so a language switch keeps edits to single-language fields.
        for (String key : fields.keySet()) {
            boolean consumed = false;
            if (mDataNameEntities.get(key) != null) {
                for (FormEntity formEntity : mDataNameEntities.get(key)) {
                    if (!mFirstObtained || formEntity.getModel().isMultiLocal()) {
                        formEntity.setDataFromExplore(true);
                        formEntity.setData(fields.get(key), true);
                    }
                }
                consumed = true;
            }
            if (mHiddenFormFields.get(key) != null) {
                for (FormEntity formEntity : mHiddenFormFields.get(key)) {
                    if (formEntity != null) mHiddenEntities.put(key, fields.get(key));
                }
                consumed = true;
            }
            // A key with a value that no field or hidden field takes is still kept and sent back
            // on search and submit.
            if (!consumed && fields.get(key) != null) {
                mHiddenEntities.put(key, fields.get(key));
            }
        }
        // Field options may add models through mBridge, which rebuilds the views and reapplies
        // mLatestExplore.
        FieldOptionsDataCollection fieldOptionsCollection = FieldOptionsHandler.getFieldOptions(fields);
        if (fieldOptionsCollection != null) {
            FieldOptionsHandler.handleFieldOptions(fieldOptionsCollection, mBridge);
        }

        if (response.access != null) {
            if (mActionBar instanceof EditToolbarModel) {
                // Edit models get 0 when editing is allowed and the device is online, and 2
                // otherwise.
                int visibility = response.access.isCanEdit() && NetworkUtil.isConnected(getContext()) ? 0 : 2;
                ((EditToolbarModel) mActionBar).setHasEdit(visibility);
            } else if (mActionBar instanceof StackToolbarModel) {
                ((StackToolbarModel) mActionBar)
                        .setHasEdit(response.access.isCanEdit() && NetworkUtil.isConnected(getContext()));
            }
            if (response.access.getFieldsVisibility() != null) {
                for (Map.Entry<String, Boolean> fieldVisibility :
                        response.access.getFieldsVisibility().entrySet()) {
                    if (mFieldNameEntities.get(fieldVisibility.getKey()) != null) {
                        for (FormEntity formEntity : mFieldNameEntities.get(fieldVisibility.getKey())) {
                            if (formEntity != null) {
                                formEntity.setAccessFieldVisibility(fieldVisibility.getValue());
                            }
                        }
                    }
                }
            }
        }

        dispatchFinishUpdate();
        onSetActionBar();
        // On the first load with a mixed entity, the language view is set to show it as the
        // current value.
        if (!mState.equals(ViewState.EDIT) && mIsFirstDataLoad &&
                mMixedEntity != null && mActionBar.getLangsSelectorView() != null) {
            ((LanguageToolbarView) mActionBar.getLangsSelectorView())
                    .setCurrentValue(mMixedEntity);
        }
        installAd(response);
        cancelProgress();
        mRoot.setVisibility(View.VISIBLE);
        dispatchAttach();
        // Only VIEW keeps fully refilling on later loads; ADD and EDIT limit later loads to
        // multi-locale fields.
        mFirstObtained = mState != ViewState.VIEW;
        mIsFirstDataLoad = false;
    }

    /**
     * Children receive the current language id, or null when there is none.
     */
    void notifyChildrenLangUpdate() {
        if (mNestedChildren != null) {
            Stream.of(mNestedChildren)
                    .forEach(child -> {
                        child.setLanguageId(mCurrentLangsEntity
                                .map(LangsEntity::getId)
                                .orElse(null));
                    });
        }
    }

    private boolean mFirstObtained;

    /**
     * Called by FieldOptionsHandler: it adds response-supplied field models and gives access to
     * the data-name map.
     */
    private FieldOptionsHandler.FieldOptionsCommunicationBridge mBridge = new FieldOptionsHandler.FieldOptionsCommunicationBridge() {
        @Override
        public void onNewFormModelsAdded(List<FormFieldModel> models) {
            // Models already in mResultForms, matched by id, and models not flagged for the
            // current mode are dropped. When some remain, the views are rebuilt and the stored
            // response is reapplied without a network call. On that second pass the same models
            // are found by id, so the rebuild does not repeat.
            if (models == null) return;
            List<FormFieldModel> filteredModels = new ArrayList<>();
            for (FormFieldModel model : models) {
                boolean found = false;
                for (FormFieldModel mModel : mResultForms) {
                    if (mModel.getId() == model.getId()) {
                        found = true;
                        break;
                    }
                }
                if (!found && isStateAcceptable(model)) filteredModels.add(model);
            }
            if (filteredModels.size() > 0) {
                if (mFormsFromExplore == null) {
                    mFormsFromExplore = new ArrayList<>(filteredModels.size());
                }
                mFormsFromExplore.addAll(filteredModels);
                loadViews();
                fetchData(mLatestExplore);
            }
        }

        @Override
        public Map<String, List<FormEntity>> getDataNameEntities() {
            return mDataNameEntities;
        }
    };


    /**
     * Builds the explore request. It sends the view type's filters plus mAdditionalFilters, no
     * language id for the mixed entity, the current field values in search mode, and a forwarded
     * navigation item id when the bundle has one. Only non-new VIEW loads are cached, for the
     * CacheStyle value or 0.
     */
    private Single<? extends BaseMapExploreResponse<? extends IFormDataModel>> getSource(boolean isNew) {
        ExploreRequest.Builder mapExplore;
        mapExplore = ExploreRequest.newBuilder(mViewType.getSelectorId());

        List<IFilterItem> filterItems = new ArrayList<>(mViewType.getFilters());
        filterItems.addAll(mAdditionalFilters);

        mapExplore.itemId(mParameters.getItemId())
                .setDisplayType(mViewMode)
                .setFilters(filterItems)
                .setViewId(mViewType.getViewId())
                .setLanguageId(mCurrentLangsEntity.filter(langsEntity -> !langsEntity.isMixedLanguage())
                        .map(LangsEntity::getId).orElse(null))
                .setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType));
        if (mViewMode == DisplayType.FORM_SEARCH) {
            Map<String, IFormDataModel> exploreItems = new HashMap<>();
            getExploreItemsMap(exploreItems);
            mapExplore.setFields(exploreItems);
        }
        mapExplore.setIsNewFormMode(isNew);

        Bundle data = mParameters.getSpecificData();
        if (data != null && data.getString("navigation_item_id") != null) {
            mapExplore.addForwardField("navigation_item_id", data.getString("navigation_item_id"));
        }

        CacheStyle cacheStyle = null;
        for (IStyle style : mViewType.getStyles()) {
            if (style instanceof CacheStyle) {
                cacheStyle = (CacheStyle) style;
                break;
            }
        }
        if (!isNew && mState == ViewState.VIEW) {
            mapExplore.cacheResponse(true, cacheStyle != null ? cacheStyle.getValue() : 0L);
        }

        // Maps each data name to its field type for response parsing; with duplicate data names
        // the later field's type wins.
        Map<String, FormFieldModel.TypeName> typeNameMap = new HashMap<>();
        for (FormFieldModel resultForm : mResultForms) {
            typeNameMap.put(resultForm.getDataName(), resultForm.getTypeName());
        }

        return AlsmSDK.getInstance().exploreWithModelsResponse(mapExplore.build(), typeNameMap)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fields added by responses through field options; refreshViews drops them before a rebuild.
     */
    private List<FormFieldModel> mFormsFromExplore;
    /**
     * The last response from the server. The bridge reapplies it and a preset ADD reads the new id
     * from it when submitting.
     */
    private BaseMapExploreResponse<? extends IFormDataModel> mLatestExplore;

    private void hideContent() {
        mScrollView.setVisibility(View.INVISIBLE);
    }

    private void showContent() {
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * A plain ADD sends no request: it offers the data languages, picks the first when none is set
     * and finishes the views locally. Otherwise a null argument requests from the server, and a
     * given response is reapplied with mixed-language detection enabled again.
     */
    protected void fetchData(BaseMapExploreResponse<? extends IFormDataModel> latestExplore) {
        if (!isProgressShowing()) showProgress();
        boolean presetAdd = false;
        List<IStyle> styles = mViewType.getStyles();
        if (mState == ViewState.ADD) {
            for (IStyle style : styles) {
                if (style instanceof DefaultPresetStyle) {
                    presetAdd = true;
                    break;
                }
            }
        }
        if (mState == ViewState.ADD && !presetAdd) {
            mLangsEntities = Stream.of(mAlsmSDK.getSupportedLanguages())
                    .filter(LangsEntity::isDataLanguage)
                    .collect(ArrayList::new, List::add);
            mCurrentLangsEntity.executeIfAbsent(() -> mCurrentLangsEntity = mLangsEntities.isEmpty() ?
                    Optional.empty() : Optional.of(mLangsEntities.get(0)));
            invalidateToolbarModelWithLanguage();
            onSetActionBar();
            for (FormView formView : mTopFormFields) {
                formView.setCurrentLangsEntity(mCurrentLangsEntity);
            }
            dispatchFinishUpdate();
            cancelProgress();
            return;
        }
        if (latestExplore == null) {
            addSubscription(getSource(presetAdd)
                    .subscribe(response -> {
                        showContent();
                        mLatestExplore = response;
                        handleExploreData(response);
                    }, e -> {
                        // A network error hides the content, while other errors keep it visible;
                        // the root is shown either way so the screen does not stay blank.
                        if (e instanceof NetworkError) hideContent();
                        else showContent();
                        cancelProgress();
                        Timber.e(e, "Error fill forms");
                        mRoot.setVisibility(View.VISIBLE);
                    }));
        } else {
            mIsFirstDataLoad = true;
            addSubscription(Observable.just(latestExplore)
                    .subscribe(response -> handleExploreData(response), e -> {
                        cancelProgress();
                        Timber.e(e, "Error fill forms");
                        mRoot.setVisibility(View.VISIBLE);
                    }));
        }
    }

    /**
     * Margins come from dimension resources. Top positions insert at index 0, so with two top ads
     * the later one ends up first. Bottom ads are appended, and any other position is not added to
     * the layout.
     */
    private void installAd(BaseExploreResponse<?> exploreResponse) {
        int side = getResources().getDimensionPixelSize(R.dimen.forms_ad_idea_side_margin);
        int vert = getResources().getDimensionPixelSize(R.dimen.forms_ad_idea_vert_margin);

        Stream.of(exploreResponse.getAdIdeas())
                .forEach(adIdea -> {
                    View view = provideView(adIdea);
                    if (view == null) return;
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.bottomMargin = vert; params.topMargin = vert;
                    params.rightMargin = side; params.leftMargin = side;
                    switch (adIdea.getPosition()) {
                        case INNER_TOP:
                        case DETAILS_TOP: mRoot.addView(view, 0);
                            break;
                        case DETAILS_BOTTOM: mRoot.addView(view);
                            break;
                    }
                });
    }

    /**
     * Only image ads get a view, with its background cleared; unknown and other ad kinds return
     * null and are skipped.
     */
    private View provideView(IAdIdea adIdea) {
        if (adIdea instanceof IAdIdea.UnknownAdIdea) return null;
        if (adIdea instanceof ImageAdIdea) {
            ImageAdViewHolder imageAdViewHolder = ImageAdViewHolder.newInstance(mRoot);
            ResourcesUtils.setBackgroundCompat(imageAdViewHolder.itemView, null);
            imageAdViewHolder.bind((ImageAdIdea) adIdea);
            return imageAdViewHolder.itemView;
        }
        return null;
    }

    /**
     * A local path is uploaded on the IO scheduler with the quality from ImageQualityStyle, or
     * null without that style. The returned id is stored on the view on the main thread. Without a
     * path the view is already uploaded or empty, and true is emitted at once.
     */
    private Observable<Boolean> prepareImageForSubmit(ImageFormView imageView) {
        String imagePath = imageView.getFilePath();
        Optional<ImageQualityStyle> imageQualityOpt = imageView.getModel().getStyle(ImageQualityStyle.class);
        if (!TextUtils.isEmpty(imagePath)) {
            return AlsmSDK.getInstance().getApi().upload(imagePath,
                    !imageQualityOpt.isPresent() ? null : ((ImageQualityStyle) imageQualityOpt.get()).getValue())
                    .subscribeOn(Schedulers.io())
                    .flatMap(uploadResponse -> Observable.just(uploadResponse.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(imageView::setFileId)
                    .map(tcResponse -> true);
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Same as image preparation, using the file URL and the same image quality style.
     */
    private Observable<Boolean> prepareFileForSubmit(FileFormView fileView) {
        String filePath = fileView.getFileUrl();
        Optional<ImageQualityStyle> fileQualityOpt = fileView.getModel().getStyle(ImageQualityStyle.class);
        if (!TextUtils.isEmpty(filePath)) {
            return AlsmSDK.getInstance().getApi().upload(filePath,
                    !fileQualityOpt.isPresent() ? null : ((ImageQualityStyle) fileQualityOpt.get()).getValue())
                    .subscribeOn(Schedulers.io())
                    .flatMap(uploadResponse -> Observable.just(uploadResponse.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(fileView::setFileId)
                    .map(bool -> true);
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Stops if validation finds a problem. Containers are replaced by their children, and images
     * and files are uploaded one at a time. count waits for every upload before submitForm runs,
     * so the submit carries the new file ids.
     */
    public void submit(String activityName) {
        if (validate(true)) return;
        addSubscription(Observable.from(mTopFormFields)
                .flatMap(formView -> {
                    if (formView instanceof IFormContainer) {
                        return Observable.from(getChildrenFormViews(((IFormContainer) formView)));
                    }
                    return Observable.just(formView);
                })
                .filter(formView -> (formView instanceof ImageFormView ||
                        formView instanceof FileFormView))
                .map(formView -> {
                    if (formView instanceof ImageFormView) {
                        return prepareImageForSubmit((ImageFormView) formView);
                    } else {
                        return prepareFileForSubmit((FileFormView) formView);
                    }
                })
                .concatMap(observable -> observable)
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnError(throwable -> cancelProgress())
                .compose(mErrorHandler.builder()
                        .setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicy())
                .subscribe(integer -> {
                    submitForm(activityName);
                }, throwable -> {
                    cancelProgress();
                    Timber.e(throwable, "Error uploading file");
                }));
    }

    // Flattens the container's children one level deep
    private List<FormView> getChildrenFormViews(IFormContainer formContainer) {
        // Child containers are replaced by their own children; containers found at that second
        // level are returned as they are and not expanded further.
        return Stream.of(formContainer.getChildren())
                .flatMap(formView -> {
                    if (formView instanceof IFormContainer) {
                        return Stream.of(((IFormContainer) formView).getChildren());
                    } else {
                        return Stream.of(formView);
                    }
                })
                .collect(ArrayList::new, List::add);
    }

    /**
     * On success nested children learn the saved item id, taking id first and the item id as a
     * fallback, before their own saves run in submitNested.
     */
    void submitForm(String activityName) {
        SubmitRequest request = generateSubmitRequest(activityName);
        addSubscription(AlsmSDK.getInstance().submit(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnError(throwable -> cancelProgress())
                .compose(mErrorHandler.builder().setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicySingle())
                .subscribe(response -> {
                    if (mNestedChildren != null) {
                        Stream.of(mNestedChildren)
                                .forEach(child -> {
                                    child.itemIdChanged(response.id == null ? response.getItemId() : response.id);
                                });
                    }
                    submitNested(response);
                }, throwable -> {
                    cancelProgress();
                    Timber.e(throwable, "Error submit data");
                }));
    }

    /**
     * Single-value views add their data under their data name and multi-value views merge their
     * maps. Hidden values are added last and override the same keys.
     */
    private void getExploreItemsMap(Map<String, IFormDataModel> exploreItems) {
        for (FormView mTopFormField : mTopFormFields) {
            if (mTopFormField instanceof FormView.HasSubmitData) {
                exploreItems.put(mTopFormField.getFormEntity().getModel().getDataName(),
                        ((FormView.HasSubmitData) mTopFormField).getSubmitData());
            } else if (mTopFormField instanceof FormView.HasMultipleSubmitData) {
                exploreItems.putAll(((FormView.HasMultipleSubmitData) mTopFormField).getSubmitData());
            }
        }
        if (mHiddenEntities != null && !mHiddenEntities.isEmpty()) {
            exploreItems.putAll(mHiddenEntities);
        }
    }

    /**
     * Independent-newable views submit without an item id. A preset ADD uses the id from the last
     * response instead, and only passthrough filters are sent.
     */
    private SubmitRequest generateSubmitRequest(String activityName) {
        Map<String, IFormDataModel> exploreItems = new HashMap<>();
        getExploreItemsMap(exploreItems);
        JsonElement context = mParameters == null ? null : mParameters.getContext();
        String itemId = mParameters == null ? null : mParameters.getItemId();
        itemId = mViewType.isIndependentNewable() ? null : itemId;
        boolean presetAdd = false;
        List<IStyle> styles = mViewType.getStyles();
        if (mState == ViewState.ADD) {
            for (IStyle style : styles) {
                if (style instanceof DefaultPresetStyle) {
                    presetAdd = true;
                    break;
                }
            }
        }
        if (presetAdd) {
            IFormDataModel formDataModel = mLatestExplore.getMapItems().get("id");
            if (formDataModel instanceof JsonElementFormDataModel) {
                itemId = ((JsonElementFormDataModel) formDataModel).getAsString();
            }
        }
        return SubmitRequest.newBuilder()
                .addFilters(Stream.of(mViewType.getFilters())
                        .filter(FilterItem::isPassthrough)
                        .collect(ArrayList::new, ArrayList::add))
                .viewId(mViewType.getViewId())
                .setActivity(activityName)
                .setFields(exploreItems)
                .setContext(ContextConcatenation.combineContext(context, mViewType))
                .setWithContextCheck(false)
                .selectorId(mViewType.getSelectorId())
                .itemId(itemId)
                .build();
    }

    /**
     * Without nested saves the submit finishes at once, linking a survey session first when an
     * oi_id is present. Otherwise the child saves run in order with errors held to the end, so
     * every child is attempted. Finishing happens even when a child save fails.
     */
    void submitNested(SubmitResponse response) {
        String itemId = response.id == null ? response.getItemId() : response.id;
        List<Observable<Boolean>> observables = new ArrayList<>();
        for (INestedChild nestedChild : mNestedChildren) {
            Single<Boolean> nestedSave = nestedChild.getSaveAction();
            if (nestedSave != null) {
                observables.add(nestedSave.toObservable());
            }
        }
        if (observables.isEmpty()) {
            cancelProgress();
            if (response.mSurveySessionId != null &&
                    mParameters.getSpecificData() != null &&
                    mParameters.getSpecificData().getString("oi_id") != null) {
                String oiId = mParameters.getSpecificData().getString("oi_id");
                final String finalItemId = itemId;
                addSubscription(mAlsmSDK.getApi().setSurveySession(response.mSurveySessionId, oiId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sessionResponse -> {
                            if (mChangesCallback != null) {
                                mChangesCallback.onSuccess(true);
                                doneSubmit(finalItemId);
                            }
                        }, Timber::e));
            } else {
                doneSubmit(itemId);
            }
        } else {
            final String finalItemId = itemId;
            addSubscription(Observable.concatDelayError(observables)
                    .subscribeOn(Schedulers.io())
                    .count()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showProgress)
                    .doOnError(throwable -> cancelProgress())
                    .compose(mErrorHandler.builder().setNetworkErrorPolicy(1, 1)
                            .setApiErrorPolicy(0)
                            .createPolicy())
                    .subscribe(onNext -> {
                        cancelProgress();
                        if (response.mSurveySessionId != null) {
                            String oiId = mParameters.getSpecificData().getString("oi_id");
                            addSubscription(mAlsmSDK.getApi().setSurveySession(response.mSurveySessionId, oiId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(sessionResponse -> {
                                        if (mChangesCallback != null) {
                                            mChangesCallback.onSuccess(true);
                                            doneSubmit(finalItemId);
                                        }
                                    }, Timber::e));
                        } else {
                            doneSubmit(finalItemId);
                        }
                    }, throwable -> {
                        cancelProgress();
                        doneSubmit(finalItemId);
                        Timber.e(throwable, "Error submitData nested request");
                    }));
        }
    }

    /**
     * Delivers the save result. The changes subscriber hears true once, then the pick subscriber
     * gets an item that depends on the mode, and the addition callback gets the title field's
     * text.
     */
    void doneSubmit(String itemId) {
        boolean presetAdd = false;
        List<IStyle> styles = mViewType.getStyles();
        if (mState == ViewState.ADD) {
            for (IStyle style : styles) {
                if (style instanceof DefaultPresetStyle) {
                    presetAdd = true;
                    break;
                }
            }
        }
        if (mChangesSubscriber != null && !mChangesSubscriber.isUnsubscribed()) {
            mChangesSubscriber.onSuccess(true);
            mChangesSubscriber = null;
        }
        // For a picker with parameters and no preset, gallery views return a media item and other
        // views a structured item built from the "name" field. A missing name gives an error to
        // the picker.
        if (mPickSubscriber != null && !mPickSubscriber.isUnsubscribed() && mParameters != null && !presetAdd) {
            BaseObservable pickedItem;
            if (mViewType.getViewSymbolicName().equals("gallery_video_detail") ||
                    mViewType.getViewSymbolicName().equals("gallery_image_detail")) {
                pickedItem = showAsMedia(itemId);
            } else {
                pickedItem = showAsStructured(itemId);
            }
            if (pickedItem == null) {
                mPickSubscriber.onError(new IllegalArgumentException("No item name selected"));
            } else {
                ((SingleSubscriber) mPickSubscriber).onSuccess(pickedItem);
            }
            mPickSubscriber = null;
        } else if (mParameters == null && mPickSubscriber != null && !mPickSubscriber.isUnsubscribed() &&
                mState.equals(ViewState.ADD) && !presetAdd) {
            ItemIdFilter filter = new ItemIdFilter(itemId);
            mPickSubscriber.onSuccess(filter);
            mPickSubscriber = null;
        } else if (mPickSubscriber != null && !mPickSubscriber.isUnsubscribed()) {
            // In a preset ADD the picked item is built from the last response, and nothing is sent
            // when there is none.
            if (presetAdd) {
                if (mLatestExplore != null) {
                    StructuredListItem item = ModelsConverter.INSTANCE.formExploreToStructuredListItem(mLatestExplore);
                    mPickSubscriber.onSuccess(item);
                    mPickSubscriber = null;
                }
            }
        }
        // The first top single-value field with a TitleStyle provides the name; nothing is
        // reported when it has no text in the current language.
        Stream.of(mTopFormFields)
                .filter(formView -> formView.getModel().getStyle(TitleStyle.class).isPresent())
                .filter(formView -> formView instanceof FormView.HasSubmitData)
                .findFirst().executeIfPresent(formView -> {
            if (mAdditionCallback != null) {
                String name = getValue(((FormView.HasSubmitData) formView));
                if (name != null) {
                    mAdditionCallback.call(name, itemId);
                }
            }
        });
        // The screen closes only when its router is an explorable container.
        if (getRouter() instanceof IExplorableContainer) {
            getParentExplorableRouter().performBackClick();
        }
    }

    /**
     * Only locale text is read: it returns the non-empty value for the current language, using -1
     * when no language is set so nothing matches.
     */
    private String getValue(FormView.HasSubmitData formView) {
        IFormDataModel submitData = formView.getSubmitData();
        if (submitData instanceof TextLocaleFormDataModel) {
            long currentLangId = mCurrentLangsEntity.isPresent() ? mCurrentLangsEntity.get().getId() : -1;
            Optional<StringMultilocaleDataContainer> langDataModels = Stream.of(((TextLocaleFormDataModel) submitData)
                    .getValue())
                    .filter(container -> container.getLangId() != null &&
                            container.getLangId().equals(currentLangId))
                    .filter(container -> !TextUtils.isEmpty(container.getValue()))
                    .findFirst();
            if (langDataModels.isPresent()) {
                return langDataModels.get().getValue();
            }
        }
        return null;
    }

    /**
     * The last top view named "name" wins, since the loop does not stop at the first match.
     * Without one the result is null.
     */
    private StructuredListItem showAsStructured(String id) {
        TextFormDataModel textFormDataModel = null;
        for (FormView formView : mTopFormFields) {
            if (formView.getModel().getDataName() == null) continue;
            if (formView.getModel().getDataName().equals("name")) {
                textFormDataModel = (TextFormDataModel) ((FormView.HasSubmitData) formView).getSubmitData();
            }
        }
        return textFormDataModel == null ? null : new StructuredListItem(id, Collections.singletonList(textFormDataModel.getValue()));
    }

    /**
     * The "image" field's value is used for both the image and the preview, and the type is IMAGE
     * only when that field exists.
     */
    private MediaItem showAsMedia(String id) {
        String image = null;
        String preview = null;
        StringFormDataModel imageModel = null;
        for (FormView formView : mTopFormFields) {
            if (formView.getModel().getDataName() != null && formView.getModel().getDataName().equals("image")) {
                imageModel = (StringFormDataModel) ((FormView.HasSubmitData) formView).getSubmitData();
            } else if (formView instanceof FormView.HasMultipleSubmitData) {
                for (IFormDataModel iFormDataModel : ((FormView.HasMultipleSubmitData) formView).getSubmitData().values()) {

                }
            }
        }

        image = imageModel == null ? null : imageModel.getValue();
        preview = imageModel == null ? null : imageModel.getValue();
        return new MediaItem(id, image, preview,
                imageModel == null ? MediaType.UNKNOWN : MediaType.IMAGE);
    }

    /**
     * Returns true when a problem was found and shown to the user, so callers stop on true. With
     * checkOnEmpty, mandatory fields are checked first. Then the first validating view that
     * reports an error is shown in a dialog.
     */
    private boolean validate(boolean checkOnEmpty) {
        if (checkOnEmpty) {
            IFormFieldModel emptyMandatoryField = getEmptyMandatoryField();
            if (emptyMandatoryField != null) {
                onEmptyMandatory(emptyMandatoryField);
                return true;
            }
        }
        Optional<CharSequence> error = Optional.empty();
        for (FormView formView : mTopFormFields) {
            if (!(formView instanceof IValidateFormVew)) continue;
            error = ((IValidateFormVew) formView).validate(checkOnEmpty);
            if (error.isPresent()) break;
        }
        if (error.isPresent()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(error.get())
                    .setPositiveButton(mStringResources.getString(SR.ok_btn_text),
                            (dialog, which) -> dialog.dismiss())
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Cancels any progress the caller showed before reporting the field by name.
     */
    private void onEmptyMandatory(IFormFieldModel formFieldModel) {
        cancelProgress();
        new AlertDialog.Builder(getContext())
                .setMessage(mStringResources.getString(SR.mandatory_field_text, formFieldModel.getName()))
                .setPositiveButton(mStringResources.getString(SR.ok_btn_text),
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Must be called before onCreate and initFormViews, which build the toolbar and views for this
     * state.
     */
    public void setState(ViewState state) {
        mState = state;
    }

    private ToolbarHandler mToolbarHandler;

    /**
     * The selector appears only with more than one language, a multilingual view type in this
     * state and no instance setting that disables switching. Languages [1] alone hide it, while
     * [1] plus the mixed entity shows it. mLangsEntities must be set before this runs.
     */
    void invalidateToolbarModelWithLanguage() {
        if (mIsNoToolbar) return;
        final InstancePreferences instancePreferences = InstanceManager.getCurrentInstancePreferences();
        boolean hasDataLangSelector = mLangsEntities.size() > 1 &&
                mViewType.isMultiLingual(mState) &&
                !(instancePreferences != null && instancePreferences.isNoDataLanguageSwitch());

        if (mActionBar instanceof EditToolbarModel) {
            EditToolbarModel toolbarModel = (EditToolbarModel) mActionBar;
            toolbarModel.setHasLangsSelector(hasDataLangSelector);
            if (hasDataLangSelector)
                toolbarModel.setCurrentLangsEntity(mCurrentLangsEntity.orElse(null));
        } else if (mActionBar instanceof CustomToolbarModel) {
            ((CustomToolbarModel) mActionBar)
                    .setLangsSelectorView(hasDataLangSelector ? mLanguageToolbarView : null);
            if (hasDataLangSelector)
                mLanguageToolbarView.setCurrentValue(mCurrentLangsEntity.orElse(null));
        } else if (mActionBar instanceof StackToolbarModel) {
            StackToolbarModel stackToolbarModel = (StackToolbarModel) mActionBar;
            stackToolbarModel.setHasLangsSelector(hasDataLangSelector);
            if (hasDataLangSelector) stackToolbarModel.setCurrentLangsEntity(mCurrentLangsEntity.orElse(null));
        }
    }

    /**
     * Skipped without a router or toolbar. The handler is built once, coloured from preferences or
     * the parent's style. A root parent lets this screen use its own holder; otherwise the holder
     * is hidden and the parent is asked to draw the toolbar.
     */
    public void onSetActionBar() {
        if (getRouter() == null || mIsNoToolbar) return;
        if (mToolbarHandler == null) {
            mToolbarHandler = new ToolbarHandlerImpl();

            final InstancePreferences prefs = InstanceManager.getCurrentInstancePreferences();
            ToolbarLayoutManager.ToolbarStyle toolbarStyle;
            if (prefs != null && prefs.getMobileNavigationBarColor() != null) {
                int color = Color.parseColor(prefs.getMobileNavigationBarColor());
                toolbarStyle = new ToolbarLayoutManager.ToolbarStyle(color);
            } else {
                toolbarStyle = getParentExplorableRouter().getToolbarStyle();
            }
            mToolbarHolder.setBackground(toolbarStyle.getBackground());

            if (!getParentExplorableRouter().isRoot()) {
                mToolbarHolder.setVisibility(View.GONE);
            } else {
                mToolbarHandler.installToolbarHolder(mToolbarHolder);
            }
            mToolbarHandler.setToolbarModel(mActionBar);
        }

        if (mToolbarHandler.hasToolbarHolder()) {
            mToolbarHandler.updateToolbar(null);
        } else {
            getParentExplorableRouter().requestToolbarUpdate(mToolbarHandler);
        }
    }

    /**
     * Pushes the mode to every top view, then redraws the toolbar; failures are only logged.
     */
    private void updateStates() {
        try {
            for (FormView mTopFormField : mTopFormFields) {
                mTopFormField.setState(mState);
            }
            onSetActionBar();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Finds the data name of the field with the given id. The language id is sent as text, with 1
     * when no language is set, and null is returned when no field matches.
     */
    private CheckInCodeField generateCheckInCodeField(long parentFieldId) {
        Optional<String> dataName = Stream.of(mDataNameEntities)
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .filter(formEntity -> formEntity.getModel().getId() == parentFieldId)
                .findFirst()
                .map(formEntity -> formEntity.getModel().getDataName());
        if (dataName.isPresent()) {
            return new CheckInCodeField(dataName.get(),
                    String.valueOf(mCurrentLangsEntity.isPresent() ? mCurrentLangsEntity.get().getId() : 1L), null);
        }
        return null;
    }

    /**
     * Writes the scanned text into the first text entity under that field's data name as a single
     * value for the current language, replacing any other language values.
     */
    private void setQrResultToParentField(long parentFieldId, String result) {
        Optional<String> dataName = Stream.of(mDataNameEntities)
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .filter(formEntity -> formEntity.getModel().getId() == parentFieldId)
                .findFirst()
                .map(formEntity -> formEntity.getModel().getDataName());
        if (dataName.isPresent()) {
            Stream.of(mDataNameEntities.get(dataName.get()))
                    .filter(formEntity -> (formEntity.getData() instanceof TextFormDataModel
                            || formEntity.getModel().getTypeName().equals(FormFieldModel.TypeName.SINGLE_LINE_TEXT)))
                    .findFirst()
                    .executeIfPresent(formEntity -> {
                        formEntity.setData(null, true);
                        TextLocaleFormDataModel data = (TextLocaleFormDataModel) formEntity.getData();
                        if (data == null) {
                            data = new TextLocaleFormDataModel();
                        }
                        List<StringMultilocaleDataContainer> stringMultilocaleDataContainers = new ArrayList<>();
                        long langId = mCurrentLangsEntity.isPresent() ? mCurrentLangsEntity.get().getId() : 1L;
                        stringMultilocaleDataContainers.add(
                                new StringMultilocaleDataContainer(langId, result)
                        );
                        data.setValue(stringMultilocaleDataContainers);
                        formEntity.setData(data, true);
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Results with the QR request code carry a QR extras bundle. They finish the submit only
        // when a parent field id is present. All other results go to the form view provider.
        if (requestCode == QrScannerActivity.QR_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            if (result.getExtras() != null) {
                Bundle extras = result.getExtras().getBundle("KEY_RESULT_QR_EXTRA");
                if (extras == null) return;
                // -1 marks a missing id; only with an id does the screen finish, using the submit
                // response id that the scanner returns.
                long parentFieldId = extras.getLong("PARENT_FIELD_ID", -1L);
                if (parentFieldId != -1L) {
                    doneSubmit(extras.getString("SUBMIT_RESPONSE_ID"));
                }
            }
        } else {
            mFormViewProvider.handleActivityResult(getActivity(), requestCode, resultCode, result);
        }
    }

    /**
     * Adds the popup to the activity's back stack, tagged with its class name, so Back removes the
     * popup before this screen.
     */
    public void showAutocompletePopup(Fragment fragment, int containerId) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        String tag = fragment.getClass().getCanonicalName();
        transaction.addToBackStack(tag);
        transaction.add(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public IExplorableRouter getParentExplorableRouter() {
        return getRouter().getExplorableRouter();
    }

    @Override
    public MenuStyle getMenuStyle() {
        return getParentExplorableRouter().getMenuStyle();
    }

    /**
     * Nested children use the nested-form style, not the parent's toolbar style.
     */
    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return mNestedFormsToolbarStyle;
    }

    @Override
    public int getStackPosition(Fragment fragment) throws IllegalArgumentException {
        return Integer.MAX_VALUE;
    }

    /**
     * Not a root, so nested children may not install a toolbar holder of their own.
     */
    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    @Override
    public void performBackClick() {
        getParentExplorableRouter().performBackClick();
    }

    @Override
    public void showScreen(IClickable item) {
        getParentExplorableRouter().showScreen(item);
    }

    @Override
    public void showScreen(String viewId, Parameters parameters) {
        getParentExplorableRouter().showScreen(viewId, parameters);
    }

    @Override
    public void showScreen(String viewSymbolicName, Parameters parameters, SingleSubscriber<Boolean> callbackSubscriber) {
        getParentExplorableRouter().showScreen(viewSymbolicName, parameters, callbackSubscriber);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters) {
        getParentExplorableRouter().showScreen(viewType, parameters);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> callbackSubscriber) {
        getParentExplorableRouter().showScreen(viewType, parameters, callbackSubscriber);
    }

    @Override
    public void showScreen(Fragment fragment) {
        getParentExplorableRouter().showScreen(fragment);
    }

    @Override
    public void showAppModeManageScreen() {

    }

    @Override
    public void showChatGroupScreen(String streamId) {

    }

    @Override
    public void showMainMenu(View view, List<MenuItem> arGroup) {

    }

    @Override
    public void showEditModeScreen(View actionButton) {

    }

    @Override
    public void handleAction(Object dataItem, AlsmaActivity activity) {
        getParentExplorableRouter().handleAction(dataItem, activity);
    }

    @Override
    public void showChatGroupScreen(SynergyStream stream, ChatStreamsResponse className) {
        getParentExplorableRouter().showChatGroupScreen(stream, className);
    }

    /**
     * Nested children's toolbar requests are drawn at once by their own handler.
     */
    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {
        if (toolbarHandler != null) toolbarHandler.updateToolbar(null);
    }

    /**
     * The child is told this fragment is its parent before it joins the list that receives updates
     * and saves.
     */
    @Override
    public void connectChildren(INestedChild child) {
        child.setParent(this);
        mNestedChildren.add(child);
    }

    /**
     * Describes where this screen sits on the display; null before the view exists or before a
     * view type is set.
     */
    @Override
    public IExplorableContainerData getExplorableContainerData() {
        View view = getView();
        if (view == null || mViewType == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
        return new ExploreContainerDataImpl(rect, mViewType);
    }

    /**
     * Nested children are tracked only as INestedChild, so none are reported here.
     */
    @Override
    public List<IExplorableContainer> getNestedChildren() {
        return Collections.emptyList();
    }

    @Override
    public void showScreen(IMediaContainer mediaData) {
        getParentExplorableRouter().showScreen(mediaData);
    }

    @Override
    public void showScreen(List<IMediaContainer> mediaDataList, IMediaContainer mediaData) {
        getParentExplorableRouter().showScreen(mediaDataList, mediaData);
    }

    public void setAdditionCallback(IAdditionResultCallback additionCallback) {
        mAdditionCallback = additionCallback;
    }

    /**
     * Call before onCreate, which skips building the toolbar when this is set; the holder's
     * visibility is updated at once if it is already bound.
     */
    public void setNoToolbar(boolean isNoToolbar) {
        mIsNoToolbar = isNoToolbar;
        if (mToolbarHolder != null) {
            mToolbarHolder.setVisibility(mIsNoToolbar ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * This fragment is the router for screens nested inside it.
     */
    @Override
    public IExplorableRouter getExplorableRouter() {
        return this;
    }
}
