/*
 * Supplies form fields with picker screens, file selection and loaded view data by delegating to
 * the owning FormViewFragment and reading its fields directly. Each selection picker builds a
 * Parameters object from the fragment's view state, current language id and a context combined
 * from the fragment's parameters, its view type and the field model. It then asks either a picker
 * view type or a freshly loaded selection view container for a Fragment and pushes that Fragment
 * through the parent router. The chosen value reaches the caller's listener later, through the
 * onSuccess of an ExceptionLogSingleSubscriber. Asynchronous loads are registered with the
 * fragment through addSubscription and observed on the Android main thread.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.IFormFieldModel;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

class FormViewFragmentDataProvider implements IFormDataProvider {
    /**
     * Source of the state, interactor, router, progress and subscription handling used by the
     * methods below; it is never null-checked here.
     */
    final FormViewFragment formFragment;

    FormViewFragmentDataProvider(FormViewFragment formFragment) {
        this.formFragment = formFragment;
    }

    @Override
    public void pickMultipleBySn(IFormFieldModel model, String title,
                                 @NonNull String sn,
                                 List<IItemIdentificable> allItems,
                                 List<IItemIdentificable> selectedItems,
                                 IPickerMultipleListener listener) {
    }

    @Override
    public void pickSingle(IFormFieldModel model,
                           IPickerViewType<?> viewType,
                           String title, IItemIdentificable selectedItem,
                           List<IItemIdentificable> allItems,
                           IPickerSingleListener listener) {
        // Unlike the other pickers, this one builds the picker screen straight from the given view
        // type without loading anything first. The title is passed as the item id. The model name
        // becomes the title only when the view type has no name of its own; otherwise the title is
        // null.
        Fragment fragment = viewType.pickSingle(Parameters.newBuilder()
                        .itemId(title)
                        .setViewState(formFragment.mState)
                        .setLanguageId(formFragment.mCurrentLangsEntity.map(LangsEntity::getId).orElse(null))
                        .setTitle(TextUtils.isEmpty(viewType.getName()) ? model.getName() : null)
                        .setContext(ContextConcatenation.combineContext(formFragment.mParameters != null ? formFragment.mParameters.getContext() : null, formFragment.mViewType, model))
                        .build(),
                selectedItem,
                allItems,
                1,
                new ExceptionLogSingleSubscriber<IItemIdentificable>("Error pick data single") {
                    @Override
                    public void onSuccess(IItemIdentificable item) {
                        // Errors from the picker are only logged by the subscriber with the
                        // message above, so the listener hears only about successful picks.
                        listener.onPickResult(item);
                    }
                });
        // Shown at once, with no progress indicator, since nothing is loaded first.
        formFragment.getParentExplorableRouter().showScreen(fragment);
    }

    @Override
    public void getViewData(String sn, IViewDataListener listener) {
        // The view info for sn is delivered to the listener on the main thread. A failure is
        // logged with a message that includes sn, and the listener is not called.
        formFragment.addSubscription(formFragment.mViewInfoInteractor.getViewInfoById(sn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExceptionLogSingleSubscriber.newInstance("Error loading view with id" + sn, listener::onViewData))
        );
    }

    @Override
    public void getViewDataWithPreload(String sn, IFormDataModel dataModel, IViewDataListener listener) {
    }

    @Override
    public void pickMultiple(IFormFieldModel model, @NonNull String sn, String title, List<IItemIdentificable> allItems, List<IItemIdentificable> selectedItems, IPickerMultipleListener listener) {
        // Loads the selection view container for sn and applies the auth-check transformer before
        // the container is turned into a picker screen.
        formFragment.addSubscription(formFragment.mViewInfoInteractor.getSelectionViewById(sn)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(formFragment.getAuthWatcher().withAuthCheckingSingle())
                .map(viewContainer -> {
                    // Stays null when the fragment has no parameters, and combineContext then
                    // receives null as the base context.
                    JsonElement context = null;
                    if (formFragment.mParameters != null) {
                        context = formFragment.mParameters.getContext();
                    }
                    // The map step only builds the picker Fragment; the selected list comes later,
                    // through the subscriber's onSuccess.
                    return viewContainer.pickMultiple(
                            Parameters.newBuilder()
                                    .setViewState(formFragment.mState)
                                    .setContext(ContextConcatenation.combineContext(context, formFragment.mViewType, model))
                                    .setLanguageId(formFragment.mCurrentLangsEntity.map(LangsEntity::getId).orElse(null))
                                    .itemId(title)
                                    .build(),
                            allItems,
                            selectedItems,
                            1,
                            new ExceptionLogSingleSubscriber<List<IItemIdentificable>>("Error pick data multiple") {
                                @Override
                                public void onSuccess(List<IItemIdentificable> items) {
                                    listener.onPickResult(items);
                                }
                            });
                })
                .subscribe(fragment -> {
                            // Both branches call cancelProgress. On error, no screen is shown and
                            // the listener is never called.
                            formFragment.cancelProgress();
                            formFragment.getParentExplorableRouter().showScreen(fragment);
                        },

                        e -> {
                            formFragment.cancelProgress();
                            Timber.e(e, "Error open pick screen");
                        }));
    }

    @Override
    public void pickFile(String path, IPickFileListener listener) {
        // The file dialog opens only after Nammu reports that READ_EXTERNAL_STORAGE is granted.
        Nammu.askForPermission(formFragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                DialogProperties properties = new DialogProperties();
                // Allows picking exactly one file; directories cannot be picked.
                properties.selection_mode = DialogConfigs.SINGLE_MODE;
                properties.selection_type = DialogConfigs.FILE_SELECT;
                // TextUtils.isEmpty treats null as empty, so both a null and an empty path start
                // browsing at "/sdcard".
                properties.root = new File(TextUtils.isEmpty(path) ? "/sdcard" : path);
                properties.error_dir = new File("/sdcard");
                // No extension filter is set.
                properties.extensions = null;
                FilePickerDialog dialog = new FilePickerDialog(formFragment.getActivity(), properties);
                dialog.setDialogSelectionListener(files -> {
                    // Only the first selected file is forwarded. A null or empty selection is
                    // ignored, and the listener is not called.
                    if (files != null && files.length > 0) {
                        listener.onPickFile(files[0]);
                    }
                });
                dialog.show();
            }

            @Override
            public void permissionRefused() {

            }
        });
    }

    @Override
    public void pickSingle(IFormFieldModel model, String sn, String title, IItemIdentificable selectedItem, List<IItemIdentificable> allItems, IPickerSingleListener listener) {
        // The progress indicator stays up until the selection view loads or fails; both subscribe
        // branches call cancelProgress.
        formFragment.showProgress();
        formFragment.addSubscription(formFragment.mViewInfoInteractor.getSelectionViewById(sn)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(formFragment.getAuthWatcher().withAuthCheckingSingle())
                .map(viewContainer -> {
                    JsonElement context = null;
                    if (formFragment.mParameters != null) {
                        context = formFragment.mParameters.getContext();
                    }
                    // Same flow as pickMultiple, but the container's single picker is used and the
                    // current selection is passed in. The title again serves as the item id.
                    return viewContainer.pickSingle(Parameters.newBuilder()
                                    .setViewState(formFragment.mState)
                                    .setContext(ContextConcatenation.combineContext(context, formFragment.mViewType, model))
                                    .setLanguageId(formFragment.mCurrentLangsEntity.map(LangsEntity::getId).orElse(null))
                                    .itemId(title)
                                    .build(),
                            selectedItem,
                            allItems,
                            1,
                            new ExceptionLogSingleSubscriber<IItemIdentificable>("Error pick data single") {
                                @Override
                                public void onSuccess(IItemIdentificable item) {
                                    listener.onPickResult(item);
                                }
                            });
                })
                .subscribe(fragment -> {
                            formFragment.cancelProgress();
                            formFragment.getParentExplorableRouter().showScreen(fragment);
                        },

                        e -> {
                            formFragment.cancelProgress();
                            Timber.e(e, "Error open pick screen");
                        }));
    }

    @Override
    public void pickSingle(IFormFieldModel model, IItemIdentificable selectedItem, List<IItemIdentificable> allItems, IPickerSingleListener listener) {
        formFragment.showProgress();
        // The selection view id comes from the field model and is converted to a String. The
        // model's id, not a title, becomes the item id below.
        formFragment.addSubscription(formFragment.mViewInfoInteractor.getSelectionViewById(String.valueOf(model.getSelectionViewId()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(formFragment.getAuthWatcher().withAuthCheckingSingle())
                .map(viewContainer -> {
                    JsonElement context = null;
                    if (formFragment.mParameters != null) {
                        context = formFragment.mParameters.getContext();
                    }
                    return viewContainer.pickSingle(Parameters.newBuilder()
                                    .itemId(String.valueOf(model.getId()))
                                    .setViewState(formFragment.mState)
                                    .setContext(ContextConcatenation.combineContext(context, formFragment.mViewType, model))
                                    .setLanguageId(formFragment.mCurrentLangsEntity.map(LangsEntity::getId).orElse(null))
                                    .build(),
                            selectedItem,
                            allItems,
                            1,
                            new ExceptionLogSingleSubscriber<IItemIdentificable>("Error pick data single") {
                                // Forwards the picked item to the caller. Load or auth errors end
                                // in the error branch below and never reach this listener.
                                @Override
                                public void onSuccess(IItemIdentificable item) {
                                    listener.onPickResult(item);
                                }
                            });
                })
                .subscribe(fragment -> {
                            formFragment.cancelProgress();
                            formFragment.getParentExplorableRouter().showScreen(fragment);
                        },

                        e -> {
                            formFragment.cancelProgress();
                            Timber.e(e, "Error open pick screen");
                        }));
    }

    @Override
    public Activity getActivity() {
        return formFragment.getActivity();
    }

    @Override
    public Fragment getFragment() {
        return formFragment;
    }

    @Override
    public Bundle provideExtraData() {
        // Returns null when the fragment has no parameters; otherwise it returns the specific data
        // stored in them.
        if (formFragment.mParameters == null) {
            return null;
        }
        return formFragment.mParameters.getSpecificData();
    }
}
