/*
 * Wraps a date form field so it can stand alone: the title and edit views from the DateFormView
 * parent are stacked vertically in one styled layout.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.view.StyleableLinearLayout;

public class SingleDateFormView extends DateFormView implements FormView.SingleView {

    private View mView;


    public SingleDateFormView(FormEntity formEntity) {
        super(formEntity);
    }

    @Override
    public View getView(ViewGroup parent) {
        // Built once and cached, so later calls return the same layout and the title and edit
        // views are never added to a second parent.
        if (mView == null) {
            LinearLayout ln = new StyleableLinearLayout(getTitleView().getContext());
            ln.setOrientation(LinearLayout.VERTICAL);
            ln.addView(getTitleView());
            ln.addView(getEditView());
            mView = ln;
        }
        return mView;
    }
}
