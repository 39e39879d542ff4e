/*
 * Resolves view descriptions from the SDK, by id or by symbolic name, and narrows them to picker
 * views for selection screens. The id and symbolic-name lookups pass straight through to the SDK.
 * The two selection methods chain onto these lookups with flatMap. A view that is not an
 * IPickerViewType becomes an IllegalArgumentException error, so subscribers see a failed Single
 * rather than a cast failure. The named selection getters feed fixed symbolic names into the
 * symbolic-name path.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;

import javax.inject.Inject;

import rx.Single;

public class ViewInfoInteractor {

    /**
     * Symbolic names passed to getSelectionViewBySN by the shortcut getters below.
     */
    public static final String CHAT_CONTACTS_CONFIRMED = "chat_contacts_confirmed";
    public static final String COMPANY_ASSOCIATES_ALL = "people_for_associates";
    public static final String EVENT_DETAILS_WITHOUT_AGENDA = "event_details_without_agenda";

    private final AlsmSDK mAlsmSDK;
    private final AlsmApi mAlsmApi;

    @SuppressWarnings("FieldCanBeLocal")
    private final IViewInfoProvider mViewInfoProvider;

    @Inject
    public ViewInfoInteractor(
            AlsmSDK sdk,
            AlsmApi api,
            IViewInfoProvider viewInfoProvider
    ) {
        mAlsmSDK = sdk;
        mAlsmApi = api;
        mViewInfoProvider = viewInfoProvider;
    }

    public Single<? extends IViewType> getViewInfoById(String viewId) {
        return mAlsmSDK.getViewInfoByIdSingle(viewId);
    }

    /**
     * Despite the parameter name, the argument is a symbolic name, forwarded to
     * getViewTypeBySymbolicName.
     */
    public Single<? extends IViewType> getViewInfoBySn(String viewId) {
        return mAlsmSDK.getViewTypeBySymbolicName(viewId);
    }

    public Single<? extends IPickerViewType> getSelectBrandsView() {
        return null;
    }

    /**
     * Looks up the associates picker by the COMPANY_ASSOCIATES_ALL symbolic name; the Single fails
     * if that view is not a picker.
     */
    public Single<? extends IPickerViewType> getSelectPeopleView() {
        return getSelectionViewBySN(COMPANY_ASSOCIATES_ALL);
    }

    public Single<? extends IPickerViewType> getChatContactsConfirmedView() {
        return getSelectionViewBySN(CHAT_CONTACTS_CONFIRMED);
    }

    public Single<? extends IPickerViewType> getSelectionViewById(String view) {
        return getViewInfoById(view)
                .flatMap(iViewType -> {
                    // For example, a view whose type implements IPickerViewType is emitted after
                    // the cast; any other type becomes an error Single whose message includes its
                    // symbolic name.
                    if (iViewType instanceof IPickerViewType) {
                        return Single.just(((IPickerViewType) iViewType));
                    } else {
                        return Single.error(
                                new IllegalArgumentException(
                                        "getSelectionViewById. Received view type "
                                                + iViewType.getViewTypeSymbolicName()
                                                + " isn't interactive"
                                )
                        );
                    }
                });
    }

    public Single<? extends IPickerViewType> getSelectionViewBySN(String view) {
        return getViewInfoBySn(view)
                .flatMap(iViewType -> {
                    if (iViewType instanceof IPickerViewType) {
                        return Single.just(((IPickerViewType) iViewType));
                    } else {
                        return Single.error(
                                new IllegalArgumentException(
                                        "getSelectionViewById. Received view type "
                                                + iViewType.getViewTypeSymbolicName()
                                                + " isn't interactive"
                                )
                        );
                    }
                });
    }
}
