/*
 * Keeps the participants of a group video call in two structures that must stay in step: a map
 * from user id to model for lookups, and a SortedList ordered by user id that drives the
 * RecyclerView through SortedListCallback. Call-event methods look a model up by id, change its
 * highlight or connection flag in place, and then call updateItemAt so the list can notify that
 * row. The adding and removing methods change both structures. The flag-changing methods return
 * early on ids the map does not hold.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.AlsmUser;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupVideoCallersAdapter extends RecyclerView.Adapter<GroupVideoCallerViewHolder> {

    /**
     * Sorted by SortedListCallback.compare, that is by user id, and its positions are the adapter
     * positions used in onBindViewHolder.
     */
    private final SortedList<VideoCallerViewModel> mUsers;
    /**
     * Keyed by user id and holding the same model instances as mUsers, so a model changed through
     * the map is the item the sorted list holds.
     */
    private final Map<String, VideoCallerViewModel> mUsersMap;


    public GroupVideoCallersAdapter(List<AlsmUser> users) {
        // The initial users go into the map and then into the sorted list, so they are shown at once.
        mUsersMap = Stream.of(users).map(VideoCallerViewModel::new).collect(HashMap::new,
                (m, u) -> m.put(u.getUser().getId(), u));

        // Passing this adapter to the callback lets SortedList send its insert, remove, move and
        // change notifications straight to the RecyclerView.
        mUsers = new SortedList<>(VideoCallerViewModel.class, new SortedListCallback(this));
        mUsers.addAll(mUsersMap.values());
    }

    @Override
    public GroupVideoCallerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GroupVideoCallerViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(GroupVideoCallerViewHolder holder, int position) {
        holder.bind(mUsers.get(position));
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * Добавление нового юзера (текущий аккаунт не добавляется)
     */
    public void addUser(AlsmUser user) {
        // Returns early when the id belongs to the signed-in account, so that account gets no tile
        // through this method.
        if (AlsmSDK.getInstance().getAccount().getId().equals(user.getId()))
            return;

        // A duplicate id is ignored, which keeps the existing model and its flags.
        if (!mUsersMap.containsKey(user.getId())) {
            VideoCallerViewModel model = new VideoCallerViewModel(user);
            mUsersMap.put(user.getId(), model);
            mUsers.add(model);
        }
    }




    /**
     * For each listed id found in the map, the model is removed from both the sorted list and the
     * map. Ids not in the map are filtered out as nulls.
     */
    public void onTopUsers(List<String> ids) {
        Stream.of(ids)
                .map(mUsersMap::get)
                .filter(u -> u != null)
                .forEach(u -> {
                    mUsers.remove(u);
                    mUsersMap.remove(u.getUser().getId());
                });
    }

    public void updateUser(AlsmUser user) {
        VideoCallerViewModel model = mUsersMap.get(user.getId());
        if (model == null) return;
        // The model is changed in place and then passed to updateItemAt at its current index, so
        // the list can notify that row and bind reads the new flag.
        model.isConnectionEstablished = true;
        int index = mUsers.indexOf(model);
        mUsers.updateItemAt(index, model);
    }

    public void removeUser(String userId) {
        // Removing from the map first yields the model instance that the sorted list holds, which
        // is then removed there as well.
        VideoCallerViewModel model = mUsersMap.remove(userId);

        mUsers.remove(model);
    }

    public void onLosingConnectionWithUser(String id) {
        VideoCallerViewModel model = mUsersMap.get(id);
        if (model == null) return;
        model.isConnectionEstablished = false;
        int index = mUsers.indexOf(model);
        mUsers.updateItemAt(index, model);
    }


    public void onGroupUpdated(List<AlsmUser> users, Predicate<AlsmUser> notFoundAnywherePredicate){
        // Every user that passes the predicate replaces any existing map entry under that id,
        // keeping its connection flag, and addAll merges the new models by id into the sorted list.
        List<VideoCallerViewModel> updatedCollection = Stream.of(users)
                .filter(notFoundAnywherePredicate)
                .map(VideoCallerViewModel::new)
                .collect(ArrayList::new, (l, m) -> {
                    l.add(m);
                    VideoCallerViewModel old = mUsersMap.put(m.getUser().getId(), m);
                    // Example: if the old model for id u1 had the flag set to true, the new model
                    // also gets true. With no old entry, the flag is false.
                    m.isConnectionEstablished = old != null && old.isConnectionEstablished;
                });
        mUsers.addAll(updatedCollection);
    }



    /**
     * Built from the map, so the order follows HashMap iteration and not the id order of the
     * sorted list.
     */
    public List<AlsmUser> getUsers() {
        return Stream.of(mUsersMap)
                .map(Map.Entry::getValue)
                .map(VideoCallerViewModel::getUser)
                .collect(ArrayList::new, (a, u) -> {
                    a.add(u);
                });
    }

    public void onUserSpeakingChanged(String id, boolean enabled) {
        VideoCallerViewModel model = mUsersMap.get(id);
        if (model == null) return;
        // The highlight flag is part of equals, so the row rebinds and shows or hides the frame.
        model.setHighlighted(enabled);
        int index = mUsers.indexOf(model);
        mUsers.updateItemAt(index, model);
    }



    @Override
    public void onViewRecycled(GroupVideoCallerViewHolder holder) {
        // Stops the tile's animation before the holder is reused for another user.
        holder.release();
        super.onViewRecycled(holder);
    }










    /**
     * Mutable per-user state shared by the map and the sorted list. equals and hashCode cover the
     * user and the highlight flag, but not the connection flag or the update mark.
     */
    public static class VideoCallerViewModel {
        private AlsmUser mUser;
        private boolean isHighlighted = false;
        /**
         * Read and reset to false by DiffUtilCallbacks.areContentsTheSame, which treats a marked
         * model as changed.
         */
        private boolean isMarkedForUpdate;
        private boolean isConnectionEstablished;

        VideoCallerViewModel(AlsmUser user) {
            mUser = user;
        }

        public AlsmUser getUser() {
            return mUser;
        }

        public void setUser(AlsmUser user) {
            mUser = user;
        }

        boolean isHighlighted() {
            return isHighlighted;
        }

        void setHighlighted(boolean highlighted) {
            isHighlighted = highlighted;
        }

        boolean isMarkedForUpdate() {
            return isMarkedForUpdate;
        }

        void setMarkedForUpdate(boolean marked) {
            isMarkedForUpdate = marked;
        }

        boolean isConnectionEstablished(){
            return isConnectionEstablished;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            VideoCallerViewModel model = (VideoCallerViewModel) o;

            if (isHighlighted != model.isHighlighted) return false;
            return mUser.equals(model.mUser);

        }

        @Override
        public int hashCode() {
            int result = mUser.hashCode();
            result = 31 * result + (isHighlighted ? 1 : 0);
            return result;
        }
    }
}
