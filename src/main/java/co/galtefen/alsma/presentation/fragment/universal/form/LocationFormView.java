/*
 * A composite location field stacks child form views in its binding's root layout and fills them
 * either from a map pick or from an autocomplete choice. The constructor builds the children
 * through the form view provider and registers this view as their fill listener, so filling one
 * child clears and unlocks the children named in its affect_on ids. Autocomplete and pick requests
 * carry a JSON context built from the ids already chosen in the children named in depends_on.
 * State, language and update-finish calls are passed on to every child, and the container's own
 * visibility is then recomputed from the children. Submit data merges each child's data with this
 * field's geo coordinates.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.model.AutocompleteListItem;
import co.galtefen.alsma.data.model.ExploreItemField;
import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.GeoFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.multilangual.LocaleEntityDataModel;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.response.CheckAndGetAddressResponse;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.fragment.universal.form.utils.AutocompleteHelper;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.model.view.type.MapViewType;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.databinding.LocationFormViewBinding;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class LocationFormView extends FormView implements FormView.SingleView, FormView.OnFillFormViewListener, FormView.HasMultipleSubmitData, IFormContainer {
    private final static String TAG = LocationFormView.class.getSimpleName();

    private LocationFormViewBinding mBinding;

    private ArrayList<FormView> mChildren;

    private AutocompleteHelper mAutocompleteHelper;

    /**
     * Bound to the one-argument fillChildrenFromAutocomplete overload. The constructor hands it to
     * the autocomplete helper, so an item chosen there fills all children, not just the one that
     * was typed in.
     */
    private OnSelectItemListener mOnSelectItemListener = this::fillChildrenFromAutocomplete;
    private final FormViewProvider mFormViewProvider;
    private final IFormEventsHandler mFormEventsHandler;
    private IFormDataProvider mFormDataProvider;
    /**
     * Collects the localized-value requests started in onActionClick so that onDestroy can
     * unsubscribe any that are still pending.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public LocationFormView(FormEntity formEntity,
                            FormViewProvider formViewProvider,
                            IFormEventsHandler formEventsHandler,
                            IFormDataProvider formDataProvider
    ) {
        super(formEntity);
        mFormViewProvider = formViewProvider;
        mFormDataProvider = formDataProvider;
        mAutocompleteHelper = new AutocompleteHelper();
        mAutocompleteHelper.setOnSelectItemListener(mOnSelectItemListener);
        mFormEventsHandler = formEventsHandler;

        Context context = AbsContext.getInstance().getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; getView returns this root for the caller to attach.
        mBinding = LocationFormViewBinding.inflate(inflater, null, false);

        mChildren = new ArrayList<>();

        mBinding.title.setText(formEntity.getModel().getName());

        List<FormEntity> childFormEntities = formEntity.getChildFormEntities();

        // Only the final child gets isLast set to true; with three children, index 2 is marked.
        for (int i = 0; i < childFormEntities.size(); ++i) {
            FormEntity child = childFormEntities.get(i);
            addChild(child, i == childFormEntities.size() - 1);
        }

        // The mandatory marker is hidden in VIEW state, and setState recomputes it with the same
        // rule.
        mBinding.setIsMandatory((getState() != ViewState.VIEW) && getModel().isMandatory());

        mBinding.actionButtonLayout.setOnClickListener(v -> {
            MapViewType mapViewType = new MapViewType();

            GeoFormDataModel data = getData();
            ICoordinatable selectedItem = null;

            // The map picker is centred on the stored coordinates only when geo data already
            // exists; otherwise no selected item is passed.
            if (data != null) {
                selectedItem = new ICoordinatable.Stub(data.getLat(), data.getLon());
            }

            mFormDataProvider.pickSingle(getModel(), mapViewType, null, selectedItem, null, item -> {
                // Only address responses are applied. The children are filled first, then the
                // entity's data is replaced with a new geo model built from the response's
                // latitude and longitude.
                if (item instanceof CheckAndGetAddressResponse) {
                    CheckAndGetAddressResponse response = (CheckAndGetAddressResponse) item;
                    fillChildrenWithAddress(response);
                    getFormEntity().setData(new GeoFormDataModel(response.getLatitude(), response.getLongitude()), true);
                }
            });
        });

        Glide.with(context)
                .load(ImageData.ofImaginable(getModel()))
                .into(mBinding.image);
    }

    @Override
    protected GeoFormDataModel getData() {
        return (GeoFormDataModel) super.getData();
    }

    @Override
    public View getView(ViewGroup rootLayout) {
        return mBinding.getRoot();
    }

    /**
     * The resolved child is cast to SingleView without a check, so every view the provider returns
     * here must implement it or a ClassCastException follows. The language is set on the child
     * before its view is added.
     */
    public void addChild(FormEntity formEntity, boolean isLast) {
        FormView formView = mFormViewProvider.getFormView(formEntity);

        if (formView instanceof FillFormView) {
            ((FillFormView) formView).setOnFillFormViewListener(this);
        }

        formView.setCurrentLangsEntity(getCurrentLangsEntity());

        if (formView instanceof TypablePickerTextFormView) {
            ((TypablePickerTextFormView) formView).setLast(isLast);
        }

        mBinding.rootLayout.addView(((FormView.SingleView) formView).getView(mBinding.rootLayout));
        mChildren.add(formView);
    }

    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentLangsEntity) {
        super.setCurrentLangsEntity(currentLangsEntity);

        // The helper gets the current language id, or null when no language is set.
        mAutocompleteHelper.setCurrentLang(getCurrentLanguageId().orElse(null));

        for (FormView formView : mChildren) {
            formView.setCurrentLangsEntity(currentLangsEntity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAutocompleteHelper != null) {
            mAutocompleteHelper.reset();
        }
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);

        Context context = AbsContext.getInstance().getContext();

        mBinding.setIsNotAtView(state != ViewState.VIEW);
        // Flushes pending bindings right away, so the new isNotAtView flag is applied before the
        // visibility changes below rather than on a later frame.
        if (mBinding.hasPendingBindings()) {
            mBinding.executePendingBindings();
        }

        // Any state other than VIEW, EDIT or ADD leaves the action button and the title background
        // unchanged.
        switch (state) {
            case VIEW:
                mBinding.actionButtonLayout.setVisibility(View.GONE);
                mBinding.titleLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

                // Leaving edit mode also drops any autocomplete session in progress.
                if (mAutocompleteHelper != null) {
                    mAutocompleteHelper.reset();
                }
                break;
            case EDIT:
            case ADD:
                mBinding.actionButtonLayout.setVisibility(View.VISIBLE);
                mBinding.titleLayout.setBackgroundResource(R.drawable.bg_form_field_edit_title);
                break;
        }

        mBinding.setIsMandatory(state != ViewState.VIEW && getModel().isMandatory());

        // Children receive the state after the container is set up, and visibility is checked last
        // because it reads the children's views.
        for (FormView formView : mChildren) {
            formView.setState(state);
        }

        mBinding.titleLayout.setVisibility(hasTitle() ? View.VISIBLE : View.GONE);

        checkLocationVisibility();
    }

    /**
     * For each id in the filled view's affect_on list, the child with that model id is unlocked.
     * It is cleared first only while editing and only when the data did not come from explore, so
     * loaded values survive. For example, if a filled view has affect_on [12] in EDIT state, the
     * child with id 12 is cleared and then unlocked.
     */
    @Override
    public void onFill(FormView formView) {
        for (long id : formView.getModel().getAffect_on()) {
            for (FormView child : mChildren) {
                if (id == child.getModel().getId()) {
                    if ((getState() != ViewState.VIEW) && !formView.getFormEntity().isDataFromExplore()) {
                        if (child instanceof TypablePickerTextFormView) {
                            ((TypablePickerTextFormView) child).clear();
                        }
                    }
                    child.setUnlockDependency(formView.getModel().getId(), true);
                }
            }
        }
    }

    @Override
    public List<FormView> getChildren() {
        return mChildren;
    }

    @Override
    public void invokeAutocomplete(String filter, FormView formView){
        mAutocompleteHelper.invokeAutocomplete(filter, formView, getContextForLocation(formView));
    }

    @Override
    public void onActionClick(FormView formView) {
        // The model's context is set before picking, so the picker query is limited by the values
        // already chosen in the fields this one depends on.
        formView.getModel().setContext(getContextForLocation(formView));

        // The cast assumes action clicks come only from TypablePickerTextFormView children.
        LocaleEntityDataModel dataModel = ((TypablePickerTextFormView) formView).getLocaleEntityDataModel();
        IItemIdentificable selectedItem = null;

        // An id of "0" counts as no selection, the same as a null id.
        if ((dataModel != null) && (dataModel.getId() != null) && !dataModel.getId().equals("0")) {
            selectedItem = new IItemIdentificable.Stub(dataModel.getId());
        }
        mFormDataProvider.pickSingle(formView.getModel(), selectedItem, null, item -> {
            // Stub results and null are ignored; only a full item leads to a localized-value
            // request.
            if (item instanceof IItemIdentificable.Stub || item == null) {
                return;
            }
            mCompositeSubscription.add(mAutocompleteHelper.getLocalizedValue(
                    item.getItemId(),
                    formView, formView.getModel().getContext())
                    .subscribe(response -> {
                                List<AutocompleteListItem> list = response.getItems();
                                // A null or empty response leaves the children unchanged;
                                // otherwise only the first item is used.
                                if ((list == null) || (list.size() == 0)) {
                                    return;
                                }

                                AutocompleteListItem singleItem = list.get(0);
                                // The two-argument overload fills only the clicked view, unlike
                                // the helper's listener, which fills all children.
                                fillChildrenFromAutocomplete(formView, singleItem);
                            },
                            e -> {
                                // Failures are only logged; the children keep their current
                                // values.
                                Timber.e("Error get localized values");
                            }));

        });
    }

    /**
     * Builds the context from the children whose ids appear in depends_on, keyed by data name. For
     * example, depends_on [5] with child 5 named "country" holding id "7" gives {"country":"7"}.
     * Children with a null or "0" id are skipped. A matched child must be a
     * TypablePickerTextFormView because of the cast.
     */
    private JsonObject getContextForLocation(FormView formView) {
        JsonObject context = new JsonObject();
        for (long id : formView.getModel().getDepends_on()) {
            for (FormView child : mChildren) {
                if (id == child.getModel().getId()) {
                    LocaleEntityDataModel localeEntityDataModel = ((TypablePickerTextFormView) child).getLocaleEntityDataModel();
                    if ((localeEntityDataModel != null) && (localeEntityDataModel.getId() != null) && !localeEntityDataModel.getId().equals("0")) {
                        context.addProperty(child.getModel().getDataName(),
                                localeEntityDataModel.getId());
                    }
                }
            }
        }
        return context;
    }

    @Override
    public Map<String, IFormDataModel> getSubmitData() {
        // Keys are data names, and a later put overwrites an earlier one. This field's own geo
        // data is put last, so it wins on any clash.
        Map<String, IFormDataModel> map = new HashMap<>();
        for (FormView child : mChildren) {
            if (child instanceof FormView.HasSubmitData) {
                map.put(child.getModel().getDataName(), ((HasSubmitData) child).getSubmitData());
            } else if (child instanceof FormView.HasMultipleSubmitData) {
                map.putAll(((HasMultipleSubmitData) child).getSubmitData());
            }
        }
        map.put(getModel().getDataName(), getData());

        // Collecting submit data also resets the autocomplete helper.
        if (mAutocompleteHelper != null) {
            mAutocompleteHelper.reset();
        }

        return map;
    }

    /**
     * Each picker child takes the address entry matching its data name, and a child with no
     * matching entry is cleared so no stale value remains. Non-picker children are left untouched,
     * and a response without data changes nothing.
     */
    private void fillChildrenWithAddress(CheckAndGetAddressResponse model) {
        ExploreItemField locationFields = model.getData();

        if (locationFields == null) {
            return;
        }

        for (FormView child : mChildren) {
            if (child instanceof TypablePickerTextFormView) {
                ExploreItemField.LocationEntry locationEntry = locationFields.getLocationEntryByDataName(
                        child.getModel().getDataName()
                );
                if (locationEntry == null) {
                    ((TypablePickerTextFormView) child).clear();
                    continue;
                }
                ((TypablePickerTextFormView) child).setAutocompleteData(locationEntry);
            }
        }
    }

    private void fillChildrenFromAutocomplete(FormView child, AutocompleteListItem model) {
        if (child instanceof TypablePickerTextFormView) {
            // Relies on the item's fields being non-null.
            ExploreItemField.LocationEntry locationEntry = model.getFields().getLocationEntryByDataName(
                    child.getModel().getDataName()
            );

            if (locationEntry == null) {
                ((TypablePickerTextFormView) child).clear();
            } else {
                ((TypablePickerTextFormView) child).setAutocompleteData(locationEntry);
            }
        }
    }

    /**
     * Receives the helper's selection. A null selection only triggers a visibility recheck;
     * otherwise the keyboard is hidden before every child is filled.
     */
    private void fillChildrenFromAutocomplete(AutocompleteListItem model) {
        if (model == null) {
            checkLocationVisibility();
            return;
        }

        if (mFormDataProvider != null) {
            Keyboard.hideKeyboard(mFormDataProvider.getActivity());
        }

        for (FormView child : mChildren) {
            fillChildrenFromAutocomplete(child, model);
        }
        checkLocationVisibility();
    }

    /**
     * The base visibility check is disabled here; checkLocationVisibility is used instead.
     */
    @Override
    protected void checkVisibility() {
        // do nothing
    }

    /**
     * The container is shown only when canVisible holds and at least one child's view is VISIBLE.
     * If every child is GONE, the whole field is hidden. Each child's view is requested with a
     * null parent.
     */
    protected void checkLocationVisibility() {
        boolean canVisible = canVisible();
        boolean hasVisibleChild = false;

        if (canVisible) {
            for (FormView formView : mChildren) {
                View view = ((SingleView) formView).getView(null);
                hasVisibleChild |= (view != null) && (view.getVisibility() == View.VISIBLE);
            }
        }
        mBinding.getRoot().setVisibility(!canVisible || !hasVisibleChild ? View.GONE : View.VISIBLE);
    }

    /**
     * Children finish updating first, so their visibility is final before the container rechecks
     * its own.
     */
    @Override
    public void onFinishUpdate() {
        super.onFinishUpdate();

        for (FormView formView : mChildren) {
            formView.onFinishUpdate();
        }

        checkLocationVisibility();
    }

    public interface OnSelectItemListener {
        void onSelect(AutocompleteListItem selectedItem);
    }
}
