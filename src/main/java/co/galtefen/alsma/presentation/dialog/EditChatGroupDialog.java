/*
 * Dialog for entering a chat group name: fill seeds the text field with mGroup and sets the button
 * and title texts. done hands the trimmed text to onData and cancel hands it null, each after
 * hiding the soft keyboard from the name field.
 */
package co.galtefen.alsma.presentation.dialog;

import android.widget.RelativeLayout;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.dialog.base.AbsDialog;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.Keyboard;

public class EditChatGroupDialog extends AbsDialog
{
    AbsEditText mGroupName;

    String mGroup;

    RelativeLayout mContainer;

    AbsTextView mDoneView;

    AbsTextView mCancelView;

    AbsTextView mTitleView;

    void cancel()
    {
        Keyboard.hideKeyboard(getActivity(), this.mGroupName);
        onData(null);
    }

    void onOkClick()
    {
        done();
    }

    void onCancelClick()
    {
        cancel();
    }

    void done()
    {
        Keyboard.hideKeyboard(getActivity(), this.mGroupName);
        // Trimming means a name made only of spaces reaches onData as an empty string, not null,
        // so a blank name can be told apart from a cancel.
        onData(mGroupName.getText().toString().trim());
    }


    void fill()
    {
        IColorResources colorResources = App.getApplication(getContext()).getColorResources();
        // mGroup is null when no argument was given; the field is then empty and the hint shows.
        mGroupName.setText(mGroup);
        mGroupName.setHintCompat(SR.untitled_text);
        mDoneView.setTextCompat(SR.done_text);
        mDoneView.setBackgroundColor(colorResources.getColorInt(CR.colorPrimary));
        mCancelView.setTextCompat(SR.cancel_text);
        mTitleView.setTextCompat(SR.chat_group_name_text);
    }


    void create()
    {
    }
}
