/*
 * Builds a FormView for a table cell by looking up its form field model and handing that model to
 * a TableFormViewProvider. A cell is keyed by its ad item id when its view type sn is group_item,
 * and by its param id otherwise. The key goes to the model provider's getModelById, and a missing
 * model throws IllegalArgumentException. The view provider is created once in the constructor, in
 * ViewState.VIEW, with an events handler and a data provider whose methods do nothing or return
 * null, so the views it produces route no events and get no data from the provider.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.detail.TableFormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import com.annimon.stream.Optional;

import java.util.List;

@Deprecated
class ElementViewFactory implements IElementViewFactory {
    private FormViewProvider   mFormViewProvider;
    private IFieldModelProvider mModelProvider;
    /**
     * The header style, screen component and router go only to the TableFormViewProvider; the
     * model provider is kept for the lookups in createView.
     */
    ElementViewFactory(IFieldModelProvider modelProvider,
                       ToolbarLayoutManager.ToolbarStyle headerManager,
                       ScreenComponent screenComponent,
                       IExplorableRouter router) {
        mModelProvider = modelProvider;
        // This one provider serves every createView call made on this factory.
        mFormViewProvider = new TableFormViewProvider(
            new IFormEventsHandler() {
                // Every method of this handler has an empty body, so navigation, activity, cart,
                // submission, dialog, scan, file and delete events from the built views end here.
                @Override
                public void showScreen(Fragment fragment) {
                }

                @Override
                public void showScreen(IFormFieldModel model, String viewId, ViewState viewState) {
                }

                @Override
                public void showScreen(IFormFieldModel model, String itemId, String viewId, ViewState viewState) {
                }

                @Override
                public void showItemScreen(IClickable item) {
                }

                @Override
                public void handleActivity(final Object position, final AlsmaActivity activity) {
                }

                @Override
                public void enterNetwork(final String network) {
                }

                @Override
                public void attachNestedScreen(Fragment fragment, int cid) {

                }

                @Override
                public void startScreen(Intent intent) {
                }


                @Override
                public void addToCart(final IFormFieldModel forEntity) {
                }

                @Override
                public void submitActivityAndShowView(final IFormFieldModel entity) {

                }

                @Override
                public void submitSurveyAsSubmit(IFormFieldModel model) {
                }

                @Override
                public void submitActivity(IAction action, boolean forceCommit) {
                }

                @Override
                public void loadDataForNestedSimpleView(final IViewType<?> viewType, final Parameters params, final IFormFieldModel model, final NestedViewFormView view) {
                }

                @Override
                public void showDialogWithTextResourceId(String descriptionKey,
                                                         DialogInterface.OnClickListener listener) {
                }

                @Override
                public void launchQrScan(Bundle mode, boolean useBackCamera) {
                }

                @Override
                public void startLoadFile(String fileId) {
                }

                @Override
                public void delete(IFormFieldModel formFieldModel) {
                }
            },
            new IFormDataProvider() {
                @Override
                public Activity getActivity() {
                    return null;
                }

                @Override
                public Fragment getFragment() {
                    return null;
                }

                @Override
                public Bundle provideExtraData() {
                    return null;
                }

                @Override
                public void getViewData(final String viewTypeId, final IViewDataListener listener) {
                }

                @Override
                public void getViewDataWithPreload(String viewTypeSn, IFormDataModel dataModel, final IViewDataListener viewDataListener) {
                }

                @Override
                public void pickSingle(IFormFieldModel pickerModel, IPickerViewType<?> pickerViewType, String title, IItemIdentificable selectedId
                    , List<IItemIdentificable> selectionDisallowItem, final IPickerSingleListener listener) {
                }

                @Override
                public void pickSingle(IFormFieldModel model, String titleFieldId, String subFieldId, IItemIdentificable identificableBlockedId, List<IItemIdentificable> identificableBlockedIds, IPickerSingleListener listener) {

                }

                @Override
                public void pickSingle(IFormFieldModel model, IItemIdentificable identificable, List<IItemIdentificable> identificableBlockedIds, IPickerSingleListener listener) {

                }

                @Override
                public void pickMultiple(IFormFieldModel pickerModel, String sn, String titleFieldId, List<IItemIdentificable> pickedIds,
                                         List<IItemIdentificable> blockedSelection, final IPickerMultipleListener listener) {
                }

                @Override
                public void pickMultipleBySn(IFormFieldModel pickerModel, String sn, String titleFieldId, List<IItemIdentificable> pickedSns,
                                             List<IItemIdentificable> blockedSelection, final IPickerMultipleListener listener) {
                }

                // pickFile likewise never reports a picked file to its listener.
                @Override
                public void pickFile(final String pickedUri, final IPickFileListener listener) {
                }
            },
            ViewState.VIEW, headerManager,
            null, screenComponent, router);
    }

    @Override
    public FormView createView(ITableLayoutElement element) {
        final String paramId = element.getParamId();
        final String labelId = element.getViewTypeSn().equals("group_item") ? element.getAdItemId() : paramId;
        return createView(labelId);
    }

    @Override
    public FormView createView(String dataName) {
        final Optional<FormFieldModel> optModel = mModelProvider.getModelById(dataName);
        if (!optModel.isPresent()) {
            // The id that was not found is included in the exception message.
            throw new IllegalArgumentException("Provided id should be present in IFieldModelProvider. id: " + dataName);
        }
        // The found model is wrapped in a new FormEntity on each call.
        return mFormViewProvider.getFormView(new FormEntity(optModel.get()));
    }
}
