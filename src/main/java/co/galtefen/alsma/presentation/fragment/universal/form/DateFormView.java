/*
 * Shows a form field for picking a date: a title row with the chosen date as text, and a hidden
 * edit panel with three NumberPicker wheels for month, day of month and year. The shared mCalendar
 * holds the chosen date, and null means no date. Wheel changes flow through PickerListener into
 * updateCalendar, which rebuilds mCalendar and calls updateDateViews to refresh both texts and
 * re-sync the wheels. Data bound to the model fills mCalendar from its string value, and
 * getSubmitData turns mCalendar back into a string. setState switches between editable (ADD, EDIT)
 * and read-only (VIEW) looks and hides the panel.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.universal.form.adapter.DateFormViewPickerAdapter;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormView extends FormView implements FormView.HasSubmitData, FormView.IDateFormView {
    /**
     * Starts with a US locale and is rebuilt by setCurrentLangsEntity with the current language's
     * locale, so weekday and month names follow the chosen language.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("EEE, d MMM y", Locale.US);
    private final RelativeLayout mEditView;
    private final RelativeLayout mTitleView;
    private final View mFormTitleView;
    private final TextView mTitle;
    private final View mRemoveView;
    private final AbsTextView mDateText;
    private final View mEditSeparator;
    private final TextView mEditDateText;
    private LinearLayout mNumberPickerLayout;
    private final ImageView mIcon;
    private final View mMandatory;
    private final DateFormViewPickerAdapter mAdapter;
    private FormView.OnEditOpenListener mOnEditShowListener;
    /**
     * Null means no date is chosen: the clear button is hidden, the submitted value is null, and
     * in VIEW state the whole field is hidden.
     */
    private Calendar mCalendar;
    /**
     * One listener instance is shared by all three wheels, so its scroll state covers whichever
     * wheel was touched last.
     */
    private PickerListener mPickerListener;

    public DateFormView(FormEntity model) {
        super(model);

        mPickerListener = new PickerListener();

        LayoutInflater lf = (LayoutInflater) AbsContext.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEditView = (RelativeLayout) lf.inflate(R.layout.form_view_edit_date, null);
        mTitleView = (RelativeLayout) lf.inflate(R.layout.form_view_title_date, null);
        mFormTitleView = mTitleView.findViewById(R.id.title_layout);

        mTitle = (TextView) mTitleView.findViewById(R.id.title);
        mRemoveView = mTitleView.findViewById(R.id.clear);
        mDateText = (AbsTextView) mTitleView.findViewById(R.id.text);
        mEditSeparator = mTitleView.findViewById(R.id.edit_separator);
        mEditDateText = (TextView) mEditView.findViewById(R.id.text2);
        mNumberPickerLayout = (LinearLayout) mEditView.findViewById(R.id.number_picker_layout);
        mIcon = (ImageView) mTitleView.findViewById(R.id.icon);
        mMandatory = mTitleView.findViewById(R.id.mandatory);
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift
        // between states.
        mMandatory.setVisibility(getState() != ViewState.VIEW && getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
        mDateText.setHintCompat(SR.select_date_text);
        // Tapping the date text only toggles the panel in EDIT or ADD state; in VIEW state taps do
        // nothing.
        mDateText.setOnClickListener(v -> {
            if (getState() == ViewState.EDIT || getState() == ViewState.ADD) {
                if (isEditShowed()) {
                    hideEdit();
                } else {
                    // With no date yet, opening the panel starts from the current time, so the
                    // wheels and text show today and the clear button appears.
                    if (mCalendar == null) {
                        mCalendar = Calendar.getInstance(getCurrentLangsEntity().isPresent() ? getCurrentLangsEntity().get().getLocale() : Locale.getDefault());
                    }

                    mRemoveView.setVisibility(View.VISIBLE);
                    updateDateViews();
                    showEdit();
                }
            }
        });
        mTitle.setText(getModel().getName());
        mAdapter = new DateFormViewPickerAdapter(getCurrentLangsEntity().isPresent() ? getCurrentLangsEntity().get().getLocale() : Locale.getDefault());
        // Clearing closes the panel, empties the text and sets mCalendar to null, which makes
        // getSubmitData send a null value.
        mRemoveView.setOnClickListener(v -> {
            hideEdit();
            mDateText.setText("");
            mRemoveView.setVisibility(View.GONE);
            mCalendar = null;
        });
        Glide.with(mIcon.getContext()).load(ImageData.ofImaginable(getModel())).into(mIcon);

        initDateTimeView();

        // An empty or missing string value leaves mCalendar as it was; only a non-empty value is
        // parsed into a new calendar.
        model.setOnDataSetListener(o -> {
            StringFormDataModel data = (StringFormDataModel)o;
            if (data != null) {
                if (!TextUtils.isEmpty(data.getValue())) {
                    mCalendar = Calendar.getInstance(getCurrentLangsEntity().isPresent() ? getCurrentLangsEntity().get().getLocale() : Locale.getDefault());
                    mCalendar.setTimeInMillis(DateTimeUtils.stringToTimestamSimple(data.getValue()));
                    mRemoveView.setVisibility(View.VISIBLE);
                }
                updateView();
                updateDateViews();
            }
        });
    }

    @Override
    public void setCurrentLangsEntity(Optional<LangsEntity> currentEntity) {
        super.setCurrentLangsEntity(currentEntity);
        // The pattern is the same as the field default; only the locale changes, so names switch
        // language while the layout stays the same.
        mDateFormat = new SimpleDateFormat("EEE, d MMM y", getCurrentLangsEntity().isPresent() ? getCurrentLangsEntity().get().getLocale() : Locale.getDefault());
        // The null checks let this run before the adapter or picker layout has been created.
        if (mAdapter != null) {
            mAdapter.setLocale(currentEntity.isPresent() ? currentEntity.get().getLocale() : Locale.getDefault());
            // Only the first wheel (months) gets new labels here; the day and year wheels keep the
            // labels they were given in initDateTimeView.
            if (mNumberPickerLayout != null && mNumberPickerLayout.getChildCount() >= 1 && mNumberPickerLayout.getChildAt(0) != null) {
                final NumberPicker monthPicker = (NumberPicker) mNumberPickerLayout.getChildAt(0);
                final String[] months = new String[mAdapter.getItemCountAtPicker(0)];
                for (int i = 0; i < mAdapter.getItemCountAtPicker(0); i++) {
                    months[i] = mAdapter.getValue(0, i);
                }
                monthPicker.setDisplayedValues(months);
            }
        }
    }

    /**
     * Builds one NumberPicker per adapter picker, each showing the adapter's strings by index from
     * 0 to count minus one, and adds them to the layout in order so that child index equals picker
     * index in updateCalendar and updateDateViews.
     */
    private void initDateTimeView() {
        final int pickersCount = mAdapter.getPickerCount();

        for (int pos = 0; pos < pickersCount; pos++) {
            final String[] values = new String[mAdapter.getItemCountAtPicker(pos)];
            for (int i = 0; i < mAdapter.getItemCountAtPicker(pos); i++) {
                values[i] = mAdapter.getValue(pos, i);
            }
            final NumberPicker picker = new NumberPicker(new ContextThemeWrapper(mFormTitleView.getContext(), R.style.NumberPickerTextColorStyle));
            // The year wheel does not wrap, so scrolling past its first or last entry stops
            // instead of jumping to the other end.
            if (pos == 2) {
                picker.setWrapSelectorWheel(false);
            }
            picker.setDisplayedValues(values);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setOnValueChangedListener(mPickerListener);
            picker.setOnScrollListener(mPickerListener);
            if (pos == 120) {
                picker.setValue(120);
            }
            mNumberPickerLayout.addView(picker);
        }
    }

    /**
     * Builds a fresh calendar at the current time and overwrites only month, day and year from the
     * wheels, so the time of day comes from the moment of the change.
     */
    private void updateCalendar() {
        final Calendar calendar = Calendar.getInstance(getCurrentLangsEntity().isPresent() ? getCurrentLangsEntity().get().getLocale() : Locale.getDefault());

        // pickers: 0 - month, 1 - day of month, 2 - year offset (120 = next year)
        for (int i = 0; i < mAdapter.getPickerCount(); i++) {
            final NumberPicker picker = (NumberPicker) mNumberPickerLayout.getChildAt(i);
            switch (i) {
                case 0:
                    calendar.set(Calendar.MONTH, picker.getValue());
                    break;
                case 1:
                    // Wheel indices start at 0, so index 0 gives day 1 and index 14 gives day 15.
                    calendar.set(Calendar.DAY_OF_MONTH, picker.getValue() + 1);
                    break;
                case 2:
                    // Worked example: wheel value 119 adds 0 years (the current year), 120 adds 1,
                    // 121 adds 2, and 118 subtracts 1.
                    final int yearDiffer = picker.getValue() - 120 + 1;
                    calendar.add(Calendar.YEAR, yearDiffer);
                    break;
            }
        }
        // Replaces the calendar object rather than changing it in place, so a Calendar earlier
        // returned by getCalendar is not updated by later wheel moves.
        mCalendar = calendar;
        updateDateViews();
    }

    /**
     * Writes the date to both texts and moves each wheel back to match mCalendar, keeping the
     * wheels and the text in step after data binding, opening or wheel changes.
     */
    private void updateDateViews() {
        // With no date there is nothing to show, and the texts keep whatever they held before.
        if (mCalendar == null) return;
        mDateText.setText(mDateFormat.format(mCalendar.getTime()));
        mEditDateText.setText(mDateFormat.format(mCalendar.getTime()));

        final Calendar now = Calendar.getInstance();
        for (int i = 0; i < mAdapter.getPickerCount(); i++) {
            final NumberPicker picker = (NumberPicker) mNumberPickerLayout.getChildAt(i);
            switch (i) {
                case 0:
                    picker.setValue(mCalendar.get(Calendar.MONTH));
                    break;
                case 1:
                    // Converts the 1-based day back to the wheel's 0-based index, the reverse of
                    // updateCalendar.
                    picker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    break;
                case 2:
                    {
                        final int yearsDiff = DateTimeUtils.getYearsDiffs(mCalendar.getTimeInMillis(), now.getTimeInMillis());
                        // Uses offset 119 on this side, the reverse of value - 120 + 1 in
                        // updateCalendar, so a difference of 0 puts the wheel on 119.
                        picker.setValue(yearsDiff + 119);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean isEditShowed() {
        // The wheel layout's visibility is the single flag for whether the panel is open; showEdit
        // and hideEdit set it together with the edit view.
        return mNumberPickerLayout.getVisibility() == View.VISIBLE;
    }

    public void showEdit() {
        // The listener is told before the panel becomes visible.
        if (mOnEditShowListener != null) {
            mOnEditShowListener.onEditShow();
        }
        mEditView.setVisibility(View.VISIBLE);
        mEditDateText.setVisibility(View.VISIBLE);
        mNumberPickerLayout.setVisibility(View.VISIBLE);
        final IColorResources colorRes = App.getApplication(mFormTitleView.getContext()).getColorResources();
        // The open state is shown by colouring the date text and separator with the primary
        // colour; hideEdit restores the gray form colours.
        mDateText.setTextColor(colorRes.getColorInt(CR.colorPrimary));
        mEditSeparator.setBackgroundColor(colorRes.getColorInt(CR.colorPrimary));
    }

    @Override
    public void hideEdit() {
        mEditView.setVisibility(View.GONE);
        mEditDateText.setVisibility(View.GONE);
        mNumberPickerLayout.setVisibility(View.GONE);
        mDateText.setTextColor(ContextCompat.getColor(mFormTitleView.getContext(), R.color.form_fields_text_color));
        mEditSeparator.setBackgroundColor(ContextCompat.getColor(mFormTitleView.getContext(), R.color.form_fields_border_gray));
    }

    @Override
    public StringFormDataModel getSubmitData() {
        // Reuses the bound data model so its other fields are kept. When no date is chosen, any
        // earlier value in that model is cleared.
        StringFormDataModel model = (StringFormDataModel) getData();
        if (model == null) {
            model = new StringFormDataModel();
        }
        if (mCalendar != null) {
            model.setValue(DateTimeUtils.timestampToStringSimple(mCalendar.getTimeInMillis()));
        } else {
            model.setValue(null);
        }
        return model;
    }

    @Override
    public void setState(ViewState state) {
        // A null state is ignored and does not reach the superclass.
        if (state == null) return;
        super.setState(state);
        switch (state) {
            case ADD:
            case EDIT:
                mMandatory.setVisibility(getModel().isMandatory() ? View.VISIBLE : View.INVISIBLE);
                if (mCalendar != null) {
                    mRemoveView.setVisibility(View.VISIBLE);
                } else {
                    mRemoveView.setVisibility(View.GONE);
                }
                mEditSeparator.setVisibility(View.VISIBLE);
                mFormTitleView.setVisibility(View.VISIBLE);
                // Entering any state closes the date panel, so a state change never leaves the
                // wheels open.
                hideEdit();
                mFormTitleView.setBackgroundResource(R.color.form_fields_color);
                mDateText.setPadding(mDateText.getPaddingLeft(),
                        mTitleView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_editadd_text_padding_top),
                        mDateText.getPaddingRight(),
                        mTitleView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_editadd_text_padding_bottom));
                getTitleView().setVisibility(View.VISIBLE);
                getEditView().setVisibility(View.VISIBLE);
                break;
            case VIEW:
                mMandatory.setVisibility(View.INVISIBLE);
                mRemoveView.setVisibility(View.GONE);
                mEditSeparator.setVisibility(View.GONE);
                mFormTitleView.setBackgroundResource(R.color.white);
                mDateText.setPadding(mDateText.getPaddingLeft(),
                        mTitleView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_view_text_padding_top),
                        mDateText.getPaddingRight(),
                        mTitleView.getContext().getResources().getDimensionPixelSize(R.dimen.form_text_view_text_padding_bottom));
                // In VIEW state a field with no date is hidden completely, title included; with a
                // date the title shows only if hasTitle is true.
                if (mCalendar == null) {
                    getTitleView().setVisibility(View.GONE);
                    getEditView().setVisibility(View.GONE);
                } else {
                    getTitleView().setVisibility(hasTitle() ? View.VISIBLE : View.GONE);
                    getEditView().setVisibility(View.VISIBLE);
                }
                hideEdit();
                break;
        }
    }

    @Override
    public String getDataName() {
        return getModel().getDataName();
    }

    @Override
    public void setOnEditOpenListener(OnEditOpenListener listener) {
        mOnEditShowListener = listener;
    }

    @Override
    public View getTitleView() {
        return mTitleView;
    }

    @Override
    public View getEditView() {
        return mEditView;
    }

    @Override
    public Date getViewDate() {
        if (mCalendar != null) {
            return mCalendar.getTime();
        }
        return null;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    /**
     * Passing null clears the stored date, but updateDateViews then returns early, so the texts
     * keep their earlier value.
     */
    public void setCalendar(Calendar calendar) {
        this.mCalendar = calendar;
        updateDateViews();
    }

    /**
     * Recomputes the date only when the wheel is at rest: value changes while scrolling or
     * flinging are ignored, and the final value is applied once when scrolling returns to idle.
     */
    private class PickerListener implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
        private int scrollState = SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChange(NumberPicker view, int scrollState) {
            this.scrollState = scrollState;
            if (scrollState == SCROLL_STATE_IDLE) {
                updateCalendar();
            }
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Taps on the wheel arrows change the value without scrolling, so they are applied at
            // once here.
            if (scrollState == SCROLL_STATE_IDLE) {
                updateCalendar();
            }
        }
    }
}
