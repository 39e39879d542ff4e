/*
 * Sets a Guideline's percentage position from a data-binding value, and only when the guideline is
 * laid out inside a ConstraintLayout.
 */
package co.galtefen.alsma.utils.binding;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BindingAdapter;

public class ConstraintLayoutBindingAdapter {

	@BindingAdapter("layout_constraintGuide_percent")
	public static void setGuidelineVerticalPercentage(Guideline guideline, float guidePercent) {
		ViewGroup.LayoutParams layoutParams = guideline.getLayoutParams();
		// The instanceof test also rejects null, so a detached guideline or a non-ConstraintLayout
		// parent is left alone. Otherwise validate() is called after guidePercent changes and
		// before requestLayout(), so the new fraction is used on the next layout pass.
		if(layoutParams != null && layoutParams instanceof ConstraintLayout.LayoutParams) {
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
			params.guidePercent = guidePercent;
			params.validate();
			guideline.requestLayout();
		}
	}
}
