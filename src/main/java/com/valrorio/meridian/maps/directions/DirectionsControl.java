/*
 * Shows a route's steps as swipeable pages, one per step, with previous and next buttons, and
 * reports the visible step to a listener. setRoute stores the route that the pager adapter and the
 * page callbacks both read, then rebuilds the pages; onFinishInflate must have run first, because
 * it looks up the pager and the buttons. In right-to-left layouts pager positions run backwards,
 * so each conversion between a pager position and a route step index goes through mirrorIndex.
 * Each page is tagged with its position so that DirectionsStepPager can size itself to the current
 * page.
 */
package com.valrorio.meridian.maps.directions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valrorio.meridian.R;
import com.valrorio.meridian.internal.util.UnitLocale;

/**
 * Listens to its own pager, so any page change, whether from a swipe, a button or setStepIndex,
 * ends in onPageSelected.
 */
public class DirectionsControl extends FrameLayout implements ViewPager.OnPageChangeListener {
    private DirectionsControlListener mListener;
    private DirectionsStepPager mStepPager;
    private ImageButton mBtnPrevious, mBtnNext;

    /**
     * Route whose steps are displayed. When it is null the adapter count is zero, but
     * updateButtons and onPageSelected read its steps and expect it to be set.
     */
    private Route mRoute;

    public DirectionsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mr_directions_control, this);
    }

    /**
     * Converts between a pager position and a route step index. In right-to-left layouts the order
     * is reversed, so with 5 steps position 0 maps to step 4 and position 4 maps to step 0. The
     * mapping is its own inverse, so the same method serves both directions. With no route, or in
     * a left-to-right layout, the index comes back unchanged.
     */
    private int mirrorIndex(int index) {
        int mirroredIndex = index;
        if (mRoute != null && getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            int numSteps = mRoute.getSteps().size();
            mirroredIndex = numSteps - index - 1;
        }
        return mirroredIndex;
    }

    /**
     * Works in pager positions, hiding previous on the first page and next on the last. INVISIBLE
     * keeps the buttons' space in the layout. Needs a non-null route, because it reads the step
     * count.
     */
    private void updateButtons() {
        int stepIndex = mStepPager.getCurrentItem();
        mBtnPrevious.setVisibility(stepIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        mBtnNext.setVisibility(stepIndex == (mRoute.getSteps().size() - 1) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The truncated whole number picks the plural form and the double itself is the format
     * argument, so 12.7 gives quantity 12 with 12.7 passed in. Anything below one foot, including
     * zero and negative values, is shown as 1.0 with quantity 1.
     */
    public String getDisplayDistanceInFeet(double distanceFt) {
        if (Double.compare(distanceFt, 1) < 0) {
            return getResources().getQuantityString(R.plurals.mr_distance_display_feet, 1, 1.0);
        } else {
            return getResources().getQuantityString(R.plurals.mr_distance_display_feet, (int) distanceFt, distanceFt);
        }
    }

    /**
     * Same rule in meters: below one meter shows 1.0, otherwise 3.9 gives quantity 3 with 3.9 as
     * the argument.
     */
    public String getDisplayDistanceInMeters(float distanceM) {
        if (Float.compare(distanceM, 1) < 0) {
            return getResources().getQuantityString(R.plurals.mr_distance_display_meter, 1, 1.0);
        } else {
            return getResources().getQuantityString(R.plurals.mr_distance_display_meter, (int) distanceM, distanceM);
        }
    }

    /**
     * The step's updating distance is treated as meters. For any unit locale other than metric it
     * is converted with metersToDefaultDistanceMeasure and formatted as feet; otherwise it is
     * formatted directly as meters.
     */
    public String getDistanceText(RouteStep step) {
        String distanceText;
        UnitLocale unitLocale = UnitLocale.getDefault();
        if (unitLocale != UnitLocale.Metric) {
            double distanceFt = UnitLocale.metersToDefaultDistanceMeasure(step.getUpdatingDistance());
            distanceText = getDisplayDistanceInFeet(distanceFt);
        } else {
            float distanceM = step.getUpdatingDistance();
            distanceText = getDisplayDistanceInMeters(distanceM);
        }
        return distanceText;
    }

    public DirectionsControlListener getListener() {
        return mListener;
    }

    /**
     * The pager, its adapter and the buttons used by every other method are assigned only here,
     * after the layout inflated in the constructor is in place.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mStepPager = (DirectionsStepPager) findViewById(R.id.mr_view_pager);
        mStepPager.setAdapter(new StepPagerAdapter());
        mStepPager.addOnPageChangeListener(this);

        mBtnPrevious = (ImageButton) findViewById(R.id.mr_previous_step);
        mBtnNext = (ImageButton) findViewById(R.id.mr_next_step);
        // One listener serves both buttons and moves the pager position by one. It changes pager
        // positions, not route step indices; the resulting page change is then handled in
        // onPageSelected.
        View.OnClickListener pagerNavigator = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mStepPager.getCurrentItem();
                if (v.equals(mBtnPrevious)) {
                    mStepPager.setCurrentItem(index - 1);
                } else if (v.equals(mBtnNext)) {
                    mStepPager.setCurrentItem(index + 1);
                }
            }
        };
        mBtnPrevious.setOnClickListener(pagerNavigator);
        mBtnNext.setOnClickListener(pagerNavigator);
    }

    /**
     * Required by OnPageChangeListener. Of the three callbacks, only page selection is acted on.
     */
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * Passes the listener the route step index, not the pager position, so with 5 steps in a
     * right-to-left layout, selecting position 1 reports step 3. It then updates the buttons and
     * has the pager announce the step's distance followed by its instructions.
     */
    @Override
    public void onPageSelected(int position) {
        if (mListener != null) {
            mListener.onDirectionsStepChanged(mirrorIndex(position));
        }
        updateButtons();

        // announce the selected direction step as an accessibility event
        RouteStep step = mRoute.getSteps().get(mirrorIndex(position));
        String text = getDistanceText(step) + " " + step.getInstructions();
        mStepPager.announceForAccessibility(text);
    }

    /**
     * Rebuilds every page from the current route. Use it when the same route object changes,
     * because setRoute ignores a route that is identical to the current one.
     */
    public void refresh() {
        mStepPager.getAdapter().notifyDataSetChanged();
    }

    public void setListener(DirectionsControlListener listener) {
        this.mListener = listener;
    }

    /**
     * The early return compares by identity. For a new route the pages are rebuilt; a null route
     * leaves zero pages and skips updateButtons, which would read the step count.
     */
    public void setRoute(Route route) {
        if (route == mRoute) return;
        mRoute = route;
        mStepPager.getAdapter().notifyDataSetChanged();
        if (mRoute != null) {
            updateButtons();
        }
    }

    /**
     * Takes a route step index and mirrors it into a pager position before selecting that page.
     */
    public void setStepIndex(int index) {
        mStepPager.setCurrentItem(mirrorIndex(index));
    }

    /**
     * Supplies one page per step of the enclosing control's current route, reading that route on
     * each call.
     */
    private class StepPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mRoute != null ? mRoute.getSteps().size() : 0;
        }

        /**
         * POSITION_NONE makes each notifyDataSetChanged destroy and recreate all pages, so they
         * always reflect the current route.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * The inflated view is itself the page key: isViewFromObject compares it by identity and
         * destroyItem removes it from the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.mr_directions_slide, null);
            // Set tag so we can measure it
            layout.setTag("step" + position);

            // The page is filled from the mirrored step, while the tag above keeps the pager
            // position that DirectionsStepPager looks up.
            RouteStep step = mRoute.getSteps().get(mirrorIndex(position));

            TextView dist = (TextView) layout.findViewById(R.id.mr_step_distance);
            String distanceFormatted = getDistanceText(step);
            dist.setText(distanceFormatted);

            TextView inst = (TextView) layout.findViewById(R.id.mr_step_instructions);
            inst.setText(step.getInstructions());

            int icon;
            String stepIcon = step.getIcon();
            String stepInstructions = step.getInstructions();

            // An icon name on the step takes precedence, and unknown names fall back to the
            // straight arrow. Only when the step has no icon name is the instruction text matched
            // exactly, case included, again defaulting to straight.
            if (stepIcon != null) {
                switch (stepIcon) {
                    case "DirectionArrowLeftSoft":
                        icon = R.drawable.mr_ic_directions_left_soft;
                        break;
                    case "DirectionArrowLeft":
                        icon = R.drawable.mr_ic_directions_left;
                        break;
                    case "DirectionArrowLeftHard":
                        icon = R.drawable.mr_ic_directions_left_hard;
                        break;
                    case "DirectionArrowRightSoft":
                        icon = R.drawable.mr_ic_directions_right_soft;
                        break;
                    case "DirectionArrowRight":
                        icon = R.drawable.mr_ic_directions_right;
                        break;
                    case "DirectionArrowRightHard":
                        icon = R.drawable.mr_ic_directions_right_hard;
                        break;
                    case "DirectionsArrived":
                        icon = R.drawable.mr_ic_directions_arrived;
                        break;
                    case "DirectionArrowStraight":
                        icon = R.drawable.mr_ic_directions_straight;
                        break;
                    default:
                        icon = R.drawable.mr_ic_directions_straight;
                        break;
                }
            } else {
                switch (stepInstructions) {
                    case "Slight Left":
                        icon = R.drawable.mr_ic_directions_left_soft;
                        break;
                    case "Turn Left":
                        icon = R.drawable.mr_ic_directions_left;
                        break;
                    case "Sharp Left":
                        icon = R.drawable.mr_ic_directions_left_hard;
                        break;
                    case "Slight Right":
                        icon = R.drawable.mr_ic_directions_right_soft;
                        break;
                    case "Turn Right":
                        icon = R.drawable.mr_ic_directions_right;
                        break;
                    case "Sharp Right":
                        icon = R.drawable.mr_ic_directions_right_hard;
                        break;
                    case "Arrive at Your Destination":
                        icon = R.drawable.mr_ic_directions_arrived;
                        break;
                    default:
                        icon = R.drawable.mr_ic_directions_straight;
                        break;
                }
            }

            ImageView iconView = (ImageView) layout.findViewById(R.id.mr_step_icon);
            iconView.setImageDrawable(getResources().getDrawable(icon));
            // Tints the icon opaque white.
            iconView.setColorFilter(0xFFFFFFFF);
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * An interface used to relay changes to the displayed steps.
     */
    public interface DirectionsControlListener {

        /**
         * Called when the current step shown is changed.
         * @param stepIndex a <code>int</code> of the currently visible index
         */
        public void onDirectionsStepChanged(int stepIndex);
    }
}
