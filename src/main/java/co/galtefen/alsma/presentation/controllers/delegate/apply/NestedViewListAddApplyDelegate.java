/*
 * Extends the list-add apply so that items can be submitted against another view, and tells
 * whether a change in a given view and item concerns this screen. Passing true to the parent means
 * every submit item is sent. With no submit view id, it uses the parent's plain submit. Otherwise
 * it first loads that view's info and builds a SubmitRequest from it.
 */
package co.galtefen.alsma.presentation.controllers.delegate.apply;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.utils.ContextConcatenation;

import rx.Single;

public class NestedViewListAddApplyDelegate extends ListAddApplyDelegate {

    private final String mSubmitViewId;
    private final String mFieldId;
    private final String mViewId;

    public NestedViewListAddApplyDelegate(String fieldId, @Nullable String submitViewId, @Nullable String viewId) {
        super(true);
        mSubmitViewId = submitViewId;
        mFieldId = fieldId;
        mViewId = viewId;
    }

    public boolean checkIfNeedUpdate(String viewId, String targetItemId) {
        boolean isNeed = false;
        String itemId = getPresenter().getDataAdapter().getItemId();

        // Any null among the four ids yields false. Otherwise the given view id must equal
        // mViewId, and the target item id must equal the data adapter's item id.
        if (viewId != null && mViewId != null && itemId != null && targetItemId != null) {
            isNeed = mViewId.equals(viewId) && itemId.equals(targetItemId);
        }
        return isNeed;
    }

    @Override
    public Single<Boolean> getApplyAction() {
        if (TextUtils.isEmpty(mSubmitViewId)) {
            return super.getApplyAction();
        }
        // The loaded view info supplies the view and selector ids and is merged into the
        // presenter's context; the item id and field id come from this screen.
        return getPresenter().getDataAdapter().getViewInfoInteractor()
                .getViewInfoById(mSubmitViewId)
                .flatMap(type -> getPresenter().getDataAdapter()
                        .submit(SubmitRequest.newBuilder()
                                .itemId(getPresenter().getDataAdapter().getItemId())
                                .items(getApplyItems())
                                .setFieldId(mFieldId)
                                .setContext(ContextConcatenation.combineContext(getPresenter().getParameters().getContext(), type))
                                .viewId(type.getViewId())
                                .selectorId(type.getSelectorId())
                                .build())
                        .map(response -> true));
    }
}
