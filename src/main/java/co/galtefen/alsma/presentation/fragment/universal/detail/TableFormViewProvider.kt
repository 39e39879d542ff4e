/*
 * Builds the on-screen view for each form field of a table-style detail screen by switching on the
 * field model's type name. It is a subclass of FormViewProvider and reuses the base class's state:
 * view state, events handler, data provider, toolbar style and radio listener. The screen
 * component and router are kept only for nested table views. Several views receive this provider
 * so they can build their own child views. Click callbacks for images, person headers and delete
 * buttons are wired here and forwarded to the events handler. Type names not listed get no view.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail

import android.content.Context

import co.galtefen.alsma.data.ModelsConverter
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IClickable.ClickReaction
import co.galtefen.alsma.data.model.TimeZoneDictModel
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.FormFieldModel.TypeName
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.models.view.AlsmaActivityParams
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.form.ActivityButtonView
import co.galtefen.alsma.presentation.fragment.universal.form.ButtonFormView
import co.galtefen.alsma.presentation.fragment.universal.form.ButtonFormView.OnFormViewClickListener
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView
import co.galtefen.alsma.presentation.fragment.universal.form.ChatGroupActivityFormView
import co.galtefen.alsma.presentation.fragment.universal.form.DateFormView
import co.galtefen.alsma.presentation.fragment.universal.form.DateTimeFormView
import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.GroupItemFormView
import co.galtefen.alsma.presentation.fragment.universal.form.HeaderFormView
import co.galtefen.alsma.presentation.fragment.universal.form.HtmlFormView
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView.ImageClickListener
import co.galtefen.alsma.presentation.fragment.universal.form.InfoImageFormView
import co.galtefen.alsma.presentation.fragment.universal.form.ListFormView
import co.galtefen.alsma.presentation.fragment.universal.form.LocationFormView
import co.galtefen.alsma.presentation.fragment.universal.form.PickerTextFormView
import co.galtefen.alsma.presentation.fragment.universal.form.QRCodeScannerButton
import co.galtefen.alsma.presentation.fragment.universal.form.RatingsDisplayFormView
import co.galtefen.alsma.presentation.fragment.universal.form.RatingsEditFormView
import co.galtefen.alsma.presentation.fragment.universal.form.RolloutButton
import co.galtefen.alsma.presentation.fragment.universal.form.SingleDateFormView
import co.galtefen.alsma.presentation.fragment.universal.form.TableImageFormView
import co.galtefen.alsma.presentation.fragment.universal.form.TableNestedViewFormView
import co.galtefen.alsma.presentation.fragment.universal.form.TableStaticTextFormView
import co.galtefen.alsma.presentation.fragment.universal.form.TableTextFormView
import co.galtefen.alsma.presentation.fragment.universal.form.TimeFrameFormView
import co.galtefen.alsma.presentation.fragment.universal.form.ToggleFormView
import co.galtefen.alsma.presentation.fragment.universal.form.TypablePickerTextFormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.fragment.universal.form.person.PersonHeaderFormView
import co.galtefen.alsma.presentation.fragment.universal.form.person.PersonHeaderFormView.OnActivityClickListener
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView
import co.galtefen.alsma.presentation.router.IExplorableRouter

/**
 * Forwards the first five constructor arguments unchanged to FormViewProvider and keeps
 * screenComponent and router as private fields, since only the nested-view branches need them.
 */
class TableFormViewProvider(
    formEventsHandler: IFormEventsHandler,
    formDataProvider: IFormDataProvider,
    viewState: ViewState,
    toolbarStyle: ToolbarLayoutManager.ToolbarStyle?,
    radioChangesListener: RadioControlFormView.RadioChangesListener?,
    private val screenComponent: ScreenComponent,
    private val router: IExplorableRouter
) : FormViewProvider(
    formEventsHandler, formDataProvider, viewState, toolbarStyle, radioChangesListener
) {
    /**
     * Constructs a new view on every call, so callers must not expect the same instance back for a
     * field. Returns null when the type name is not matched, which leaves that field without a
     * view.
     */
    override fun getFormView(field: FormEntity, context: Context): FormView? {
        return when (field.model.typeName) {
            TypeName.VIEW_HEADER_NAME -> HeaderFormView(field, mViewState)
            TypeName.RATINGS_VIEW -> RatingsDisplayFormView(field, mViewState, mFormEventsHandler)
            TypeName.RATINGS_EDIT -> RatingsEditFormView(field, mViewState)
            TypeName.ACTIVITY_BUTTON -> ActivityButtonView(context, field, mFormEventsHandler)
            TypeName.TOGGLE -> ToggleFormView(field, mViewState, mToolbarStyle)
            // VIEW and EXPLORE_DATA both build a TableNestedViewFormView with identical arguments,
            // so a change to one branch usually needs the same change in the other.
            TypeName.VIEW -> TableNestedViewFormView(
                field, mFormEventsHandler, mDataProvider, screenComponent, router
            )
            TypeName.MULTI_LINE_STATIC_TEXT -> TableStaticTextFormView(field, mViewState)
            // The anonymous listener captures the inherited handler and data provider at click
            // time and hands the clicked view to openImageIntent. This provider is passed as the
            // last argument.
            TypeName.IMAGE -> TableImageFormView(field, object : ImageClickListener {
                override fun onFormClick(view: ImageFormView) {
                    openImageIntent(view, mFormEventsHandler, mDataProvider)
                }
            }, this)
            // Single-line and multi-line text share one view class, and it is the only text branch
            // that receives the Android context.
            TypeName.SINGLE_LINE_TEXT, TypeName.MULTI_LINE_TEXT -> TableTextFormView(
                field,
                context,
                this
            )
            TypeName.ROLLOUT -> RolloutButton(field, mFormEventsHandler)
            TypeName.GROUP_ITEM -> GroupItemFormView(
                field,
                this
            )
            TypeName.CALENDAR_ACTIVTY -> CalendarActivityButtonView(
                field,
                mViewState,
                mFormEventsHandler
            )
            TypeName.CHAT_GROUP_ACTIVITY -> ChatGroupActivityFormView(
                field,
                mViewState,
                mFormEventsHandler
            )
            TypeName.QR_CODE_SCANNER -> QRCodeScannerButton(field, mFormEventsHandler)
            TypeName.FILE -> FileFormView(field, mDataProvider, mFormEventsHandler)
            // apply lets the listener be attached before the view is returned, so the header is
            // never handed out without click handling.
            TypeName.PERSON_FORM_HEADER -> PersonHeaderFormView(field).apply {
                setOnActivityClickListener(object : OnActivityClickListener {
                    override fun onInfoActivityClick(personId: String, selectionViewId: Long) {
                        // Opens an item screen for the person. The selection view id is carried as
                        // a string inside the ClickReaction, so an id of 42L becomes "42" with a
                        // first argument of 0.
                        mFormEventsHandler.showItemScreen(
                            IClickable.Stub(
                                personId,
                                ClickReaction(
                                    0, selectionViewId.toString()
                                )
                            )
                        )
                    }

                    // Starts the "chat" activity for the person using a stub that has no click
                    // reaction; the activity parameters are null and true.
                    override fun onChatActivityClick(personID: String) {
                        mFormEventsHandler.handleActivity(
                            IClickable.Stub(personID, null),
                            AlsmaActivity(
                                "chat", AlsmaActivityParams(
                                    null, true
                                )
                            )
                        )
                    }
                })
            }
            TypeName.RADIO_CONTROL -> RadioControlFormView(
                field, mToolbarStyle, this,
                mRadioChangesListener
            )
            TypeName.EXPLORE_DATA -> TableNestedViewFormView(
                field, mFormEventsHandler, mDataProvider, screenComponent, router
            )
            // Both date-time variants, with and without time zone, share DateTimeFormView and
            // differ only in the model's type name.
            TypeName.DATE_TIME, TypeName.DATE_TIME_WITHOUT_TIMEZONE -> DateTimeFormView(
                field,
                mViewState
            )
            TypeName.HTML_CONTENT -> HtmlFormView(field)
            // The date comes from the data provider's extra data under "KEY_EXTRA_DATE". If there
            // is no extra data or that key is missing, null is passed through and the view gets no
            // preset date.
            TypeName.TIME_FRAME -> {
                val date: String? = mDataProvider.provideExtraData()?.getString(
                    "KEY_EXTRA_DATE"
                )
                TimeFrameFormView(
                    field, this,
                    date
                )
            }
            TypeName.VIEW_INFO -> InfoImageFormView(field)
            // A click passes the clicked field's model, not the FormEntity, to the handler's
            // delete call.
            TypeName.DELETE_ACTIVITY_BUTTON -> ButtonFormView(field).apply {
                setOnFormViewClickListener(object : OnFormViewClickListener {
                    override fun onClick(model: IFormFieldModel) {
                        mFormEventsHandler.delete(model)
                    }
                })
            }
            TypeName.LOCATION -> LocationFormView(
                field,
                this,
                mFormEventsHandler,
                mDataProvider
            )
            // Entity items nested in a location field are shown as locked typable pickers
            TypeName.ENTITY_ITEM -> if (field.parent != null && field.parent?.model?.typeName == TypeName.LOCATION) {
                TypablePickerTextFormView(field).apply { lockEditMode() }
            } else {
                // The time zone is written into the field before the view is built, so the view is
                // created with that value already set.
                val extras = mDataProvider.provideExtraData()
                if (extras != null) {
                    // getParcelable returns null when the key is absent, which leaves the field's
                    // data untouched.
                    val tz: TimeZoneDictModel? = extras.getParcelable("KEY_EXTRA_TZ")
                    // Only runs when extra data exists and holds a "KEY_EXTRA_TZ" parcelable.
                    if (tz != null) field.setData(ModelsConverter.toEntityDataModel(tz), true)
                }
                // Here return exits getFormView directly instead of yielding a value from the
                // when. The caller still receives this picker view.
                return PickerTextFormView(
                    field, mViewState, mDataProvider,
                    mFormEventsHandler
                )
            }
            // Unlike ENTITY_ITEM under a location, this typable picker is not put into locked edit
            // mode.
            TypeName.TYPEABLE_ENTITY_ITEM -> TypablePickerTextFormView(
                field
            )
            // A parentFieldId of 0L selects SingleDateFormView. Any other value, for example 5L,
            // selects DateFormView, which receives only the field.
            TypeName.DATE -> if (field.model.parentFieldId != 0L) DateFormView(field) else SingleDateFormView(
                field
            )
            // Email, phone and URL fields share ListFormView and differ only in the model's type
            // name.
            TypeName.EMAIL, TypeName.PHONE, TypeName.URL -> ListFormView(
                field, mViewState,
                mToolbarStyle, mFormEventsHandler
            )
            else -> null
        }
    }
}
