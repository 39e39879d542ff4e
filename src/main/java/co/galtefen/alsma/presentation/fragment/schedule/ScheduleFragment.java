/*
 * Drives a form for creating or editing one schedule entry: name, notes, location, color, start
 * and end time, alerts and participants. create() decides between a new and an existing schedule,
 * sets both timestamps and loads alert, color and type lists from the local database; setStrings()
 * and fill() then label the views, prefill them and wire the appointment switch. One shared
 * date/time picker edits either the start or the end, chosen by mTimePickMode, and a timestamp is
 * written back from the pickers only when that mode is left. save() and activity_button() send the
 * schedule to the API and report "update" or "remove" through onData.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmDatabase;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiColorEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiTypeEntity;
import co.galtefen.alsma.data.models.view.ExploreItemEntity;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.dialog.AddAlertsDialog_;
import co.galtefen.alsma.presentation.dialog.SelectScheduleColorDialog_;
import co.galtefen.alsma.presentation.fragment.support.SupportFragment;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.view.ColorButton;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.alsma.utils.Message;
import co.galtefen.alsma.utils.Utils;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds the form's views plus the edit state: the schedule being built, both timestamps in epoch
 * millis and which of them the pickers currently edit. setStrings() reads mStringResources and
 * mUpdateSchedule, so create() has to run before it.
 */
@Deprecated
public class ScheduleFragment extends SupportFragment<IExplorableContainer> implements TimePicker.OnTimeChangedListener {
    private static final String LOG_TAG = ScheduleFragment.class.getSimpleName();
    /**
     * The quoted ':split' is copied verbatim into the output, between the day part and the HH:mm
     * part, so splitting on ":split" yields exactly two strings, the second being a time such as
     * "09:30".
     */
    private static final String DATE_PATTERN = "EEE, d LLL yyyy':split'HH:mm";

    View mToolbar;

    /**
     * One picker pair serves both timestamps; mTimePickMode says which one its values belong to.
     */
    TimePicker mTimePicker;

    DatePicker mDatePicker;

    /**
     * Holds the pickers; visible only while mTimePickMode is START or END.
     */
    View mDateContainer;

    LinearLayout mDeleteButton;

    AbsEditText mEventNameEditText;

    AbsEditText mEventNotesEditText;

    RelativeLayout mPartiesContainer;

    TextView mStartDateTextView;

    TextView mEndDateTextView;

    AbsEditText mLocationHintLabel;

    SwitchCompat mAppointmentSwitchLabel;

    AbsTextView mCancelLabel;

    AbsTextView mAddNotificationLabel;

    AbsTextView mDeleteText;

    FrameLayout mEventDetailsContainer;

    AbsTextView mEventDetailsLabel;

    AbsTextView mSaveLabel;

    AbsTextView mTitleLabel;

    ColorButton mColorButton;

    AbsTextView mStartLabel;

    AbsTextView mPartiesTextView;

    LinearLayout mNotificationsLayout;

    AbsTextView mEndLabel;

    /**
     * Null on entry means a new schedule; create() replaces null with a fresh AlsmSchedule, so
     * every later method can use it without a check.
     */
    AlsmSchedule mSchedule;
    /**
     * NONE means the pickers are hidden and neither timestamp is being edited.
     */
    TimePickMode mTimePickMode = TimePickMode.NONE;
    long mStartEventDate;
    long mEndEventDate;
    /**
     * Set only by create() when an existing schedule was supplied; it picks the title, the
     * prefilled fields and whether deleting is allowed.
     */
    boolean mUpdateSchedule;
    boolean mNeedShowToolbarAfterDestroy;

    /**
     * Assigned in onSetupWithComponent; every database and API call in this class goes through it.
     */
    AlsmSDK mAlsmSDK;

    private IStringResources mStringResources;

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        mAlsmSDK = component.getAlsmSdk();
    }

    void create() {
        mStringResources = App.getApplication(getContext()).getStringResources();
        // A null schedule means creating a new entry, so the delete row is hidden and the times
        // default to now.
        if (mSchedule == null) {
            mSchedule = AlsmSchedule.create();
            mStartEventDate = Calendar.getInstance().getTimeInMillis();
            // A new event defaults to a one-hour span, e.g. a start at 10:00 gives an end at
            // 11:00.
            mEndEventDate = mStartEventDate + DateUtils.HOUR_IN_MILLIS;
            if (mDeleteButton != null) mDeleteButton.setVisibility(View.GONE);
        } else {
            mUpdateSchedule = true;
            if (mDeleteButton != null) mDeleteButton.setVisibility(View.VISIBLE);
            // An existing schedule stores its bounds as strings, which are converted to the
            // millisecond timestamps the pickers and save() work with.
            mStartEventDate = DateTimeUtils.stringToTimestamp(mSchedule.getFromDateString());
            mEndEventDate = DateTimeUtils.stringToTimestamp(mSchedule.getToDateString());
        }

        // The linked-event row appears only when the schedule refers to an event, and the location
        // can be typed only when it does not.
        mEventDetailsContainer.setVisibility(mSchedule.getEventId() != null ? View.VISIBLE : View.GONE);
        mLocationHintLabel.setEnabled(mSchedule.getEventId() == null);

        final AlsmDatabase database = mAlsmSDK.getDatabase();

        // Loads the three lookup tables one after another, each doOnNext storing its list on the
        // schedule before the next query starts. The final subscriber ignores the type list it
        // receives and walks the stored alerts instead, giving each one display text and a
        // selected flag.
        database
                .getRecords(MsiAlertTypeEntity.class)
                .doOnNext(list -> mSchedule.setAlerts(list))
                .flatMap(list -> database.getRecords(MsiColorEntity.class))
                .doOnNext(list -> mSchedule.setColors(list))
                .flatMap(list -> database.getRecords(MsiTypeEntity.class))
                .doOnNext(list -> mSchedule.setTypes(list))
                .subscribe(list -> Observable.from(mSchedule.getAlerts()).subscribe(msiAlertTypeEntity -> {
                    final CharSequence translation = mStringResources.getStringTranslation(msiAlertTypeEntity.getTrId());
                    msiAlertTypeEntity.text = translation == null? "<none>" : translation.toString();
                    // Marks alerts already chosen on this schedule; fillAlerts() later shows only
                    // alerts whose flag is set.
                    msiAlertTypeEntity.isSelected = mSchedule.hasSelectedAlert(msiAlertTypeEntity.getId());
                }));

        setCurrentScreenName(getClass());
    }

    void setStrings() {
        mStartLabel.setTextCompat(SR.from_text);
        mEndLabel.setTextCompat(SR.to_text);

        // mUpdateSchedule was set in create(), so the title tells editing apart from creating.
        mTitleLabel.setTextCompat(mUpdateSchedule ? SR.update_event_text : SR.new_event_text);

        mSaveLabel.setTextCompat(SR.save_text);
        // The switch is a plain SwitchCompat rather than an AbsTextView, so it gets the resolved
        // string directly.
        mAppointmentSwitchLabel.setText(mStringResources.getString(SR.appointment_text));
        mCancelLabel.setTextCompat(SR.cancel_text);
        mAddNotificationLabel.setTextCompat(SR.add_notification_text);
        mDeleteText.setTextCompat(SR.delete_event_text);

        mPartiesTextView.setTextCompat(SR.invite_people);
        mEventDetailsLabel.setTextCompat(SR.linked_event_details_text);
        IColorResources colorResources = App.getApplication(getContext()).getColorResources();
        mTitleLabel.setTextColor(colorResources.getColorInt(CR.toolbar_content_color));
        mSaveLabel.setTextColor(colorResources.getColorInt(CR.toolbar_content_color));
        mCancelLabel.setTextColor(colorResources.getColorInt(CR.toolbar_content_color));
        mToolbar.setBackgroundColor(colorResources.getColorInt(CR.colorPrimary));


        // In edit mode the fields are prefilled from the schedule, and hints are used only for a
        // new entry.
        if (mUpdateSchedule) {
            mEventNameEditText.setText(mSchedule.getName());
            mLocationHintLabel.setText(mSchedule.getLocation());
            mEventNotesEditText.setText(mSchedule.getNotes());
            mColorButton.setColor(mSchedule.getParsedColor());
            // Builds the alert rows 300 ms later on the main thread, using whatever selected flags
            // the alerts carry by then.
            addSubscription(Observable
                    .timer(300, TimeUnit.MILLISECONDS)
                    .onBackpressureBuffer()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        fillAlerts();
                    }));
            } else {
            mEventNameEditText.setHintCompat(SR.new_event_text);
            mLocationHintLabel.setHintCompat(SR.location_text);
            mEventNotesEditText.setHintCompat(SR.notes_text);
        }
    }

    void fill() {
        // The listener does nothing; picker values are read only when a timestamp is committed
        // through fillCalendarFromPickers.
        mTimePicker.setOnTimeChangedListener(this);
        // Follows the device's 12/24-hour setting. getCurrentHour still returns 0–23 either way.
        mTimePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

        // Toggling the switch changes the stored schedule type and shows or hides the participants
        // row to match.
        mAppointmentSwitchLabel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateScheduleType(isChecked ? AlsmSchedule.ScheduleType.APPOINTMENT : AlsmSchedule.ScheduleType.GENERAL);
            mPartiesContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Sets the type to GENERAL at setup, before any participants are loaded.
        updateScheduleType(AlsmSchedule.ScheduleType.GENERAL);
    }

    /**
     * Looks up the type entity whose string matches the enum name and stores its numeric id on the
     * schedule as a string. A failed lookup is only logged and leaves the type unchanged.
     */
    private void updateScheduleType(AlsmSchedule.ScheduleType scheduleType) {
        mAlsmSDK
                .getDatabase()
                .getMsiTypeByString(scheduleType.toString())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msiTypeEntity -> mSchedule.setType(String.valueOf(msiTypeEntity.getId())),
                        throwable -> Timber.e(throwable, "Error in getMsiByString from database"));
    }

    /**
     * Renders both stored timestamps as a small day line above a full-size time line.
     */
    void setDates() {
        String[] split1 = new SimpleDateFormat(DATE_PATTERN).format(mStartEventDate).split(":split");
        buildSpan(mStartDateTextView, split1);
        String[] split2 = new SimpleDateFormat(DATE_PATTERN).format(mEndEventDate).split(":split");
        buildSpan(mEndDateTextView, split2);
    }

    void getParticipants() {
        // Participants exist only for a schedule that is already stored, so new schedules skip the
        // request.
        if (mSchedule.hasId()) {
            mAlsmSDK
                    .getApi()
                    .getParticipants(String.valueOf(mSchedule.getScheduleId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(alsmParticipantsResponse -> {
                        if (alsmParticipantsResponse.hasItems()) {
                            mSchedule.setPartiesTemp(alsmParticipantsResponse.getItems());
                            mPartiesTextView.setText(mSchedule.getParticipantsNames());
                            // setChecked fires the switch listener when the state changes, so
                            // loading participants also sets the type to APPOINTMENT and shows the
                            // participants row.
                            mAppointmentSwitchLabel.setChecked(alsmParticipantsResponse.hasItems());
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }

    /**
     * Expects the day text first and the time second. When a non-empty second part exists, the
     * result reads "day\ntime" with only the day shrunk to half size. The span ends at the day's
     * length, so the newline and the time keep full size. With one part, the text is shown as is.
     */
    private void buildSpan(TextView textView, String... textToSpan) {
        SpannableStringBuilder span = new SpannableStringBuilder(textToSpan[0]);
        if (textToSpan.length != 1 && !textToSpan[1].isEmpty()) {
            span.append("\n");
            span.append(textToSpan[1]);
            span.setSpan(new RelativeSizeSpan(0.5f), 0, textToSpan[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(span);
        } else {
            textView.setText(span);
        }
    }

    void cancel() {
        DeviceUtils.hideSoftKeyboard(getActivity());
        getRouter().getExplorableRouter().performBackClick();
    }

    void save() {
        // Equal times are rejected too: a 10:00 start with a 10:00 end shows the toast and nothing
        // is sent.
        if (mEndEventDate <= mStartEventDate) {
            Message.shortToast(getContext(), "End Date can not be less Start Date");
            return;
        }

        DeviceUtils.hideSoftKeyboard(getActivity());
        // Copies every form value into the schedule right before sending, so edits made after
        // earlier taps are all included.
        mSchedule.setName(mEventNameEditText.text());
        mSchedule.setStartDate(mStartEventDate);
        mSchedule.setEndDate(mEndEventDate);
        mSchedule.setNotes(mEventNotesEditText.text());
        mSchedule.setLocation(mLocationHintLabel.text());
        mSchedule.setIncludeParties(mAppointmentSwitchLabel.isChecked());
        showProgress();
        // On success the server's copy replaces mSchedule and is reported as ["update", schedule].
        // On failure only the progress is hidden and the error printed, and the form stays open.
        mAlsmSDK.getApi()
                .saveSchedule(mSchedule.build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scheduleResponse -> {
                    cancelProgress();
                    mSchedule = scheduleResponse.mSchedule;
                    Keyboard.hide(getContext(), getView());
                    onData(Arrays.asList(new Object[]{"update", mSchedule}), true);
                }, throwable -> {
                    cancelProgress();
                    throwable.printStackTrace();
                });
    }

    void color() {
        DeviceUtils.hideSoftKeyboard(getActivity());
        Bundle args = new Bundle();
        // The dialog gets the schedule under the "schedule" key. When it returns an AlsmSchedule,
        // the button color is read back from mSchedule's color string.
        args.putParcelable("schedule", mSchedule);
        //noinspection unchecked
        showDialog(SelectScheduleColorDialog_.class, args, result -> {
            if (Utils.isSameClass(result, AlsmSchedule.class)) {
                mColorButton.setColor(Color.parseColor(mSchedule.getColor()));
            }
        });
    }

    /**
     * Called when the start date text is tapped. If the pickers were editing the end, their values
     * go into mEndEventDate first, so switching straight from end to start loses no edit.
     */
    void setStartEventDate(View startDateTextView) {
        DeviceUtils.hideSoftKeyboard(getActivity());
        Calendar cal = Calendar.getInstance();
        if (mTimePickMode.equals(TimePickMode.END)) {
            fillCalendarFromPickers(cal);
            mEndEventDate = cal.getTimeInMillis();
            String[] split2 = new SimpleDateFormat(DATE_PATTERN).format(mEndEventDate).split(":split");
            buildSpan(mEndDateTextView, split2);
        }

        // The tapped view's selected state acts as the toggle. The first tap selects it and enters
        // START; a second tap deselects it and falls to NONE.
        startDateTextView.setSelected(!startDateTextView.isSelected());
        mTimePickMode = startDateTextView.isSelected() ? TimePickMode.START : TimePickMode.NONE;
        cal = Calendar.getInstance();
        switch (mTimePickMode) {
            case NONE:
                mStartDateTextView.setSelected(false);
                mEndDateTextView.setSelected(false);
                mDateContainer.setVisibility(View.GONE);
                // Leaving START copies the picker values into mStartEventDate. Example: the
                // pickers hold 14:30 on some day, so the start becomes that day at 14:30:00.000.
                fillCalendarFromPickers(cal);
                mStartEventDate = cal.getTimeInMillis();
                String[] split1 = new SimpleDateFormat(DATE_PATTERN).format(mStartEventDate).split(":split");
                buildSpan(mStartDateTextView, split1);
                break;
            case START:
                mStartDateTextView.setSelected(true);
                mEndDateTextView.setSelected(false);
                mDateContainer.setVisibility(View.VISIBLE);
                // Entering START loads the current start into the pickers, so they show what will
                // be edited.
                cal.setTimeInMillis(mStartEventDate);
                mDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                mTimePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
                mTimePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
                break;
            case END:
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of setStartEventDate for the end date: it commits a pending start edit, toggles END,
     * and writes the pickers into mEndEventDate when END is left.
     */
    void setEndEventDate(View endDateTextView) {
        DeviceUtils.hideSoftKeyboard(getActivity());
        Calendar cal = Calendar.getInstance();
        if (mTimePickMode.equals(TimePickMode.START)) {
            fillCalendarFromPickers(cal);
            mStartEventDate = cal.getTimeInMillis();
            String[] split1 = new SimpleDateFormat(DATE_PATTERN).format(mStartEventDate).split(":split");
            buildSpan(mStartDateTextView, split1);
        }

        endDateTextView.setSelected(!endDateTextView.isSelected());
        mTimePickMode = endDateTextView.isSelected() ? TimePickMode.END : TimePickMode.NONE;
        cal = Calendar.getInstance();
        switch (mTimePickMode) {
            case NONE:
                mStartDateTextView.setSelected(false);
                mEndDateTextView.setSelected(false);
                mDateContainer.setVisibility(View.GONE);
                fillCalendarFromPickers(cal);
                mEndEventDate = cal.getTimeInMillis();
                String[] split2 = new SimpleDateFormat(DATE_PATTERN).format(mEndEventDate).split(":split");
                buildSpan(mEndDateTextView, split2);
                break;
            case START:
                break;
            case END:
                mStartDateTextView.setSelected(false);
                mEndDateTextView.setSelected(true);
                mDateContainer.setVisibility(View.VISIBLE);
                cal.setTimeInMillis(mEndEventDate);
                mDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                mTimePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
                mTimePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
                break;
            default:
                break;
        }
    }


    void addParticipants() {
        DeviceUtils.hideSoftKeyboard(getActivity());

        // Opens the people picker view with the current participants preselected. The picker's
        // answer replaces the temporary participant list.
        final String viewName = "people_for_associates";
        mAlsmSDK.getViewTypeBySymbolicName(viewName)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getAuthWatcher().withAuthCheckingSingle())
                .map(iViewType -> {
                    // Existing participants go to the picker only as id stubs built from their
                    // numeric ids.
                    final List<IItemIdentificable> collect =
                            Stream.of(mSchedule.getParticipants())
                                    .map(exploreItemEntity -> new IItemIdentificable.Stub(Long.toString(exploreItemEntity.getIdLong())))
                                    .collect(ArrayList<IItemIdentificable>::new, List::add);

                    final ExceptionLogSingleSubscriber<List<IItemIdentificable>> pick = ExceptionLogSingleSubscriber.newInstance("Error pick people",
                            list -> {
                                final List<ExploreItemEntity> pickedPeople =
                                        Stream.of(list).map(identificable -> {
                                            // A stub coming back is a person who was already a
                                            // participant. It is resolved to that entity by id and
                                            // dropped if no match is found. Any other item is
                                            // newly picked and converted with ModelsConverter.
                                            if (identificable instanceof IItemIdentificable.Stub) {
                                                final long parsedId = Long.parseLong(identificable.getId());
                                                final Optional<ExploreItemEntity> optionalExistingEntity =
                                                        Stream.of(mSchedule.getParticipants())
                                                                .filter(participant -> participant.getIdLong() == parsedId)
                                                                .findFirst();
                                                return optionalExistingEntity.orElse(null);
                                            }
                                            return ModelsConverter.INSTANCE.toExploreItemEntity(identificable);
                                        }).filter(exploreItemEntity -> exploreItemEntity != null)
                                                .collect(ArrayList<ExploreItemEntity>::new, List::add);
                                mSchedule.setPartiesTemp(pickedPeople);
                                mPartiesTextView.setText(mSchedule.getParticipantsNames());
                            });
                    // Exceptions thrown inside this map, including a failed cast to
                    // IPickerViewType, reach the subscriber's error handler and are only logged.
                    return ((IPickerViewType) iViewType).pickMultiple(Parameters.empty(),
                            collect,
                            null,
                            1,
                            pick);
                }).subscribe(
                fragment -> ((IExplorableContainer) getRouter()).getExplorableRouter().showScreen(fragment),
                error -> Timber.e(error, "Error "));
    }

    /**
     * Copies the picker date and time into cal and clears seconds and milliseconds, so stored
     * timestamps fall on whole minutes. DatePicker months are 0-based like Calendar.MONTH.
     */
    private void fillCalendarFromPickers(Calendar cal) {
        cal.set(Calendar.YEAR, mDatePicker.getYear());
        cal.set(Calendar.MONTH, mDatePicker.getMonth());
        cal.set(Calendar.DATE, mDatePicker.getDayOfMonth());
        cal.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
        cal.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    void addNotification() {
        DeviceUtils.hideSoftKeyboard(getActivity());
        // When every alert is already selected there is nothing left to add, so the dialog is not
        // opened.
        if (mSchedule.allAlertsIsSelected()) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("schedule", mSchedule);
        //noinspection unchecked
        showDialog(AddAlertsDialog_.class, args, result -> {
            fillAlerts();
        });
    }

    private void fillAlerts() {
        // Clears all rows first, so repeated calls never duplicate an alert.
        mNotificationsLayout.removeAllViews();
        for (final MsiAlertTypeEntity alert : mSchedule.getAlerts()) {
            if (alert.isSelected) {
                LinearLayout child = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.notification_child_item_layout, null);
                TextView text = (TextView) child.findViewById(android.R.id.text1);
                ImageButton button = (ImageButton) child.findViewById(R.id.deleteNotification);
                text.setText(alert.text);
                // The alert travels as the button's tag, and a click clears that alert's selected
                // flag at the same time as it removes the row.
                button.setTag(alert);
                button.setOnClickListener(v -> {
                    mNotificationsLayout.removeView(child);
                    ((MsiAlertTypeEntity) v.getTag()).isSelected = false;
                });
                // The empty listener makes the row clickable, so taps on it stop there.
                child.setOnClickListener(view -> {
                });
                mNotificationsLayout.addView(child);
            }
        }
    }

    void linkedEventClick() {
        final String viewName = "event_details_without_agenda";
        mAlsmSDK.getViewTypeBySymbolicName(viewName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnSuccess(iViewType -> cancelProgress())
                .doOnError(throwable -> cancelProgress())
                .compose(getAuthWatcher().withAuthCheckingSingle())
                .subscribe(iViewType -> {
                    // Requires a non-null event id; create() shows the linked-event row only when
                    // there is one.
                    final Parameters parameters = Parameters.newBuilder().itemId(mSchedule.getEventId().toString()).build();
                    ((IExplorableContainer) getRouter()).getExplorableRouter().showScreen(iViewType, parameters);
                }, error -> Timber.e(error, "Error opening event details"));
    }

    void activity_button() {
        DeviceUtils.hideSoftKeyboard(getActivity());

        // Deleting applies only to a schedule that already exists; in create mode the tap just
        // hides the keyboard.
        if (!mUpdateSchedule) return;

        new AlertDialog.Builder(getContext())
                .setMessage(mStringResources.getString(SR.are_you_sure_text))
                .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                    dialog.dismiss();
                    showProgress();
                    // Deletes only after the user confirms. Success reports ["remove", schedule]
                    // through onData, and failure only logs and hides the progress.
                    addSubscription(mAlsmSDK
                            .getApi()
                            .deleteSchedule(mSchedule.getScheduleId(), false)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(scheduleResponse -> {
                                cancelProgress();
                                Keyboard.hide(getContext(), getView());
                                onData(Arrays.asList(new Object[]{"remove", mSchedule}), true);
                                dialog.dismiss();
                            }, throwable -> {
                                cancelProgress();
                                Timber.e("Error delete event");
                            }));
                })
                .setNegativeButton(mStringResources.getString(SR.cancel_text), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Says which timestamp the shared pickers edit; NONE means the pickers are hidden.
     */
    private enum TimePickMode {
        NONE, START, END
    }
}
