/*
 * Builds an alert dialog offering four contact actions under a title taken from the fragment
 * arguments, and reports the chosen action to the parent fragment. The parent is captured and
 * string resources are loaded in onAttach, before onCreateDialog needs them; onCreateDialog then
 * labels each row and wires its click to one listener method followed by dismissal.
 */
package co.galtefen.alsma.presentation.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.SR;

public class ContactActionsDialogFragment extends DialogFragment {

    /**
     * Fetched in onAttach; onCreateDialog reads it to label every row, so it relies on onAttach
     * having run first.
     */
    private IStringResources mStringResources;

    public interface ActionDialogListener {
        void onStartChatClick();
        void onViewProfileClick();
        void onRemoveFromContactsClick();
        void onBlockContactClick();
    }

    /**
     * Only set when the parent fragment implements the interface; otherwise it stays null and
     * every row ignores clicks.
     */
    private ActionDialogListener mListener;

    /**
     * Argument key under which newInstance stores the title, so the title survives fragment
     * recreation.
     */
    public static final String TITLE_KEY = "title";

    private EditText mEditText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is used, not the activity, so the dialog must be shown from a
        // fragment's child fragment manager for any click to be delivered.
        Fragment targetFragment = getParentFragment();
        if (targetFragment instanceof ActionDialogListener) {
            mListener = (ActionDialogListener) targetFragment;
        }

        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    /**
     * Use this factory, since onCreateDialog reads the title from the arguments it sets and would
     * have no arguments on a plain constructor call.
     */
    public static ContactActionsDialogFragment newInstance(String title) {
        ContactActionsDialogFragment frag = new ContactActionsDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the builder attaches the view to the dialog through
        // setView.
        View view = inflater.inflate(R.layout.chat_contact_actions_dialog, null);

        TextView title = (TextView) view.findViewById(R.id.lbl_your_name);
        title.setText(getArguments().getString(TITLE_KEY));

        TextView startChat = (TextView) view.findViewById(R.id.start_chat);
        startChat.setText(mStringResources.getString(SR.start_chat_text));
        // Each row follows the same pattern: when a listener exists it is called and the dialog is
        // dismissed; with no listener the click does nothing and the dialog stays open.
        startChat.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStartChatClick();
                dismiss();
            }
        });

        TextView viewProfile = (TextView) view.findViewById(R.id.view_profile);
        viewProfile.setText(mStringResources.getString(SR.veiw_profile_text));
        viewProfile.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onViewProfileClick();
                dismiss();
            }
        });

        TextView removeFromContacts = (TextView) view.findViewById(R.id.remove_from_contacts);
        removeFromContacts.setText(mStringResources.getString(SR.remove_from_contacts_text));
        removeFromContacts.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRemoveFromContactsClick();
                dismiss();
            }
        });

        TextView block = (TextView) view.findViewById(R.id.block);
        block.setText(mStringResources.getString(SR.block_text));
        block.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBlockContactClick();
                dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }
}
