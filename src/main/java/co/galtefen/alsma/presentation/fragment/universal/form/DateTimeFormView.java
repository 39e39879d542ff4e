/*
 * Shows a date-and-time form field: a read-only line in VIEW state, and in ADD or EDIT state a
 * tappable header that expands a row of number pickers built from the picker adapter. mCalendar
 * holds the value. Data set on the form entity is parsed into it, picker moves rebuild it through
 * updateCalendar (the change listener can veto this), and updateViews writes it back into the
 * labels and the picker positions. The editor widgets are inflated lazily from a view stub by
 * initEditMode, so code that touches them first checks them for null. getSubmitData turns the
 * calendar into a timestamp string, shifted by an offset that depends on the current state.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.DateTimeZoneFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ad.FillBg;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.universal.form.adapter.DateTimeFormViewPickerAdapter;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimeFormView extends FormView implements FormView.HasSubmitData, FormView.IDateFormView {

	/**
	 * Format selectors passed to DateTimeUtils.formatInTimeZone in updateViews; their meaning is
	 * decided there, not here.
	 */
	private static final int DATE_FORMAT = 98326;
	private static final int TIME_FORMAT = 1;
	private static final int DATE_TIME_FORMAT = 98327;
	private final AbsTextView mTitleInViewMode;
	private final AbsTextView mValueInViewMode;
	private final IColorResources mColorResources;
	private TextView mTitle;
	private TextView mEditTimeTextView;
	/**
	 * Current value. It is null in ADD state until data arrives or the user moves a picker, and
	 * getSubmitData sends an empty model while it is null.
	 */
	private Calendar mCalendar;
	private final DateTimeFormViewPickerAdapter mAdapter;
	private LinearLayout mPickerLayout;
	private OnDateChangedListener mDateChangeListener;
	/**
	 * One listener instance is shared by every picker, so its scroll state reflects whichever
	 * picker reported last.
	 */
	private PickerListener mPickerListener = new PickerListener();
	private View mEditModeContainer;
	private final View mViewModeContainer;
	private TextView mTitleDate;
	private TextView mTitleTime;
	private View mTitleView;
	private View mEditView;
	private View mDropDownImageView;
	final private ViewStub mEditModeStub;
	private OnEditOpenListener mOnEditShowListener;

	public DateTimeFormView(FormEntity formEntity, ViewState state) {
		super(formEntity);
		// In ADD state the value starts empty so the header stays blank until the user chooses;
		// other states start from the current moment.
		mCalendar = state == ViewState.ADD ? null : Calendar.getInstance();
		// Only string and date-time-zone data carry a value here; any other data type leaves the
		// calendar unchanged.
		formEntity.setOnDataSetListener(data -> {
			if (data != null) {
				String calendarDateTime = null;
				if (data instanceof StringFormDataModel) {
					calendarDateTime = ((StringFormDataModel) data).getValue();
				} else if (data instanceof DateTimeZoneFormDataModel) {
					calendarDateTime = ((DateTimeZoneFormDataModel) data).getValue();
				}
				if (calendarDateTime != null) {
					if (mCalendar == null)
						mCalendar = Calendar.getInstance();
					// A value not in this UTC pattern makes parse return null and falls through to
					// the time-zone-aware parser below.
					Date serverDate = DateTimeUtils.getInstance().parse(calendarDateTime, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
					if (serverDate != null) {
						mCalendar.setTime(serverDate);
					} else {
						long calendarDateTimeLong = DateTimeUtils.stringToTimestampTZ(calendarDateTime);
						mCalendar.setTimeInMillis(calendarDateTimeLong);
					}
				}
				// In ADD state the parsed value is stored but not displayed, so the blank header
				// from firstViewUpdate stays.
				if (getState() != ViewState.ADD) {
					updateViews();
				}
			}
		});
		Context context = AbsContext.getInstance().getContext();
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mTitleView = inflate.inflate(R.layout.form_view_date_time_title, null);
		mEditModeStub = mTitleView.findViewById(R.id.date_time_edit_mode_container_stub);
		App application = App.getApplication(context);
		mColorResources = application.getColorResources();
		mViewModeContainer = mTitleView.findViewById(R.id.date_time_view_mode_container);
		mTitleInViewMode = mViewModeContainer.findViewById(R.id.date_time_view_mode_title);
		if (!hasTitle()) {
			mTitleInViewMode.setVisibility(View.GONE);
		}
		mValueInViewMode = mViewModeContainer.findViewById(R.id.date_time_view_mode_value);
		// Tapping the header toggles the picker editor, except in VIEW state, where the field is
		// read-only.
		mTitleView.setOnClickListener(v -> {
			if (!getState().equals(ViewState.VIEW)) {
				if (isEditShowed()) {
					hideEdit();
				} else {
					showEdit();
				}
			}
		});

		mTitleInViewMode.setText(getModel().getName());

		// The adapter must exist before setState, because for ADD and EDIT setState calls
		// initEditMode, which builds the pickers from it.
		mAdapter = new DateTimeFormViewPickerAdapter(context);

		setState(state);

		// The labels are filled only after setState, because only then do the editor widgets
		// exist.
		firstViewUpdate();
		applyStyles();
	}

	/**
	 * The stub has a parent only until it is inflated, so the widgets are looked up once. Every
	 * later call still resets the label and rebuilds the pickers. The editor view is inflated
	 * without a parent and is not attached here; getEditView exposes it.
	 */
	void initEditMode() {
		if (mEditModeStub.getParent() != null) {
			mEditModeStub.inflate();
			mEditModeContainer = mTitleView.findViewById(R.id.date_time_edit_mode_container);
			mTitle = mTitleView.findViewById(R.id.start_label);
			mTitleDate = mTitleView.findViewById(R.id.date_label);
			mTitleTime = mTitleView.findViewById(R.id.time_label);
			mDropDownImageView = mTitleView.findViewById(R.id.dropdown);
			LayoutInflater inflate = (LayoutInflater) mEditModeContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mEditView = inflate.inflate(R.layout.form_view_date_time_edit, null);
			mPickerLayout = mEditView.findViewById(R.id.root_view);
			mEditTimeTextView = mEditView.findViewById(R.id.choosed_date_label);
		}
		mTitle.setText(getModel().getName());
		initDateTimeView();
	}

	/**
	 * A helper style goes to the value text if that text supports it, otherwise to the title.
	 * FillBg colours the whole header, and any other style is ignored.
	 */
	private void applyStyles() {
		List<IStyle> styles = getModel().getStyles();
		styles.forEach(style -> {
			if (style instanceof IStyleApplyHelper) {
				IStyleApplyHelper helper = (IStyleApplyHelper) style;
				if (helper.isSupported(mValueInViewMode)) {
					helper.applyStyle(mValueInViewMode);
				} else if (helper.isSupported(mTitleInViewMode)) {
					helper.applyStyle(mTitleInViewMode);
				}
			} else if (style instanceof FillBg) {
				mTitleView.setBackgroundColor(((FillBg) style).getValue());
			}
		});
	}

	public void setOnDateChangeListener(OnDateChangedListener listener) {
		mDateChangeListener = listener;
	}

	/**
	 * Builds one NumberPicker per adapter column. Its displayed strings are indexed 0 to n-1, so a
	 * picker's value is an index into them, which updateCalendar and updateViews read as a day
	 * offset, hour, minute or AM/PM flag.
	 */
	private void initDateTimeView() {
		for (int i = 0; i < mAdapter.getPickerCount(); i++) {
			String[] values = new String[mAdapter.getItemCountAtPicker(i)];
			for (int j = 0; j < mAdapter.getItemCountAtPicker(i); j++) {
				values[j] = mAdapter.getValue(i, j);
			}

			Context context = mTitleView.getContext();
			NumberPicker numberPicker = new NumberPicker(
					new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle));
			numberPicker.setDisplayedValues(values);
			numberPicker.setMinValue(0);
			numberPicker.setMaxValue(values.length - 1);
			numberPicker.setOnValueChangedListener(mPickerListener);
			numberPicker.setOnScrollListener(mPickerListener);
			// position 368 of the day picker stands for today
			if (i == 0) {
				numberPicker.setValue(368);
			}

			// The old pickers are removed only when at least one new one is being added, so a
			// rebuild replaces them rather than appending.
			if (i == 0) {
				mPickerLayout.removeAllViews();
			}

			mPickerLayout.addView(numberPicker);
		}
	}

	/**
	 * Stores the caller's instance itself, so later changes the caller makes to it also change
	 * this field.
	 */
	public void setCalendar(Calendar calendar) {
		mCalendar = calendar;
		updateViews();
	}

	/**
	 * Does nothing while the value is empty (ADD state before any choice).
	 */
	public void addHours(int hours) {
		if (mCalendar != null) {
			mCalendar.add(Calendar.HOUR, hours);
			updateViews();
		}
	}

	/**
	 * Copies only day, month and year, so the current time of day is kept.
	 */
	public void setDateOnly(Calendar calendar) {
		if (mCalendar != null) {
			int day = calendar.get(Calendar.DATE);
			mCalendar.set(Calendar.DATE, day);

			int month = calendar.get(Calendar.MONTH);
			mCalendar.set(Calendar.MONTH, month);

			int year = calendar.get(Calendar.YEAR);
			mCalendar.set(Calendar.YEAR, year);

			updateViews();
		}
	}

	/**
	 * Starts from the current moment and applies each picker. Picker 0 is a day offset, picker 1
	 * the hour, picker 2 the minute and picker 3 AM/PM. Seconds and milliseconds stay those of
	 * now. Example: day value 370 gives now plus 2 days.
	 */
	private void updateCalendar() {
		Calendar calendar = Calendar.getInstance();
		if (mPickerLayout != null) {
			for (int i = 0; i < mAdapter.getPickerCount(); i++) {
				NumberPicker np = (NumberPicker) mPickerLayout.getChildAt(i);
				switch (i) {
					case 0: {
						int dayDiffs = np.getValue() - 368;
						calendar.add(Calendar.DATE, dayDiffs);
					}
					break;
					case 1: {
						// In 12-hour mode HOUR covers 0 to 11 and picker 3 supplies AM/PM; in
						// 24-hour mode HOUR_OF_DAY takes the full hour.
						calendar.set(mAdapter.is24HourFormat() ? Calendar.HOUR_OF_DAY : Calendar.HOUR,
								np.getValue());
					}
					break;
					case 2: {
						calendar.set(Calendar.MINUTE, np.getValue());
					}
					break;
					case 3: {
						calendar.set(Calendar.AM_PM, np.getValue());
					}
					break;
				}
			}
		}
		// A listener returning false rejects the change. The stored value then stays as it was and
		// the pickers are not reset to it.
		if (mDateChangeListener == null || mDateChangeListener.onDateChange(calendar)) {
			mCalendar = calendar;
			updateViews();
		}
	}

	/**
	 * In ADD state the editor labels are cleared instead of being filled with a default time. The
	 * editor widgets exist only if setState has already run initEditMode.
	 */
	private void firstViewUpdate() {
		if (getState() != ViewState.ADD)
			updateViews();
		else if (mEditTimeTextView != null) {
			mEditTimeTextView.setText("");
			mTitleDate.setText("");
			mTitleTime.setText("");
		}
	}

	/**
	 * Falls back to now when the value is empty, formats in the calendar's own time zone, then
	 * moves each picker to match. This is the inverse of updateCalendar. NumberPicker.setValue
	 * does not fire the value-change listener, so this does not loop back.
	 */
	private void updateViews() {
		if (mCalendar == null) {
			mCalendar = Calendar.getInstance();
		}

		Context context = mTitleView.getContext();
		String shortDate = DateTimeUtils.formatInTimeZone(context, mCalendar.getTimeInMillis(), mCalendar.getTimeZone(), DATE_FORMAT);
		String shortTime = DateTimeUtils.formatInTimeZone(context, mCalendar.getTimeInMillis(), mCalendar.getTimeZone(), TIME_FORMAT);
		if (mEditTimeTextView != null) {
			mEditTimeTextView.setText(DateTimeUtils.formatInTimeZone(context, mCalendar.getTimeInMillis(), mCalendar.getTimeZone(), DATE_TIME_FORMAT));
			mTitleDate.setText(shortDate);
			mTitleTime.setText(shortTime);
		}
		// The view-mode line joins the short date and short time with one space.
		mValueInViewMode.setText(shortDate + " " + shortTime);

		Calendar currentDate = Calendar.getInstance();
		if (mPickerLayout != null) {
			for (int i = 0; i < mAdapter.getPickerCount(); i++) {
				NumberPicker np = (NumberPicker) mPickerLayout.getChildAt(i);

				switch (i) {
					case 0: {
						long difference = mCalendar.getTimeInMillis();
						long currentTime = currentDate.getTimeInMillis();
						int dayDiffs = DateTimeUtils.getDayDiffs(difference, currentTime) + 368;
						np.setValue(dayDiffs);
					}
					break;

					case 1: {
						np.setValue(mCalendar.get(mAdapter.is24HourFormat()
								? Calendar.HOUR_OF_DAY : Calendar.HOUR));
					}
					break;

					case 2: {
						np.setValue(mCalendar.get(Calendar.MINUTE));
					}
					break;

					case 3: {
						np.setValue(mCalendar.get(Calendar.AM_PM));
					}
					break;
				}
			}
		}
	}

	public Calendar getCalendar() {
		return mCalendar;
	}

	@Override
	public boolean isEditShowed() {
		// False before the editor has been inflated.
		return mEditView != null && mEditView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Inflates the editor on first use. The open listener is told before the editor becomes
	 * visible.
	 */
	public void showEdit() {
		if (mEditTimeTextView == null)
			initEditMode();
		if (mOnEditShowListener != null)
			mOnEditShowListener.onEditShow();
		mEditView.setVisibility(View.VISIBLE);
		mTitleDate.setTextColor(mColorResources.getColorInt(CR.colorPrimary));
		mTitleTime.setTextColor(mColorResources.getColorInt(CR.colorPrimary));
		mDropDownImageView.setBackgroundResource(R.drawable.triangle_up_green);
	}

	@Override
	public void hideEdit() {
		mEditView.setVisibility(View.GONE);
		mTitleDate.setTextColor(ContextCompat.getColor(mTitleView.getContext(), R.color.form_fields_text_color));
		mTitleTime.setTextColor(ContextCompat.getColor(mTitleView.getContext(), R.color.form_fields_text_color));
		mDropDownImageView.setBackgroundResource(R.drawable.triangle_down_black);
	}

	@Override
	public View getTitleView() {
		return mTitleView;
	}

	@Override
	public View getEditView() {
		return mEditView;
	}

	/**
	 * tz is a zone offset in hours taken from existing date-time-zone data, else 0. ADD subtracts
	 * the device zone's offset at that instant; EDIT subtracts tz, e.g. tz 3 removes 3*1000*60*60
	 * = 10,800,000 ms. Fields without a time zone are sent unshifted, and VIEW state or an empty
	 * value gives an empty model.
	 */
	@Override
	public IFormDataModel getSubmitData() {
		IFormDataModel data = getData();
		float tz = data != null && data instanceof DateTimeZoneFormDataModel
				? ((DateTimeZoneFormDataModel)data).getTz()
				: 0;
		DateTimeZoneFormDataModel model = new DateTimeZoneFormDataModel();
		if (mCalendar != null) {
			switch (getState()) {
				case ADD:
					long timeStampWithoutTz = mCalendar.getTimeInMillis();
					timeStampWithoutTz -= !isDateTimeWithoutTimeZone() ? mCalendar.getTimeZone().getOffset(timeStampWithoutTz) : 0;
					model.setValue(DateTimeUtils.timestampToStringOrigin(timeStampWithoutTz));
					break;
				case EDIT:
					long timeStamp = mCalendar.getTimeInMillis();
					timeStamp -= !isDateTimeWithoutTimeZone() ? (long) (tz * 1000 * 60 * 60) : 0;
					model.setValue(DateTimeUtils.timestampToStringOrigin(timeStamp));
					break;
			}
		}
		return model;
	}

	private boolean isDateTimeWithoutTimeZone() {
		return getModel().getTypeName().equals(FormFieldModel.TypeName.DATE_TIME_WITHOUT_TIMEZONE);
	}

	@Override
	public void setState(ViewState state) {
		super.setState(state);
		switch (state) {
			case ADD:
			case EDIT:
				initEditMode();
				if (state == ViewState.EDIT && mCalendar != null) {
					updateViews();
				}
				mEditView.setVisibility(View.GONE);
				mTitleView.setVisibility(View.VISIBLE);

				mTitleDate.setTextColor(ContextCompat.getColor(mTitleView.getContext(), R.color.black));
				mTitleTime.setTextColor(ContextCompat.getColor(mTitleView.getContext(), R.color.black));

				mViewModeContainer.setVisibility(View.GONE);
				mEditModeContainer.setVisibility(View.VISIBLE);
				break;
			case VIEW:
				if (mEditView != null) {
					mEditView.setVisibility(View.GONE);
					mEditModeContainer.setVisibility(View.GONE);
				}
				mTitleView.setVisibility(View.VISIBLE);
				mViewModeContainer.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public String getDataName() {
		return getModel().getDataName();
	}

	@Override
	public Date getViewDate() {
		if (mCalendar != null)
			return mCalendar.getTime();
		else
			return null;
	}

	@Override
	public void setOnEditOpenListener(OnEditOpenListener listener) {
		mOnEditShowListener = listener;
	}

	/**
	 * Commits picker changes only when scrolling is idle. During a fling the intermediate values
	 * are ignored, and the final idle callback rebuilds the calendar once.
	 */
	private class PickerListener implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {

		/**
		 * Starts equal to SCROLL_STATE_IDLE, so a value change that arrives before any scroll
		 * event, such as a tap, commits at once.
		 */
		private int scrollState = 0;

		@Override
		public void onScrollStateChange(NumberPicker view, int scrollState) {
			this.scrollState = scrollState;
			if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
				updateCalendar();
			}
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
				updateCalendar();
			}
		}
	}
}
