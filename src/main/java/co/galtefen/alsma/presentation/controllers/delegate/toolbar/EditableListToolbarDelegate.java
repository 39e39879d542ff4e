/*
 * Adds an edit action to the standard view toolbar on list screens whose loaded data grants edit
 * access. The model returned by getToolbarModel is kept. On the first successful data load that
 * allows editing, it is given an edit callback and the toolbar is redrawn. Tapping edit opens a
 * delete picker screen. When the picker returns the chosen items, they are removed from the list
 * adapter and sent in a submit request through the SDK while progress is shown.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar;

import android.view.View;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.view.type.IDeletePickerViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.StackToolbarModel;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.annimon.stream.Stream;

import java.util.List;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class EditableListToolbarDelegate extends ViewToolbarDelegate implements IListDataDependableDelegate{
    /**
     * Provides the delete picker screen that the edit action opens.
     */
    private IDeletePickerViewType mViewType;
    /**
     * The edit action can be added only when this is a StackToolbarModel, which the parent returns
     * only for presenters not at the top of the stack.
     */
    private IToolbarModel mModel;
    /**
     * Set once editing is enabled, so later pages and reloads skip reconfiguring the model.
     */
    private boolean isEditActivated;

    public EditableListToolbarDelegate(boolean isSocialNetworkStyle, IDeletePickerViewType viewType) {
        super(isSocialNetworkStyle);
        mViewType = viewType;
    }

    @Override
    public IToolbarModel getToolbarModel() {
        // The parent builds a new model on every call; keeping the reference lets a later data
        // load change the latest one.
        mModel = super.getToolbarModel();
        return mModel;
    }

    @Override
    public void onSuccessDataLoad(IExploreResponse model, int page) {
        if(isEditActivated) {
            return;
        }
        // With no access item, or one without edit rights, the toolbar stays unchanged, and a
        // later page can still enable editing.
        if(model.getExploreAccessItem() == null
                || !model.getExploreAccessItem().isCanEdit()) {
            return;
        }
        if(!(mModel instanceof StackToolbarModel)) {
            return;
        }
        StackToolbarModel stackToolbarModel =  ((StackToolbarModel)mModel);
        stackToolbarModel.setHasEdit(true);
        stackToolbarModel.setHasLangsSelector(false);
        stackToolbarModel.setCallBack(new StackToolbarModel.StackToolbarModelCallBack() {
            @Override
            public void onBackClick() {
                getPresenter().getParentRouter().performBackClick();
            }

            @Override
            public void onEditClick() {
                // Parameters are read at click time and captured for the submit request built
                // after the picker returns.
                Parameters params = getPresenter().getParameters();
                SingleSubscriber<List<IItemIdentificable>> subscriber = new ExceptionLogSingleSubscriber<List<IItemIdentificable>>("Error in deleting list") {
                    @Override
                    public void onSuccess(List<IItemIdentificable> value) {
                        ListPresenter listPresenter = (ListPresenter) getPresenter();
                        List<IItemIdentificable> items =
                                ((ListEndlessAdapter)listPresenter.getAdapter()).getItems();
                        if(items != null && value != null) {
                            // Iterating from the end keeps the remaining indexes valid during
                            // removal. Each adapter item whose id matches a picked item's id is
                            // removed.
                            for(int i = items.size() - 1; i >= 0; i--) {
                                IItemIdentificable item = items.get(i);
                                Stream.of(value)
                                        .filter(value1 -> value1.getId().equals(item.getId()))
                                        .findFirst()
                                        .ifPresent(iItemIdentificable -> {
                                            items.remove(item);
                                        });
                            }
                            // A second pass removes each picked object from the list again, by
                            // equals().
                            Stream.of(value)
                                    .forEach(items::remove);
                        }
                        listPresenter.getAdapter().notifyDataSetChanged();
                        // The request carries the item id, the picked items, the screen context
                        // combined with the list view type, and the view and selector ids.
                        SubmitRequest request = SubmitRequest.newBuilder()
                                .itemId(params.getItemId())
                                .items(value)
                                .setContext(ContextConcatenation.combineContext(params.getContext(), listPresenter.getViewType()))
                                .viewId(getPresenter().getViewType().getViewId())
                                .selectorId(getPresenter().getViewType().getSelectorId())
                                .build();
                        // Progress is shown on subscribe and cancelled on unsubscribe. The
                        // response is ignored, and errors are only logged.
                        addSubscription(AlsmSDK.getInstance()
                                .submit(request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(listPresenter::showProgress)
                                .doOnUnsubscribe(listPresenter::cancelProgress)
                                .subscribe(submitResponse -> {
                                }, Timber::e));
                    }
                };
                getPresenter().showScreen(mViewType.provideDeletePickerViewType(params, subscriber));
            }

            @Override
            public void onLangsSelectorClick(View v) {

            }
        });
        // Set only after the callback is installed; together with the early return, this makes the
        // edit setup run at most once per delegate.
        isEditActivated = true;
        getPresenter().invalidateToolbar();
    }

    @Override
    public void onErrorDataLoad(Throwable e, int page) {
        // Load errors are only logged, and the toolbar stays as it was.
        Timber.e(e);
    }
}
