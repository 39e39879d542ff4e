package co.galtefen.alsma.webrtc.ui.call_fragments.group_video.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Сравнение двух списков VideoCallerViewModel для {@link androidx.recyclerview.widget.DiffUtil}.
 * Содержимое считается одинаковым, только если пользователи равны
 * и модель нового списка не помечена для обновления (isMarkedForUpdate == false).
 */

class DiffUtilCallbacks extends DiffUtil.Callback {
    private List<GroupVideoCallersAdapter.VideoCallerViewModel> mOldList;
    private List<GroupVideoCallersAdapter.VideoCallerViewModel> mNewList;

    public DiffUtilCallbacks(List<GroupVideoCallersAdapter.VideoCallerViewModel> oldList, List<GroupVideoCallersAdapter.VideoCallerViewModel> newList) {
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items are matched by user id only, so a changed user object with the same id is treated
        // as the same row and only its contents are compared.
        return mOldList.get(oldItemPosition).getUser().getId().equals(
                mNewList.get(newItemPosition).getUser().getId());
    }

    /**
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return true если пользователи равны и новая модель не помечена для обновления
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GroupVideoCallersAdapter.VideoCallerViewModel oldModel = mOldList.get(oldItemPosition);
        GroupVideoCallersAdapter.VideoCallerViewModel newModel = mNewList.get(newItemPosition);


        // The mark forces a rebind even when the users are equal, because the mark on the new
        // model makes the contents differ.
        boolean isEqual = oldModel.getUser().equals(newModel.getUser())
                && !newModel.isMarkedForUpdate();


        //Сбрасываем флаг после сравнения
        newModel.setMarkedForUpdate(false);
        return isEqual;
    }
}
