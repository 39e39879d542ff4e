/*
 * Holds the participant rows of the group audio list as AudioViewModel wrappers, each pairing a
 * user with highlight, connection and update-mark flags. Whole-list changes (updateGroup,
 * onTopUsers) build a new list and pass it through updateData. updateData diffs it against the
 * current rows with DiffUtilCallbacks, swaps it in and dispatches the result. Single-row events
 * (connect, lost connection, speaking, add, remove) change mData in place and notify that one
 * position. Rows are matched by user id everywhere.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_audio.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.AlsmUser;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class GroupAudioCallParticipantsAdapter extends RecyclerView.Adapter<CallParticipantViewHolder> {

    /**
     * Current rows in display order; replaced wholesale by updateData and mutated in place by the
     * single-row methods.
     */
    private List<AudioViewModel> mData;
    /**
     * Set after an empty top-users list has cleared the highlights, so repeated empty lists return
     * early; a non-empty list resets it.
     */
    private boolean mIsChecked;

    /**
     * Every initial row starts unhighlighted, disconnected and unmarked.
     */
    public GroupAudioCallParticipantsAdapter(final List<AlsmUser> data) {
        mData = Stream.of(data)
                .map(AudioViewModel::new)
                .collect(ArrayList::new, List::add);
    }

    @Override
    public CallParticipantViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return CallParticipantViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(final CallParticipantViewHolder holder, final int position) {
        final AudioViewModel user = mData.get(position);
        holder.bind(user);
    }

    /**
     * Rebuilds every row from the users, so highlight flags of existing rows are reset to false;
     * connection flags of existing rows are carried over.
     */
    public void updateGroup(final List<AlsmUser> users) {
        final List<AudioViewModel> newData = Stream.of(users)
                .map(user -> {
                    final AudioViewModel viewModel = new AudioViewModel(user);
                    // Connection state is looked up by id among the old rows, so a user not
                    // present before starts disconnected. Each new user scans the whole old list.
                    viewModel.mIsConnected = Stream.of(mData)
                            .anyMatch(old -> old.isConnected() && old.getUser().getId().equals(user.getId()));
                    return viewModel;
                })
                .collect(ArrayList::new, List::add);
        updateData(mData, newData);
    }

    @Deprecated
    public void onTopUsers(final List<String> dominantSpeakers) {
        // The copy holds the same view model objects as mData. The flag changes below therefore
        // also show in the old list, and matched rows compare equal users in the diff, leaving the
        // update mark to decide which rows change.
        final List<AudioViewModel> newData = new ArrayList<>(mData);
        if (dominantSpeakers.isEmpty()) {
            if (mIsChecked) return;
            Stream.of(newData).forEach(audioViewModel -> {
                if (audioViewModel.isHightlighted()) {
                    // Only rows that were highlighted get marked, so clearing highlights rebinds
                    // just those rows.
                    audioViewModel.setMarkedForUpdate(true);
                }
                audioViewModel.setIsHightlighted(false);
            });
            mIsChecked = true;
        } else {
            Stream.of(newData).forEach(audioViewModel -> {
                final Optional<String> first = Stream.of(dominantSpeakers)
                        .filter(userId -> userId.equals(audioViewModel.getUser().getId()))
                        .findFirst();
                // Every row is marked, so every row rebinds; for speakers ["a"], row a becomes
                // highlighted and all others unhighlighted.
                audioViewModel.setMarkedForUpdate(true);
                audioViewModel.setIsHightlighted(first.isPresent());
            });
            mIsChecked = false;
        }

        updateData(mData, newData);
    }

    public void userLostConnection(final String userId) {
        Stream.of(mData)
                .indexed()
                .filter(pair -> pair.getSecond().getUser().getId().equals(userId))
                .findFirst()
                .ifPresent(pair -> {
                    // The flag is changed on the existing object and its position is notified, so
                    // bind runs again and starts the avatar animation.
                    pair.getSecond().mIsConnected = false;
                    notifyItemChanged(pair.getFirst());
                });
    }

    public void addUser(@NonNull final AlsmUser user) {
        Stream.of(mData)
                .map(AudioViewModel::getUser)
                .filter(u -> u.getId().equals(user.getId()))
                .findFirst()
                .executeIfAbsent(() -> {
                    final AudioViewModel viewModel = new AudioViewModel(user);
                    mData.add(viewModel);
                    notifyItemInserted(mData.size() - 1);
                });
    }

    public void onUserConnected(final String userId) {
        Stream.of(mData)
                .filter(u -> u.getUser().getId().equals(userId))
                .findFirst()
                .executeIfPresent(
                        userVM -> {
                            userVM.mIsConnected = true;
                            // The position comes from indexOf, which relies on the equals defined
                            // below (user and highlight).
                            notifyItemChanged(mData.indexOf(userVM));
                        }
                );
    }

    public void removeUser(@NonNull final  String userId) {
        Stream.of(mData)
                .map(AudioViewModel::getUser)
                .indexed()
                .filter(pair -> pair.getSecond().getId().equals(userId))
                .findFirst()
                .executeIfPresent(pair -> {
                    final int index = pair.getFirst();
                    // index is a primitive int, so this calls remove by position rather than
                    // remove by object.
                    mData.remove(index);
                    notifyItemRemoved(index);
                });
    }

    private void updateData(final List<AudioViewModel> oldData, final List<AudioViewModel> newData) {
        final DiffUtilCallbacks callbacks = new DiffUtilCallbacks(oldData, newData);
        final DiffUtil.DiffResult updates = DiffUtil.calculateDiff(callbacks);
        // mData must hold the new list before dispatching, because the dispatched notifications
        // can call getItemCount and onBindViewHolder, which read mData.
        mData = newData;
        updates.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void onSpeakingChanged(final String userId,
                                  final boolean isSpeaking) {
        Stream.of(mData)
                .indexed()
                .filter(pair -> pair.getSecond().getUser().getId().equals(userId))
                .findFirst()
                .ifPresent(pair -> {
                    // Unlike onTopUsers, this sets the highlight directly and notifies the
                    // position without using the update mark.
                    pair.getSecond().setIsHightlighted(isSpeaking);
                    notifyItemChanged(pair.getFirst());
                });
    }

    /**
     * State of one row; the adapter writes mIsConnected directly while the other flags go through
     * setters.
     */
    public static class AudioViewModel {
        private boolean mIsMarkedForUpdate;
        private AlsmUser mUser;
        private boolean mIsHightlighted;
        private boolean mIsConnected;

        public AudioViewModel(AlsmUser user) {
            mUser = user;
        }

        public AlsmUser getUser() {
            return mUser;
        }

        public boolean isHightlighted() {
            return mIsHightlighted;
        }

        public void setIsHightlighted(boolean isHightlighted) {
            mIsHightlighted = isHightlighted;
        }

        public boolean isConnected() {
            return mIsConnected;
        }

        public boolean isMarkedForUpdate() {
            return mIsMarkedForUpdate;
        }

        public void setMarkedForUpdate(boolean isMarkedForUpdate) {
            mIsMarkedForUpdate = isMarkedForUpdate;
        }

        /**
         * Equality and hashCode cover the user and the highlight flag, but neither the connection
         * flag nor the update mark.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AudioViewModel model = (AudioViewModel) o;

            if (mIsHightlighted != model.mIsHightlighted)
                return false;
            return !(mUser != null ? !mUser.equals(model.mUser) : model.mUser != null);

        }

        @Override
        public int hashCode() {
            int result = mUser != null ? mUser.hashCode() : 0;
            result = 31 * result + (mIsHightlighted ? 1 : 0);
            return result;
        }
    }
}
