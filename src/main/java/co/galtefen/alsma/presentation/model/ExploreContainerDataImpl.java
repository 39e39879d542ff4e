/*
 * A fixed pair of a bounds Rect and an IViewType. Both values are set once in the constructor and
 * never changed.
 */
package co.galtefen.alsma.presentation.model;

import android.graphics.Rect;

import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.utils.Preconditions;

public class ExploreContainerDataImpl implements IExplorableContainerData {

    private Rect mBounds;
    private IViewType mViewType;

    public ExploreContainerDataImpl(Rect bounds, IViewType viewType) {
        // Each argument passes through Preconditions.checkNotNull, and its return value is what
        // gets stored.
        mBounds = Preconditions.checkNotNull(bounds, "Bounds must not be null");
        mViewType = Preconditions.checkNotNull(viewType, "ViewType must not be null");
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public IViewType getViewType() {
        return mViewType;
    }
}
