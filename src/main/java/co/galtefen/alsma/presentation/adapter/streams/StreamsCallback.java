/*
 * Diff callback over stream list holders. The base class keeps both lists, and contents match when
 * an old holder's compareWith accepts the new one, while item identity stays inherited.
 */
package co.galtefen.alsma.presentation.adapter.streams;

import co.galtefen.alsma.presentation.adapter.UniversalAdapterDiffUtilCallback;
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder;

import java.util.List;

class StreamsCallback extends UniversalAdapterDiffUtilCallback<IStreamsListDataHolder> {

	StreamsCallback(List<IStreamsListDataHolder> oldList, List<IStreamsListDataHolder> newList) {
		super(oldList, newList);
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		return mOldList.get(oldItemPosition).compareWith(mNewList.get(newItemPosition));
	}
}
