/*
 * Builds an alert dialog offering five actions for a new contact or chat request, titled from the
 * fragment arguments, and reports the chosen action to the parent fragment. onAttach captures the
 * parent as listener and loads string resources, which onCreateDialog then uses to label each row.
 * Each row click calls one listener method and dismisses the dialog.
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

public class NewContactActionsDialogFragment extends DialogFragment {

    /**
     * Loaded in onAttach and read in onCreateDialog for every row label, so onAttach has to run
     * first.
     */
    private IStringResources mStringResources;

    public interface ActionDialogListener {
        void onOpenChatClick();
        void onViewProfileClick();
        void onAcceptChatRequestClick();
        void onDeleteChatRequestClick();
        void onBlockInvitationClick();
    }

    /**
     * Stays null unless the parent fragment implements the interface, in which case every row
     * ignores clicks.
     */
    private ActionDialogListener mListener;

    /**
     * Argument key for the title written by newInstance and read back in onCreateDialog, so the
     * title survives recreation.
     */
    public static final String TITLE_KEY = "title";

    private EditText mEditText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is looked up on the parent fragment only, so the dialog must be shown
        // through a fragment's child fragment manager for clicks to reach anything.
        Fragment targetFragment = getParentFragment();
        if (targetFragment instanceof ActionDialogListener) {
            mListener = (ActionDialogListener) targetFragment;
        }

        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    /**
     * Create instances through this factory; onCreateDialog reads the title from the arguments set
     * here and would find none on a plain constructor call.
     */
    public static NewContactActionsDialogFragment newInstance(String title) {
        NewContactActionsDialogFragment frag = new NewContactActionsDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent because setView on the builder attaches it to the dialog.
        View view = inflater.inflate(R.layout.chat_new_contact_actions_dialog, null);

        TextView title = (TextView) view.findViewById(R.id.lbl_your_name);
        title.setText(getArguments().getString(TITLE_KEY));

        TextView openChat = (TextView) view.findViewById(R.id.open_chat);
        openChat.setText(mStringResources.getString(SR.open_chat_context_menu_text));
        // With a listener present, the click is reported and the dialog closes; without one the
        // click is ignored and the dialog stays open.
        openChat.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onOpenChatClick();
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

        TextView acceptChatRequest = (TextView) view.findViewById(R.id.accept_chat_request);
        acceptChatRequest.setText(mStringResources.getString(SR.accept_chat_request_context_menu_text));
        // Accepting a request is reported like the other rows and closes the dialog only when a
        // listener exists.
        acceptChatRequest.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAcceptChatRequestClick();
                dismiss();
            }
        });

        TextView deleteChatRequest = (TextView) view.findViewById(R.id.delete_chat_request);
        deleteChatRequest.setText(mStringResources.getString(SR.delete_chat_request_context_menu_text));
        // Deleting a request follows the same rule: listener call and dismissal, or nothing when
        // there is no listener.
        deleteChatRequest.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDeleteChatRequestClick();
                dismiss();
            }
        });

        TextView block = (TextView) view.findViewById(R.id.block);
        block.setText(mStringResources.getString(SR.block_text));
        // The block row reports onBlockInvitationClick, the invitation-specific block action,
        // rather than a general contact block.
        block.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBlockInvitationClick();
                dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }
}
