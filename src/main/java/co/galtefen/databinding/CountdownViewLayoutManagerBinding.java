package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public abstract class CountdownViewLayoutManagerBinding extends ViewDataBinding {
    public final AbsTextView countdownText;
    public final FrameLayout daysGroup;
    public final AbsTextView daysLabel;
    public final AbsTextView daysNumber;
    public final FrameLayout hoursGroup;
    public final AbsTextView hoursLabel;
    public final AbsTextView hoursNumber;
    public final FrameLayout minutesGroup;
    public final AbsTextView minutesLabel;
    public final AbsTextView minutesNumber;
    public final FrameLayout secondsGroup;
    public final AbsTextView secondsLabel;
    public final AbsTextView secondsNumber;
    public final AbsTextView sloganText;
    public final View view;
    public final View view1;
    public final View view2;
    @Bindable
    protected CountDownViewConfiguration mViewModel;

    protected CountdownViewLayoutManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AbsTextView countdownText, FrameLayout daysGroup, AbsTextView daysLabel, AbsTextView daysNumber,
            FrameLayout hoursGroup, AbsTextView hoursLabel, AbsTextView hoursNumber, FrameLayout minutesGroup,
            AbsTextView minutesLabel, AbsTextView minutesNumber, FrameLayout secondsGroup, AbsTextView secondsLabel,
            AbsTextView secondsNumber, AbsTextView sloganText, View view, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
        this.daysGroup = daysGroup;
        this.daysLabel = daysLabel;
        this.daysNumber = daysNumber;
        this.hoursGroup = hoursGroup;
        this.hoursLabel = hoursLabel;
        this.hoursNumber = hoursNumber;
        this.minutesGroup = minutesGroup;
        this.minutesLabel = minutesLabel;
        this.minutesNumber = minutesNumber;
        this.secondsGroup = secondsGroup;
        this.secondsLabel = secondsLabel;
        this.secondsNumber = secondsNumber;
        this.sloganText = sloganText;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setViewModel(CountDownViewConfiguration viewModel);
    public CountDownViewConfiguration getViewModel() {
        return mViewModel;
    }

    public static CountdownViewLayoutManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static CountdownViewLayoutManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CountdownViewLayoutManagerBinding)ViewDataBinding.<CountdownViewLayoutManagerBinding>inflateInternal(inflater, co.galtefen.R.layout.countdown_view_layout_manager, root, attachToRoot, component);
    }
    public static CountdownViewLayoutManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static CountdownViewLayoutManagerBinding inflate(LayoutInflater inflater, Object component) {
        return (CountdownViewLayoutManagerBinding)ViewDataBinding.<CountdownViewLayoutManagerBinding>inflateInternal(inflater, co.galtefen.R.layout.countdown_view_layout_manager, null, false, component);
    }
    public static CountdownViewLayoutManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        
    public static CountdownViewLayoutManagerBinding bind(View view, Object component) {
        return (CountdownViewLayoutManagerBinding)bind(component, view, R.layout.countdown_view_layout_manager);
    }
}
