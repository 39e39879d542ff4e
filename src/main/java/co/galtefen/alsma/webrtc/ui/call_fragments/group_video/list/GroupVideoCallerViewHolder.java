/*
 * Holds one participant tile in the group video list. A factory inflates the item binding. bind
 * copies one caller model into the view, and release stops the image animation when the adapter
 * recycles the holder. The holder remembers the last bound user, so the image data is reset only
 * when a user with a different id arrives.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.databinding.ItemGroupVideoCallerViewBinding;

class GroupVideoCallerViewHolder extends RecyclerView.ViewHolder {

    private ItemGroupVideoCallerViewBinding mBinding;
    private AlsmUser mUser;

    static GroupVideoCallerViewHolder newInstance(ViewGroup parent) {
        final ItemGroupVideoCallerViewBinding binding = ItemGroupVideoCallerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupVideoCallerViewHolder(binding);
    }


    private GroupVideoCallerViewHolder(ItemGroupVideoCallerViewBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }


    void bind(GroupVideoCallersAdapter.VideoCallerViewModel user) {
        // Comparing ids skips reloading the image when the same user is rebound for a highlight or
        // connection change.
        if (mUser == null || !mUser.getId().equals(user.getUser().getId())) {
            mUser = user.getUser();
            mBinding.userImage.setData(mUser);
        }
        boolean isHighlighted = user.isHighlighted();
        mBinding.setIsFrameVisible(isHighlighted);

        // The image animates while the connection is not established and stops once it is.
        if(user.isConnectionEstablished()){
            mBinding.userImage.stopAnimation();
        }else{
            mBinding.userImage.startAnimation();
        }
    }


    void release() {
        if (mBinding != null) {
            mBinding.userImage.stopAnimation();
        }
    }

}
