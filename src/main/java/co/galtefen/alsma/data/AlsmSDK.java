/*
 * Acts as the central facade that builds the API client, local databases, socket API, explorer and
 * view/menu providers, and exposes them to callers mostly as RxJava `Single`, `Observable` and
 * subject streams. The constructor stores the new object in `Holder`, so `getInstance` returns the
 * most recently constructed instance. View definitions for a context are fetched by
 * `getViewsByContext` and written to a JSON file named from the context hash. `loadViews` later
 * reads that file back and feeds every view and nested menu into the view-info and menu providers.
 * Invalidation records affected contexts in `Preferences`, clears provider entries per network and
 * deletes the matching files, while subjects hold shared state such as unread count, badges,
 * authentication, locale and string resources.
 */
package co.galtefen.alsma.data;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.room.Room;

import co.galtefen.alsma.data.DAO.TimeZonesDictDAO;
import co.galtefen.alsma.data.data_providers.downloadViewMenu.DownloadViewMenuProvider;
import co.galtefen.alsma.data.data_providers.explore.Explorer;
import co.galtefen.alsma.data.data_providers.explore.IExplorer;
import co.galtefen.alsma.data.data_providers.viewInfo.GetViewInfoProvider;
import co.galtefen.alsma.data.database.SynergyDatabase;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.TimeZoneDictModel;
import co.galtefen.alsma.data.model.change.ChatGroupChange;
import co.galtefen.alsma.data.model.change.IChange;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.style.BadgeStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.view.IViewTypeFactory;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.device.UpdateBadgeData;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.request.models.DownloadMenuRequest;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.AddressByCoordinatesResponse;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.ContextModelResponse;
import co.galtefen.alsma.data.response.CoordinatesByAddressResponse;
import co.galtefen.alsma.data.response.DownloadMenuResponse;
import co.galtefen.alsma.data.response.EnterNetworkResponse;
import co.galtefen.alsma.data.response.ExploreDataToTextResponse;
import co.galtefen.alsma.data.response.GetBadgeItemsResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.JoinCommunityResponse;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.response.SwitchUserInNetworkResponse;
import co.galtefen.alsma.data.response.ViewCacheResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse;
import co.galtefen.alsma.data.response.base.IAppSettingsResponse;
import co.galtefen.alsma.data.socket.SocketApi;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.NetworkUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import timber.log.Timber;

/**
 * Most public methods delegate to `AlsmApi`, `IExplorer` or the two providers and add side effects
 * on success, such as pushing to a subject or clearing explorer state.
 */
@SuppressWarnings("WeakerAccess")
public class AlsmSDK {

    /**
     * Subfolder of the app's internal files directory that holds one view cache file per context.
     */
    private static final String VIEWS_DIR = "views";
    /**
     * `%s` is filled with the context hash under `Locale.US`. For example, hash `ab12` gives
     * `views_data_by_context_ab12`. The same pattern is used for writing, reading, invalidating
     * and checking the cache, so all four agree on the file name.
     */
    static final String VIEWS_FILE_BY_CONTEXT = "views_data_by_context_%s";
    static final String HASHES_FILE_NAME = "keys_hashes";
    /**
     * `Preferences` key under which `saveAccount` stores the account and from which the
     * constructor restores it.
     */
    private static final String ACCOOUNT_KEY = "alsma_account_key";
    public static final String KEY_CHAT = "chat";

    private final String mBaseURL;
    /**
     * Plain flag that is only written by `setSeanceActive` and read by `isSeanceActive`.
     */
    private boolean mSeanceActive;
    private AlsmDatabase mDatabase;
    private AlsmUser mAccount;
    /**
     * Starts at 0, so `getValue` returns a number for the increment and decrement actions, and new
     * subscribers immediately receive the latest count.
     */
    private BehaviorSubject<Integer> mUnreadMessagesCountSubject = BehaviorSubject.create(0);
    /**
     * Emits `true` after `authenticate` or `joinCommunity` responses and `false` from `clear`. As
     * a `PublishSubject`, it does not replay to late subscribers.
     */
    private PublishSubject<Boolean> mAuthenticatedSubject = PublishSubject.create();
    /**
     * Seeded with `IStringResources.EMPTY`, so every subscriber gets a value at once, even before
     * `setStringResources` is called.
     */
    private Subject<IStringResources, IStringResources> mStringResourcesSubject = BehaviorSubject.create(IStringResources.EMPTY);
    private final Context mContext;
    /**
     * Publishes each `setLocale` call; subscribers only see locales set after they subscribe.
     */
    private Subject<Locale, Locale> mLocaleSubject = PublishSubject.create();
    private Optional<LangsEntity> mCurrentLanguage = Optional.empty();
    private Optional<ContextModelResponse> mCurrentContext = Optional.empty();
    private List<LangsEntity> mSupportedLanguages = Collections.emptyList();
    /**
     * Chat ids marked by `addNewParticipantChat`. Being a list, the same id can be added twice,
     * and each removal takes out one occurrence.
     */
    private List<String> mNewParticipantInChats = new ArrayList<>();
    /**
     * Has no initial value. It is fed by `listItemOpen` and the `updateBadge` action, and it
     * replays the last badge to new subscribers.
     */
    private BehaviorSubject<UpdateBadgeData> mBadgesSubject = BehaviorSubject.create();
    private PublishSubject<Object> mUpdateAllBadgesSubject = PublishSubject.create();
    /**
     * Each event pairs the invalidated contexts with a flag; `invalidateCachesForContexts` always
     * sends `true`.
     */
    private PublishSubject<Pair<List<ContextModelResponse>, Boolean>> mCacheInvalidationSubject = PublishSubject.create();
    /**
     * Created lazily on the first `getFileUrProvider` call.
     */
    private FileUrProvider mFileUrProvider;
    /**
     * Static clock state shared by all instances. `sServerTime` holds the last reported server
     * time, and `sServerTimeDelta` holds that time minus the local clock at the moment it was
     * reported.
     */
    private static long sServerTime;
    private static long sServerTimeDelta;
    private AlsmApi mApi;
    private SocketApi mSocketApi;
    private boolean mIsNoViewCache;
    private TimeZonesDictDAO mTimeZonesDictDAO;
    private SynergyDatabase mSynergyDatabase;
    private IExplorer mExplorer;
    private DownloadViewMenuProvider mDownloadViewMenuProvider;
    private GetViewInfoProvider mGetViewInfoProvider;

    /**
     * Initialised from `NetworkUtil` at construction and afterwards changed only through
     * `setIsConnectedToInternet`.
     */
    private boolean mIsConnected;

    /**
     * Each successful response is pushed into `mBadgesSubject`, so `badgeUpdates` subscribers see
     * it. This only happens once the returned `Single` is subscribed.
     */
    public Single<UpdateBadgeData> listItemOpen(String id) {
        return mApi.listItemOpen(id)
                .doOnSuccess(mBadgesSubject::onNext);
    }

    /**
     * Static slot holding the instance; it is null until the constructor has run, and each
     * construction overwrites it.
     */
    public static class Holder {
        public static AlsmSDK HOLDER_INSTANCE;
    }

    public static AlsmSDK getInstance() {
        return Holder.HOLDER_INSTANCE;
    }

    /**
     * Field setup order matters here: `mApi` and `mDatabase` must exist before the time zone DAO
     * is built, and the explorer and providers receive `this` last, after the API and databases
     * are in place.
     */
    public AlsmSDK(Context context, String baseURL, IViewTypeFactory viewTypeFactory, String socketUrl, boolean isNoViewCache) {
        mIsNoViewCache = isNoViewCache;
        mIsConnected = NetworkUtil.isConnected(context);
        // Keeps the application context rather than the caller's, since this object outlives any
        // single screen; the connectivity check above still uses the passed context.
        mContext = context.getApplicationContext();
        // From this line on, `getInstance` returns this object.
        Holder.HOLDER_INSTANCE = this;
        mBaseURL = baseURL;
        mApi = new AlsmApi(baseURL, viewTypeFactory);
        mDatabase = new AlsmDatabase(context);

        SessionManager.initialize();
        InstanceManager.initialize();

        mSocketApi = new SocketApi(socketUrl);

        // Restores the saved account. If nothing is stored, a fresh `AlsmUser` is used, so
        // `mAccount` is never null after construction and is not reassigned anywhere else.
        mAccount = Preferences.getObject(ACCOOUNT_KEY, AlsmUser.class);
        if (mAccount == null) {
            mAccount = new AlsmUser();
        }

        mTimeZonesDictDAO = new TimeZonesDictDAO(mDatabase, mApi);

        // `fallbackToDestructiveMigration` makes Room drop and recreate the tables when the schema
        // version changes without a migration, losing stored rows.
        mSynergyDatabase = Room.databaseBuilder(context, SynergyDatabase.class, "synergy_db").fallbackToDestructiveMigration().build();
        mExplorer = new Explorer(this);

        mDownloadViewMenuProvider = new DownloadViewMenuProvider(this);
        mGetViewInfoProvider = new GetViewInfoProvider(this);
    }

    /**
     * An id of 0 means no user; `clear` resets the id to 0, which makes this return `false`.
     */
    public boolean isLoggedIn() {
        return getAccount().getIdLong() != 0;
    }

    public SynergyDatabase getSynergyDatabase() {
        return mSynergyDatabase;
    }

    /**
     * Enters the network below the current one without changing the stack. It remembers the
     * current network, pops it to read the id underneath, then pushes the current one back. For
     * example, with stack `[A, B]` it reads `A`, restores `[A, B]` and enters `A`. When nothing
     * lies below, it falls back first to the default network id, then to the current context's
     * network id, and otherwise to null.
     */
    public Single<EnterNetworkResponse> popNetwork() {
        final SynergyNetwork currentNetwork = SessionManager.getCurrentNetwork();
        SessionManager.popLastNetwork();
        String networkId = SessionManager.getCurrentNetworkId();
        SessionManager.addNetworkToStack(currentNetwork.getNetworkName(), currentNetwork.getNetworkId());
        String pushNetworkId = networkId;
        if (networkId == null) {
            if (SessionManager.getDefaultNetworkId() != null) {
                pushNetworkId = SessionManager.getDefaultNetworkId();
            } else if (SessionManager.getCurrentContext() == null) {
                pushNetworkId = null;
            } else {
                pushNetworkId = SessionManager.getCurrentContext().getNetworkId();
            }
        }
        return enterNetwork(pushNetworkId);
    }

    /**
     * `Observable` variant; `withAppSettingsCheck` below is the `Single` variant with the same
     * flags.
     */
    public <T extends IAppSettingsResponse> Observable.Transformer<T, T> withSettingsCheck(boolean isUpdateLocale, boolean isUpdateResources, boolean isUpdateViewTypeMap) {
        return mApi.withSettingsCheck(isUpdateLocale, isUpdateResources, isUpdateViewTypeMap);
    }

    public <T extends IAppSettingsResponse> Single.Transformer<T, T> withAppSettingsCheck(boolean isUpdateLocale, boolean isUpdateResources, boolean isUpdateViewTypeMap) {
        return mApi.withAppSettingsCheck(isUpdateLocale, isUpdateResources, isUpdateViewTypeMap);
    }

    /**
     * Both `explore` overloads and the model variant are pure delegations to `mExplorer`.
     */
    public <T extends BaseExploreResponse<?>> Single<T> explore(IViewType<T> viewType, ExploreRequest request) {
        return mExplorer.explore(viewType, request);
    }

    public <T extends BaseExploreResponse<?>> Single<T> explore(ExploreRequest request, Class returnType) {
        return mExplorer.explore(request, returnType);
    }

    public Single<? extends BaseMapExploreResponse<? extends IFormDataModel>> exploreWithModelsResponse(
            ExploreRequest request, Map<String, FormFieldModel.TypeName> types) {
        return mExplorer.exploreWithModelsResponse(request, types);
    }

    /**
     * Same as `explore(request, returnType)` with the return type fixed to
     * `ExploreDataToTextResponse`.
     */
    public Single<ExploreDataToTextResponse> exploreForExploreDataToText(ExploreRequest request) {
        return mExplorer.explore(request, ExploreDataToTextResponse.class);
    }

    /**
     * On success it calls `mExplorer.clearAllWithStyle()`; a failed submit leaves the explorer
     * untouched.
     */
    public Single<SubmitResponse> submit(SubmitRequest request) {
        return mApi.submit(request).doOnSuccess(submitResponse -> {
            mExplorer.clearAllWithStyle();
        });
    }

    /**
     * Same success handling as `submit`, for activity requests.
     */
    public Single<SubmitResponse> submitActivity(SubmitActivityRequest request) {
        return mApi.submitActivity(request).doOnSuccess(submitResponse -> {
            mExplorer.clearAllWithStyle();
        });
    }

    /**
     * Joins the ids with an underscore only when `itemId` is non-empty. For example, `("v1", "7")`
     * gives `v1_7`, while `("v1", null)` or `("v1", "")` gives `v1`.
     */
    private String getMenuId(String viewId, String itemId) {
        String id = viewId;
        if (!TextUtils.isEmpty(itemId)) {
            id += "_" + itemId;
        }
        return id;
    }

    /**
     * Clears both the explorer's cache and the chat cache in `AlsmDatabase`; `clear` calls this on
     * logout.
     */
    public void clearCache() {
        mExplorer.clearCache();
        mDatabase.clearChatCache();
    }

    public boolean isViewCacheEnabled() {
        return !mIsNoViewCache;
    }

    /**
     * The geocoder is built when this method is called, not on subscription, but the lookup itself
     * runs on the io scheduler because `subscribeOn` applies to the whole chain. Results are not
     * moved back to the main thread. Only one result is requested. If the lookup returns an empty
     * list, `get(0)` throws and the `Single` ends with that error instead of a value.
     */
    public Single<AddressByCoordinatesResponse> getAddressByCoordinates(double lat, double lon, Long languageId) {
        return Single.just(getGeocoder(languageId))
                .flatMap(g -> {
                    try {
                        return Single.just(g.getFromLocation(lat, lon, 1));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return Single.error(e);
                    }
                })
                .flatMap(res -> Single.just(res.get(0)))
                .subscribeOn(Schedulers.io())
                .flatMap(res -> {
                    // The response keeps the requested coordinates, not the coordinates of the
                    // matched `Address`.
                    AddressByCoordinatesResponse resp = new AddressByCoordinatesResponse(res, languageId);
                    resp.latitude = lat;
                    resp.longitude = lon;
                    return Single.just(resp);
                });
    }

    /**
     * Looks up the supported language whose id matches `languageId` and uses its locale. If there
     * is no match, or the match has no locale, it uses a `Geocoder` with the device default
     * locale. An empty supported-language list therefore always gives the default.
     */
    private Geocoder getGeocoder(Long languageId) {
        Optional<LangsEntity> optional = Stream.of(getSupportedLanguages()).filter(langsEntity -> langsEntity.getId() == languageId).findFirst();
        Geocoder geocoder;
        if (optional.isPresent()) {
            Locale locale = optional.get().getLocale();
            if (locale != null) {
                geocoder = new Geocoder(mContext, locale);
            } else {
                geocoder = new Geocoder(mContext);
            }
        } else {
            geocoder = new Geocoder(mContext);
        }
        return geocoder;
    }

    /**
     * Always uses the device default locale and takes the latitude and longitude of the first
     * match. As with reverse lookup, an empty result fails the `Single` at `get(0)`, and the work
     * runs on io.
     */
    public Single<CoordinatesByAddressResponse> getCoordinatesByAddress(String address) {
        return Single.just(new Geocoder(mContext))
                .flatMap(g -> {
                    try {
                        return Single.just(g.getFromLocationName(address, 1));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return Single.error(e);
                    }
                })
                .flatMap(res -> Single.just(res.get(0)))
                .subscribeOn(Schedulers.io())
                .flatMap(res -> {
                    CoordinatesByAddressResponse resp = new CoordinatesByAddressResponse();
                    resp.lat = res.getLatitude();
                    resp.lon = res.getLongitude();
                    return Single.just(resp);
                });
    }

    /**
     * Shared by the cache writer, the reader and invalidation; it creates the folder on first use
     * so callers can build file paths directly.
     */
    File getAndCreateViewsAssembleFilesFolder() {
        final File rootDir = mContext.getFilesDir();
        File viewsDir = new File(rootDir, VIEWS_DIR);
        if (!viewsDir.exists()) {
            viewsDir.mkdirs();
        }
        return viewsDir;
    }

    /**
     * Emits the invalidation event before anything else, then merges the contexts into the stored
     * set and clears the providers for their networks, then deletes the cache files. For contexts
     * with hashes `h1` and `h2`, it removes `views_data_by_context_h1` and
     * `views_data_by_context_h2` if they exist. The `HashSet` removes duplicates according to
     * `ContextModelResponse` equality.
     */
    @SuppressWarnings("WeakerAccess")
    void invalidateCachesForContexts(List<ContextModelResponse> contextModels) {
        mCacheInvalidationSubject.onNext(new Pair<>(contextModels, true));
        Set<ContextModelResponse> contextModelResponseSet = new HashSet<>(contextModels.size());
        contextModelResponseSet.addAll(contextModels);
        appendInvalidatedContexts(contextModelResponseSet);
        Stream.of(contextModels)
                .map(ContextModelResponse::getHash)
                .map(c -> String.format(Locale.US, VIEWS_FILE_BY_CONTEXT, c))
                .map(s -> new File(
                        getAndCreateViewsAssembleFilesFolder(),
                        s))
                .filter(File::exists)
                .forEach(File::delete);
    }

    /**
     * For each upstream response, writes the first element of `getViewCache()` as UTF-8 JSON to
     * the context's file, replacing any old file. It then drops the context from the invalidated
     * set so `shouldUpdateCache` stops reporting it. Any failure, including one from `get(0)`,
     * becomes an error wrapping a `RuntimeException`. The writer is closed in `finally` on both
     * paths, and `true` is emitted only after a complete write.
     */
    public Observable<Boolean> getViewsByContext(ContextModelResponse context) {
        return mApi.getViewsByContext(context)
                .flatMap(rValues -> {
                    JsonWriter stringsJsonWriter = null;
                    try {
                        File viewsDir = getAndCreateViewsAssembleFilesFolder();

                        File file = new File(viewsDir, String.format(Locale.US, VIEWS_FILE_BY_CONTEXT, context.getHash()));
                        if (file.exists()) {
                            file.delete();
                        }
                        stringsJsonWriter = new JsonWriter(new PrintWriter(file, "UTF-8"));

                        final Gson gson = mApi.getGson();
                        gson.toJson(rValues.getViewCache().get(0), ViewCacheResponse.class, stringsJsonWriter);

                        // This removal relies on `ContextModelResponse` equality, whereas
                        // `shouldUpdateCache` matches stored contexts by hash alone.
                        Set<ContextModelResponse> set = getInvalidatedContexts();
                        if (set != null && set.contains(context)) {
                            set.remove(context);
                            updateInvalidatedContexts(set);
                        }
                    } catch (Exception e) {
                        return Observable.error(new RuntimeException("Error write views assemble to file ", e));
                    } finally {
                        if (stringsJsonWriter != null) {
                            try {
                                stringsJsonWriter.close();
                            } catch (IOException e) {
                                Timber.e(e, "Error close stringsJsonWriter");
                            }
                        }
                    }
                    return Observable.just(true);
                });
    }

    @SuppressWarnings("WeakerAccess")
    Set<ContextModelResponse> getInvalidatedContexts() {
        Type type = new TypeToken<Set<ContextModelResponse>>() {
        }.getType();
        return Preferences.getObject(INVALIDATED_CONTEXTS_KEY, type);
    }

    private static final String INVALIDATED_CONTEXTS_KEY = "invalidated_contexts";

    @SuppressWarnings("WeakerAccess")
    void appendInvalidatedContexts(Set<ContextModelResponse> incomingSet) {
        Set<ContextModelResponse> set = new HashSet<>();
        Set<ContextModelResponse> lastSet = getInvalidatedContexts();
        set.addAll(incomingSet);
        ArrayList<String> networkIds = Stream.of(incomingSet).map(ContextModelResponse::getNetworkId).collect(ArrayList::new, ArrayList::add);
        mDownloadViewMenuProvider.clearForNetworks(networkIds);
        mGetViewInfoProvider.clearForNetworks(networkIds);
        if (lastSet != null) {
            set.addAll(lastSet);
        }
        Preferences.saveObject(INVALIDATED_CONTEXTS_KEY, set);
    }

    /**
     * Overwrites the stored set completely instead of merging.
     */
    void updateInvalidatedContexts(Set<ContextModelResponse> set) {
        Preferences.saveObject(INVALIDATED_CONTEXTS_KEY, set);
    }

    /**
     * Hot stream; only events sent after subscription arrive.
     */
    public Observable<Pair<List<ContextModelResponse>, Boolean>> getCacheInvalidationEvents() {
        return mCacheInvalidationSubject;
    }

    /**
     * Delivers the response on the Android main thread.
     */
    public Single<EnterNetworkResponse> enterNetwork(String networkId) {
        return mApi.networkEnter(networkId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns `true` only when there is a current context and a context with the same hash is in
     * the stored invalidated set. Without a current context, or with no saved set, it returns
     * `false`.
     */
    boolean shouldUpdateCache() {
        String fileName = null;
        ContextModelResponse context = SessionManager.getCurrentContext();

        Optional<String> optionalKey = Optional.ofNullable(context)
                .map(ContextModelResponse::getHash)
                .map(s -> String.format(Locale.US, VIEWS_FILE_BY_CONTEXT, s));

        if (optionalKey.isPresent()) {
            fileName = optionalKey.get();
        } else {
            return false;
        }

        boolean containsInCache = false;
        Set<ContextModelResponse> set = getInvalidatedContexts();
        if (set != null) {
            final Optional<ContextModelResponse> optional = Stream.of(set)
                    .filter(contextModel -> contextModel.getHash().equals(context.getHash()))
                    .findFirst();
            containsInCache = optional.isPresent();
        }
        return containsInCache;
    }

    /**
     * Reads the current context's cache file and registers its views. It returns quietly when
     * there is no context or no file. Each view is parsed and processed on its own, so one broken
     * view is logged and skipped while the rest still load. Closing the `JsonReader` in `finally`
     * also closes the underlying stream.
     */
    void loadViews() {
        Optional<String> optionalKey = Optional.ofNullable(SessionManager.getCurrentContext())
                .map(ContextModelResponse::getHash)
                .map(s -> String.format(Locale.US, VIEWS_FILE_BY_CONTEXT, s));

        String fileName;
        if (optionalKey.isPresent()) {
            fileName = optionalKey.get();
        } else {
            return;
        }

        final File viewsFolder = getAndCreateViewsAssembleFilesFolder();
        File file = new File(viewsFolder, fileName);
        if (!file.exists()) {
            return;
        }

        final Gson gson = mApi.getGson();

        JsonReader jsonReader = null;

        try {
            FileInputStream viewCache = new FileInputStream(file);
            jsonReader = new JsonReader(new InputStreamReader(viewCache, "UTF-8"));
            final ViewCacheResponse viewsWithDate = gson.fromJson(jsonReader, ViewCacheResponse.class);

            for (JsonElement json : viewsWithDate.getViews()) {
                try {
                    JsonObject obj = gson.fromJson(json, JsonObject.class);
                    processView(obj, gson);
                } catch (Exception e) {
                    Timber.e(e, "Error read view loop");
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error reading views in loadViews()");
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    Timber.e(e, "Error closing reader in loadViews()");
                }
            }
        }
    }

    /**
     * All JSON helpers use the API's `Gson`, so they share its type adapters with network parsing.
     */
    public JsonElement convertToJson(Object src) {
        return mApi.getGson().toJsonTree(src);
    }

    public String toJson(Object o) {
        return mApi.getGson().toJson(o);
    }

    public String toJson(Object object, Type type) {
        return mApi.getGson().toJson(object, type);
    }

    public <T> T fromJson(JsonElement json, Class<T> clazz) {
        return mApi.getGson().fromJson(json, clazz);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return mApi.getGson().fromJson(json, clazz);
    }

    /**
     * Registers the view for the current network, then handles its `menu_items` array, which
     * recurses through `processMenu` into any nested `view_info`. `processMenu` runs before
     * `getFromCache`, so the menu just stored is the one read back. Styles marked
     * `InheritableByChild` are then appended to every item of that menu, asynchronously on the
     * main thread.
     */
    private void processView(JsonObject object, Gson gson) {
        final IViewType<?> viewType = gson.fromJson(object, IViewType.class);
        final String networkId = SessionManager.getCurrentNetworkId();
        mGetViewInfoProvider.putViewInfo(viewType, networkId);

        final JsonElement menuItems = object.get("menu_items");
        if (menuItems != null && menuItems.isJsonArray()) {
            JsonArray menuArray = menuItems.getAsJsonArray();
            processMenu(menuArray, viewType.getViewId(), gson);

            List<IStyle> styles = Stream
                    .of(viewType.getStyles())
                    .filter(s -> s instanceof InheritableByChild)
                    .collect(ArrayList::new, ArrayList::add);

            if (CollectionsUtils.isNotEmpty(styles)) {
                mDownloadViewMenuProvider.getFromCache(
                        DownloadMenuRequest.newBuilder().setViewId(viewType.getViewId()).build(),
                        SessionManager.getCurrentNetworkId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(downloadMenuResponse -> {
                            if (downloadMenuResponse != null) {
                                Stream.of(downloadMenuResponse.getMenuItems())
                                        .forEach(menuItem -> {
                                            menuItem.getStyles().addAll(styles);
                                        });
                            }
                        }, Timber::e);
            }
        }
    }

    private void applyPersonToContextStyle(MenuItem menuItem) {
    }

    /**
     * Works depth-first. Every item's nested `view_info` is processed first, registering those
     * views and their own menus, and then the whole array is parsed into `MenuItem`s and stored
     * under `viewId` for the current network. For example, view `V` whose item embeds view `W`
     * stores `W`'s menu before `V`'s. Each element must be a JSON object, or `getAsJsonObject`
     * throws into the caller's per-view handler.
     */
    private void processMenu(JsonArray items, String viewId, Gson gson) {
        for (JsonElement obj : items) {
            JsonElement insideView = obj.getAsJsonObject().get("view_info");
            if (insideView != null && insideView.isJsonObject()) {
                processView(insideView.getAsJsonObject(), gson);
            }
        }

        final List<MenuItem> newItems = gson.fromJson(items,
                new TypeToken<List<MenuItem>>() {
                }.getType());

        DownloadMenuResponse response = new DownloadMenuResponse();
        response.setMenuItems(newItems);
        mDownloadViewMenuProvider.putDownloadViewMenu(response,
                DownloadMenuRequest.newBuilder().setViewId(viewId).build(),
                SessionManager.getCurrentNetworkId());
    }

    /**
     * Looks up by symbolic name only, passing a null view id.
     */
    public Single<? extends IViewType> getViewTypeBySymbolicName(String symbolicNames) {
        return mGetViewInfoProvider.getViewInfo(null, symbolicNames, SessionManager.getCurrentNetworkId());
    }

    /**
     * Reports an empty id as an error `Single` rather than throwing at call time.
     */
    public Single<? extends IViewType<?>> getViewInfoByIdSingle(String viewId) {
        if (TextUtils.isEmpty(viewId)) {
            return Single.error(new IllegalArgumentException("View id must not be null or empty"));
        }
        return mGetViewInfoProvider.getViewInfo(viewId, null, SessionManager.getCurrentNetworkId());
    }

    public Observable<? extends IViewType<?>> getViewInfoById(String viewId) {
        return getViewInfoByIdSingle(viewId).toObservable();
    }

    /**
     * The request needs a view id or, if that is absent, a symbolic name; with neither, the result
     * is an error `Observable`. The flat menu from the provider is turned into a tree, and only
     * root items are emitted.
     */
    public Observable<List<MenuItem>> downloadViewMenu(final IViewType viewType, DownloadMenuRequest request) {
        if (TextUtils.isEmpty(request.getViewId().orElse(request.getSymbolicName().orElse(null)))) {
            return Observable.error(new IllegalArgumentException("downloadViewMenu. id is empty or null"));
        }
        List<IStyle> styles =  viewType.getStyles();
        List<InheritableByChild> inheritableByChildren = new ArrayList<>();
        for (Object style: styles){
            if (style instanceof InheritableByChild){
                inheritableByChildren.add((InheritableByChild) style);
            }
        }
        return mDownloadViewMenuProvider.downloadViewMenu(request, viewType, SessionManager.getCurrentNetworkId())
                .map(DownloadMenuResponse::getMenuItems)
                .map(items -> {
                    List<MenuItem> newItems = new ArrayList<>();
                    processMenuItems(items, newItems);
                    return newItems;
                });
    }

    /**
     * In one streaming pass, each item's child list is cleared, and items with a `parentId` are
     * then attached to their parent. A second pass collects items with no `parentId` as roots. For
     * example, `[1 (no parent), 2 (parent "1"), 3 (parent "9")]` gives roots `[1]` with child `2`.
     * Item `3` is neither attached nor a root, so it is dropped.
     */
    private void processMenuItems(List<MenuItem> items, List<MenuItem> root) {
        Stream.of(items)
                .peek(menuItem -> {
                    if (menuItem.getChildrenList() != null) {
                        menuItem.getChildrenList().clear();
                    }
                })
                .peek(MenuItem::isChildMenuInList)
                .peek(MenuItem::getChildMenuInListItems)
                .peek(MenuItem::isDrillDown)
                .filter(item -> item.getParentId() != null)
                .forEach(item -> findAndAddChild(items, item));

        Stream.of(items)
                .filter(menuItem -> menuItem.getParentId() == null)
                .forEach(root::add);
    }

    /**
     * Compares `String.valueOf(id)` with `parentId`, so ids of any type match their text form;
     * only the first matching item gets the child.
     */
    private void findAndAddChild(List<MenuItem> items, MenuItem item) {
        for (MenuItem it : items) {
            if (String.valueOf(it.getId()).equals(item.getParentId())) {
                it.addChild(item);
                break;
            }
        }
    }

    public void setLanguageId(long languageId) {
        mApi.setLanguageId(languageId);
    }

    /**
     * Double-checked locking on the class monitor creates one provider. The session id is passed
     * as a method reference, so it is read at each use rather than fixed at creation.
     */
    public FileUrProvider getFileUrProvider() {
        if (mFileUrProvider == null) {
            synchronized (AlsmSDK.class) {
                if (mFileUrProvider == null) {
                    mFileUrProvider = new FileUrProvider(mBaseURL, mApi.getApiUrl(), SessionManager::getSessionId);
                }
            }
        }
        return mFileUrProvider;
    }

    /**
     * Replays the latest resources to each new subscriber.
     */
    public Observable<IStringResources> getStringResources() {
        return mStringResourcesSubject;
    }

    public void setStringResources(IStringResources stringResources) {
        mStringResourcesSubject.onNext(stringResources);
    }

    /**
     * Passing null clears the stored language but leaves the language id previously sent to the
     * API unchanged.
     */
    public void setCurrentLanguage(LangsEntity currentLanguage) {
        mCurrentLanguage = Optional.ofNullable(currentLanguage);
        if (currentLanguage != null) {
            setLanguageId(currentLanguage.getId());
        }
    }

    /**
     * Returns `true` and persists the new context only when it differs. That means either no
     * context was set and a non-null one arrives, or the hash differs from the stored one. For
     * example, with stored hash `a`, setting `b` saves and returns `true`, while setting another
     * context with hash `a` returns `false`.
     */
    public boolean setCurrentContext(ContextModelResponse currentContextModelResponse) {
        if (mCurrentContext.isPresent() && !currentContextModelResponse.getHash().equals(mCurrentContext.get().getHash())) {
            mCurrentContext = Optional.ofNullable(currentContextModelResponse);
            SessionManager.saveCurrentContext(currentContextModelResponse);
            return true;
        } else if (!mCurrentContext.isPresent() && currentContextModelResponse != null) {
            mCurrentContext = Optional.ofNullable(currentContextModelResponse);
            SessionManager.saveCurrentContext(currentContextModelResponse);
            return true;
        }
        return false;
    }

    public Optional<LangsEntity> getCurrentLanguage() {
        return mCurrentLanguage;
    }

    public List<LangsEntity> getSupportedLanguages() {
        return mSupportedLanguages;
    }

    public void setSupportedLanguages(List<LangsEntity> supportedLanguages) {
        this.mSupportedLanguages = supportedLanguages;
    }

    public Observable<Locale> locale() {
        return mLocaleSubject;
    }

    public void setLocale(Locale locale) {
        mLocaleSubject.onNext(locale);
    }

    /**
     * Writes `mAccount` under the key that the constructor restores from.
     */
    public void saveAccount() {
        Preferences.saveObject(ACCOOUNT_KEY, mAccount);
    }

    /**
     * Replaces the instance that `getDatabase` returns from now on.
     */
    public void reCreateDB(final Context context) {
        mDatabase = new AlsmDatabase(context);
    }

    public Observable<Boolean> authentications() {
        return mAuthenticatedSubject;
    }

    /**
     * A 401 `ApiError` counts as a successful logout. Any other error propagates and skips
     * `clear`. `clear(false)` keeps the session id and network stack.
     */
    public Observable<Boolean> logout() {
        return mApi.logout()
                .map(baseResponse -> true)
                .onErrorResumeNext(error -> {
                    if (error instanceof ApiError && ((ApiError) error).getStatus() == 401) {
                        return Observable.just(true);
                    }
                    return Observable.error(error);
                })
                .doOnNext(success -> {
                    clear(false);
                });
    }

    @Deprecated
    public Observable<SynergyStream> getStream(String streamId) {
        SynergyStream stream = getDatabase().getStreamCopyById(streamId);
        Observable<SynergyStream> dbObservable = Observable.just(stream).subscribeOn(AndroidSchedulers.mainThread());
        Observable<SynergyStream> apiObservable = getApi().getGroup(streamId, null).toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(stream1 -> {
                    getDatabase().replaceRecord(stream1);
                });

        return Observable.concat(dbObservable, apiObservable).observeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public Observable<List<SynergyChatMessage>> getMessagesForStream(String streamId) {
        return Observable.empty();
    }

    /**
     * Subscription happens on the main thread.
     */
    public Observable<List<TimeZoneDictModel>> getTimeZones() {
        return mTimeZonesDictDAO.getTimeZoneModels().subscribeOn(AndroidSchedulers.mainThread());
    }

    public TimeZonesDictDAO getTimeZonesDictDAO() {
        return mTimeZonesDictDAO;
    }

    /**
     * Resetting the account id makes `isLoggedIn` false, and `saveAccount` persists that. Only
     * when `clearSession` is set are the session id, seance id and network stack cleared.
     * Listeners finally see an unread count of 0 and an authentication event of `false`.
     */
    public void clear(boolean clearSession) {
        mAccount.setId(0L);
        if (clearSession) {
            SessionManager.saveSessionId(null);
            SessionManager.setCurrentSeanceId(null);
            SessionManager.clearNetworksStack();
            // Removes the default network that clearing the stack keeps, so the stack ends empty.
            SessionManager.popLastNetwork();
        }
        SessionManager.savePersonaId(0L);
        SessionManager.saveUserId(0L);
        saveAccount();
        clearCache();
        mUnreadMessagesCountSubject.onNext(0);
        mAuthenticatedSubject.onNext(false);
    }

    /**
     * Emits `true` on the authentication subject for each response.
     */
    public Observable<BaseResponse> authenticate(String login) {
        return mApi.authenticate(login).doOnNext(getSignInResponse -> mAuthenticatedSubject.onNext(true));
    }

    /**
     * Like `authenticate`, each response marks the user as authenticated.
     */
    public Observable<JoinCommunityResponse> joinCommunity(String communityId, String oid, String mid) {
        return mApi.joinCommunity(communityId, oid, mid)
                .doOnNext(response -> mAuthenticatedSubject.onNext(true));
    }

    public Single<SwitchUserInNetworkResponse> switchUserInNetwork(String networkId) {
        return mApi.switchUserInNetwork(networkId);
    }

    public Observable<String> itemDataChanges(String id) {
        return Observable.never();
    }

    public Observable<IChange> dataChanges() {
        return mApi.getDataChangesObservable();
    }

    public Observable<InstancePreferences> preferencesChanges() {
        return mApi.preferencesChanges();
    }

    public AlsmDatabase getDatabase() {
        return mDatabase;
    }

    public AlsmApi getApi() {
        return mApi;
    }

    public SocketApi getSocketApi() {
        return mSocketApi;
    }

    public AlsmUser getAccount() {
        return mAccount;
    }

    /**
     * A null account is never ours.
     */
    public boolean isMyAccount(AlsmUser account) {
        if (account != null) {
            return isMyAccount(account.getIdLong());
        }
        return false;
    }

    /**
     * Id 0 never matches, so a logged-out account with id 0 is not treated as the user's own.
     */
    public boolean isMyAccount(long accountId) {
        return accountId != 0 && mAccount.getIdLong() == accountId;
    }

    public void setSeanceActive(boolean seanceActive) {
        this.mSeanceActive = seanceActive;
    }

    public boolean isSeanceActive() {
        return mSeanceActive;
    }

    /**
     * Decreases the count by the number of messages passed.
     */
    public void markReadMessages(List<SynergyChatMessage> messages) {
        markReadMessages(messages.size());
    }

    /**
     * Clamps at 0. For example, 3 unread minus 5 read gives 0, not -2.
     */
    public void markReadMessages(int messagesCount) {
        Integer lastCount = mUnreadMessagesCountSubject.getValue();
        if (lastCount != null) {
            lastCount -= messagesCount;
            if (lastCount < 0) {
                lastCount = 0;
            }
            mUnreadMessagesCountSubject.onNext(lastCount);
        }
    }


    /**
     * After the API succeeds, it publishes a `ChatGroupChange`. The change uses code 1 when the
     * own account id is among `participants`; a null list counts as not removed.
     */
    @Deprecated
    public Single<Boolean> removeParticipantsFromGroup(SynergyStream stream, List<String> participants) {
        return mApi.removeParticipantsFromGroup(stream.getIdLong(), participants).map(ok -> {
            String accountId = mAccount.getId();
            boolean isRemoved = participants != null && Stream.of(participants).anyMatch(s -> s.equals(accountId));

            // 1 - own account removed, 2 - another participant removed
            ChatGroupChange change = new ChatGroupChange(stream, isRemoved ? 1 : 2);
            mApi.publishChange(change);
            return true;
        });
    }

    /**
     * Same change code rule as `removeParticipantsFromGroup`, published after a successful leave.
     */
    @Deprecated
    public Single<Boolean> leaveGroup(SynergyStream stream, List<String> participants) {
        return mApi.leaveGroup(stream).map(ok -> {
            String accountId = mAccount.getId();
            boolean isRemoved = participants != null && Stream.of(participants).anyMatch(s -> s.equals(accountId));

            ChatGroupChange change = new ChatGroupChange(stream, isRemoved ? 1 : 2);
            mApi.publishChange(change);
            return true;
        });
    }

    /**
     * The returned action pushes each value into the badge subject that `badgeUpdates` exposes.
     */
    public Action1<UpdateBadgeData> updateBadge() {
        return updateBadgeData -> mBadgesSubject.onNext(updateBadgeData);
    }

    public Observable<UpdateBadgeData> badgeUpdates() {
        return mBadgesSubject;
    }

    public Single<GetBadgeItemsResponse> getBadgeItems(BadgeStyle badgeStyle) {
        return mApi.getBadgeItems(badgeStyle.getValue());
    }

    /**
     * Emits `true` only as a signal; subscribers of `updateAllBadgesEvents` just react to the
     * event.
     */
    public Action0 updateAllBadges() {
        return () -> mUpdateAllBadgesSubject.onNext(true);
    }

    public Observable<Object> updateAllBadgesEvents() {
        return mUpdateAllBadgesSubject;
    }

    public void publishChange(IChange change) {
        mApi.publishChange(change);
    }

    public Observable<Integer> getUnreadMessagesCount() {
        return mUnreadMessagesCountSubject;
    }

    /**
     * Reads the current value and emits it plus one; there is no upper bound.
     */
    public Action0 increaseUnreadMessagesCount() {
        return () -> mUnreadMessagesCountSubject.onNext(mUnreadMessagesCountSubject.getValue() + 1);
    }

    /**
     * Never goes below 0; from 0 it stays at 0.
     */
    public Action0 decreaseUnreadMessagesCount() {
        return () -> {
            int count = mUnreadMessagesCountSubject.getValue() - 1;
            if (count < 0) {
                count = 0;
            }
            mUnreadMessagesCountSubject.onNext(count);
        };
    }

    /**
     * Emits the given value as is, without clamping.
     */
    public Action1<Integer> setUnreadMessagesCount() {
        return mUnreadMessagesCountSubject::onNext;
    }

    public boolean isNewParticipantInChat(String id) {
        return mNewParticipantInChats.contains(id);
    }

    public void addNewParticipantChat(String id) {
        mNewParticipantInChats.add(id);
    }

    public void remoteNewParticipantChat(String id) {
        mNewParticipantInChats.remove(id);
    }

    public void clearAccount() {
    }

    /**
     * Keeps the items' order, one id per item.
     */
    public static List<String> toStringList(List<IItemIdentificable> items) {
        List<String> strings = new ArrayList<>();
        for (IItemIdentificable item : items) {
            strings.add(item.getId());
        }
        return strings;
    }

    /**
     * Stores the offset between server and local clocks. For example, server time 1000500 against
     * local 1000000 gives a delta of 500. `getCurrentTimeWithServerDiff` then returns local time
     * plus 500.
     */
    public static void setServerTime(long serverTime) {
        sServerTime = serverTime;
        sServerTimeDelta = sServerTime - System.currentTimeMillis();
    }

    public static long getCurrentTimeWithServerDiff() {
        return System.currentTimeMillis() + sServerTimeDelta;
    }

    /**
     * Returns the last reported value unchanged, without adding elapsed time.
     */
    public static long getLatestServerTime() {
        return sServerTime;
    }

    public void setIsConnectedToInternet(boolean connected) {
        mIsConnected = connected;
    }

    public boolean isConnected() {
        return mIsConnected;
    }
}
