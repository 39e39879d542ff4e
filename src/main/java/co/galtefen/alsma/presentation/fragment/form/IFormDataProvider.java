/*
 * Declares what a form asks of its host in order to fill fields: single and multiple item pickers,
 * file picking, and loading view definitions. Each request returns its result through a one-method
 * listener instead of a return value. The interface also exposes the host's extra data bundle, its
 * fragment and its activity.
 */
package co.galtefen.alsma.presentation.fragment.form;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;

import java.util.List;

public interface IFormDataProvider {

    /**
     * The pickSingle overloads differ in how the picker is chosen: not at all, by a picker view
     * type object, or by a view type id. valueKey goes with the last two.
     */
    void pickSingle(IFormFieldModel fieldModel, IItemIdentificable selectedItems, List<IItemIdentificable> items, IPickerSingleListener listener);

    void pickSingle(IFormFieldModel fieldModel, IPickerViewType<?> viewType, String valueKey, IItemIdentificable selectedItems, List<IItemIdentificable> items, IPickerSingleListener listener);

    void pickSingle(IFormFieldModel fieldModel, String viewTypeId, String valueKey, IItemIdentificable selectedItems, List<IItemIdentificable> items, IPickerSingleListener listener);

    void pickMultiple(IFormFieldModel fieldModel, String viewTypeId, String valueKey, List<IItemIdentificable> selectedItems, List<IItemIdentificable> items, IPickerMultipleListener listener);

    void pickMultipleBySn(IFormFieldModel fieldModel, String viewTypeId, String valueKey, List<IItemIdentificable> selectedItems, List<IItemIdentificable> items, IPickerMultipleListener listener);

    void pickFile(String viewTypeId, IPickFileListener listener);

    void getViewData(String viewTypeId, IViewDataListener listener);

    /**
     * Works like getViewData, but also hands over an existing form data model as preload.
     */
    void getViewDataWithPreload(String viewTypeId, IFormDataModel preload, IViewDataListener listener);

    Bundle provideExtraData();

    Fragment getFragment();

    Activity getActivity();

    interface IViewDataListener {
        void onViewData(IViewType<?> viewData);
    }

    interface IPickerSingleListener {
        void onPickResult(IItemIdentificable result);
    }

    interface IPickerMultipleListener {
        void onPickResult(List<IItemIdentificable> result);
    }

    interface IPickFileListener {
        void onPickFile(String result);
    }
}
