/*
 * Pairs two date form fields into a from-to range under one titled header. The constructor
 * inflates the layout and asks the FormViewProvider for a view for each child entity. addChild
 * keeps the first two date views as left (start) and right (end), and once both exist, init puts
 * their titles side by side with their edit views below. Date-time changes on either side keep the
 * end after the start. setState switches between the two separate fields and a single formatted
 * range label. Submit data is both children's data, keyed by their data names.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.glide.HideImageRequestListener;
import co.galtefen.databinding.FormViewTimeframeBinding;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeFrameFormView extends FormView implements FormView.SingleView, FormView.HasMultipleSubmitData {
    /**
     * Optional preset date string; when given, it is parsed in the constructor and applied to both
     * fields on entering ADD state.
     */
    private String mExtraDate;

    private final FormViewProvider mFormViewProvider;
    private ViewGroup mView;
    private ViewGroup mTitleViewLayout;
    private TextView mTimeFrameTextView;
    /**
     * Start and end views, filled in that order by addChild; init does nothing until both are set.
     */
    private IDateFormView mLeftFormView;
    private IDateFormView mRightFormView;
    private FormViewTimeframeBinding mBinding;
    private TextView mTitle;
    private ImageView mTitleIcon;
    private View mTitleLayout;
    private View mMandatoryView;
    private Calendar mExtraCalendar;

    // DateUtils flags: date, year, weekday and time, with abbreviated weekday and month
    public static final int DATE_TIME_FORMAT_FLAGS = 98327;


    public TimeFrameFormView(FormEntity formEntity, FormViewProvider formViewProvider, String extraDate) {
        super(formEntity);
        mFormViewProvider = formViewProvider;
        mExtraDate = extraDate;
        if (mExtraDate != null) {
            mExtraCalendar = Calendar.getInstance();
            // The preset string must match this pattern, including a numeric zone offset, and the
            // parsed date becomes the preset calendar.
            mExtraCalendar.setTime(DateTimeUtils.getInstance().parse(mExtraDate, "yyyy-MM-dd'T'HH:mm:ssZ", false));
        }

        // Inflated with the context held by AbsContext because no parent is available here, so the
        // binding and its child views exist before setState or getView is called.
        mBinding = FormViewTimeframeBinding.inflate((LayoutInflater) AbsContext.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mView = (ViewGroup) mBinding.getRoot();
        mTitleViewLayout = mBinding.titleDatetimeLayout;
        mTimeFrameTextView = mBinding.timeFrameLabel;
        mTitle = mBinding.title;
        mTitleIcon = mBinding.image;
        mTitleLayout = mBinding.titleLayout;

        mMandatoryView = mBinding.mandatory;
        // The mandatory marker shows only when the field is mandatory and the state is not VIEW.
        mMandatoryView.setVisibility(getState() == ViewState.VIEW
                || !getModel().isMandatory()
                ? View.INVISIBLE : View.VISIBLE);

        // When child data is set on the entity, the view refreshes through updateView.
        formEntity.setChildDataSetListener(model -> updateView());
        // Children are created in entity order, so the first date-capable child becomes the start
        // and the second becomes the end.
        for (FormEntity childEntity : formEntity.getChildFormEntities()) {
            addChild(mFormViewProvider.getFormView(childEntity));
        }
        mTitle.setText(getModel().getName());
        Glide.with(mTitleIcon.getContext()).load(ImageData.ofImaginable(getModel()))
                .listener(new HideImageRequestListener<>(mTitleIcon))
                .into(mTitleIcon);
    }

    private void init() {
        if (mRightFormView != null && mLeftFormView != null) {
            // A width of zero with weight 1 gives each title half of the header row.
            mLeftFormView.getTitleView().setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f
            ));
            mRightFormView.getTitleView().setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f
            ));
            mTitleViewLayout.addView(mLeftFormView.getTitleView(), 0);
            // Index -1 appends, so the left title comes first and the right title follows it.
            mTitleViewLayout.addView(mRightFormView.getTitleView(), -1);

            // Opening one side's editor hides the other, so at most one editor is open at a time.
            mLeftFormView.setOnEditOpenListener(() -> {
                if (mRightFormView.isEditShowed()) {
                    mRightFormView.hideEdit();
                }
            });

            // Only DateTimeFormView children get change listeners and edit mode; other
            // IDateFormView kinds are laid out but not linked.
            if (mLeftFormView instanceof DateTimeFormView) {
                ((DateTimeFormView) mLeftFormView).setOnDateChangeListener(calendar -> handleFromDateTimeChanges(calendar));
                ((DateTimeFormView) mLeftFormView).initEditMode();
            }

            if (mRightFormView instanceof DateTimeFormView) {
                ((DateTimeFormView) mRightFormView).setOnDateChangeListener(calendar -> handleToDateTimeChanges(calendar));
                ((DateTimeFormView) mRightFormView).initEditMode();
            }

            mRightFormView.setOnEditOpenListener(() -> {
                if (mLeftFormView.isEditShowed()) {
                    mLeftFormView.hideEdit();
                }
            });
            // Edit views are appended to the root below the title header, left first.
            mView.addView(mLeftFormView.getEditView());
            mView.addView(mRightFormView.getEditView());
        }
    }

    @Override
    public void setState(ViewState state) {
        super.setState(state);
        if (mBinding != null) {
            mBinding.setIsNotAtView(state != ViewState.VIEW);
        }
        if (mLeftFormView != null) {
            mLeftFormView.setState(state);
        }
        if (mRightFormView != null) {
            mRightFormView.setState(state);
        }
        // VIEW swaps the two title fields for one range label. The label is rewritten only when
        // both dates are set; otherwise the previous text stays.
        switch (state) {
            case VIEW:
                mMandatoryView.setVisibility(View.INVISIBLE);
                mTimeFrameTextView.setVisibility(View.VISIBLE);
                mTitleViewLayout.setVisibility(View.GONE);
                if (mLeftFormView != null && mRightFormView != null) {
                    Date dateFrom = mLeftFormView.getViewDate();
                    Date dateTo = mRightFormView.getViewDate();
                    if (dateFrom != null
                            && dateTo != null) {
                        // No time zone argument is passed; the range uses the flags defined above.
                        mTimeFrameTextView.setText(DateTimeUtils.formatDateRangeInTimeZone(mTimeFrameTextView.getContext(),
                                dateFrom.getTime(), dateTo.getTime(), null, DATE_TIME_FORMAT_FLAGS));
                    }
                }
                mTitleLayout.setBackgroundResource(R.color.white);
                break;

            case ADD:
                mMandatoryView.setVisibility(getModel().isMandatory()
                        ? View.VISIBLE : View.INVISIBLE);
                mTimeFrameTextView.setVisibility(View.GONE);
                mTitleViewLayout.setVisibility(View.VISIBLE);
                // Only ADD applies the preset date; EDIT keeps the dates already held by the
                // children.
                checkAndSetDate();
                break;

            case EDIT:
                mMandatoryView.setVisibility(getModel().isMandatory()
                        ? View.VISIBLE : View.INVISIBLE);
                mTimeFrameTextView.setVisibility(View.GONE);
                mTitleViewLayout.setVisibility(View.VISIBLE);
                mTitleLayout.setBackgroundResource(R.color.form_fields_color);
                break;
        }
        // Applied after the switch, so whether the header shows depends only on hasTitle, whatever
        // the state.
        mTitleLayout.setVisibility(hasTitle()
                ? View.VISIBLE : View.GONE);
    }

    /**
     * A new start moves the end to the same instant plus one hour, for example a start of 10:00
     * gives an end of 11:00. A copy is passed so the right view does not share the left's
     * Calendar. Always returns true.
     */
    private boolean handleFromDateTimeChanges(Calendar date) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeInMillis(date.getTimeInMillis());
        if (mRightFormView != null
                && mRightFormView instanceof DateTimeFormView) {
            ((DateTimeFormView) mRightFormView).setCalendar(newCalendar);
            ((DateTimeFormView) mRightFormView).addHours(1);
        }
        return true;
    }

    /**
     * An end that is equal to or before the start is replaced by the start plus one hour, and
     * false is returned. For example, with a start of 10:00 and a chosen end of 09:30, the end
     * becomes 11:00. A later end, or a missing start, returns true.
     */
    private boolean handleToDateTimeChanges(Calendar date) {
        if (mLeftFormView != null
                && mLeftFormView.getViewDate() != null
                && (date.getTime().before(mLeftFormView.getViewDate())
                || date.getTimeInMillis() == mLeftFormView.getViewDate().getTime())
                && mRightFormView != null
                && mRightFormView instanceof DateTimeFormView) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mLeftFormView.getViewDate().getTime());
            ((DateTimeFormView) mRightFormView).setCalendar(calendar);
            ((DateTimeFormView) mRightFormView).addHours(1);
            return false;
        }
        return true;
    }

    /**
     * Sets only the date part of both fields from the preset calendar, and only when both sides
     * are DateTimeFormView; the right side is set before the left.
     */
    private void checkAndSetDate() {
        if (mExtraCalendar != null) {
            if (mLeftFormView instanceof DateTimeFormView
                    && mRightFormView instanceof DateTimeFormView) {
                ((DateTimeFormView) mRightFormView).setDateOnly(mExtraCalendar);
                ((DateTimeFormView) mLeftFormView).setDateOnly(mExtraCalendar);
            }
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        // Returns the root built in the constructor and ignores parent.
        return mView;
    }

    /**
     * Views that are not IDateFormView, and any after the second, are dropped without notice. init
     * runs after each accepted child but does its work only once both sides are set, which happens
     * with the second child.
     */
    public void addChild(FormView formView) {
        if (!(formView instanceof IDateFormView)) {
            return;
        }
        if (mLeftFormView == null) {
            mLeftFormView = (IDateFormView) formView;
        } else if (mRightFormView == null) {
            mRightFormView = (IDateFormView) formView;
        } else {
            return;
        }
        init();
    }

    @Override
    public Map<String, IFormDataModel> getSubmitData() {
        Map<String, IFormDataModel> map = new HashMap<>();
        if (mLeftFormView != null) {
            map.put(mLeftFormView.getDataName(), mLeftFormView.getSubmitData());
        }
        if (mRightFormView != null) {
            map.put(mRightFormView.getDataName(), mRightFormView.getSubmitData());
        }
        return map;
    }
}
