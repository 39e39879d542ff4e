/*
 * Asks whether an event action applies to all events or only to this one. onData reports 0 for the
 * left button, 1 for "only this event" and null for cancel. setMessage and setLeftButtonText must
 * be called before the views bind, because setStrings reads both values then.
 */
package co.galtefen.alsma.presentation.dialog;

import android.widget.RelativeLayout;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.dialog.base.AbsDialog;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class ChoiceAddEventDialog extends AbsDialog<Integer> {

    AbsTextView mCancelLabel;
    AbsTextView mTitle;
    AbsTextView mAddAllLabel;
    AbsTextView mAddOneLabel;

    RelativeLayout mContainer;


    private SR mMessage;
    private SR mLeftButtonText;


    void setStrings() {
        // The color resources are read from the application each time the views bind, and the
        // cancel label is tinted with their primary color.
        IColorResources colorResources = App.getApplication(getContext()).getColorResources();
        mCancelLabel.setTextColor(colorResources.getColorInt(CR.colorPrimary));
        mCancelLabel.setTextCompat(SR.cancel_text);
        mTitle.setTextCompat(mMessage);
        mAddAllLabel.setTextCompat(mLeftButtonText);
        mAddOneLabel.setTextCompat(SR.only_this_event);
    }


    void cancel() {
        onData(null);
    }

    void addAll() {
        onData(0);
    }

    void addOne() {
        onData(1);
    }


    /**
     * Both setters return this so they can be chained on the dialog instance; they only store
     * values, which reach the views in setStrings.
     */
    public ChoiceAddEventDialog setMessage(SR message) {
        this.mMessage = message;
        return this;
    }

    public ChoiceAddEventDialog setLeftButtonText(SR leftButtonText) {
        this.mLeftButtonText = leftButtonText;
        return this;
    }

    void fill() {
    }


}
