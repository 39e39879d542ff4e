/*
 * Builds the view for each form entity by switching on its field model's type name, and hands each
 * view the shared events handler, data provider, view state, toolbar style and radio listener
 * given at construction. Several views also receive the provider itself, so they can build their
 * child views through the same switch. Image fields go through openImageIntent, which asks for
 * storage and camera permissions, remembers the requesting view and opens a picker. The hosting
 * screen must then pass its activity result to handleActivityResult, which resamples and rewrites
 * the picked image and gives the resulting file to the remembered view.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.TimeZoneDictModel;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.ActivityButtonView;
import co.galtefen.alsma.presentation.fragment.universal.form.ButtonFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.fragment.universal.form.ChatGroupActivityFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.DateFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.DateTimeFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.GroupItemFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.HeaderFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.HtmlFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.InfoImageFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.ListFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.LocationFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.PickerTextFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.QRCodeScannerButton;
import co.galtefen.alsma.presentation.fragment.universal.form.RatingsDisplayFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.RatingsEditFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.RolloutButton;
import co.galtefen.alsma.presentation.fragment.universal.form.SingleDateFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.SingleDateTimeFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.StaticTextFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.TextFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.TimeFrameFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.ToggleFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.TypablePickerTextFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.fragment.universal.form.person.PersonHeaderFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView;
import co.galtefen.alsma.utils.FileUtils;
import co.galtefen.alsma.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import timber.log.Timber;

public class FormViewProvider
{
    /**
     * The image view waiting for a pick result, shared between openImageIntent and
     * handleActivityResult. It is set only when permission is granted and cleared on a picker
     * error or after delivery, so only one pick can be pending: a second request before the result
     * arrives replaces the first view.
     */
    ImageFormView mTmpPickImageFormView;
    protected final IFormEventsHandler mFormEventsHandler;
    protected final IFormDataProvider mDataProvider;
    protected final ViewState mViewState;
    protected final ToolbarLayoutManager.ToolbarStyle mToolbarStyle;
    protected final RadioControlFormView.RadioChangesListener mRadioChangesListener;

    /**
     * Stores the collaborators as given. None is checked for null, and each view built later
     * shares these same instances.
     */
    public FormViewProvider(final IFormEventsHandler formEventsHandler, final IFormDataProvider dataProvider, final ViewState viewState, final ToolbarLayoutManager.ToolbarStyle toolbarStyle, RadioControlFormView.RadioChangesListener radioChangesListener) {
        mRadioChangesListener = radioChangesListener;
        mFormEventsHandler = formEventsHandler;
        mDataProvider = dataProvider;
        mViewState = viewState;
        mToolbarStyle = toolbarStyle;
    }

    /**
     * Uses the context held by the AbsContext singleton. Of all the views built, only text fields
     * and activity buttons use the context.
     */
    public FormView getFormView(final FormEntity model) {
        return getFormView(model, AbsContext.getInstance().getContext());
    }


    /**
     * Text, image, location, time frame, radio and group item views receive this provider, so
     * views nested inside them are built by the same rules. Any type name not matched below falls
     * through to the final return, and null comes back.
     */
    public FormView getFormView(final FormEntity model, final Context context) {
        switch (model.getModel().getTypeName()) {
            case RATINGS_VIEW:
                return new RatingsDisplayFormView(model, mViewState, mFormEventsHandler);
            case RATINGS_EDIT:
                return new RatingsEditFormView(model, mViewState);
            case TOGGLE:
                return new ToggleFormView(model, mViewState, mToolbarStyle);
            case VIEW_HEADER_NAME:
                return new HeaderFormView(model, mViewState);
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return new TextFormView(model, context, this);
            case IMAGE:
                return new ImageFormView(model, image -> openImageIntent(image, mFormEventsHandler, mDataProvider), this);
            case TYPEABLE_ENTITY_ITEM:
                return new TypablePickerTextFormView(model);
            case LOCATION:
                return new LocationFormView(model, this, mFormEventsHandler, mDataProvider);
            case ENTITY_ITEM:
                // An entity item whose parent is a location field is shown as a typeable picker
                // with edit mode locked. It returns before the time zone step below, so the extras
                // are never read for it.
                if (model.getParent() != null && model.getParent().getModel().getTypeName() == FormFieldModel.TypeName.LOCATION) {
                    final TypablePickerTextFormView formView = new TypablePickerTextFormView(model);
                    formView.lockEditMode();
                    return formView;
                }
                // If the data provider supplies extras, the time zone stored under KEY_EXTRA_TZ
                // overwrites this field's data before the picker is built. This happens for every
                // entity item not under a location, whatever the field is, and is skipped when the
                // extras are null or hold no time zone.
                Bundle extra = mDataProvider.provideExtraData();
                if (extra != null) {
                    TimeZoneDictModel timeZoneDictModel = extra.getParcelable(KEY_EXTRA_TZ);
                    if (timeZoneDictModel != null) {
                        model.setData(ModelsConverter.INSTANCE.toEntityDataModel(timeZoneDictModel), true);
                    }
                }
                return new PickerTextFormView(model, mViewState, mDataProvider, mFormEventsHandler);
            case PHONE:
            case EMAIL:
            case URL:
                return new ListFormView(model, mViewState, mToolbarStyle, mFormEventsHandler);
            case DATE_TIME_WITHOUT_TIMEZONE:
            case DATE_TIME:
                // A time frame draws its own date and time children; a field of its own draws itself.
                if (model.getModel().getParentFieldId() == 0L) return new SingleDateTimeFormView(model, mViewState);
                return new DateTimeFormView(model, mViewState);
            case TIME_FRAME:
                String defaultDate = null;
                // The extra variable declared in the entity item case is in scope across the whole
                // switch block, so this case assigns to it rather than declaring it again.
                // defaultDate stays null when the provider gives no extras or the bundle has no
                // string under KEY_EXTRA_DATE.
                extra = mDataProvider.provideExtraData();
                if(extra != null) {
                    defaultDate = extra.getString(KEY_EXTRA_DATE);
                }
                return new TimeFrameFormView(model, this, defaultDate);
            case PERSON_FORM_HEADER:
                PersonHeaderFormView personFormView = new PersonHeaderFormView(model);
                // Turns header clicks into handler calls. A chat click starts a "chat" activity
                // for a stub that holds only the user id. An info click opens the item screen with
                // a click reaction that carries the field id as a string, so field 42 is sent as
                // "42".
                personFormView.setOnActivityClickListener(new PersonHeaderFormView.OnActivityClickListener() {
                    @Override
                    public void onChatActivityClick(String userId) {
                        mFormEventsHandler.handleActivity(new IClickable.Stub(userId, null), new AlsmaActivity("chat", new AlsmaActivityParams(null, true)));
                    }

                    @Override
                    public void onInfoActivityClick(String userId, long fieldId) {
                        mFormEventsHandler.showItemScreen(new IClickable.Stub(userId, new IClickable.ClickReaction(0, Long.toString(fieldId))));
                    }
                });
                return personFormView;
            case MULTI_LINE_STATIC_TEXT:
                return new StaticTextFormView(model, mViewState);
            case DELETE_ACTIVITY_BUTTON:
                final ButtonFormView buttonFormView = new ButtonFormView(model);
                // The method reference sends a click on this button straight to the handler's
                // delete, with no confirmation step in this class.
                buttonFormView.setOnFormViewClickListener(mFormEventsHandler::delete);
                return buttonFormView;
            case RADIO_CONTROL:
                return new RadioControlFormView(model, mToolbarStyle, this, mRadioChangesListener);
            case DATE:
                // This is the same parent rule as for date-time fields with the test reversed. A
                // nonzero parent field id gives the child DateFormView, and 0 gives the field of
                // its own.
                if (model.getModel().getParentFieldId() != 0L) {
                    return new DateFormView(model);
                } else {
                    return new SingleDateFormView(model);
                }
            case VIEW_INFO:
                return new InfoImageFormView(model);
            case VIEW:
            case EXPLORE_DATA:
                return new NestedViewFormView(model, mFormEventsHandler, mDataProvider);
            case ROLLOUT:
                return new RolloutButton(model, mFormEventsHandler);
            case ACTIVITY_BUTTON:
                return new ActivityButtonView(context, model, mFormEventsHandler);
            case FILE:
                return new FileFormView(model, mDataProvider, mFormEventsHandler);
            case CHAT_GROUP_ACTIVITY:
                return new ChatGroupActivityFormView(model, mViewState, mFormEventsHandler);
            case QR_CODE_SCANNER:
                return new QRCodeScannerButton(model, mFormEventsHandler);
            case HTML_CONTENT:
                return new HtmlFormView(model);
            case CALENDAR_ACTIVTY:
                return new CalendarActivityButtonView(model, mViewState, mFormEventsHandler);
            case GROUP_ITEM:
                return new GroupItemFormView(model,this);
        }
        return null;
    }

    /**
     * Asks for storage and camera permissions from the provider's activity. When they are granted,
     * the chooser opens from the provider's fragment with request code 123, so that fragment's
     * result has to be forwarded to handleActivityResult. Refusal does nothing: no chooser opens
     * and the pending field is left untouched.
     */
    protected void openImageIntent(ImageFormView image, final IFormEventsHandler formEventsHandler, final IFormDataProvider dataProvider) {
        Nammu.askForPermission(dataProvider.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // The view is stored before the chooser opens, so it is in place when the result
                // comes back through handleActivityResult.
                mTmpPickImageFormView = image;
                EasyImage.openChooserWithDocuments(dataProvider.getFragment(), null, 123);
            }

            @Override
            public void permissionRefused() {

            }
        });
    }

    /**
     * EasyImage reads the request and result codes and calls back here only for its own picks. A
     * picker error drops the pending view, so a later result cannot reach it.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        EasyImage.handleActivityResult(requestCode, resultCode, intent, activity, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                mTmpPickImageFormView = null;
            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                try {
                    // Both this call and the resampling below sit inside the outer try. An
                    // IOException from either is only logged, and it skips both the delivery and
                    // the clearing of the pending view.
                    File photoFile = FileUtils.getCameraPicturesLocation(activity);
                    // The picked file is reloaded through ImageUtils with a target size of 1024 by
                    // 1024 before it is written out again.
                    Bitmap myBitmap = ImageUtils.handleSamplingAndRotationBitmap(activity, Uri.fromFile(file), 1024, 1024);
                    FileOutputStream outputImageStream = null;
                    try {
                        outputImageStream = new FileOutputStream(photoFile);
                        // The image is written as JPEG at quality 100. A failure here is only
                        // logged, and the same photoFile is still handed to the view afterwards.
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputImageStream);
                    } catch (Exception e) {
                        Timber.e(e, "Error write to disk");
                    } finally {
                        // The finally block closes the stream whether the write succeeded or not.
                        // An error on close is printed but not rethrown.
                        try {
                            if (null != outputImageStream)
                                outputImageStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Assumes openImageIntent set the pending view on this same instance. If a
                    // result arrives after the provider was recreated, or twice, this field is
                    // null and the file is not delivered. Clearing it afterwards makes each pick
                    // deliver to exactly one view.
                    if (mTmpPickImageFormView != null) {
                        mTmpPickImageFormView.setLocalFile(photoFile);
                    }
                    mTmpPickImageFormView = null;
                } catch (IOException e) {
                    Timber.e(e, "Error rotating image");
                }
            }
        });
    }

    /**
     * These are the keys read from the provider's extras bundle. KEY_EXTRA_DATE holds the default
     * date string for time frame fields, and KEY_EXTRA_TZ holds a TimeZoneDictModel parcelable
     * that replaces the data of entity item fields.
     */
    public static final String KEY_EXTRA_DATE = "KEY_EXTRA_DATE";
    public static final String KEY_EXTRA_TZ = "KEY_EXTRA_TZ";

    /**
     * Returns the listener given at construction, the same instance that every radio control view
     * built above receives.
     */
    public RadioControlFormView.RadioChangesListener getRadioChangesListener() {
        return mRadioChangesListener;
    }
}
