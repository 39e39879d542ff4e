/*
 * Registers the discussion board name as a view type with no behaviour of its own. It returns no
 * fragment and no explore response class, holds no edits and is not multilingual in any state.
 */
package co.galtefen.alsma.presentation.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.StructuredListExploreResponse;

import rx.SingleSubscriber;

public class DiscussionBoardViewType extends BaseViewType<StructuredListExploreResponse> {
	public static final String NAME = "discussion_board";

	@Override
	public Fragment provideView(Parameters parameters, SingleSubscriber subscriber) {
		// Returns null and never calls the subscriber, so callers get no fragment for this type.
		return null;
	}

	@Override
	public boolean canContainEdit() {
		return false;
	}

	@Override
	public boolean isMultiLingual(ViewState state) {
		return false;
	}

	@Override
	public Class provideExploreResponseClass() {
		return null;
	}
}
