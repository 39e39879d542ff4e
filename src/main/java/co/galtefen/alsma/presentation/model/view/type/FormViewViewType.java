/*
 * Describes a form screen that can be shown as a regular screen, as a nested embedded form, or as
 * a picker that returns chosen items. Each entry point first takes off the inherited filter list
 * the filters its previous call added, then adds this call's filters and records them privately.
 * When table parameters exist, styles from each table element are copied onto the field with the
 * matching id and a table fragment is built; otherwise a plain form fragment is used. Fields can
 * also be looked up by numeric id or by data name.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.form.style.ExploreDataToText;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.INestedViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewTypeWithResult;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.FormViewExploreResponse;
import co.galtefen.alsma.presentation.controllers.delegate.add.IAdditionResultCallback;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewFragment;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewFragment_;
import co.galtefen.alsma.presentation.fragment.universal.detail.table.TableFormViewFragment;
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement;
import co.galtefen.alsma.presentation.model.view.type.table.TableParam;
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;

public class FormViewViewType extends BaseViewType<FormViewExploreResponse> implements IPickerViewType<FormViewExploreResponse>, IViewTypeWithResult<FormViewExploreResponse>, INestedViewType<FormViewExploreResponse>, IFieldModelProvider {

    public static final String NAME = "form_view";
    /**
     * Table layout description; when null or empty, the plain form fragment is used instead of the
     * table one.
     */
    private List<TableParam> table_params;

    /**
     * Filters the last provide or pick call put on the shared filter list; the next call takes
     * them out again, so they do not pile up across screens.
     */
    private transient List<FilterItem> mAddedFilters;

    /**
     * Removes the recorded filters from the shared list, then starts a new empty record. It must
     * run before addFilters, which needs the record to be non-null. removeAll drops every equal
     * element, so a filter equal to one added here is removed even if something else also put it
     * there.
     */
    private void takeOutAddedFilters() {
        if (CollectionsUtils.isNotEmpty(mAddedFilters)) {
            getFilters().removeAll(mAddedFilters);
        }
        mAddedFilters = new ArrayList<>();
    }

    /**
     * Records the filters and appends them to the shared list so the next takeOutAddedFilters can
     * undo exactly this call; expects a non-null list.
     */
    private void addFilters(List<FilterItem> filters) {
        mAddedFilters.addAll(filters);
        getFilters().addAll(filters);
    }

    @Override
    public Fragment pickMultiple(Parameters parameters, List<IItemIdentificable> items, List<IItemIdentificable> selectedItems, int singleSelectedIndex, SingleSubscriber<java.util.List<? extends IItemIdentificable>> subscriber) {
        // Extra filters go on the shared list, in place of those the previous call put there.
        takeOutAddedFilters();
        // Picker calls add the additional filters in any view state, unlike provideView, which
        // only does so in VIEW.
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters())) {
            addFilters(parameters.getAdditionalFilters());
        }
        FormViewFragment formViewFragment = new FormViewFragment_();
        // Adapts the single picked item to the list subscriber: one picked item X arrives as a
        // one-element list containing X, and errors pass straight through.
        formViewFragment.mPickSubscriber = new SingleSubscriber<IItemIdentificable>() {
            @Override
            public void onSuccess(IItemIdentificable value) {
                subscriber.onSuccess(Collections.singletonList(value));
            }

            @Override
            public void onError(Throwable error) {
                subscriber.onError(error);
            }
        };
        formViewFragment.setViewType(this);
        // Picking opens the form in ADD state, so the user creates the item that is returned.
        formViewFragment.setState(ViewState.ADD);
        return formViewFragment;
    }


    @Override
    public Fragment pickSingle(Parameters parameters, IItemIdentificable initialItem, List<IItemIdentificable> singleSetItemsId, int singleSelectedIndex, SingleSubscriber<IItemIdentificable> mPickSubscriber) {
        // Same filter swap as pickMultiple; the caller's single subscriber receives the picked
        // item directly.
        takeOutAddedFilters();
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters())) {
            addFilters(parameters.getAdditionalFilters());
        }
        FormViewFragment formViewFragment = new FormViewFragment_();
        formViewFragment.mPickSubscriber = mPickSubscriber;
        formViewFragment.setViewType(this);
        formViewFragment.setState(ViewState.ADD);
        return formViewFragment;
    }


    @Override
    public boolean isMultiLingual(ViewState state) {
        // Returns false only when the state is not VIEW and the symbolic name is exactly
        // account_detail. For example, EDIT with account_detail gives false, while VIEW with
        // account_detail gives true.
        return state == ViewState.VIEW || TextUtils.isEmpty(getViewSymbolicName()) || !getViewSymbolicName().equals("account_detail");
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        // Additional filters apply only in VIEW state; pass-through filters are added further down
        // in the non-table branch. Both replace those the previous call put there.
        takeOutAddedFilters();
        // Additional filters count only when the form opens in VIEW state; in ADD or EDIT they are
        // left off the shared list.
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters()) && parameters.getViewState() == ViewState.VIEW) {
            addFilters(parameters.getAdditionalFilters());
        }
        if (CollectionsUtils.isNotEmpty(table_params)) {
            for (TableParam param : table_params) {
                for (ITableLayoutElement child : param.getChildren()) {
                    for (FormFieldModel fields : getFields()) {
                        // A null param id becomes an empty string, which matches no field id. Ids
                        // are compared as text, so param id 42 matches the field whose long id is
                        // 42.
                        String id = child.getParamId() == null ? "" : child.getParamId();
                        if (id.equals(String.valueOf(fields.getId()))) {
                            // ExploreDataToText styles are dropped before the rest become the
                            // field's additional styles.
                            List<IStyle> styles = Stream.of(child.getStyles())
                                    .filterNot(s -> s instanceof ExploreDataToText)
                                    .collect(Collectors.toList());
                            fields.setAdditionalStyles(styles);
                            // Stops at the first field with a matching id, so each table element
                            // styles at most one field.
                            break;
                        }
                    }
                }
            }
            TableFormViewFragment fragment = TableFormViewFragment.Companion.newInstance(subscriber);
            fragment.setParameters(parameters);
            fragment.setMViewType(this);
            // A default-editable view always opens in EDIT, overriding the state in the
            // parameters.
            ViewState state = isDefaultEditable() ? ViewState.EDIT : parameters.getViewState();
            fragment.setViewState(state);
            fragment.setChangesSubscriber(subscriber);
            // The result subscriber from the parameters receives the item produced by the table
            // form.
            fragment.setPickSubscriber(parameters.getResultSubscriber());
            return fragment;
        } else {
            FormViewFragment fragment = FormViewFragment.instance(subscriber);
            // Pass-through filters join the recorded list here, so the next call removes them
            // along with the additional ones.
            addFilters(parameters.getPassThroughFilters());
            fragment.setParameters(parameters);
            fragment.setViewType(this);
            ViewState state = isDefaultEditable() ? ViewState.EDIT : parameters.getViewState();
            fragment.setState(state);
            fragment.setChangesCallback(subscriber);
            // The same subscriber is both the changes callback and the fragment's factory
            // argument, and the parameters' result subscriber becomes its pick subscriber.
            fragment.mPickSubscriber = parameters.getResultSubscriber();
            return fragment;
        }
    }

    @Override
    public Fragment provideNestedView(IFormFieldModel fieldModel, Parameters parameters) {
        // Delegates with no explore response.
        return provideNestedView(fieldModel, null, parameters);
    }

    @Override
    public Fragment provideNestedView(IFormFieldModel fieldModel, FormViewExploreResponse exploreResponse, Parameters parameters) {
        // Nested forms use the same filter swap as provideView, with additional filters only in
        // VIEW state.
        takeOutAddedFilters();
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters()) && parameters.getViewState() == ViewState.VIEW) {
            addFilters(parameters.getAdditionalFilters());
        }
        // table layout: copy the table elements' styles onto the matching fields
        if (CollectionsUtils.isNotEmpty(table_params)) {
            for (TableParam param : table_params) {
                for (ITableLayoutElement child : param.getChildren()) {
                    for (FormFieldModel fields : getFields()) {
                        String id = child.getParamId() == null ? "" : child.getParamId();
                        if (id.equals(String.valueOf(fields.getId()))) {
                            List<IStyle> styles = Stream.of(child.getStyles())
                                    .filterNot(s -> s instanceof ExploreDataToText)
                                    .collect(Collectors.toList());
                            fields.setAdditionalStyles(styles);
                            break;
                        }
                    }
                }
            }
            // A nested table form gets no changes subscriber and hides its toolbar, since it sits
            // inside a host screen.
            TableFormViewFragment fragment = TableFormViewFragment.Companion.newInstance(null);
            fragment.setParameters(parameters);
            fragment.setMViewType(this);
            ViewState state = isDefaultEditable() ? ViewState.EDIT : parameters.getViewState();
            fragment.setViewState(state);
            fragment.setNoToolbar(true);
            return fragment;
        } else {
            // Built directly instead of through instance, so no changes callback or pick
            // subscriber is set; the toolbar is hidden.
            FormViewFragment fragment = new FormViewFragment_();
            addFilters(parameters.getPassThroughFilters());
            fragment.setParameters(parameters);
            fragment.setViewType(this);
            ViewState state = isDefaultEditable() ? ViewState.EDIT : parameters.getViewState();
            fragment.setState(state);
            fragment.setNoToolbar(true);
            return fragment;
        }
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber, IAdditionResultCallback resultSubscriber) {
        // Builds the fragment as the two-argument provideView does, then attaches the addition
        // callback to whichever of the two fragment kinds came back.
        Fragment formViewFragment = provideView(parameters, subscriber);
        if (formViewFragment instanceof FormViewFragment) {
            ((FormViewFragment) formViewFragment).setAdditionCallback(resultSubscriber);
        } else if (formViewFragment instanceof TableFormViewFragment) {
            ((TableFormViewFragment) formViewFragment).setAdditionCallback(resultSubscriber);
        }
        return formViewFragment;
    }

    @Override
    public Class<FormViewExploreResponse> provideExploreResponseClass() {
        return FormViewExploreResponse.class;
    }

    @Override
    public Optional<FormFieldModel> getModelById(String id) {
        // Parses the id as a long for each field it tests, so a non-numeric id throws
        // NumberFormatException once a field is reached. The first field with that id wins.
        return Stream.of(getFields())
                .filter(fieldModel -> fieldModel.getId() == Long.parseLong(id))
                .findFirst();
    }

    /**
     * Find field with the same data name
     */
    @Override
    public Optional<FormFieldModel> getModelByDataName(String dataName) {
        // Calls equals on each field's data name, so fields are expected to carry a non-null data
        // name; when names repeat, the first in field order is returned.
        Optional<FormFieldModel> modelOptional =
                Stream.of(getFields())
                        .filter(fieldModel -> fieldModel.getDataName().equals(dataName))
                        .findFirst();
        return modelOptional;
    }

    @Override
    public boolean canContainEdit() {
        // Form views can hold edits, unlike the other view types here.
        return true;
    }

    public List<TableParam> getTableParams() {
        // Returns the table parameter list itself, which may be null when the form has no table
        // layout.
        return table_params;
    }
}
