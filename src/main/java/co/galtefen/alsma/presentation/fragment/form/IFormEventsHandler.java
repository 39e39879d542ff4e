/*
 * Declares the actions a form field can ask its host to perform. These cover navigation to items,
 * screens, intents and fragments, file loading, dialogs and QR scanning. They also cover loading
 * and attaching nested views, and field operations such as submit, delete and add to cart. Each
 * method only names an action; the implementer decides how it is carried out.
 */
package co.galtefen.alsma.presentation.fragment.form;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView;

public interface IFormEventsHandler {

    void enterNetwork(String networkCode);

    void showItemScreen(IClickable clickable);

    void startLoadFile(String url);

    /**
     * Takes an already prepared Intent, while the showScreen overloads take a fragment, or a field
     * plus a view id.
     */
    void startScreen(Intent intent);

    void showScreen(Fragment fragment);

    /**
     * Opens a screen for a field by view id; the itemId overload also names the item the screen
     * opens on.
     */
    void showScreen(IFormFieldModel fieldModel, String viewId, ViewState viewState);

    void showScreen(IFormFieldModel fieldModel, String itemId, String viewId, ViewState viewState);

    void showDialogWithTextResourceId(String messageKey, DialogInterface.OnClickListener listener);

    void launchQrScan(Bundle extras, boolean from);

    /**
     * viewType, parent and contentView are marked non-null; parameters carries no such annotation.
     */
    void loadDataForNestedSimpleView(@NonNull IViewType<?> viewType, Parameters parameters, @NonNull IFormFieldModel parent, @NonNull NestedViewFormView contentView);

    void attachNestedScreen(Fragment nested, int layoutId);

    void handleActivity(Object activity, AlsmaActivity alsmaActivity);

    void submitSurveyAsSubmit(IFormFieldModel fieldModel);

    void delete(IFormFieldModel fieldModel);

    void addToCart(IFormFieldModel fieldModel);

    void submitActivityAndShowView(IFormFieldModel fieldModel);

    void submitActivity(IAction action, boolean b);
}
