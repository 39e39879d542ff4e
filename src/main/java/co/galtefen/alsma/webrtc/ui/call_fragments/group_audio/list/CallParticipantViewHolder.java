/*
 * Renders one participant row of the group audio list from an inflated item binding. Each bind
 * pushes user data into the binding and avatar only when the bound user id changes. It then always
 * sets the highlight frame from the row's view model and starts or stops the avatar animation from
 * its connection flag.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_audio.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.databinding.ItemCallParticipantBinding;

class CallParticipantViewHolder extends RecyclerView.ViewHolder {

    private ItemCallParticipantBinding mBinding;
    /**
     * User last pushed into the binding; it stays null until the first bind and is compared by id
     * to skip redundant user updates.
     */
    private AlsmUser mUser;

    public static CallParticipantViewHolder newInstance(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemCallParticipantBinding binding = ItemCallParticipantBinding.inflate(inflater, parent, false);
        return new CallParticipantViewHolder(binding);
    }

    private CallParticipantViewHolder(@NonNull final ItemCallParticipantBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(@NonNull final GroupAudioCallParticipantsAdapter.AudioViewModel userVM) {
        final AlsmUser user = userVM.getUser();
        // On the first bind (mUser null) or when the holder is recycled for another id, the user
        // data is replaced. A rebind for the same id, such as a highlight-only change, leaves the
        // user data and avatar untouched.
        if (mUser == null || !mUser.getId().equals(user.getId())) {
            mUser = user;
            mBinding.setUser(mUser);
            mBinding.callerAvatar.setData(mUser);
        }
        final boolean hightlighted = userVM.isHightlighted();
        mBinding.setIsFrameVisible(hightlighted);
        // The animation switch is posted to the root view's message queue, so it runs after this
        // bind returns. A connected row stops the avatar animation and a disconnected one starts
        // it.
        mBinding.getRoot().post(() -> {
            if (userVM.isConnected()) {
                mBinding.callerAvatar.stopAnimation();
            } else {
                mBinding.callerAvatar.startAnimation();
            }
        });
    }
}
