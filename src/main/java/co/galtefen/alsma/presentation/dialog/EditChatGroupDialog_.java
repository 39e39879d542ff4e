/*
 * Subclass of EditChatGroupDialog that binds its views and its argument through the
 * AndroidAnnotations view-change notifier. onCreate reads the group name argument into mGroup and
 * calls create. onCreateView supplies the layout, and onViewCreated then triggers onViewChanged,
 * which looks up the views, attaches click handlers and calls fill. FragmentBuilder_ stores the
 * name under the key that injectFragmentArguments_ reads, and onDestroyView drops the view
 * references so that a new view is bound again through onViewChanged.
 */
package co.galtefen.alsma.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditChatGroupDialog_
    extends EditChatGroupDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument key for the group name; the builder and the reader use the same literal.
     */
    public static final String M_GROUP_ARG = "chat_group";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // this fragment to onViewChangedNotifier_. The earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has produced a view and after onDestroyView, which is
        // why onViewChanged checks each clickable view before use.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence; the dialog layout is inflated only
        // when that returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.edit_chat_group_dialog_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared here while the fragment instance itself lives on; they are looked up
        // again when the next view is created.
        contentView_ = null;
        mGroupName = null;
        mContainer = null;
        mDoneView = null;
        mCancelView = null;
        mTitleView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectFragmentArguments_();
        create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Fires onViewChanged with this fragment as the view source, so views are bound only once
        // the content view exists.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static EditChatGroupDialog_.FragmentBuilder_ builder() {
        return new EditChatGroupDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mGroupName = ((AbsEditText) hasViews.internalFindViewById(R.id.name));
        mContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.root_container));
        mDoneView = ((AbsTextView) hasViews.internalFindViewById(R.id.button_ok));
        mCancelView = ((AbsTextView) hasViews.internalFindViewById(R.id.button_cancel));
        mTitleView = ((AbsTextView) hasViews.internalFindViewById(R.id.title));
        // Two pairs of views lead to the same outcomes: cancel and button_cancel both end in
        // cancel, and done and button_ok both end in done. A view the layout lacks is simply left
        // without a listener.
        View view_cancel = hasViews.internalFindViewById(R.id.cancel);
        View view_done = hasViews.internalFindViewById(R.id.done);
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditChatGroupDialog_.this.cancel();
                }

            }
            );
        }
        if (mDoneView!= null) {
            mDoneView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditChatGroupDialog_.this.onOkClick();
                }

            }
            );
        }
        if (mCancelView!= null) {
            mCancelView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditChatGroupDialog_.this.onCancelClick();
                }

            }
            );
        }
        if (view_done!= null) {
            view_done.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EditChatGroupDialog_.this.done();
                }

            }
            );
        }
        // fill runs last because it writes into the views just looked up.
        fill();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // mGroup is left untouched when the key is absent, so it stays null unless the builder
            // set it.
            if (args_.containsKey("chat_group")) {
                mGroup = ((String) args_.getString("chat_group"));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EditChatGroupDialog_.FragmentBuilder_, EditChatGroupDialog>
    {


        @Override
        public EditChatGroupDialog build() {
            EditChatGroupDialog_ fragment_ = new EditChatGroupDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EditChatGroupDialog_.FragmentBuilder_ mGroup(String mGroup) {
            args.putString("chat_group", mGroup);
            return this;
        }

    }

}
