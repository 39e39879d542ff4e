/*
 * Runs application startup in two phases that share this object's state. prepareApplication seeds
 * an empty Realm from bundled raw JSON, copies bundled view files on the first ever start and
 * installs initial string resources. register makes sure an instance and a session exist, starts a
 * seance, refreshes preferences, dictionaries, translations and languages, then builds string
 * resources and preloads views. mIsEmpty, captured in prepareApplication, forces full resource
 * downloads during register. mInstancePreferences is filled by updatePreferences and then read by
 * the font updates and createResources, so those steps must stay after it in the chain.
 */
package co.galtefen.alsma.data;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.error.RequiredUpdateError;
import co.galtefen.alsma.data.models.ui_texts.EmlEntity;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.ui_texts.LanguageResourceUpdatePackage;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiColorEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.StringResource;
import co.galtefen.alsma.data.resources.ColorResourcesWrapper;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.resources.StringResourcesImpl;
import co.galtefen.alsma.data.response.ContextModelResponse;
import co.galtefen.alsma.data.response.DownloadDictionaryItemsResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.StartSeanceResponse;
import co.galtefen.alsma.data.utils.AppVersionCheckUtil;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.FileUtils;
import co.galtefen.alsma.utils.LocaleUtils;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.tajchert.nammu.Nammu;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Shared through Holder: initialize creates the instance and getInstance returns it. Persisted
 * values live in Preferences under the keys below.
 */
public class AlsmaRegisterFlow {

    public static final String TAG = AlsmaRegisterFlow.class.getName();

    private static final String KEY_INSTANCE_ID = "INSTANCE_ID";
    /**
     * The same literal "PRODUCT_ID_KEY" is also written inline in registerInstanceIfNeed, so
     * renaming this value means changing those strings too or the product check will read a
     * different key.
     */
    private static final String PRODUCT_ID = "PRODUCT_ID_KEY";
    private static final String KEY_START_SCREEN_ID = "START_SCREEN_ID";
    private static final String KEY_PREVIOUS_APP_VERSION = "PREVIOUS_APP_VERSION";
    /**
     * Captured once per prepareApplication call, before fillDatabase runs, so the rest of that run
     * still treats the database as freshly seeded and downloads every resource group.
     */
    private boolean mIsEmpty;
    /**
     * Names of the five dictionaries, used both for offline seeding and for the later refresh;
     * each name needs a matching case in readLocalDictItems or local seeding silently skips it.
     */
    private ArrayList<String> mDictionaries;
    private final AlsmaBatchRegister mBatchRegister;
    private final AlsmSDK mAlsmSDK;
    private AlsmApi mApi;

    /**
     * Matches the literal placeholder {%paramName%}; processTranslations turns each match into a
     * %s format argument.
     */
    private Pattern mPattern1 = Pattern.compile("\\{%paramName%\\}");
    /**
     * Matches numbered placeholders with exactly one digit, such as {%paramName1%}; a two-digit
     * form like {%paramName12%} does not match.
     */
    private Pattern mPattern2 = Pattern.compile("\\{%paramName[0-9]%\\}");
    private String mProductVersionID;
    private final boolean mIsTablet;
    private final String mAppVersionName;
    private String mPreprodInstanceId;
    /**
     * Null until updatePreferences runs; createResources dereferences it without a check.
     */
    private InstancePreferences mInstancePreferences;

    /**
     * Becomes true after the first successful prepareApplication, and from then on later calls
     * skip the preparation work unless isEnterFlow is true.
     */
    private boolean mPrepareDone;
    /**
     * When true, the next seance downloads terms even if the server did not flag settings as
     * updated, and it is reset to false right then.
     */
    private boolean mUpdateTerms;

    /**
     * Reads the AlsmSDK singleton and its API, so the SDK must be set up before this constructor
     * runs. The batch register gets the same product id, version name, tablet flag and preprod
     * instance id.
     */
    public AlsmaRegisterFlow(Context context, String productVersionID, String appVersionName, boolean isTablet) {
        mAppVersionName = appVersionName;
        mIsTablet = isTablet;
        mApi = AlsmSDK.getInstance().getApi();
        mAlsmSDK = AlsmSDK.getInstance();

        mDictionaries = new ArrayList<>();
        mDictionaries.add("eml");
        mDictionaries.add("msi_alert_types");
        mDictionaries.add("msi_types");
        mDictionaries.add("langs_list");
        mDictionaries.add("colors");

        mProductVersionID = productVersionID;

        mPreprodInstanceId = context.getString(R.string.preprod_instance_id);

        mBatchRegister = new AlsmaBatchRegister(mProductVersionID, mAppVersionName, mIsTablet, mPreprodInstanceId);
    }

    /**
     * Must run before getInstance, which otherwise returns null; calling it again replaces the
     * shared instance.
     */
    public static void initialize(Context context, String productVersionID, String appVersionName, boolean isTablet) {
        Holder.HOLDER_INSTANCE = new AlsmaRegisterFlow(context, productVersionID, appVersionName, isTablet);
    }

    public static AlsmaRegisterFlow getInstance() {
        return Holder.HOLDER_INSTANCE;
    }

    private void setInstanceId(String instanceId) {
        Preferences.saveString(KEY_INSTANCE_ID, instanceId);
    }

    /**
     * Emits true once its chain finishes. The first time, or on an enter flow, it seeds the
     * database if it was empty, then handles a first start and installs strings, all on a new
     * thread; otherwise it emits true at once without doing any work.
     */
    public Single<Boolean> prepareApplication(Context context, boolean isEnterFlow) {
        // The emptiness test runs on the caller's thread at call time, not at subscription.
        mIsEmpty = Realm.getDefaultInstance().isEmpty();
        Single<Boolean> flow = Single.just(true);

        if (!mPrepareDone || isEnterFlow) {
            if (mIsEmpty) {
                flow = flow.flatMap(ignored -> fillDatabase(context));
            }

            // subscribeOn is applied only on the path that does work; the skip path completes on
            // the subscriber's thread.
            flow = flow.flatMap(ignored -> handleFirstStartUpdate(context)).flatMap(ignored -> preInstallStrings(context)).subscribeOn(Schedulers.newThread());
        }

        // The flag is set even on the skip path, and only on success, so a failed preparation is
        // attempted again on the next call.
        return flow.doOnSuccess(aBoolean -> mPrepareDone = true);
    }

    /**
     * A missing stored version means the first ever start: the views folder is emptied and
     * refilled from raw resources. Copy failures are only logged, so the version is still saved
     * and the copy is not retried on the next start.
     */
    private Single<Boolean> handleFirstStartUpdate(Context context) {
        return Single.fromCallable(() -> {
            String previousVersion = Preferences.getString(KEY_PREVIOUS_APP_VERSION, null);
            if (previousVersion == null) {
                //it there is no previous version of application, let's copy
                // views from raw resources to sdk cache folder

                File viewsAssembleFolder = mAlsmSDK.getAndCreateViewsAssembleFilesFolder();
                FileUtils.deleteAllFilesInFolder(viewsAssembleFolder);

                try {
                    getHashesAndCopyResourcesToFolder(context, "keys_hashes", viewsAssembleFolder);
                } catch (Exception ex) {
                    Timber.e(ex, "Error in copying cache");
                }
            } else {
                if (!previousVersion.equals(mAppVersionName)) {
                    //TODO handle update version of application
                }
            }

            // Stored after either branch, so the copy step runs at most once per installation.
            Preferences.saveString(KEY_PREVIOUS_APP_VERSION, mAppVersionName);
            return true;
        });
    }

    /**
     * Reads a raw JSON array of strings and copies one raw file per entry; for example the entry
     * "ab12" copies resource views_data_by_context_ab12. A missing raw resource (id zero or below)
     * or a null list ends the method quietly.
     */
    private void getHashesAndCopyResourcesToFolder(Context context, String keysHashesFileName, File folderForFiles) throws Exception{
        int resourceId = ResourcesUtils.getResourceId(context, ResourcesUtils.ResourceType.raw, keysHashesFileName);
        if(resourceId <= 0)
            return;

        Resources res = context.getResources();
        InputStream is = res.openRawResource(resourceId);
        Reader bReader = new InputStreamReader(is, "UTF-8");
        JsonReader reader = new JsonReader(bReader);

        // Parsed with the API's Gson instance; the reader and stream are never closed here.
        List<String> hashes = mApi.getGson().fromJson(reader, new TypeToken<List<String>>(){}.getType());
        if(hashes == null)
            return;

        for(String hash : hashes){
            findAndCopyResourceToFolder(context, String.format(Locale.US, "views_data_by_context_%s", hash), folderForFiles);
        }
    }

    /**
     * Copies one raw resource into the folder under a file name equal to the resource name; a
     * resource that cannot be found is skipped without error.
     */
    private void findAndCopyResourceToFolder(Context context, String name, File folderForFiles) throws Exception {
        int resourceId = ResourcesUtils.getResourceId(context, ResourcesUtils.ResourceType.raw, name);
        if(resourceId <= 0)
            return;

        Resources res = context.getResources();
        InputStream is = res.openRawResource(resourceId);

        File newFile = new File(folderForFiles, name);
        FileUtils.copyToFile(is, newFile);
    }

    /**
     * Two paths. With a stored instance id for the current product, the full chain runs: session,
     * seance, resource downloads, fonts, time zones, string resources, cache check and view
     * preload. Otherwise only the instance is registered and fonts are updated. Either path emits
     * true on success.
     */
    public Observable<Boolean> register(Context context) {
        String productID = Preferences.getString(PRODUCT_ID, "");
        // A change of product version wipes SDK state before anything else, so nothing from the
        // old product survives.
        if (!mProductVersionID.equals(productID)) {
            mAlsmSDK.clear(true);
        }

        String instanceId = Preferences.getString(KEY_INSTANCE_ID);
        // The product id is read again after the possible clear; when it does not match, the short
        // registration path below runs and stores the new product id.
        if (!TextUtils.isEmpty(instanceId) && mProductVersionID.equals(Preferences.getString(PRODUCT_ID, ""))) {
            return registerInstanceIfNeed(instanceId, context)
                    .flatMap(instanceId1 -> createSessionIfNeed(context))

                    .onErrorResumeNext(throwable -> {
                        // An ApiError from registration or session creation is answered by
                        // recreating the session from scratch; any other error ends the chain.
                        if (throwable instanceof ApiError) {
                            return reCreateSession(context);
                        }

                        return Observable.error(throwable);
                    })
                    .flatMap(aBoolean -> afterCreatingSessionFlow(context))
                    .observeOn(Schedulers.newThread())
                    .flatMap(startSeanceResponse -> downloadResourcesIfNeed(context, startSeanceResponse))

                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aBoolean -> FontsHelper.updateCurrentFontName(mInstancePreferences.getFont()))

                    .flatMap(aBoolean -> downloadTimeZonesIfNeed())

                    .observeOn(Schedulers.newThread())
                    .doOnNext(aBoolean -> createResources(context))

                    .flatMap(aBoolean -> checkCache())
                    .flatMap(aBoolean -> {
                        // When the cache needs updating, views are fetched for the current
                        // context. Any error from that fetch, network or not, becomes false so the
                        // chain still reaches preloadViews.
                        if (aBoolean) {
                            return mAlsmSDK.getViewsByContext(SessionManager.getCurrentContext())
                                    .onErrorResumeNext(throwable -> {
                                        if (throwable instanceof NetworkError) {
                                            return Observable.just(false);
                                        }

                                        return Observable.just(false);
                                    });
                        }

                        return Observable.just(false);
                    })
                    .flatMap(aBoolean -> preloadViews());

        }

        // Short path for a missing instance or a changed product: it registers a batch and updates
        // the font only if preferences were already loaded by an earlier register call.
        return registerInstanceIfNeed(instanceId, context)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(instancePreferences -> {
                    if(mInstancePreferences != null)
                        FontsHelper.updateCurrentFontName(mInstancePreferences.getFont());
                })
                .map(s -> true);
    }

    /**
     * Stores the downloaded terms record and passes the seance response through unchanged. Any
     * download failure also returns the original response, so the startup chain goes on without
     * terms.
     */
    private Observable<StartSeanceResponse> downloadTermsAndConds(StartSeanceResponse startSeanceResponse) {
        return mApi.getTermsAndCondsData(null)
                .flatMap(termsAndCondsData -> {
                    AlsmSDK.getInstance().getDatabase().replaceRecord(termsAndCondsData);
                    return Single.just((startSeanceResponse));
                })
                .onErrorReturn(throwable -> {
                    return startSeanceResponse;
                })
                .doOnError(throwable -> Timber.e(throwable, "downloadTermsAndConds: "))
                .toObservable();
    }

    /**
     * Seeds an empty database in one Realm transaction from bundled translations and dictionaries.
     * If anything throws, the finally block cancels the open transaction, so a partial seed is
     * never committed, and the Realm is always closed.
     */
    private Single<Boolean> fillDatabase(Context context) {
        Gson gson = new Gson();
        return Single.fromCallable(() -> {

            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                {
                    Resources res = context.getResources();
                    //Read localized strings for offline first start
                    InputStream is = res.openRawResource(R.raw.ui_tr);
                    Reader bReader = new InputStreamReader(is, "UTF-8");
                    JsonReader reader = new JsonReader(bReader);

                    // The iterator is given the reader already positioned inside the top-level
                    // array, so beginArray and endArray must bracket the stream.
                    reader.beginArray();

                    // Translations pass through processTranslations before insertion, so seeded
                    // rows get the same primary ids and placeholder rewrites as downloaded ones.
                    processTranslations(Stream.of(new AlsmaRegisterFlowStringResourceIterator(this, reader, gson))).forEach(record -> {
                        realm.insertOrUpdate(record);
                    });

                    reader.endArray();
                    reader.close();
                }

                //Read local dictionaries for offline first start
                Stream.of(mDictionaries)
                        .map(s -> readLocalDictItems(gson, context, s))
                        .filter(downloadDictionaryItemsResponse -> downloadDictionaryItemsResponse != null)
                        .map(downloadDictionaryItemsResponse -> downloadDictionaryItemsResponse.getCurrentDict())
                        .filter(CollectionsUtils::isNotEmpty)
                        .forEach(dicArray -> {
                            realm.insertOrUpdate(dicArray);
                        })
                ;

                // Committing here leaves no transaction open, so the cancel in the finally block
                // applies only when an exception skipped this line.
                realm.commitTransaction();

            } finally {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }

                 realm.close();
            }

            return true;
        });
    }

    /**
     * Looks up stored languages whose short_code equals the id of the device locale and the id of
     * English, then loads their strings. The English set acts as the second list given to
     * StringResourcesImpl. When neither language is found, the app gets the empty string
     * resources.
     */
    private Single<Boolean> preInstallStrings(Context context) {
        return Single.fromCallable(() -> {
            String currentLocale = LocaleUtils.getLocaleId(Locale.getDefault());
            String engLocale = LocaleUtils.getLocaleId(Locale.ENGLISH);

            Realm realm = Realm.getDefaultInstance();
            try {
                Optional<LangsEntity> currentLangOpt = Optional.ofNullable(realm.where(LangsEntity.class).equalTo("short_code", currentLocale).findFirst());
                Optional<LangsEntity> engLangOpt = Optional.ofNullable(realm.where(LangsEntity.class).equalTo("short_code", engLocale).findFirst());

                List<StringResource> currentStrings = currentLangOpt.map(language -> getStringResources(realm, language)).orElse(null);
                List<StringResource> engStrings = engLangOpt.map(language -> getStringResources(realm, language)).orElse(null);

                //currentStrings can be null, engStrings can be null
                IStringResources stringResources = IStringResources.EMPTY;
                if (currentStrings != null || engStrings != null) {
                    stringResources = new StringResourcesImpl(context, currentStrings, engStrings);
                }

                App app = App.getApplication(context);
                app.setStringResources(stringResources);

            } finally {
                realm.close();
            }

            return true;
        });
    }

    /**
     * Emits the SDK's answer on whether the views cache needs updating; register uses it to decide
     * whether to fetch views.
     */
    private Observable<Boolean> checkCache() {
        return Observable.fromCallable(mAlsmSDK::shouldUpdateCache);
    }

    /**
     * Loads views through the SDK and emits true; any exception from loading reaches the
     * subscriber as an error.
     */
    private Observable<Boolean> preloadViews() {
        return Observable.fromCallable(() -> {
            mAlsmSDK.loadViews();
            return true;
        });
    }

    /**
     * Chooses the current language: by the session context's language id when a context exists,
     * else by the preferences' current language id, else the first stored language. Strings for
     * that language are paired with those of the default UI language as the second list. Locale
     * and current language go to the SDK.
     */
    private void createResources(Context context) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<LangsEntity> langs = realm.copyFromRealm(realm.where(LangsEntity.class).findAll());
            // Requires mInstancePreferences to be set, which updatePreferences guarantees when
            // register runs this step.
            Long defaultLangId = mInstancePreferences.getDefaultUiLanguageId();
            Optional<LangsEntity> current, defaultUiLangOpt;
            if (SessionManager.getCurrentContext() == null) {
                current = findLanguage(langs, mInstancePreferences.getCurrentLangId());
            } else {
                current = findLanguage(langs, Long.valueOf(SessionManager.getCurrentContext().getLangId()));
            }

            if (defaultLangId != null) {
                defaultUiLangOpt = findLanguage(langs, defaultLangId);
            } else {
                defaultUiLangOpt = Optional.empty();
            }

            // Fallback: the first stored language is used even if its short code is empty; such a
            // language then gets no locale in the step below.
            if (!current.isPresent()) {
                //set list[0] as current
                current = langs.isEmpty() ? Optional.empty() : Optional.ofNullable(langs.isEmpty() ? null : langs.get(0));
            }

            List<StringResource> currentStrings = current.map(language -> getStringResources(realm, language)).orElse(null);
            List<StringResource> defaultUiLangStrings = defaultUiLangOpt.map(language -> getStringResources(realm, language)).orElse(null);

            // Falls back to the default UI language only when current is absent, which here means
            // no languages are stored at all.
            current
                    .or(() -> defaultUiLangOpt)
                    .filter(langsEntity -> !TextUtils.isEmpty(langsEntity.getShortCode()))
                    .ifPresent(langsEntity -> {
                        String shortCode = langsEntity.getShortCode();

                        Locale currentLocale = new Locale(shortCode);
                        LocaleUtils.getLocaleId(Locale.getDefault());
                        mAlsmSDK.setLocale(currentLocale);

                        mAlsmSDK.setCurrentLanguage(langsEntity);
                    });

            // Every stored language is published, including those without a short code that
            // findLanguage would never match.
            mAlsmSDK.setSupportedLanguages(langs);

            IStringResources stringResources = IStringResources.EMPTY;
            if (currentStrings != null || defaultUiLangStrings != null) {
                stringResources = new StringResourcesImpl(context, currentStrings, defaultUiLangStrings);
            }

            App.getApplication(context).setStringResources(stringResources);
        } finally {
            realm.close();
        }
    }

    /**
     * Loads all strings for one language id and copies each out of Realm, so the list stays usable
     * after the caller closes the Realm.
     */
    private List<StringResource> getStringResources(Realm realm, LangsEntity language) {
        return Stream.of(realm.where(StringResource.class).equalTo(StringResource.ItemRow.language_id.name(), language.getId()).findAll()).map(realm::copyFromRealm).collect(ArrayList::new, List::add);
    }

    /**
     * Returns the first language with this id whose short code is not empty.
     */
    private Optional<LangsEntity> findLanguage(List<LangsEntity> langs, long id) {
        return Stream.of(langs)
                .filter(language -> !TextUtils.isEmpty(language.getShortCode()) && language.getId() == id)
                .findFirst();
    }

    /**
     * Starts a seance and recovers from errors, then saves user ids, enforces the required app
     * version, downloads terms when needed and updates preferences. The recovery covers a closed
     * community (switch to the default network or log out), other API errors (recreate the
     * session) and network errors (reuse the seance stored locally).
     */
    private Observable<StartSeanceResponse> afterCreatingSessionFlow(Context context) {
        return mApi.startSeance(false)
                .onErrorResumeNext(e -> {
                    if (isClosedCommunityError(e)) {
                        //if anonymous network is closed

                        String currentNetworkId = SessionManager.getCurrentNetworkId();
                        String defaultNetwork = SessionManager.getDefaultNetworkId();

                        // Without both network ids there is nothing to switch to, so the original
                        // error goes on.
                        if (currentNetworkId == null || defaultNetwork == null)
                            return Observable.error(e);

                        if (mAlsmSDK.getAccount().getIdLong() == 0L) {
                            //if we are in anonymous mode
                            if (!currentNetworkId.equals(defaultNetwork)) {
                                //and current network != than anonymous
                                //clear stack,
                                SessionManager.clearNetworksStack();

                                //enter to anonymous,
                                return mAlsmSDK.getApi().networkEnter(defaultNetwork)
                                        //and startSeance again
                                        .flatMap(networkEnterResponse -> mAlsmSDK.getApi().startSeance(false).toSingle())
                                        .toObservable();
                            } else {
                                //do nothing, user already in anonymous
                            }

                        } else {
                            //login as anonymous user
                            if (currentNetworkId.equals(defaultNetwork)) {
                                //in this case we are in anonymous network already but not in anonymous mode

                                //logout and startSeance again
                                return Observable.just(mAlsmSDK.logout()).flatMap(objectSingle -> mAlsmSDK.getApi().startSeance(false));
                            } else {
                                //switch to anonymous network, and startSeance again
                                SessionManager.clearNetworksStack();
                                return mAlsmSDK.getApi().networkEnter(defaultNetwork)
                                        .flatMap(networkEnterResponse -> mAlsmSDK.getApi().startSeance(false).toSingle())
                                        .toObservable();
                            }
                        }

                        // Reached when the account is anonymous and already in the default
                        // network; the error goes on to retry and then downstream.
                        return Observable.error(e);
                    } else {
                        if (e instanceof ApiError) {
                            // Any other API error rebuilds instance and session, then starts the
                            // seance again.
                            return reCreateSession(context).flatMap(ignored -> mApi.startSeance(false));
                        } else if (e instanceof NetworkError) {
                            // Offline fallback: the last seance stored in the local database is
                            // reused and marked active, and the chain goes on without the server.
                            // If no seance is stored, the network error goes on.
                            StartSeanceResponse startSeanceResponse = AlsmSDK.getInstance().getSynergyDatabase().startSeanceDao().startSeance();

                            if(startSeanceResponse == null)
                                return Observable.error(e);

                            mAlsmSDK.setSeanceActive(true);

                            return Observable.just(startSeanceResponse).subscribeOn(Schedulers.io());
                        }

                        return Observable.error(e);
                    }
                })
                .retry(3)
                .doOnNext(startSeanceResponse -> {
                    saveUserIds(startSeanceResponse);
                })
                .flatMap(startSeanceResponse -> {
                    // An app version older than the server requires stops startup with
                    // RequiredUpdateError, which carries the current and the required Android
                    // version.
                    if (AppVersionCheckUtil.checkIfRequiredToUpdateApp(startSeanceResponse, mAppVersionName)) {
                        return Observable.error(new RequiredUpdateError(mAppVersionName, startSeanceResponse.androidVersion));
                    }
                    return Observable.just(startSeanceResponse);
                })
                .flatMap(startSeanceResponse -> {
                    // Terms are downloaded when forced locally or when the server reports updated
                    // settings.
                    if (mUpdateTerms || startSeanceResponse.settings_updated) {
                        mUpdateTerms = false;
                        return downloadTermsAndConds(startSeanceResponse);
                    }
                    return Observable.just(startSeanceResponse);
                })
                .flatMap(startSeanceResponse -> updatePreferences(context, startSeanceResponse));
    }

    /**
     * An API error counts as closed community only when its error id matches a stored EML
     * dictionary entry with that symbolic name, so the EML dictionary must be loaded first, by
     * seeding or download. A null error id yields false.
     */
    private boolean isClosedCommunityError(Throwable throwable) {
        if (throwable instanceof ApiError) {
            Long id = ((ApiError) throwable).getErrorId();

            List<EmlEntity> records = mAlsmSDK.getDatabase().getRecordsListCopy(EmlEntity.class);

            if(id == null)
                return false;

            for (int i = 0; i < records.size(); i++) {
                EmlEntity entity = records.get(i);
                if (entity.getId() == id && entity.getSymbolic_name().equals("closed_community_access_denied")) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isInstanceNotFoundError(Throwable throwable) {
        if (throwable instanceof ApiError) {
            return "instance_is_not_found".equals(((ApiError) throwable).getErrorMessage());
        }

        return false;
    }

    /**
     * Ids are saved only when both are non-zero; otherwise the stored ids stay as they were.
     */
    private void saveUserIds(StartSeanceResponse startSeanceResponse) {
        if (startSeanceResponse.userId != 0 && startSeanceResponse.personId != 0) {
            SessionManager.saveUserId(startSeanceResponse.userId);
            SessionManager.savePersonaId(startSeanceResponse.personId);
        }
    }

    /**
     * Registers when there is no instance id or the stored product differs, and records the
     * product only after registration succeeds. Otherwise it emits the given id without a network
     * call.
     */
    private Observable<String> registerInstanceIfNeed(String instanceId, Context context) {
        if (TextUtils.isEmpty(instanceId) || !mProductVersionID.equals(Preferences.getString("PRODUCT_ID_KEY", ""))) {
            return mBatchRegister.registerBatch(context)
                    .doOnNext(s -> Preferences.saveString("PRODUCT_ID_KEY", mProductVersionID))
                    .doOnError(throwable -> Timber.e(throwable, "registerInstanceIfNeed: "));
        } else {
            return Observable.just(instanceId);
        }
    }

    /**
     * Creates a session only when none is stored, so an existing session id is reused as it is. On
     * success SDK state is cleared first, then session id, network stack entry, current context
     * and start screen are saved.
     */
    private Observable<Boolean> createSessionIfNeed(Context context) {
        if (SessionManager.getSessionId() == null) {
            return mApi.createSession()
                    .doOnError(throwable -> Timber.e(throwable, "createSessionIfNeed: " + throwable.getMessage()))
                    .map(sessionResponse -> {
                        // Clearing happens before the new session values are stored, so the new
                        // session id is saved after SDK state was cleared.
                        mAlsmSDK.clear(true);

                        SessionManager.saveSessionId(sessionResponse.sessionId);
                        ContextModelResponse contextModelResponse = sessionResponse.current_state_context;
                        SessionManager.addNetworkToStack(contextModelResponse.getNetworkName(), contextModelResponse.getNetworkId());
                        mAlsmSDK.setCurrentContext(sessionResponse.current_state_context);
                        setStartScreenId(sessionResponse.view_id);

                        return true;
                    }).map(aBoolean -> null);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Fetches preferences from the server when no default preferences exist, or when there is no
     * current network and the seance reports updated settings, and only while connected; otherwise
     * it uses the settings in the seance response. It then applies colors, image prefetch,
     * Meridian and analytics, and confirms the update to the server when a fetch was chosen.
     */
    private Observable<StartSeanceResponse> updatePreferences(Context context, StartSeanceResponse startSeanceResponse) {
        boolean updatePrefs = InstanceManager.getDefaultPreferences() == null
                || (SessionManager.getCurrentNetworkId() == null
                && startSeanceResponse.settings_updated);
        Observable<InstancePreferences.InstancePreferencesUpdateModel> preferencesModel =
                updatePrefs && NetworkUtil.isConnected(context) ? mApi.getInstancePreferences().toObservable() : Observable.just(startSeanceResponse.settings);

        boolean finalUpdatePref = updatePrefs;
        return preferencesModel.map(instancePreferences -> {
            InstancePreferences defaultPreferences = InstanceManager.getDefaultPreferences();
            // Defaults plus seance settings present: the current instance is updated and colors
            // rebuilt from it.
            if(defaultPreferences != null && startSeanceResponse.settings != null) {
                InstanceManager.updateCurrentInstance(instancePreferences);
                mInstancePreferences = InstanceManager.getCurrentInstancePreferences();
                ColorResourcesWrapper colors = new ColorResourcesWrapper(
                        mInstancePreferences);
                App app = App.getApplication(context);
                app.updateColorResources(colors);
            } else if (defaultPreferences != null) {
                InstanceManager.updateCurrentInstance(instancePreferences);
                mInstancePreferences = InstanceManager.getCurrentInstancePreferences();
                if(mInstancePreferences == null) {

                    mInstancePreferences = Realm.getDefaultInstance().copyFromRealm(defaultPreferences);
                }
                ColorResourcesWrapper colors = new ColorResourcesWrapper(
                        mInstancePreferences);
                App app = App.getApplication(context);
                app.updateColorResources(colors);
            } else {
                mInstancePreferences = instancePreferences.toInstancePreferences();
                App app = App.getApplication(context);
                app.updateColorResources(null);
            }

            // Last fallback copies the stored defaults out of Realm so the field never holds a
            // live Realm object.
            if (mInstancePreferences == null) {
                mInstancePreferences = InstanceManager.getDefaultPreferences();
                mInstancePreferences = Realm.getDefaultInstance().copyFromRealm(mInstancePreferences);
            }

            // Saved as the new defaults whenever this pass chose a fetch, so the next run skips
            // the forced fetch.
            if (finalUpdatePref)
                InstanceManager.setDefaultInstancePreferences(mInstancePreferences);
            // Prefetches the title logo at its original size into Glide's cache so later screens
            // can show it from the cache.
            if (mInstancePreferences.getTitleLogo() != null)
                Glide.with(context)
                        .load(mInstancePreferences.getTitleLogo())
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            if (InstanceManager.getCurrentInstancePreferences() != null && InstanceManager.getCurrentInstancePreferences().getSideMenuImage() != null)
                Glide.with(context)
                        .load(InstanceManager.getCurrentInstancePreferences().getSideMenuImage())
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            MeridianProvider meridianUtils = App.getApplication(context).getAppComponent().getMeridianUtils();
            String appKey = mInstancePreferences.getMeridianAppKey();

            // With no Meridian app key the provider is disabled; with a key it is initialised and
            // starts monitoring if fine location is already granted, otherwise it asks for that
            // permission.
            if (appKey == null) {
                meridianUtils.disable(context);
            } else {
                meridianUtils.init(appKey);

                if(Nammu.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    meridianUtils.startMonitoring(context);
                } else {
                    meridianUtils.requestPermission(appKey);
                }

            }

            String trackerId = mInstancePreferences.getGoogleAnalyticsId();

            // The tracker id is only set when present; a missing id leaves the current tracker
            // setting untouched.
            if (trackerId != null) {
                App app = App.getApplication(context);
                app.getAppComponent().getGoogleServicesAnalytics().setTrackerId(trackerId);
            }

            return startSeanceResponse;
        }).flatMap(response1 -> {
            // Sends the completion acknowledgement only when this pass chose a fetch, then passes
            // the seance response on.
            if (finalUpdatePref) {
                return mApi.sendSettingsUpdateComplete().flatMap(aBoolean -> Observable.just(response1));
            }
            return Observable.just(response1);
        });
    }


    /**
     * Wipes SDK state and the stored instance id, then registers anew (a null id forces
     * registration) and creates a session.
     */
    private Observable<Boolean> reCreateSession(Context context) {
        mAlsmSDK.clear(true);
        Preferences.saveString(KEY_INSTANCE_ID, null);

        return registerInstanceIfNeed(null, context).flatMap(instanceId -> createSessionIfNeed(context));
    }

    /**
     * Time zone failures are logged and replaced by an empty list, so this step always emits true
     * and never stops startup.
     */
    private Observable<Boolean> downloadTimeZonesIfNeed() {
        return Observable.just(true)
                .flatMap(ignored -> mAlsmSDK.getTimeZones()).onErrorResumeNext(throwable -> {
                    Timber.e(throwable);
                    return Observable.just(new ArrayList<>());
                })
                .map(timeZones -> true);
    }

    /**
     * Maps a dictionary name to its bundled raw file and parses it with Gson; an unknown name
     * returns null without opening anything.
     */
    private DownloadDictionaryItemsResponse readLocalDictItems(Gson gson, Context context, String dicName) {
        int rawId = -1;
        switch (dicName) {
            case "eml":
                rawId = R.raw.eml;
                break;
            case "msi_alert_types":
                rawId = R.raw.msi_alert_types;
                break;
            case "msi_types":
                rawId = R.raw.msi_types;
                break;
            case "langs_list":
                rawId = R.raw.langs_list;
                break;
            case "colors":
                rawId = R.raw.colors;
                break;
        }

        if (rawId < 0)
            return null;


        Resources res = context.getResources();
        InputStream is = res.openRawResource(rawId);
        DownloadDictionaryItemsResponse response = null;
        try {
            response = gson.fromJson(new JsonReader(new InputStreamReader(is, "UTF-8")), DownloadDictionaryItemsResponse.class);
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Error reading dict item from RAW");
        }

        return response;
    }

    /**
     * Prefers the bundled file and calls the server only when no local response is available.
     * Every name in mDictionaries has a raw file, so the server call happens only when parsing
     * gives null.
     */
    private Observable<DownloadDictionaryItemsResponse> getDictItems(Context context, String dicName) {
        DownloadDictionaryItemsResponse updateResponse;
        Gson gson = new Gson();
        updateResponse = readLocalDictItems(gson, context, dicName);

        if (updateResponse != null) {
            return Observable.just(updateResponse);
        }
        else {
            return mApi.downloadDictItems(dicName);
        }
    }

    /**
     * Returns false at once when offline. Otherwise it chains up to three stages: dictionaries
     * with text translations, UI languages and data languages. Each stage runs when the database
     * was empty at prepare time or the seance flags it. If any stage ran, one settings completion
     * is sent at the end.
     */
    private Observable<Boolean> downloadResourcesIfNeed(Context context, StartSeanceResponse startSeanceResponse) {
        Observable<Boolean> dictsO = Observable.just(true);
        boolean isDbEmpty = mAlsmSDK.getDatabase().getRecordsList(EmlEntity.class).isEmpty();

        // True when any of the five dictionary tables is empty, which forces the dictionary stage.
        boolean dbNotFound = isDbEmpty
                || mAlsmSDK.getDatabase().getRecordsList(MsiAlertTypeEntity.class).isEmpty()
                || mAlsmSDK.getDatabase().getRecordsList(MsiTypeEntity.class).isEmpty()
                || mAlsmSDK.getDatabase().getRecordsList(LangsEntity.class).isEmpty()
                || mAlsmSDK.getDatabase().getRecordsList(MsiColorEntity.class).isEmpty();

        boolean isNeedSettingsComplete = false;
        if(!NetworkUtil.isConnected(context))
            return Observable.just(false);

        if (mIsEmpty || startSeanceResponse.uiTextUpdated || dbNotFound) {
            isNeedSettingsComplete = true;

            // count waits until every dictionary has been stored before the single request for
            // text resource updates is made.
            dictsO = dictsO.flatMap(ignored -> Observable.from(mDictionaries)
                    .flatMap(s -> getDictItems(context, s))
                    .observeOn(Schedulers.newThread())
                    .doOnNext(downloadDictionaryItemsResponse -> {
                        mAlsmSDK.getDatabase().insertRecords(downloadDictionaryItemsResponse.getCurrentDict());
                    }))
                    .count()
                    .flatMap((count) -> mApi.downloadTextResourcesUpdates(SessionManager.getSessionId()))
                    .observeOn(Schedulers.newThread())
                    .doOnNext(textResourcesUpdateResponse -> {
                        // A response without an update package leaves stored translations
                        // unchanged.
                        if(textResourcesUpdateResponse.ui_texts_update_package == null)
                            return;

                        Realm realm = Realm.getDefaultInstance();
                        try {
                            // Translations go through processTranslations and are upserted in one
                            // transaction on this background thread's Realm.
                            realm.executeTransaction(r -> {
                                processTranslations(Stream.of(textResourcesUpdateResponse.ui_texts_update_package)).forEach(item -> {
                                    r.copyToRealmOrUpdate(item);
                                });

                            });
                        } finally {
                            realm.close();
                        }
                    }).map(response -> true);
        }

        if (mIsEmpty || startSeanceResponse.supported_ui_langs_updated) {
            isNeedSettingsComplete = true;
            dictsO = dictsO.flatMap(aBoolean1 -> mApi.downloadUiLangsUpdate())
                    .map(updateResponse -> true);
        }

        // For each stored language, the package entry with the same id switches the data-language
        // flag: REMOVE sets it false, NEW sets it true, other types leave it as is. Each language
        // gets its own transaction.
        if(mIsEmpty || startSeanceResponse.supported_data_langs_updated) {
            isNeedSettingsComplete = true;
            dictsO = dictsO.flatMap(ignored -> mApi.downloadDataLangsUpdate())
                    .observeOn(Schedulers.newThread())
                    .doOnNext(langsUpdateResponse -> {
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            Stream.of(realm.where(LangsEntity.class).findAll())
                                    .forEach(lang -> {
                                        // A null package means no changes, so every language is
                                        // skipped.
                                        if (langsUpdateResponse.data_langs_update_package == null)
                                            return;
                                        realm.executeTransaction(r -> {
                                            Stream.of(langsUpdateResponse.data_langs_update_package)
                                                    .filter(langResUpdatePack -> langResUpdatePack.getId() == lang.getId())
                                                    .findFirst()
                                                    .ifPresent(langResUpdatePack -> {
                                                        LanguageResourceUpdatePackage.Type type = langResUpdatePack.getType();

                                                        if (type != null) {
                                                            switch (type) {
                                                                case REMOVE:
                                                                    lang.setDataLanguage(false);
                                                                    break;
                                                                case NEW:
                                                                    lang.setDataLanguage(true);

                                                                    break;
                                                            }
                                                        }
                                                    });
                                        });
                                    });
                        } finally {
                            realm.close();
                        }
                    })
                    .map(updateResponse -> true);
        }

        // Completion is sent once, after all chained stages, and only if at least one stage was
        // added.
        if (isNeedSettingsComplete) {
            return dictsO
                    .flatMap(aBoolean -> mApi.sendSettingsUpdateComplete())
                    .map(aBoolean -> true);
        }

        return dictsO;
    }

    /**
     * Drops invalid resources and rewrites placeholders into format arguments. For example "Hi
     * {%paramName1%}<br>File {filename}" becomes "Hi %s", a newline, then "File %s".
     */
    private Stream<StringResource> processTranslations(Stream<StringResource> stringResourceStream) {
        return stringResourceStream
                .filter(StringResource::isValidResource)
                .map(oneInt -> {
                    // The primary id joins id and language id as text with a separator. For
                    // example, id 15 with language 2 gives "15_2".
                    oneInt.setPrimaryId("" + oneInt.getId() + "_" + oneInt.getLanguageId());

                    Matcher m1 = mPattern1.matcher(oneInt.getText());
                    if (m1.find()) {
                        oneInt.setText(m1.replaceAll("%s"));
                        Timber.i("Changed parameters to '%s'", oneInt.getText());
                    }

                    Matcher m2 = mPattern2.matcher(oneInt.getText());
                    if (m2.find()) {
                        oneInt.setText(m2.replaceAll("%s"));
                        Timber.i("Changed parameters to '%s'", oneInt.getText());
                    }

                    // A literal replace: every {filename} becomes %s, so each one takes a format
                    // argument.
                    if (oneInt.getText().contains("{filename}")) {
                        oneInt.setText(oneInt.getText().replace("{filename}", "%s"));
                    }

                    // The pattern has no special regex characters, so every <br> tag becomes a
                    // line break.
                    if (oneInt.getText().contains("<br>")) {
                        oneInt.setText(oneInt.getText().replaceAll("<br>", "\n"));
                    }

                    return oneInt;
                });
    }

    /**
     * The field stays null until initialize assigns it.
     */
    public static class Holder {
        public static AlsmaRegisterFlow HOLDER_INSTANCE;
    }

    /**
     * Persisted so the start screen from the last created session survives restarts;
     * getStartScreenId reads the same key.
     */
    public void setStartScreenId(String id) {
        Preferences.saveString(KEY_START_SCREEN_ID, id);
    }

    public String getStartScreenId() {
        return Preferences.getString(KEY_START_SCREEN_ID);
    }
}
