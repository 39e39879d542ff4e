/*
 * Gives DiffUtil the rules for comparing old and new audio row lists. Rows count as the same item
 * when their user ids match. Their contents count as unchanged only when the users are equal and
 * the new row carries no update mark; reading that mark also clears it.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_audio.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

class DiffUtilCallbacks extends DiffUtil.Callback {
    private List<GroupAudioCallParticipantsAdapter.AudioViewModel> mNewList;
    private List<GroupAudioCallParticipantsAdapter.AudioViewModel> mOldList;

    public DiffUtilCallbacks(final List<GroupAudioCallParticipantsAdapter.AudioViewModel> oldList,
                             final List<GroupAudioCallParticipantsAdapter.AudioViewModel> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        final GroupAudioCallParticipantsAdapter.AudioViewModel oldUser = mOldList.get(oldItemPosition);
        final GroupAudioCallParticipantsAdapter.AudioViewModel newUser = mNewList.get(newItemPosition);
        // Identity is the user id alone, so a changed user object or highlight flag yields a
        // change event rather than a remove plus an insert.
        return oldUser.getUser().getId().equals(newUser.getUser().getId());
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        final GroupAudioCallParticipantsAdapter.AudioViewModel oldUser = mOldList.get(oldItemPosition);
        final GroupAudioCallParticipantsAdapter.AudioViewModel newUser = mNewList.get(newItemPosition);
        // Highlight and connection flags are not compared here, so those changes reach the diff
        // only through the update mark.
        final boolean isUserTheSame = oldUser.getUser().equals(newUser.getUser());
        final boolean isMarked = newUser.isMarkedForUpdate();
        final boolean theSame = isUserTheSame && !isMarked;
        // Clearing the mark on the new row means it forces exactly one "changed" result; a later
        // diff comparing the same object sees it unmarked.
        if (newUser.isMarkedForUpdate()) {
            newUser.setMarkedForUpdate(false);
        }
        return theSame;
    }
}
