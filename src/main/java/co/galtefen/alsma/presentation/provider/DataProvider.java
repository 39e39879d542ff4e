/*
 * Serves a screen's data needs from components taken from a ScreenComponent. It passes the SDK's
 * change stream through, turns actions and item lists into submit requests, and turns menu lookups
 * into menu download requests. Submit requests carry the current item id, the view and selector
 * ids from the view type, and a context built from the screen parameters and the view type.
 * setItemId changes the id that later submit(List) calls send.
 */
package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.model.IAction;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.change.IChange;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.request.models.DownloadMenuRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.interactor.MenuInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.ScreenComponent;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * Implements four provider interfaces at once, so one instance can be handed to code that needs
 * only one of these roles.
 */
public class DataProvider implements IDataEventsListener, ISubmitDataProvider, ISubmitActionDataProvider, IMenuProvider {

    private ViewInfoInteractor mViewInfoInteractor;
    private MenuInteractor mMenuInteractor;
    private AlsmApi mAlsmApi;

    private final IViewType mViewType;
    private final Parameters mParameters;

    /**
     * Not final: the item id can be replaced after construction and is read each time submit(List)
     * runs.
     */
    private String itemId;
    private AlsmSDK mAlsmSDK;
    private final IChatDataProvider mChatDataProvider;


    public DataProvider(ScreenComponent component, String itemId, IViewType viewType, Parameters parameters){
        this.mViewInfoInteractor = component.getViewInfoInteractor();
        this.mMenuInteractor = component.getMenuInteractor();
        this.mAlsmApi = component.getApi();
        this.itemId = itemId;
        this.mViewType = viewType;
        this.mAlsmSDK = component.getAlsmSdk();
        this.mParameters = parameters;

        this.mChatDataProvider = component.provideChatDataProvider();
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public ViewInfoInteractor getViewInfoInteractor() {
        return mViewInfoInteractor;
    }

    /**
     * Hands back the SDK's change stream as is, so every listener shares the SDK's source of
     * changes.
     */
    @Override
    public Observable<IChange> dataChanges() {
        return mAlsmSDK.dataChanges();
    }

    @Override
    public Single<Boolean> submitAction(IAction action) {
        // The action's id goes into the request's itemId, not the provider's own itemId. The
        // activity name comes from getActionName.
        SubmitActivityRequest request = new SubmitActivityRequest.Builder()
                .itemId(action.getActionId())
                .viewId(mViewType.getViewId())
                .activity(action.getActionName())
                .setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType))
                .build();

        // Any successful response becomes true. An error from the SDK passes through map untouched
        // and reaches the subscriber as an error.
        return mAlsmSDK.submitActivity(request).map(response -> true);
    }

    public AlsmSDK getAlsmSDK() {
        return mAlsmSDK;
    }

    public IChatDataProvider getChatDataProvider() {
        return mChatDataProvider;
    }

    @Override
    public Single<SubmitResponse> submit(List<? extends IItemIdentificable> items) {
        // Fills in the held itemId and turns off the context check. The context is merged from the
        // parameters and the view type, and it is computed again on every call.
        return submit(SubmitRequest.newBuilder()
                .itemId(itemId)
                .items(items)
                .setWithContextCheck(false)
                .setContext(ContextConcatenation.combineContext(mParameters.getContext(), mViewType))
                .viewId(mViewType.getViewId())
                .selectorId(mViewType.getSelectorId())
                .build()
        );
    }

    /**
     * Sends a ready-made request unchanged, so the caller controls every field, including the
     * context check.
     */
    public Single<SubmitResponse> submit(SubmitRequest request) {
        return mAlsmSDK.submit(request);
    }

    public String getItemId() {
        return itemId;
    }


    @Override
    public Single<List<MenuItem>> getMenuById(IViewType viewType, String viewId, String prevMenuItemId) {
        // prevMenuItemId may be null according to IMenuProvider. The viewType goes to the
        // interactor, not into the request.
        DownloadMenuRequest request = DownloadMenuRequest.newBuilder()
                .setViewId(viewId)
                .setPrevMenuItemId(prevMenuItemId)
                .build();
        return mMenuInteractor.getMenu(viewType, request);
    }

    @Override
    public Single<List<MenuItem>> getMenuBySn(IViewType viewType, String menuSymbolicName) {
        // Only the symbolic name is set. No view id or previous item id goes into the request.
        DownloadMenuRequest request = DownloadMenuRequest.newBuilder()
                .symbolicName(menuSymbolicName)
                .build();
        return mMenuInteractor.getMenu(viewType, request);
    }


}
