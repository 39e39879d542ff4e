/*
 * Lays out a standalone date and time field as a vertical StyleableLinearLayout, with the title
 * view above the edit view; both views come from DateTimeFormView. The layout is built once and
 * then reused. On each getView call the edit view is added only if it exists and has no parent
 * yet, so repeated calls never add it twice.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;

/**
 * A date and time field of its own (not in a time frame): its title and its picker stacked in one
 * layout, as SingleDateFormView does for a date.
 */
public class SingleDateTimeFormView extends DateTimeFormView implements FormView.SingleView {

    private LinearLayout mView;

    public SingleDateTimeFormView(FormEntity formEntity, ViewState state) {
        super(formEntity, state);
    }

    @Override
    public View getView(ViewGroup parent) {
        // Asked for before the picker is made (setState in the constructor), so the picker joins
        // the layout on a later call.
        if (mView == null) {
            mView = new StyleableLinearLayout(getTitleView().getContext());
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.addView(getTitleView());
        }
        if (getEditView() != null && getEditView().getParent() == null) {
            mView.addView(getEditView());
        }
        return mView;
    }
}
