/*
 * Wraps the app's HTTP API. The constructor builds one Gson with custom adapters and a Retrofit
 * client rooted at the base URL plus "api/". Each public method then fills in the current session
 * and seance ids from SessionManager and returns an RxJava 1 Observable or Single. Most calls pass
 * through withErrorParsing or withErrorParsingSingle, which map failures through
 * NetworkErrorParser and copy each BaseResponse's ts into the SDK server time. Auth, seance and
 * submit calls also run checkSettings, which may change the current context, start screen or
 * language and then publish a restart change. Local side effects are broadcast as IChange events
 * through a PublishSubject.
 */
package co.galtefen.alsma.data;

import android.text.TextUtils;

import co.galtefen.alsma.data.deserializer.AdIdeaJsonDeserializer;
import co.galtefen.alsma.data.deserializer.AlignDeserializer;
import co.galtefen.alsma.data.deserializer.BooleanTypeDeserializer;
import co.galtefen.alsma.data.deserializer.ExploreListModelDeserializer;
import co.galtefen.alsma.data.deserializer.FilterParameterSerializerDeserializer;
import co.galtefen.alsma.data.deserializer.ListFieldsDataDeserializer;
import co.galtefen.alsma.data.deserializer.QrSearchModelDeserializer;
import co.galtefen.alsma.data.deserializer.RealmStringDeserializer;
import co.galtefen.alsma.data.deserializer.StructuredTableItemSerializerDeserializer;
import co.galtefen.alsma.data.deserializer.StyleDeserializer;
import co.galtefen.alsma.data.deserializer.SynergyOrderDeserializer;
import co.galtefen.alsma.data.deserializer.SynergyOrderGroupdDeserializer;
import co.galtefen.alsma.data.deserializer.SynergyPaymentUnitDeserializer;
import co.galtefen.alsma.data.deserializer.TableLayoutElementDeserializer;
import co.galtefen.alsma.data.deserializer.ViewTypeDeserializer;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkErrorParser;
import co.galtefen.alsma.data.error.data.ErrorDataDeserializer;
import co.galtefen.alsma.data.error.data.IErrorData;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.StructuredTableItem;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.change.AgendaGroupChange;
import co.galtefen.alsma.data.model.change.AppAuthChange;
import co.galtefen.alsma.data.model.change.AppSettingsChange;
import co.galtefen.alsma.data.model.change.Change;
import co.galtefen.alsma.data.model.change.ChatGroupChange;
import co.galtefen.alsma.data.model.change.IChange;
import co.galtefen.alsma.data.model.change.NetworkChange;
import co.galtefen.alsma.data.model.change.ReadMessageChange;
import co.galtefen.alsma.data.model.filter.FilterParameter;
import co.galtefen.alsma.data.model.form.data.model.BooleanFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection;
import co.galtefen.alsma.data.model.form.data.model.FieldOptionsDataCollection;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.LabeledFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem;
import co.galtefen.alsma.data.model.form.data.model.base.ITextFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.deserializers.BooleanDataModelSerializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.ExploreAccessItemDeserializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.ExploreDataFormDataModelCollectionDeserializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.FieldOptionsDataModelDeserializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.ImageFormDataModelDeserializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.JsonElementDataModelSerializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.LabelDataModelParser;
import co.galtefen.alsma.data.model.form.data.model.deserializers.LabeledDataModelItemParser;
import co.galtefen.alsma.data.model.form.data.model.deserializers.StringDataModelSerializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.StringMultilocaleDatContainerDeserializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.TextDataModelDeserializer;
import co.galtefen.alsma.data.model.form.data.model.deserializers.TextLocaleDataModelDeserializer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ad.TextAlign;
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder;
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup;
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentUnit;
import co.galtefen.alsma.data.model.view.IViewTypeFactory;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.OfflineChatMessage;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.StreamTreeTraverseDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.device.QrScanSearchModel;
import co.galtefen.alsma.data.models.device.UpdateBadgeData;
import co.galtefen.alsma.data.models.media_chat.MediaChatMessage;
import co.galtefen.alsma.data.models.media_chat.MediaMessageType;
import co.galtefen.alsma.data.models.schedule.AlsmParticipantsResponse;
import co.galtefen.alsma.data.models.schedule.AlsmRequestSchedule;
import co.galtefen.alsma.data.request.AuthUserService;
import co.galtefen.alsma.data.request.ChatService;
import co.galtefen.alsma.data.request.ECommerceService;
import co.galtefen.alsma.data.request.FileService;
import co.galtefen.alsma.data.request.InstanceService;
import co.galtefen.alsma.data.request.LocationService;
import co.galtefen.alsma.data.request.MediaChatService;
import co.galtefen.alsma.data.request.ScheduleService;
import co.galtefen.alsma.data.request.UpdateResourcesService;
import co.galtefen.alsma.data.request.UserService;
import co.galtefen.alsma.data.request.ViewService;
import co.galtefen.alsma.data.request.models.CreateGroupRequest;
import co.galtefen.alsma.data.request.models.DownloadMenuRequest;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.request.models.GetViewsByContextRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.response.AddressByCoordinatesResponse;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.ChatGroupEditResponse;
import co.galtefen.alsma.data.response.ChatMessagesResponse;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.CheckAndGetAddressResponse;
import co.galtefen.alsma.data.response.ContactCheckResponse;
import co.galtefen.alsma.data.response.ContextModelResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.data.response.DownloadDictionaryItemsResponse;
import co.galtefen.alsma.data.response.DownloadViewsAssembleResponse;
import co.galtefen.alsma.data.response.EnterNetworkResponse;
import co.galtefen.alsma.data.response.ExploreAccessItem;
import co.galtefen.alsma.data.response.GetBadgeItemsResponse;
import co.galtefen.alsma.data.response.GetViewsByContextResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.JoinCommunityResponse;
import co.galtefen.alsma.data.response.LanguagesResourcesUpdateResponse;
import co.galtefen.alsma.data.response.LoginResponse;
import co.galtefen.alsma.data.response.MediaChatResponse;
import co.galtefen.alsma.data.response.PersonsDiffResponse;
import co.galtefen.alsma.data.response.PersonsResponse;
import co.galtefen.alsma.data.response.RegisterBatchResponse;
import co.galtefen.alsma.data.response.ScheduleDelete;
import co.galtefen.alsma.data.response.ScheduleResponse;
import co.galtefen.alsma.data.response.SessionResponse;
import co.galtefen.alsma.data.response.StartSeanceResponse;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.response.SwitchUserInNetworkResponse;
import co.galtefen.alsma.data.response.TextResourcesUpdateResponse;
import co.galtefen.alsma.data.response.TimeZoneDictResponse;
import co.galtefen.alsma.data.response.UnreadMessageResponse;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;
import co.galtefen.alsma.data.response.base.IAppSettingsResponse;
import co.galtefen.alsma.data.response.base.IInitialViewIdChangedResponse;
import co.galtefen.alsma.data.response.extra.ListFieldsData;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.data.utils.RequestParamsBuilder;
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement;
import co.galtefen.alsma.utils.RealmString;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * One instance holds the service proxies, the shared Gson and the change subject. The base address
 * fields are static, so the most recent instance decides where getUrlForFile points.
 */
public class AlsmApi {

    /**
     * Path segment under the API address for file access. THUMB_URL_BASE_SUB appends "/thumb/", so
     * getUrlForFile builds addresses of the form api/file/thumb/<id><params><session id>.
     */
    public static final String FILE = "file";
    public static final String THUMB_URL_BASE_SUB = FILE + "/" + "thumb/";
    /**
     * Query prefix that getUrlForFile places right before the session id. It ends with "=", so the
     * session id is appended directly after it.
     */
    public static final String SESSION_ID_PARAM = "?session_id=";
    /**
     * Field names used when this class builds JSON bodies or multipart parts by hand, as in
     * setOnlineStatus, getUsersInfo, removeOrderItem and upload.
     */
    public static final String SESSION_ID = "session_id";
    public static final String SEANCE_ID = "seance_id";
    public static final String TAG = AlsmApi.class.getName();

    /**
     * Static, so the static getUrlForFile can build file addresses without an instance. Each
     * constructor call overwrites both. Before the first call they are null, and string
     * concatenation turns null into the text "null".
     */
    private static String mAddress;
    private static String mBaseUrl;

    private AuthUserService mAuthService;
    private InstanceService mInstanceService;
    private UpdateResourcesService mUpdateResourcesService;
    private ChatService mChatService;
    private MediaChatService mMediaChatService;
    private ScheduleService mScheduleService;
    private ViewService mViewService;
    private FileService mFileService;
    private LocationService mLocationService;
    private UserService mUserService;
    private ECommerceService mECommerceService;
    /**
     * Change events for the rest of the app. As a PublishSubject it keeps no history: only
     * subscribers present when publishChange runs receive an event. They receive it on the thread
     * that called publishChange, which is often an io thread.
     */
    private PublishSubject<IChange> mDataChangesSubject = PublishSubject.create();
    private final NetworkErrorParser mNetworkErrorParser;
    /**
     * Language id the app currently shows, set through setLanguageId. checkSettings treats a
     * different non-null id in a response as a reason to restart. While this field is null, that
     * comparison never fires.
     */
    private Long mLanguageId;
    private PublishSubject<InstancePreferences> mPreferencesChangesSubject = PublishSubject.create();
    private final Gson mGson;

    /**
     * Constant 1 sent as a flag value in several requests. It is the last argument of both
     * instance registration calls, the network id value in the chat group calls, and the value
     * boolToInt returns for true.
     */
    private static final int MAGIC_WEB_PARAMETER = 1;
    /**
     * Preferences key holding the stored start screen id. checkSettings compares it with the id a
     * response carries.
     */
    private static final String KEY_START_SCREEN_ID = "START_SCREEN_ID";
    /**
     * SimpleDateFormat patterns. The first ends with Z, a numeric zone offset such as +0200. The
     * second ends with a quoted 'Z', a literal letter that is printed as is, with no conversion of
     * the time.
     */
    public static final String DATE_TIME_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_TIME_TIMESTAMP_GMT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Callback that uploadWithProgress hands to RequestParamsBuilder.createMultipartBody, so the
     * caller learns how much of a file upload has been sent.
     */
    public interface IUploadProgressListener {
        void onProgressUpdate(double percent);
    }

    /**
     * Must run before any static getUrlForFile call, because it sets the static base address. It
     * also writes the API version string that ExploreRequest holds statically, so every
     * construction sets it for all explore requests.
     */
    public AlsmApi(final String baseUrl, final IViewTypeFactory viewTypeFactory) {
        mBaseUrl = baseUrl;
        mAddress = baseUrl + "api/";
        ExploreRequest.sApiVersion = "9.0.2";

        // Long values are serialized as JSON strings, so 42L is written as "42". The adapters
        // below let Gson build concrete objects for interface types such as IViewType, IStyle and
        // ITextFormDataModel, and handle server-specific shapes for the listed models. IViewType
        // decoding goes through the given view type factory.
        GsonBuilder gsonBuilder = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING);
        gsonBuilder.registerTypeAdapter(IViewType.class, new ViewTypeDeserializer(viewTypeFactory));
        gsonBuilder.registerTypeAdapter(IStyle.class, new StyleDeserializer());
        gsonBuilder.registerTypeAdapter(RealmString.class, new RealmStringDeserializer());
        gsonBuilder.registerTypeAdapter(IAdIdea.class, new AdIdeaJsonDeserializer());
        gsonBuilder.registerTypeAdapter(IExploreListModel.class, new ExploreListModelDeserializer());
        gsonBuilder.registerTypeAdapter(TextAlign.Align.class, new AlignDeserializer());
        gsonBuilder.registerTypeAdapter(StructuredTableItem.class, new StructuredTableItemSerializerDeserializer());
        gsonBuilder.registerTypeAdapter(ITextFormDataModel.class, new TextDataModelDeserializer());
        gsonBuilder.registerTypeAdapter(StringFormDataModel.class, new StringDataModelSerializer());
        gsonBuilder.registerTypeAdapter(BooleanFormDataModel.class, new BooleanDataModelSerializer());
        gsonBuilder.registerTypeAdapter(JsonElementFormDataModel.class, new JsonElementDataModelSerializer());
        gsonBuilder.registerTypeAdapter(ILabeledFormDataModelItem.class, new LabeledDataModelItemParser());
        gsonBuilder.registerTypeAdapter(LabeledFormDataModel.class, new LabelDataModelParser());
        gsonBuilder.registerTypeAdapter(ImageFormDataModel.class, new ImageFormDataModelDeserializer());
        gsonBuilder.registerTypeAdapter(StringMultilocaleDataContainer.class, new StringMultilocaleDatContainerDeserializer());
        gsonBuilder.registerTypeAdapter(TextLocaleFormDataModel.class, new TextLocaleDataModelDeserializer());
        gsonBuilder.registerTypeAdapter(FieldOptionsDataCollection.class, new FieldOptionsDataModelDeserializer());
        // A generic map type needs a TypeToken here. Map.class alone would drop the String and
        // IErrorData type arguments, and Gson matches a registered adapter only on the full type.
        gsonBuilder.registerTypeAdapter(new TypeToken<Map<String, IErrorData>>() {}.getType(), new ErrorDataDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanTypeDeserializer());
        gsonBuilder.registerTypeAdapter(ExploreAccessItem.class, new ExploreAccessItemDeserializer());
        gsonBuilder.registerTypeAdapter(ExploreDataFormDataModelCollection.class, new ExploreDataFormDataModelCollectionDeserializer());
        gsonBuilder.registerTypeAdapter(QrScanSearchModel.class, new QrSearchModelDeserializer());
        gsonBuilder.registerTypeAdapter(SynergyOrder.class, new SynergyOrderDeserializer());
        gsonBuilder.registerTypeAdapter(SynergyPaymentUnit.class, new SynergyPaymentUnitDeserializer());
        gsonBuilder.registerTypeAdapter(SynergyOrderGroup.class, new SynergyOrderGroupdDeserializer());
        gsonBuilder.registerTypeAdapter(ListFieldsData.class, new ListFieldsDataDeserializer());
        gsonBuilder.registerTypeAdapter(FilterParameter.class, new FilterParameterSerializerDeserializer());
        gsonBuilder.registerTypeAdapter(ITableLayoutElement.class, new TableLayoutElementDeserializer());
        // This one Gson instance serves Retrofit responses, hand-built request bodies and
        // NetworkErrorParser. Error payloads are therefore decoded with the same adapters as
        // normal responses.
        mGson = gsonBuilder.create();

        // Retrofit requires a base URL ending in "/", which mAddress has because it ends with
        // "api/". Responses are converted with mGson and calls are adapted to RxJava 1 types.
        // Reads and connects time out after 40 seconds. The logging interceptor is set to
        // Level.NONE, so it logs nothing.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mAddress)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .readTimeout(40, TimeUnit.SECONDS)
                        .connectTimeout(40, TimeUnit.SECONDS)
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                        .build())
                .build();

        // Each service interface becomes a Retrofit proxy sharing the client and converter above.
        // The methods below route each remote call to one of these.
        mAuthService = retrofit.create(AuthUserService.class);
        mInstanceService = retrofit.create(InstanceService.class);
        mUpdateResourcesService = retrofit.create(UpdateResourcesService.class);
        mChatService = retrofit.create(ChatService.class);
        mMediaChatService = retrofit.create(MediaChatService.class);
        mScheduleService = retrofit.create(ScheduleService.class);
        mViewService = retrofit.create(ViewService.class);
        mFileService = retrofit.create(FileService.class);
        mLocationService = retrofit.create(LocationService.class);
        mUserService = retrofit.create(UserService.class);
        mECommerceService = retrofit.create(ECommerceService.class);
        mNetworkErrorParser = new NetworkErrorParser(mGson);

    }

    /**
     * Gives callers direct access to the chat proxy, bypassing the error parsing and session
     * filling done in this class.
     */
    public ChatService getChatService() {
        return mChatService;
    }

    /**
     * Package-private access to the configured Gson, so code in this package can decode raw
     * ResponseBody results, such as those from explore, with the same adapters.
     */
    Gson getGson() {
        return mGson;
    }

    /**
     * Stores the language that checkSettings compares against. Passing null turns off
     * language-driven restarts.
     */
    public void setLanguageId(Long languageId) {
        mLanguageId = languageId;
    }

    /**
     * Returns the base URL with "api/" appended. getBaseUrl returns the URL exactly as passed to
     * the constructor.
     */
    public String getApiUrl() {
        return mAddress;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Maps any error to the ApiError subclass that NetworkErrorParser can build from it, or passes
     * the original Throwable on. The server time step is composed after onErrorResumeNext. A ts
     * that Long.parseLong rejects therefore raises a NumberFormatException that reaches the
     * subscriber without going through the parser.
     */
    private <T, E extends ApiError> Observable.Transformer<T, T> withErrorParsing(final Class<E> errorClass) {
        return observable -> observable
                .onErrorResumeNext(throwable -> Observable.error(parseOrPassError(throwable, errorClass)))
                .compose(withServerTimeUpdate());
    }

    /**
     * Single counterpart of withErrorParsing, with the same order: error mapping first, then the
     * server time update on success.
     */
    private <T, E extends ApiError> Single.Transformer<T, T> withErrorParsingSingle(final Class<E> errorClass) {
        return single -> single
                .onErrorResumeNext(throwable -> Single.error(parseOrPassError(throwable, errorClass)))
                .compose(withServerTimeUpdateSingle());
    }

    /**
     * orElse(throwable) keeps the original error whenever the parser cannot turn it into
     * errorClass. The result is therefore never a lost error.
     */
    private <E extends ApiError> Throwable parseOrPassError(final Throwable throwable, final Class<E> errorClass) {
        return mNetworkErrorParser.parseNetworkError(throwable, errorClass).orElse(throwable);
    }

    /**
     * Only emissions that are BaseResponse instances carry a ts. Other types, such as ResponseBody
     * or plain lists, pass through untouched. ts is parsed as a decimal long.
     */
    private <T> Observable.Transformer<T, T> withServerTimeUpdate() {
        return observable -> observable.doOnNext(o -> {
            if (o instanceof BaseResponse) {
                AlsmSDK.setServerTime(Long.parseLong(((BaseResponse) o).ts));
            }
        });
    }

    private <T> Single.Transformer<T, T> withServerTimeUpdateSingle() {
        return single -> single.doOnSuccess(o -> {
            if (o instanceof BaseResponse) {
                AlsmSDK.setServerTime(Long.parseLong(((BaseResponse) o).ts));
            }
        });
    }

    /**
     * The request runs on an io thread. The steps after it run in this order: the response is
     * stored in the local database; the seance is marked active; the seance id and network name
     * are updated; the view caches are cleared when the server reports changed views. The settings
     * check then may set the current context and, only when resetMemory is true, publish an
     * AppSettingsChange.
     */
    public Observable<StartSeanceResponse> startSeance(boolean resetMemory) {
        Timber.i("call");
        // Sends the current device time formatted by DateTimeUtils, together with the session,
        // network and previous seance ids.
        return mAuthService.seanceStart(DateTimeUtils.timestampToString(System.currentTimeMillis()),
                SessionManager.getSessionId(),
                SessionManager.getCurrentNetworkId(),
                SessionManager.getSeanceId())
                .doOnNext(r -> AlsmSDK.getInstance().getSynergyDatabase().startSeanceDao().insert(r))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnNext(s -> AlsmSDK.getInstance().setSeanceActive(true))
                .doOnNext(r -> {
                    SessionManager.setCurrentSeanceId(r.seance_id);
                    // Falls back to the default network when none is current. It keeps that
                    // network's id and takes the name from the response. With neither network set,
                    // no update happens.
                    SynergyNetwork currentNetwork = SessionManager.getCurrentNetwork();
                    if (currentNetwork == null) {
                        currentNetwork = SessionManager.getDefaultNetwork();
                    }
                    if (currentNetwork != null) {
                        SessionManager.updateCurrentNetwork(new SynergyNetwork(currentNetwork.getNetworkId(), r.network_name));
                    }
                    // The whole cache is cleared first. invalidateCachesForContexts runs only when
                    // the server listed contexts, so a null list just leaves the cleared cache.
                    if (r.supported_assembly_views_updated) {
                        AlsmSDK.getInstance().clearCache();
                        if (r.view_cache_contexts != null) {
                            AlsmSDK.getInstance().invalidateCachesForContexts(r.view_cache_contexts);
                        }
                    }
                })
                .compose(withSettingsCheck(true, resetMemory, false))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Marks the seance inactive and clears the stored seance id only after the server answers, so
     * a failed call leaves both unchanged.
     */
    public Observable<StartSeanceResponse> endSeance() {
        return mAuthService.seanceEnd(DateTimeUtils.timestampToString(System.currentTimeMillis()),
                SessionManager.getSessionId())
                .doOnNext(s -> AlsmSDK.getInstance().setSeanceActive(false))
                .doOnNext(s -> SessionManager.setCurrentSeanceId(null))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Returns the update model as decoded, with no settings check. preferencesChanges is not fed
     * by this call.
     */
    public Single<InstancePreferences.InstancePreferencesUpdateModel> getInstancePreferences() {
        return mInstanceService
                .getInstancePreferences(SessionManager.getSessionId(),
                        SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Unwraps the terms data after error parsing, so the server time is updated from the full
     * response before only termsAndCondsData is emitted.
     */
    public Single<TermsAndCondsData> getTermsAndCondsData(String language) {
        return mInstanceService
                .getTermsAndConds(SessionManager.getSessionId(), language, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                .flatMap(response -> Single.just(response.termsAndCondsData));
    }

    /**
     * Instance registration sends no session or seance id. The fixed flag value goes as the last
     * argument. registerInstanceBatch sends the same fields and differs only in the response type.
     */
    public Observable<BaseResponse> registerInstance(String instName, String userEmail, String userPwd,
            String userName, String userSurname, String userPhone,
            String lang) {
        return mInstanceService
                .registerInstance(instName, userEmail, userPwd, userName, userSurname, userPhone,
                        lang, MAGIC_WEB_PARAMETER)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    public Observable<RegisterBatchResponse> registerInstanceBatch(String instName, String userEmail, String userPwd,
            String userName, String userSurname, String userPhone,
            String lang) {
        return mInstanceService
                .registerInstanceBatch(instName, userEmail, userPwd, userName, userSurname, userPhone,
                        lang, MAGIC_WEB_PARAMETER)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Copies email, name and avatar URL from the response into the shared account. It then builds
     * a two-letter avatar line from the first letters of up to two words of the name. Splitting on
     * single spaces yields empty pieces for repeated spaces, and those are skipped. "Ann  Lee
     * Cruz" gives "Ann", "", "Lee", "Cruz": the loop takes A, skips the empty piece, takes L and
     * stops at "AL". "Bob" gives "B".
     */
    public Observable<LoginResponse> checkUserExistence(String email) {
        return mAuthService.createUserExistence(email, SessionManager.getSessionId(), SessionManager.getSeanceId())
                .doOnNext(r -> {
                    AlsmUser account = AlsmSDK.getInstance().getAccount();
                    account.setEmail(r.userEmail);
                    account.setName(r.userName);
                    account.setImageUrl(r.avatar_url);
                    String[] arr = account.getName().split(" ");
                    String acc = "";
                    for (String t : arr) {
                        if (t.length() != 0) {
                            char tmp = t.charAt(0);
                            acc += tmp;
                            if (acc.length() == 2) {
                                break;
                            }
                        }
                    }
                    account.setAvaLine(acc);
                })
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Uses only the instance id, because no session exists yet. The response carries the new
     * session.
     */
    public Observable<SessionResponse> createSession() {
        return mAuthService.createNewSession(SessionManager.getInstanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Reads the stored push token from Preferences under "device_token" and registers it with
     * platform "android". logout sends the same stored token.
     */
    public Observable<BaseResponse> registerDeviceToken() {
        return mAuthService.registerDeviceToken(SessionManager.getSessionId(), "android",
                Preferences.getString("device_token"),
                SessionManager.getSeanceId())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Sends a JSON body holding only the session id; no seance id is included.
     */
    public Observable<BaseResponse> setOnlineStatus() {
        JsonObject sesId = new JsonObject();
        sesId.addProperty(SESSION_ID, SessionManager.getSessionId());
        return mAuthService.setOnlineStatus(sesId).compose(withErrorParsing(ApiError.class));
    }
    /**
     * The settings check runs before the account update, with context checks on, and reports a
     * restart as AppAuthChange. The person id is then saved to the account. An online status
     * request is fired on its own; its result is ignored and a failure is only logged, so it never
     * fails authenticate.
     */
    public Observable<BaseResponse> authenticate(String password) {
        return mAuthService.authenticate(SessionManager.getSessionId(), password, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withSettingsCheck(true, true, true))
                .doOnNext(response -> {
                    AlsmSDK.getInstance().getAccount().setId(response.personId);
                    AlsmSDK.getInstance().saveAccount();
                })
                .doOnNext(response -> AlsmSDK.getInstance().getApi().setOnlineStatus()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onlineStatusRespone -> { }, throwable -> Timber.e(throwable, "Error set online status")))
                .compose(withErrorParsing(ApiError.class));


    }

    /**
     * After error parsing succeeds, the view id from the response becomes the start screen and a
     * NetworkChange for networkId is published. These steps run after the error mapping, so a
     * failure inside them reaches the subscriber unparsed.
     */
    public Single<EnterNetworkResponse> networkEnter(String networkId) {
        return mAuthService.networkEnter(SessionManager.getSessionId(), SessionManager.getSeanceId(), networkId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                .doOnSuccess(r -> AlsmaRegisterFlow.getInstance().setStartScreenId(r.getViewId()))
                .doOnSuccess(r -> publishChange(new NetworkChange(networkId)));
    }

    /**
     * As with authenticate, a restart caused by the response is reported as AppAuthChange. The
     * account id is not updated here.
     */
    public Observable<BaseResponse> signUp(String userEmail, String userPwd, String userName, String userSurname, String userPhone) {
        return mAuthService.signUp(SessionManager.getSessionId(), userEmail, userPwd,
                userName, userSurname,
                userPhone, SessionManager.getSeanceId())
                .compose(withSettingsCheck(true, true, true))
                .compose(withErrorParsing(ApiError.class));
    }


    /**
     * Only the email is sent with the session ids. No local state changes on success.
     */
    public Single<BaseResponse> resetPassword(String userEmail) {
        return mAuthService.resetPassword(SessionManager.getSessionId(), userEmail, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                ;
    }

    /**
     * A new view id from logout sets the start screen first. When a network is current, the
     * networks stack is cleared and the default network is entered. The subscriber then receives
     * the EnterNetworkResponse instead of the logout response, and networkEnter has already set
     * its own start screen and published a NetworkChange. Without a current network, the logout
     * response passes through. The final check skips the context check and reports a restart as
     * AppAuthChange.
     */
    public Observable<BaseResponse> logout() {
        return mAuthService.logout(SessionManager.getSessionId(), Preferences.getString("device_token"), SessionManager.getSeanceId())
                .flatMap(logoutResponse -> {
                    if (logoutResponse.getNewViewId() != null) {
                        AlsmaRegisterFlow.getInstance().setStartScreenId(logoutResponse.getNewViewId());
                    }
                    if(SessionManager.getCurrentNetworkId() != null) {
                        SessionManager.clearNetworksStack();
                        return networkEnter(SessionManager.getDefaultNetworkId()).toObservable();
                    } else {
                        return Observable.just(logoutResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class))
                .compose(withSettingsCheck(false, true, true));

    }

    /**
     * Saves the returned person id to the account. When the server sends a view id, it becomes the
     * start screen before the settings check runs.
     */
    public Observable<JoinCommunityResponse> joinCommunity(String key, String pin, String streamId) {
        return mAuthService.joinCommunity(SessionManager.getSessionId(), key, SessionManager.getSeanceId(), pin, streamId)
                .doOnNext(r -> {
                    AlsmSDK.getInstance().getAccount().setId(r.personId);
                    AlsmSDK.getInstance().saveAccount();
                    if (r.view_id != null) {
                        AlsmaRegisterFlow.getInstance().setStartScreenId(r.view_id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .compose(withSettingsCheck(true, true, true))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Checks the community password against the server only. Nothing is saved locally.
     */
    public Observable<BaseResponse> checkCommunityPwd(String password) {
        return mAuthService.checkCommunityPwd(SessionManager.getSessionId(), password, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class))
                ;
    }

    /**
     * Publishes an agenda add change only when sendNotification is true. A null new id stays null
     * instead of becoming the text "null".
     */
    public void notifyScheduleGroupAddChange(String originalId, Long newId, boolean sendNotification) {
        if (sendNotification) {
            publishChange(new AgendaGroupChange(originalId, newId == null ? null : Long.toString(newId), true));
        }
    }

    public void notifyScheduleGroupDeleteChange(String originalId, String newId, boolean sendNotification) {
        if (sendNotification) {
            publishChange(new AgendaGroupChange(null, newId, false));
        }
    }

    /**
     * Writes the session id into the request object itself. It then calls update when the schedule
     * already has an id and create otherwise. The agenda change carries the request's id and the
     * id from the response, and is published only when the schedule includes sub events.
     */
    public Observable<ScheduleResponse> saveSchedule(AlsmRequestSchedule schedule) {
        schedule.session_id = SessionManager.getSessionId();
        Observable<ScheduleResponse> result;
        if (schedule.hasId()) {
            result = mScheduleService.updateSchedule(schedule);
        } else {
            result = mScheduleService.createSchedule(schedule);
        }
        return result.doOnNext(r -> notifyScheduleGroupAddChange(schedule.getId(), r.mSchedule.getScheduleId(), schedule.getIncludeSubEvents()))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * This overload publishes no agenda change and sets no io scheduler. The String overload below
     * publishes a delete change, using changesForChildrens as its send flag.
     */
    public Observable<ScheduleResponse> deleteSchedule(Long id, boolean changesForChildrens) {
        return mScheduleService.deleteSchedule(ScheduleDelete.create(id, changesForChildrens)).compose(withErrorParsing(ApiError.class));
    }

    public Observable<ScheduleResponse> deleteSchedule(String id, boolean changesForChildrens) {
        return mScheduleService.deleteSchedule(ScheduleDelete.create(id, changesForChildrens))
                .subscribeOn(Schedulers.io())
                .doOnNext(r -> notifyScheduleGroupDeleteChange(null, id, changesForChildrens))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Start and end are epoch milliseconds, converted to strings by DateTimeUtils before sending.
     */
    public Observable<ScheduleResponse> getSchedules(long startDate, long endDate) {
        return mScheduleService.getMySchedule(SessionManager.getSessionId(),
                DateTimeUtils.timestampToString(startDate),
                DateTimeUtils.timestampToString(endDate),
                SessionManager.getSeanceId())
                .compose(withErrorParsing(ApiError.class));
    }

    public Observable<AlsmParticipantsResponse> getParticipants(String scheduleId) {
        return mScheduleService.getParticipants(SessionManager.getSessionId(), scheduleId, SessionManager.getSeanceId())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * The resource downloads below return their responses as decoded. Only the server time is
     * updated from them, because none runs checkSettings.
     */
    public Observable<TextResourcesUpdateResponse> downloadTextResourcesUpdates(String language) {
        return mUpdateResourcesService.downloadUiTextResourcesUpdate(language, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    public Observable<DownloadDictionaryItemsResponse> downloadDictItems(String dictName) {
        return mUpdateResourcesService.downloadDictItems(dictName, SessionManager.getSeanceId()).compose(withErrorParsing(ApiError.class));
    }

    /**
     * Loads the time zone dictionary on an io thread.
     */
    public Single<TimeZoneDictResponse> getTimeZones() {
        return mUpdateResourcesService.getTimeZones(SessionManager.getSessionId(),SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Observable<LanguagesResourcesUpdateResponse> downloadUiLangsUpdate() {
        return mUpdateResourcesService.downloadUiLangsUpdate(SessionManager.getSessionId(), SessionManager.getSeanceId()).compose(withErrorParsing(ApiError.class));
    }

    public Observable<LanguagesResourcesUpdateResponse> downloadDataLangsUpdate() {
        return mUpdateResourcesService.downloadDataLangsUpdate(SessionManager.getSessionId(), SessionManager.getSeanceId()).compose(withErrorParsing(ApiError.class));
    }

    /**
     * Tells the server that the settings from the update downloads have been applied. The Void
     * result carries no data.
     */
    public Observable<Void> sendSettingsUpdateComplete() {
        return mUpdateResourcesService.setSettingsUpdateCompleted(SessionManager.getSessionId(), SessionManager.getSeanceId()).compose(withErrorParsing(ApiError.class));
    }

    /**
     * Builds the JSON body by hand; mGson turns the participant ids into a JSON array.
     */
    Single<Object> removeParticipantsFromGroup(long groupId, List<String> participantsIds) {
        JsonObject params = new JsonObject();
        params.add(SESSION_ID, new JsonPrimitive(SessionManager.getSessionId()));
        params.add(SEANCE_ID, new JsonPrimitive(SessionManager.getSeanceId()));
        params.add("group_id", new JsonPrimitive(groupId));
        params.add("participants", mGson.toJsonTree(participantsIds));

        return mChatService.removeParticipants(params)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Asks whether the given person is a contact of the current user. The answer is only returned,
     * not stored.
     */
    public Single<ContactCheckResponse> isContact(String contactId) {
        return mChatService.isUserContact(SessionManager.getSessionId(),
                SessionManager.getSeanceId(),
                contactId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * After success, publishes a ChatGroupChange for the stream with code 1. createChatGroup uses
     * code 0 and editChatGroup uses code 2.
     */
    public Single<Object> leaveGroup(SynergyStream stream) {
        return mChatService.leaveGroup(SessionManager.getSessionId(), stream.getIdLong())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                .doOnSuccess(p -> publishChange(new ChatGroupChange(stream, 1)));
    }

    /**
     * Each offline message serializes itself to JSON, and the results form the "messages" array.
     * This call applies no error parsing, so failures reach the subscriber as raw errors. It
     * updates the server time itself from ts.
     */
    public Single<BaseResponse> sendMessagesBatch(List<OfflineChatMessage> messages) {
        JsonObject object = new JsonObject();
        object.add("session_id", new JsonPrimitive(SessionManager.getSessionId()));
        object.add("seance_id", new JsonPrimitive(SessionManager.getSeanceId()));
        JsonArray messagesArray = new JsonArray();
        Stream.of(messages).map(OfflineChatMessage::toJson).forEach(messagesArray::add);
        object.add("messages", messagesArray);
        return mChatService.sendMessagesBatch(object)
                .doOnSuccess(r -> AlsmSDK.setServerTime(Long.valueOf(r.ts)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * networkId ends up as 1 only when the request has both a network id query and a search query;
     * if either is null it is null. A query for a network with search "abc" sends 1, while the
     * same network with no search sends null. The streams get the profile view id and converted
     * dates before error parsing.
     */
    public Observable<ChatStreamsResponse> getChatGroups(GetSynergyStreamsRequest request, Integer sinceTime) {
        Integer networkId = request.getNetworkIdQuery() == null ? null : MAGIC_WEB_PARAMETER;
        networkId = networkId == null || request.getSearchQuery() == null ? null : MAGIC_WEB_PARAMETER;

        return mChatService.getGroups(SessionManager.getSessionId(),
                request.getGroupId(),
                request.getSearchQuery(),
                sinceTime,
                request.getItemsPerPage(),
                boolToInt(request.getNotAuth()),
                SessionManager.getSeanceId(),
                request.getSinceTime(),
                networkId)
                .subscribeOn(Schedulers.io())
                .doOnNext(p -> {
                    if (p.streams != null) {
                        for (SynergyStream stream : p.streams) {
                            stream.setProfileViewId(p.on_click_profile_view_id);
                            stream.convertDates();
                        }
                    }
                })
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Here a non-null networkIdQuery alone sends 1, and the request-level since time slot is sent
     * as null.
     */
    public Observable<ChatStreamsResponse> getChatGroups(String searchQuery, String groupId, Integer sinceTime, Integer itemsPerPageForLoad, Boolean notAuth, String networkIdQuery) {
        Integer networkId = networkIdQuery == null ? null : MAGIC_WEB_PARAMETER;
        return mChatService.getGroups(SessionManager.getSessionId(),
                groupId,
                searchQuery,
                sinceTime,
                itemsPerPageForLoad,
                boolToInt(notAuth),
                SessionManager.getSeanceId(),
                null,
                networkId)
                .subscribeOn(Schedulers.io())
                .doOnNext(p -> {
                    if (p.streams != null) {
                        for (SynergyStream stream : p.streams) {
                            stream.setProfileViewId(p.on_click_profile_view_id);
                            stream.convertDates();
                        }
                    }
                })
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Returns the response as given when it has no streams. Otherwise it gathers the ids of every
     * participant except the current user across all streams and requests their info. It emits the
     * original response once that request finishes. The fetched users are not attached here, and a
     * failure of that request fails the whole chain.
     */
    private Observable<ChatStreamsResponse> getUsers(final ChatStreamsResponse groups) {
        if (groups == null || groups.streams == null || groups.streams.isEmpty()) {
            return Observable.just(groups);
        }


        List<String> ids = new ArrayList<>();
        for (int i = 0, size = groups.streams.size(); i < size; i++) {
            List<AlsmUser> participants = groups.streams.get(i).getParticipantsWithOutMe();
            for (int j = 0, size1 = participants.size(); j < size1; j++) {
                ids.add(participants.get(j).getId());
            }
        }
        return getUsersInfo(ids).toObservable().flatMap(users -> Observable.just(groups));
    }

    /**
     * Sends all ids in one JSON body under "persons_ids" and maps the response to its user list.
     */
    public Single<List<AlsmUser>> getUsersInfo(final List<String> ids) {
        JsonObject object = new JsonObject();
        object.addProperty(SESSION_ID, SessionManager.getSessionId());
        object.addProperty(SEANCE_ID, SessionManager.getSeanceId());
        JsonArray arr = new JsonArray();
        Stream.of(ids).forEach(arr::add);
        object.add("persons_ids", arr);

        return mUserService.getUsersInfo(object)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                .map(PersonsResponse::getUsers);
    }
    /**
     * The ids are sent under "stream_ids". sinceTime is added as a number, or as JSON null when it
     * is null.
     */
    public Single<PersonsDiffResponse> getUserIdsDiff(final List<String> ids, Long sinceTime) {
        JsonObject object = new JsonObject();
        object.addProperty(SESSION_ID, SessionManager.getSessionId());
        object.addProperty(SEANCE_ID, SessionManager.getSeanceId());
        JsonArray arr = new JsonArray();
        Stream.of(ids).forEach(arr::add);
        object.add("stream_ids", arr);
        object.addProperty("since_time", sinceTime);

        return mUserService.getUsersDiff(object)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));

    }


    public Observable<List<AlsmUser>> getUsersInfoObservable(final List<String> ids) {
        return getUsersInfo(ids).toObservable();
    }

    /**
     * Requests one stream by key with every paging and search field null. Participant info is
     * loaded before the dates are converted. The result is the first stream, or null when the
     * response holds none, emitted as the Single's value.
     */
    public Single<SynergyStream> getGroup(String streamKey, String networkUrl) {
        Integer networkId = networkUrl == null ? null : MAGIC_WEB_PARAMETER;
        return mChatService.getGroups(SessionManager.getSessionId(),
                streamKey,
                null,
                null, null, null,
                SessionManager.getSeanceId(),
                null,
                networkId)
                .subscribeOn(Schedulers.io())
                .flatMap(this::getUsers)
                .doOnNext(p -> {
                    if (p.streams != null) {
                        for (SynergyStream stream : p.streams) {
                            stream.setProfileViewId(p.on_click_profile_view_id);
                            stream.convertDates();
                        }
                    }
                })
                .compose(withErrorParsing(ApiError.class))
                .map(o -> (o.streams != null && !o.streams.isEmpty()) ? o.streams.get(0) : null)
                .toSingle();
    }

    /**
     * Enum arguments are sent as their getValue() strings, and null arguments stay null. Each
     * returned message has its creation date converted before error parsing.
     */
    public Observable<ChatMessagesResponse> getChatMessages(Long streamId,
                                                            String query,
                                                            String nextPage,
                                                            Integer itemsPerPage,
                                                            SynergyStream.StreamFeedType feedType,
                                                            Long traverseId,
                                                            StreamTreeTraverseDirection traverseDirection,
                                                            StreamLoadDirection traverseDirectionLoad,
                                                            Long messageId) {
        String direction = traverseDirection == null ? null : traverseDirection.getValue();
        String directionLoad = traverseDirectionLoad == null ? null : traverseDirectionLoad.getValue();
        String feedTypeValue = feedType == null ? null : feedType.getValue();
        return mChatService.getMessages(SessionManager.getSessionId(),
                streamId,
                query, nextPage, itemsPerPage, SessionManager.getSeanceId(),
                feedTypeValue,
                traverseId,
                direction,
                directionLoad,
                messageId)
                .subscribeOn(Schedulers.io())
                .doOnNext(o -> {
                    if (o.chatMessages != null) {
                        for (SynergyChatMessage message : o.chatMessages) {
                            message.convertDateCreation();
                            message.getParentsTrail();
                        }
                    }
                })
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Message dates are converted and the list is unwrapped before the error mapping. An error
     * thrown in these steps is therefore still passed through the parser.
     */
    public Single<List<SynergyChatMessage>> getUnreadMessage(Long streamId,
                                                             SynergyStream.StreamFeedType feedType,
                                                             Integer messageId) {

        String feedTypeValue = feedType == null ? null : feedType.getValue();
        return mChatService.getUnreadMessage(SessionManager.getSessionId(),
                SessionManager.getSeanceId(),
                streamId,
                feedTypeValue,
                messageId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(o -> {
                    for (int i = 0; i < o.getMessages().size(); i++) {
                        o.getMessages().get(i).convertDateCreation();
                        o.getMessages().get(i).getParentsTrail();
                    }
                })
                .map(UnreadMessageResponse::getMessages)
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Observable<CreateChatGroupResponse> createChatGroup(List<String> participants) {
        return createChatGroup(participants, null);
    }

    /**
     * After success, publishes the new group as a ChatGroupChange with code 0. A null
     * groupIdOrigin, as sent by the overload above, goes out unchanged.
     */
    public Observable<CreateChatGroupResponse> createChatGroup(List<String> participants, String groupIdOrigin) {
        return mChatService.createGroup(new CreateGroupRequest(SessionManager.getSessionId(), null, participants, groupIdOrigin, SessionManager.getSeanceId()))
                .subscribeOn(Schedulers.io())
                .doOnNext(createChatGroupResponse -> publishChange(new ChatGroupChange(createChatGroupResponse.group, 0)))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * The stream id goes as a string and the users become a participants array. A change is
     * published only when the response info list holds at least one group, and it uses the first
     * entry.
     */
    public Observable<ChatGroupEditResponse> editChatGroup(Long streamId, String name, List<IItemIdentificable> users) {
        JsonObject params = new JsonObject();
        params.addProperty(SESSION_ID, SessionManager.getSessionId());
        params.addProperty("group_id", Long.toString(streamId));
        params.addProperty("name", name);
        params.add("participants", SynergyStream.convertUsersIdsToJson(users));
        return mChatService.editGroup(params)
                .subscribeOn(Schedulers.io())
                .doOnNext(r -> {
                    if (r.getInfo().size() > 0) {
                        publishChange(new ChatGroupChange(r.getInfo().get(0), 2));
                    }
                })
                .compose(withErrorParsing(ApiError.class));
    }

    public Observable<BaseResponse> sendChatMessage(SynergyChatMessage message, String parentId, String fileId) {
        // A digits-only parentId goes into one request field, any other value into the last one
        boolean parentIsMessageId = parentId != null && TextUtils.isDigitsOnly(parentId);
        return mChatService.sendMessage(SessionManager.getSessionId(),
                Long.toString(message.getGroupId()),
                message.getMessage(),
                Long.toString(message.getDeviceTimestamp()),
                message.getGuid(),
                SessionManager.getSeanceId(),
                parentIsMessageId ? parentId : null,
                fileId,
                parentIsMessageId ? null : parentId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * The message is serialized with mGson. The type is always the VIDEO name lowercased with
     * Locale.ROOT, so the text does not depend on the device locale.
     */
    public Observable<BaseResponse> sendMediaChatMessage(String streamId, String mediaId, String extras, MediaChatMessage message, String guid) {
        String messageJson = mGson.toJson(message);
        return mChatService.sendMediaMessage(SessionManager.getSessionId(),
                streamId,
                mediaId,
                extras,
                messageJson,
                MediaMessageType.VIDEO.name().toLowerCase(Locale.ROOT),
                guid)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Removes the message by its group and message ids. No change is published for the removal.
     */
    public Single<Void> removeChatMessage(SynergyChatMessage message) {
        return mChatService.removeMessage(SessionManager.getSessionId(),
                message.getGroupId(),
                message.getId(),
                SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                ;
    }

    /**
     * The invite and contact calls below share one shape: the session id, a target id or key, and
     * an io thread with error parsing. invitePerson is the only one that sends no seance id.
     */
    public Single<Void> invitePerson(Long groupId, String personId) {
        return mChatService.invitePerson(SessionManager.getSessionId(), groupId, personId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Single<Void> acceptInvite(Long inviteId, String key) {
        return mChatService.acceptInvite(SessionManager.getSessionId(), inviteId, key, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Single<Void> blockInvite(Long inviteId, String key) {
        return mChatService.blockInvite(SessionManager.getSessionId(), inviteId, key, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Single<Void> deleteInvite(Long inviteId) {
        return mChatService.deleteInvite(SessionManager.getSessionId(), inviteId, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Single<Void> deleteContact(String contactKey) {
        return mChatService.deleteContact(SessionManager.getSessionId(), contactKey, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Single<Void> blockContact(String contactKey) {
        return mChatService.blockContact(SessionManager.getSessionId(), contactKey, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Single<Void> unblockContact(String contactKey) {
        return mChatService.unblockContact(SessionManager.getSessionId(), contactKey, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * The stream and message ids go as JSON numbers here, while readMessages sends the group id as
     * a string.
     */
    public Single<Void> updateMessage(long messageId, long streamId, String text) {
        JsonObject params = new JsonObject();
        params.add("session_id", new JsonPrimitive(SessionManager.getSessionId()));
        params.add("seance_id", new JsonPrimitive(SessionManager.getSeanceId()));
        params.add("group_id", new JsonPrimitive(streamId));
        params.add("id", new JsonPrimitive(messageId));
        params.add("msg", new JsonPrimitive(text));
        return mChatService.updateMessage(params)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Publishes the read count for the group after success. A null list is reported as -1; a list
     * of 3 messages is reported as 3.
     */
    public Observable<BaseResponse> readMessages(Long groupId, List<SynergyChatMessage> messages) {
        JsonObject params = new JsonObject();
        params.addProperty(SESSION_ID, SessionManager.getSessionId());
        params.addProperty(SEANCE_ID, SessionManager.getSeanceId());
        params.addProperty("group_id", Long.toString(groupId));
        params.add("msgs", SynergyChatMessage.convertMessagesIdsToJson(messages));
        return mChatService.readMessages(params)
                .subscribeOn(Schedulers.io())
                .doOnNext(p -> publishChange(new ReadMessageChange(groupId, messages == null ? -1 : messages.size())))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * The account keeps the new person id. The settings check then runs with context checks and
     * publishing on, and reports a restart as AppSettingsChange. The response's isGoingToRestart
     * flag records whether that happens.
     */
    public Single<SwitchUserInNetworkResponse> switchUserInNetwork(String userId) {
        return mAuthService.userSwitch(SessionManager.getSessionId(), SessionManager.getSeanceId(), userId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class))
                .doOnSuccess(r -> {
                    // The app goes on as the account switched to, as after a sign-in.
                    AlsmSDK.getInstance().getAccount().setId(r.personId);
                    AlsmSDK.getInstance().saveAccount();
                })
                .compose(withAppSettingsCheck(true, true, false));
    }

    /**
     * The media chat calls pass the session id with a stream, call or user id. mediaChatOffer
     * sends the offer string exactly as given.
     */
    public Single<MediaChatResponse> createMediaChat(String streamId) {
        return mMediaChatService.createMediaChat(SessionManager.getSessionId(), streamId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Observable<BaseResponse> mediaChatOffer(String streamId, String offer) {
        return mMediaChatService.mediaChatOffer(SessionManager.getSessionId(), streamId, offer)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    public Single<BaseResponse> userReady(String callId, String userId) {
        return mMediaChatService.setUserReadyStatus(SessionManager.getSessionId(), callId, userId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    public Observable<BaseResponse> userReject(String callId, String userId) {
        return mMediaChatService.userReject(SessionManager.getSessionId(), callId, userId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Sends the new quantity both as a value and as display text. No local state changes.
     */
    public Single<BaseResponse> changeQuantity(String dictItemId, String value, String displayValue) {
        return mECommerceService.changeQuantity(dictItemId,
                        SessionManager.getSessionId(),
                        SessionManager.getSeanceId(),
                        value, displayValue)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Wraps the single id in an "order_items" array, the shape this endpoint takes.
     */
    public Single<BaseResponse> removeOrderItem(String orderItemId) {
        JsonArray order_items = new JsonArray();
        order_items.add(orderItemId);
        JsonObject json = new JsonObject();
        json.addProperty(SEANCE_ID, SessionManager.getSeanceId());
        json.addProperty(SESSION_ID, SessionManager.getSessionId());
        json.add("order_items", order_items);

        return mECommerceService.removeOrderItem(json)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }
    /**
     * isPaid is sent as given, including null, alongside the payment unit id.
     */
    public Single<BaseResponse> proceed(String paymentUnitId, Boolean isPaid) {
        return mECommerceService.proceed(paymentUnitId,
                isPaid,
                SessionManager.getSessionId(),
                SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));

    }
    /**
     * Links a survey to the payment unit on the server. No local state changes.
     */
    public Single<BaseResponse> setSurveySession(String paymentUnitId, String surveyId) {
        return mECommerceService.setSurveySession(SessionManager.getSessionId(),
                SessionManager.getSeanceId(),
                surveyId,
                paymentUnitId)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Sends all payment group ids in one "pg_items" array.
     */
    public Single<BaseResponse> repay(List<String> paymentGroupIds) {
        JsonObject obj = new JsonObject();
        JsonArray arr = new JsonArray();
        Stream.of(paymentGroupIds).forEach(arr::add);
        obj.addProperty(SESSION_ID, SessionManager.getSessionId());
        obj.addProperty(SEANCE_ID, SessionManager.getSeanceId());
        obj.add("pg_items", arr);
        return mECommerceService.repay(obj)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Creates a shipping group for the given group id on an io thread.
     */
    public Single<BaseResponse> createShippingGroup(String groupId) {
        return mECommerceService.createNewShippingGroup(groupId, SessionManager.getSessionId(), SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));

    }

    /**
     * Returns the raw body, so callers decode the view themselves, for example with getGson.
     */
    public Single<ResponseBody> getViewTypeBySymbolicName(String symbolicName) {
        return mViewService.getViewInfoBySymbolicNameSingle(SessionManager.getSessionId(), symbolicName, null, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Same as above but keyed by view id. The third query value is always null.
     */
    public Single<ResponseBody> getViewInfoByIdSingle(String viewId) {
        return mViewService.getViewInfoByViewId(SessionManager.getSessionId(), viewId, null, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }
    /**
     * Loads the views of one assemble by id. getViewsByContext below requests views by a context
     * model instead.
     */
    @Deprecated
    Observable<DownloadViewsAssembleResponse> downloadViewsAssemble(Long assembleId) {
        return mViewService.downloadViewsAssemble(SessionManager.getSessionId(), assembleId, SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * The request is built from the given context and the current seance and session ids.
     */
    Observable<GetViewsByContextResponse> getViewsByContext(ContextModelResponse contextModel) {
        GetViewsByContextRequest request = GetViewsByContextRequest.newBuilder()
                .setContext(contextModel)
                .setSeanceId(SessionManager.getSeanceId())
                .setSessionId(SessionManager.getSessionId())
                .build();
        return mViewService.getViewsByContext(request)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Applies no error parsing, so failures arrive unchanged and no server time is read.
     */
    public Observable<Void> notifySuccessViewsAssembleLoadComplete() {
        return mViewService.notifySuccessViewsAssembleLoadComplete(SessionManager.getSessionId(),
                SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Absent optional request fields become null. The fourth query value is always null.
     */
    public Observable<ResponseBody> downloadViewMenu(DownloadMenuRequest request) {
        return mViewService.downloadViewMenu2(SessionManager.getSessionId(),
                request.getSymbolicName().orElse(null),
                request.getViewId().orElse(null),
                request.getPrevMenuItemId().orElse(null),
                null,
                SessionManager.getSeanceId())
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * The ids are written into the request object. The settings check runs before the change is
     * published, so an AppSettingsChange comes before the item Change. The context check runs only
     * when the request asks for it. Change.change pairs the item id with the response.
     */
    Single<SubmitResponse> submit(SubmitRequest request) {
        request.setSessionId(SessionManager.getSessionId());
        request.setSeanceId(SessionManager.getSeanceId());
        return mViewService.submit(request)
                .subscribeOn(Schedulers.io())
                .compose(withAppSettingsCheck(request.isWithContextCheck(), true, false))
                .doOnSuccess(response -> publishChange(Change.change(request.getItemId(), response)))
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Publishes a delete Change only when the activity is exactly "delete"; other activities
     * publish nothing. Its settings check never runs the context check.
     */
    Single<SubmitResponse> submitActivity(SubmitActivityRequest request) {
        request.setSessionId(SessionManager.getSessionId());
        request.setSeanceId(SessionManager.getSeanceId());
        return mViewService.submitActivity(request)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(o -> {
                    if (!TextUtils.isEmpty(request.getActivity()) && request.getActivity().equals("delete")) {
                        publishChange(Change.delete(request.getItemId()));
                    }
                })
                .compose(withAppSettingsCheck(false, true, false))
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Returns the raw body. All explore variants write the current session and seance ids into the
     * request they receive.
     */
    public Single<ResponseBody> explore(ExploreRequest request) {
        request.setSessionId(SessionManager.getSessionId());
        request.setSeanceId(SessionManager.getSeanceId());
        return mViewService.explore(request)
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * observeOn moves the error mapping and the server time update to the Android main thread, so
     * subscribers receive the result there.
     */
    public Single<? extends BaseListExploreResponse<ExploreDataFormDataModelCollection.ExploreDataFormDataModel>> exploreForExploreDataToText(ExploreRequest request) {
        request.setSessionId(SessionManager.getSessionId());
        request.setSeanceId(SessionManager.getSeanceId());
        return mViewService.exploreForExploreDataToText(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * Results are delivered on the computation scheduler, which keeps decoding of the raw body off
     * the main thread.
     */
    public Single<ResponseBody> exploreWithModelsResponse(ExploreRequest request) {
        request.setSessionId(SessionManager.getSessionId());
        request.setSeanceId(SessionManager.getSeanceId());
        return mViewService.exploreWithRawResponse(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(withErrorParsingSingle(ApiError.class));
    }

    /**
     * subscribeOn takes effect from any position in the chain, so placing it after compose still
     * runs the request on an io thread.
     */
    public Single<GetBadgeItemsResponse> getBadgeItems(String groupId) {
        return mViewService.getBadgeItems(SessionManager.getSessionId(), SessionManager.getSeanceId(), groupId)
                .compose(withErrorParsingSingle(ApiError.class))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reports that a list item was opened and returns the badge data the server sends back.
     */
    public Single<UpdateBadgeData> listItemOpen(String groupId) {
        return mViewService.listItemOpen(SessionManager.getSessionId(), SessionManager.getSeanceId(), groupId)
                .compose(withErrorParsingSingle(ApiError.class))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The address fields are serialized with mGson under "fields". The response is given the
     * latitude and longitude of the address that was sent. No error parsing is applied.
     */
    public Single<CheckAndGetAddressResponse> getAddressByAddressName(AddressByCoordinatesResponse address, Long viewId) {
        JsonObject object = new JsonObject();
        object.add("session_id", new JsonPrimitive(SessionManager.getSessionId()));
        object.add("seance_id", new JsonPrimitive(SessionManager.getSeanceId()));
        JsonElement fields = mGson.toJsonTree(address);
        object.add("fields", fields);
        return mLocationService.checkAddress(object)
                .doOnSuccess(response -> response.setCoordinates(address.latitude, address.longitude))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Session, seance and the optional quality go as text/plain parts, and quality is left out
     * when null. The file goes as a part named "file". No scheduler is set, so the subscriber's
     * thread runs the upload.
     */
    public Observable<BaseResponse> upload(String path, Integer quality) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put(SESSION_ID, RequestParamsBuilder.getTextPlainRequestBody(SessionManager.getSessionId()));
        map.put(SEANCE_ID, RequestParamsBuilder.getTextPlainRequestBody(SessionManager.getSeanceId()));
        if (quality != null) {
            map.put("quality", RequestParamsBuilder.getTextPlainRequestBody(String.valueOf(quality)));
        }


        return mFileService.upload(map, RequestParamsBuilder.getImageMultipartBody(path, FILE))
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Same parts as upload, but the file body reports progress to the listener and the call runs
     * on an io thread.
     */
    public Observable<BaseResponse> uploadWithProgress(String path, Integer quality, IUploadProgressListener listener) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put(SESSION_ID, RequestParamsBuilder.getTextPlainRequestBody(SessionManager.getSessionId()));
        map.put(SEANCE_ID, RequestParamsBuilder.getTextPlainRequestBody(SessionManager.getSeanceId()));
        if (quality != null) {
            map.put("quality", RequestParamsBuilder.getTextPlainRequestBody(String.valueOf(quality)));
        }


        return mFileService.upload(map, RequestParamsBuilder.createMultipartBody(path, FILE, listener))
                .subscribeOn(Schedulers.io())
                .compose(withErrorParsing(ApiError.class));
    }

    /**
     * Ids of zero or less give null. For id 42, width 100 and height 50, the result is the API
     * address followed by "file/thumb/42_100x50?session_id=" and the current session id.
     */
    public static String getUrlForFile(long id, int w, int h) {
        if (id <= 0) {
            return null;
        }
        return getUrlForFile(id, "_" + w + "x" + h + SESSION_ID_PARAM);
    }


    /**
     * The session id is appended right after params, so params must end where the session id
     * belongs, as SESSION_ID_PARAM does.
     */
    public static String getUrlForFile(long fileId, String params) {
        return mAddress + THUMB_URL_BASE_SUB + fileId + params + SessionManager.getSessionId();
    }

    private <T extends BaseExploreResponse<?>> Single.Transformer<ResponseBody, T> withExploreParsing(final Class<T> responseClass) {
        return single -> single.flatMap(r -> {
            try {
                T t = mGson.fromJson(r.string(), responseClass);
                return Single.just(t);
            } catch (Exception e) {
                return Single.error(e);
            }
        });
    }
    
    <T extends IAppSettingsResponse> Observable.Transformer<T, T> withSettingsCheck(boolean markAsCurrentState, boolean publishChanges, boolean changeToAuth) {
        // Runs checkSettings on each emission as a side effect and passes the value on unchanged.
        // withAppSettingsCheck below does the same for Single.
        return observable -> observable.doOnNext(response -> checkSettings(response, markAsCurrentState, publishChanges, changeToAuth));
    }

    <T extends IAppSettingsResponse> Single.Transformer<T, T> withAppSettingsCheck(boolean markAsCurrentState, boolean publishChanges, boolean changeToAuth) {
        return observable -> observable.doOnSuccess(response -> checkSettings(response, markAsCurrentState, publishChanges, changeToAuth));
    }

    <T extends IAppSettingsResponse> void checkSettings(T r, boolean assembleCheck, boolean publishChanges, boolean changeToAuth) {
        // Updates the server time from ts first, so even a response that triggers a restart still
        // sets the clock.
        boolean baseResponse = r instanceof BaseResponse;
        if (baseResponse) {
            AlsmSDK.setServerTime(Long.parseLong(((BaseResponse) r).ts));
        }
        Long languageId = r.getCurrentLanguageId();
        boolean restartNeeded = false;
        // Context checks run only when assembleCheck is true. For a response that is both a
        // SubmitResponse and a BaseResponse, the BaseResponse context is checked last and its
        // result replaces the first.
        if (r instanceof SubmitResponse && assembleCheck) {
            restartNeeded = checkCurrentContextFromResponse(((SubmitResponse) r).getCurrentStateContext());
        }
        if (baseResponse && assembleCheck) {
            restartNeeded = checkCurrentContextFromResponse(((BaseResponse)r).current_state_context);
        }
        // A language restart needs both ids set and different. A stored 1 and a response 2 give
        // true; a null on either side gives no restart.
        if (languageId != null && mLanguageId != null && !languageId.equals(mLanguageId) && !restartNeeded) {
            restartNeeded = true;
        }
        // The start screen changes only when a stored id exists and the response sends a different
        // one. The new id goes to AlsmaRegisterFlow and also forces a restart. With no stored id,
        // nothing changes.
        if (r instanceof IInitialViewIdChangedResponse) {
            String oldStartScreenId = Preferences.getString(KEY_START_SCREEN_ID);
            String newStartScreenId = ((IInitialViewIdChangedResponse) r).getNewViewId();
            if (oldStartScreenId != null && newStartScreenId != null && !oldStartScreenId.equals(newStartScreenId)) {
                AlsmaRegisterFlow.getInstance().setStartScreenId(newStartScreenId);
                if (!restartNeeded) {
                    restartNeeded = true;
                }
            }
        }
        // Records on the response whether a restart change will be published.
        if (r instanceof SwitchUserInNetworkResponse) {
            ((SwitchUserInNetworkResponse) r).isGoingToRestart = restartNeeded && publishChanges;

        }
        // Nothing is published unless publishChanges is true. changeToAuth picks AppAuthChange
        // over an AppSettingsChange instance.
        if (restartNeeded && publishChanges) {
            publishChange(changeToAuth ? new AppAuthChange() : new AppSettingsChange() {});
        }
    }

    public Observable<InstancePreferences> preferencesChanges() {
        return mPreferencesChangesSubject;
    }


    /**
     * A null context yields false without touching the SDK. Otherwise the SDK's result decides
     * whether a restart is needed.
     */
    private boolean checkCurrentContextFromResponse(ContextModelResponse context) {
        return context != null && AlsmSDK.getInstance().setCurrentContext(context);
    }

    Observable<IChange> getDataChangesObservable() {
        return mDataChangesSubject;
    }

    /**
     * Emits synchronously to current subscribers, on the caller's thread.
     */
    void publishChange(IChange change) {
        mDataChangesSubject.onNext(change);
    }

    /**
     * null maps to null so the parameter can be left out, true to 1 and false to 0.
     */
    private Integer boolToInt(Boolean value) {
        if (value == null) {
            return null;
        }
        return value ? MAGIC_WEB_PARAMETER : 0;
    }

}
