/*
 * Fetches a view's menu items from the SDK and adapts the result to a Single for callers.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.request.models.DownloadMenuRequest;

import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class MenuInteractor {

    private final AlsmSDK mAlsmSDK;
    private final AlsmApi mAlsmApi;

    @Inject
    public MenuInteractor(
            AlsmSDK alsmSDK,
            AlsmApi api
    ) {
        mAlsmSDK = alsmSDK;
        mAlsmApi = api;
    }


    public Single<List<MenuItem>> getMenu(
            IViewType view,
            DownloadMenuRequest request
    ) {

        // The SDK result is converted with toSingle, so it must deliver exactly one list; an empty
        // or multi-item source ends in an error.
        return mAlsmSDK.downloadViewMenu(view, request).toSingle();

    }


}
