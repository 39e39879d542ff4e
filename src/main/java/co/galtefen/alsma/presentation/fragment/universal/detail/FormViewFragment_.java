/*
 * Extends FormViewFragment to bind its views through a view-change notifier. onCreate installs
 * this fragment's notifier while registering the fragment as a listener, then restores the
 * previous notifier. After onViewCreated, the notifier calls back onViewChanged, which finds the
 * root, toolbar holder, status bar container and scroll view in the content view, then runs
 * initFormViews and setScreenName. onDestroyView clears these references, and builder() creates
 * instances carrying arguments.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;

@Deprecated
public final class FormViewFragment_ extends FormViewFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is limited to init_ and super.onCreate, so the registration in init_ lands on
        // this fragment's notifier. Afterwards, the notifier that was current before is restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has produced a view and after onDestroyView has cleared
        // it.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fallback layout is inflated only when the superclass returns no view of its own.
            contentView_ = inflater.inflate(R.layout.brand_details_fragment_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment is no longer holding the destroyed view hierarchy after this; the four view
        // fields are bound again at the next onViewChanged.
        contentView_ = null;
        mRoot = null;
        mToolbarHolder = null;
        mStatusBarContainer = null;
        mScrollView = null;
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        onCreate();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, with contentView_ already set, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRoot = ((LinearLayout) hasViews.internalFindViewById(R.id.root_container));
        mToolbarHolder = ((ToolbarHolder) hasViews.internalFindViewById(R.id.toolbar_holder));
        mStatusBarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.status_bar_container));
        mScrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scrollableView));
        // Runs only after all four view fields are assigned.
        initFormViews();
        setScreenName();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FormViewFragment> {

        @Override
        public FormViewFragment build() {
            FormViewFragment_ fragment_ = new FormViewFragment_();
            // Copies the arguments collected by the builder onto the new instance.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
