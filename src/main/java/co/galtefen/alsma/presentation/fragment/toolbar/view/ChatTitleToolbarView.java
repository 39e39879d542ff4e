/*
 * Chat toolbar center view that shows a title, a subtitle with an optional leading icon, a
 * participants widget and a back button. It is backed by a data-binding layout inflated on the
 * first getView call and reused afterwards. Each setter stores its value and, once the binding
 * exists, also pushes it to the layout; getView copies the stored title, subtitle and participants
 * into a fresh binding. The back listener is wired only at inflation, so setEventListener must be
 * called before getView.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.ChatToolbarTitleViewLayoutBinding;

import java.util.List;

public class ChatTitleToolbarView extends ToolbarView {

    private List<AlsmUser> mParticipants;
    CharSequence mTitle;
    CharSequence mSubTitle;
    private Integer mSubtitleDrawableResId;
    ChatToolbarTitleViewLayoutBinding mBinding;
    EventListener mEventListener;

    public ChatTitleToolbarView() {
        super();
    }

    public void setTitle(CharSequence mTitle) {
        this.mTitle = mTitle;
        if (mBinding != null) {
            mBinding.setTitle(mTitle);
        }
    }

    public void setSubTitle(CharSequence mSubTitle) {
        this.mSubTitle = mSubTitle;
        if (mBinding != null) {
            mBinding.setSubTitle(this.mSubTitle);
        }
    }

    public void setSubtitleDrawableResId(Integer subtitleDrawableResId) {
        mSubtitleDrawableResId = subtitleDrawableResId;
        if (mBinding != null) {
            Context context = mBinding.getRoot().getContext();
            Drawable drawable = null;

            // A null id leaves drawable null, which clears the subtitle's start icon.
            if (subtitleDrawableResId != null) {
                drawable = ContextCompat.getDrawable(context, subtitleDrawableResId);
                // The icon is tinted with the application's toolbar content color.
                drawable.setTint(App.getApplication(context).getColorResources().getColorInt(CR.toolbar_content_color));
            }

            // Gap of 8dp between the icon and the subtitle text, converted to pixels for the
            // current display density.
            mBinding.subtitleView.setCompoundDrawablePadding(DeviceUtils.convertDpToPixel(8F, context));
            mBinding.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    public void setParticipants(List<AlsmUser> participants) {
        mParticipants = participants;
        if (mBinding != null) {
            mBinding.participantsWidget.setParticipants(participants);
        }
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            // attachToRoot is false, so the caller decides when to add the root to parent.
            mBinding = ChatToolbarTitleViewLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            if (mEventListener != null) {
                mBinding.setBackClickListener(v -> mEventListener.onBackClick());
            }
            if (mParticipants != null) {
                mBinding.participantsWidget.setParticipants(mParticipants);
            }
            mBinding.setTitle(mTitle);
            mBinding.setSubTitle(mSubTitle);
            // Applies the pending binding values now instead of on the next frame, so the returned
            // root already holds the title and subtitle.
            mBinding.executePendingBindings();

        }
        return mBinding.getRoot();
    }

    @Override
    public void copyParameters(ToolbarView toolbarView) {

    }

    @Override
    public int getViewTypeId() {
        return R.layout.chat_toolbar_title_view_layout;
    }

    public interface EventListener {
        void onBackClick();
    }
}
