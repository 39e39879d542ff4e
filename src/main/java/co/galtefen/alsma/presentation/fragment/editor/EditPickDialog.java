/*
 * Shows a dialog whose frame gets one selectable outline per explorable container, so tapping an
 * outline opens that container's screen. onViewCreated first reads the status bar height and the
 * margin step. It then walks the activity's container and all nested children depth first, adding
 * one child view for each container that has data. Each outline is placed from its container's
 * bounds and nudged in margin steps until its margins differ from those already used. A tap routes
 * the container's view id through the parent container.
 */
package co.galtefen.alsma.presentation.fragment.editor;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Stream;

import java.util.List;

public class EditPickDialog extends DialogFragment {
    /**
     * Frame that receives every outline. It is set in onCreateView and read by all placement
     * helpers, so they work only once the view exists.
     */
    private @Nullable FrameLayout mContainer;
    private int mMargins;
    private int statusBarHeight;

    public static EditPickDialog newInstance(View view) {
        Bundle args = new Bundle();

        EditPickDialog fragment = new EditPickDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.EditViewDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's own layout params are not applied. The cast
        // requires the layout root to be a FrameLayout.
        mContainer = (FrameLayout) inflater.inflate(R.layout.fragment_edit_dialog, null);
        return mContainer;
    }

    private IExplorableContainer getTopContainer() {
        return ((IExplorableContainer) getActivity());
    }

    /**
     * Clicks go to the nearest owner: the parent fragment when this dialog is nested, otherwise
     * the activity. Either one must implement IExplorableContainer.
     */
    private IExplorableContainer getParentContainer() {
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null) {
            return ((IExplorableContainer) parentFragment);
        } else {
            return ((IExplorableContainer) getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values must be set before the first showView call, because every placement reads
        // them.
        statusBarHeight = DeviceUtils.getSystemStatusBarHeight(getContext());
        mMargins = getResources().getDimensionPixelSize(R.dimen.dialog_edit_previous_container_margin);
        showView(getTopContainer().getExplorableContainerData());
        showViews(getTopContainer().getNestedChildren());
    }

    /**
     * Depth-first pre-order walk: each container is drawn before its nested children. A container
     * whose data is null gets no outline, but its children are still visited.
     */
    private void showViews(List<IExplorableContainer> views) {
        for(IExplorableContainer view : views) {
            showView(view.getExplorableContainerData());
            showViews(view.getNestedChildren());
        }
    }

    private void showView(IExplorableContainerData containerData) {
        if(containerData == null) return;
        Rect bounds = containerData.getBounds();

        View newView = new View(getContext());
        newView.setBackgroundResource(R.drawable.edit_dialog_selection_background);

        Drawable backgroundDrawable = ResourcesUtils.getDrawableCompat(getContext(), R.drawable.edit_dialog_selection_background);
        Rect padding = new Rect();
        backgroundDrawable.getPadding(padding);

        // Example with mMargins 16 and padding.left 4: bounds.left 0 gives left 12, and
        // bounds.left 50 gives 46.
        int left = bounds.left == 0 ? mMargins : bounds.left;
        left -= padding.left;

        // Steps right until no existing child has this left margin. With 12 and 28 taken, 12
        // becomes 44.
        while(hasViewWithSideMargin(left)){
            left += mMargins;
        }

        int marginLeft = left;
        int marginRight = left;
        int marginTop = 0;
        int marginBottom = 0;

        int top = bounds.top - statusBarHeight - padding.top;

        if(top <= 0) {
            marginTop += mMargins;
        }

        // Checks the full top margin against existing children. Example: bounds.top 100, status
        // bar 24 and padding.top 4 give top 72, and if 72 is taken the outline moves to 88.
        while (hasViewWithTopMargin(top + marginTop)){
            marginTop += mMargins;
        }

        // Each outline starts at bottom margin 0, so the n-th outline ends up with a bottom margin
        // of about (n-1) steps.
        while (hasViewWithBottomMargin(marginBottom)) {
            marginBottom += mMargins;
        }

        // The same inset is removed on both sides, so bounds width 400 with inset 12 gives 376.
        // Height loses the top and bottom insets and regains the drawable's vertical padding.
        int width = bounds.width() - (marginLeft * 2);
        int height = bounds.height() - marginBottom - marginTop + padding.bottom + padding.top;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(marginLeft, top + marginTop, marginRight, marginBottom);

        mContainer.addView(newView, layoutParams);
        newView.setOnClickListener(view -> onViewClick(containerData.getViewType()));
    }

    /**
     * Scans all children on every call. The cast holds for outlines added here, because
     * FrameLayout.LayoutParams extends MarginLayoutParams.
     */
    private boolean hasViewWithTopMargin(int topMargin) {
        return Stream.range(0, mContainer.getChildCount())
                .map(mContainer::getChildAt)
                .anyMatch(mChildView -> ((ViewGroup.MarginLayoutParams) mChildView.getLayoutParams()).topMargin == topMargin);
    }

    private boolean hasViewWithBottomMargin(int bottomMargin) {
        return Stream.range(0, mContainer.getChildCount())
                .map(mContainer::getChildAt)
                .anyMatch(mChildView -> ((ViewGroup.MarginLayoutParams) mChildView.getLayoutParams()).bottomMargin == bottomMargin);
    }

    private boolean hasViewWithSideMargin(int sideMargin) {
        return Stream.range(0, mContainer.getChildCount())
                .map(mContainer::getChildAt)
                .anyMatch(mChildView -> ((ViewGroup.MarginLayoutParams) mChildView.getLayoutParams()).leftMargin == sideMargin);
    }

    private void onViewClick(IViewType viewType) {
        getParentContainer().getExplorableRouter().showScreen(viewType.getViewId(), Parameters.empty());
    }
}
