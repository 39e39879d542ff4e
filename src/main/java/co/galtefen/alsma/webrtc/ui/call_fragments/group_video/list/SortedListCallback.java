/*
 * Orders and matches caller models for the adapter's SortedList by user id, and passes list
 * changes to the given RecyclerView adapter through its base class.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

class SortedListCallback extends SortedListAdapterCallback<GroupVideoCallersAdapter.VideoCallerViewModel>
 {

     public SortedListCallback(RecyclerView.Adapter adapter) {
         super(adapter);
     }

     @Override
     public int compare(GroupVideoCallersAdapter.VideoCallerViewModel o1, GroupVideoCallersAdapter.VideoCallerViewModel o2) {
         // Null models sort after non-null ones, and two models whose users are both null compare
         // as equal.
         if(o1 == null && o2 == null) return 0;
         else if (o2 == null) return -1;
         else if (o1 == null) return 1;
         else if(o1.getUser() == null && o2.getUser() == null) return 0;

         // Ids are compared in plain String order; for example, "a1" sorts before "b2". SortedList
         // also relies on this order to find the item it removes or updates.
         return o1.getUser().getId().compareTo(o2.getUser().getId());
     }

     @Override
     public boolean areContentsTheSame(GroupVideoCallersAdapter.VideoCallerViewModel oldItem, GroupVideoCallersAdapter.VideoCallerViewModel newItem) {
         if(oldItem == null && newItem == null) return true;
         // Delegates to VideoCallerViewModel.equals, so a change in the user or in the highlight
         // flag counts as changed contents.
         return oldItem.equals(newItem);
     }

     @Override
     public boolean areItemsTheSame(GroupVideoCallersAdapter.VideoCallerViewModel item1, GroupVideoCallersAdapter.VideoCallerViewModel item2) {
         if (item1 == null && item2 == null) return true;
         else if (item2 == null) return false;
         else if (item1 == null) return false;
         else return item1.getUser().getId().equals(item2.getUser().getId());
     }
 }
