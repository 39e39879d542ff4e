/*
 * Registers this app instance with the backend in one batched call, then runs a startup chain on
 * the parts of that single response. The chain stores the instance id and seance start, opens the
 * session and applies instance preferences (colors, Meridian, analytics tracker, font), then marks
 * the seance active and checks the required app version. After that it stores dictionaries and
 * translations, builds string resources, reports that the settings update is complete, refreshes
 * and preloads views, and emits the instance id. Each step is a flatMap, so an error such as
 * RequiredUpdateError skips every later step. The steps share SessionManager, Preferences and the
 * field mInstancePreferences, which createSession sets and createResources reads, so that order
 * must hold.
 */
package co.galtefen.alsma.data;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.error.RequiredUpdateError;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.ui_texts.LanguageResourceUpdatePackage;
import co.galtefen.alsma.data.models.ui_texts.StringResource;
import co.galtefen.alsma.data.resources.ColorResourcesWrapper;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.resources.StringResourcesImpl;
import co.galtefen.alsma.data.response.ContextModelResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.RegisterBatchResponse;
import co.galtefen.alsma.data.response.StartSeanceResponse;
import co.galtefen.alsma.data.utils.AppVersionCheckUtil;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.LocaleUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.tajchert.nammu.Nammu;

import rx.Observable;

import timber.log.Timber;

/**
 * One object serves one registration run with the product, version and platform values given at
 * construction.
 */
class AlsmaBatchRegister {


    /**
     * Preferences keys for the instance id, the start screen id and the flag that records whether
     * registration returned an id.
     */
    private static final String KEY_INSTANCE_ID = "INSTANCE_ID";
    private static final String KEY_START_SCREEN_ID = "START_SCREEN_ID";
    private static final String KEY_DID_REGESTERED_INSTANCE = "didRegisteredInstance";
    /**
     * Fixed environment and OS name values sent with every registration request.
     */
    private static final String ENVIRONMENT = "native";
    private static final String OS_NAME = "android";

    private static final String UI_PLATFORM_PHONE = "phone";
    private static final String UI_PLATFORM_TABLET = "tablet";

    private final AlsmSDK mSdk;
    private final AlsmApi mApi;
    private final String mAppVersionName;
    private final String mProductVersionID;
    private final boolean mIsTablet;
    private final String mPreprodInstanceId;

    /**
     * mPattern1 matches only the literal token {%paramName%}. mPattern2 matches the same token
     * with exactly one digit, such as {%paramName2%}, so {%paramName12%} matches neither.
     */
    private Pattern mPattern1 = Pattern.compile("\\{%paramName%\\}");
    private Pattern mPattern2 = Pattern.compile("\\{%paramName[0-9]%\\}");
    /**
     * Stays null until updatePreferences runs inside createSession. It is then read by the
     * Meridian, analytics and font steps and later by createResources.
     */
    private InstancePreferences mInstancePreferences;

    /**
     * Reads the AlsmSDK singleton and its API at once, so the SDK must be set up before this
     * object is built.
     */
    public AlsmaBatchRegister(String productId, String appVersionName, boolean tablet, String preprodInstanceId) {
        mSdk = AlsmSDK.getInstance();
        mApi = mSdk.getApi();
        mAppVersionName = appVersionName;
        mIsTablet = tablet;
        mProductVersionID = productId;
        mPreprodInstanceId = preprodInstanceId;
    }

    public Observable<String> registerBatch(final Context context) {

        // Sends the product version id, the preprod instance id, the phone or tablet platform, the
        // fixed environment and OS, and the id of the device's default locale.
        return mApi.registerInstanceBatch(mProductVersionID, mPreprodInstanceId, mIsTablet ? UI_PLATFORM_TABLET : UI_PLATFORM_PHONE, ENVIRONMENT,
                        OS_NAME, LocaleUtils.getLocaleId(Locale.getDefault()), null)
                .doOnNext(response -> {
                    // Saves true only when the server returned an instance id; a null id is still
                    // passed on to SessionManager and Preferences.
                    Preferences.saveBoolean(KEY_DID_REGESTERED_INSTANCE, response.instanceId != null);
                    SessionManager.saveInstanceId(response.instanceId);
                    setInstanceId(response.instanceId);

                    // Stores the seance start part of the response before any session step runs.
                    mSdk.getSynergyDatabase().startSeanceDao().insert(response.getSeanceStart());
                })
                .flatMap(response -> createSession(response, context))
                .flatMap(this::afterCreateSession)
                .flatMap(response -> getResources(response, context))
                .flatMap(responses -> checkCache())
                .flatMap(needsUpdate -> needsUpdate ? mSdk.getViewsByContext(SessionManager.getCurrentContext()) : Observable.just(false))
                .flatMap(needsUpdate -> preloadViews())
                .flatMap(response -> Observable.just(SessionManager.getInstanceId()));
    }

    /**
     * fromCallable defers the synchronous loadViews call until subscription and emits true when it
     * returns without throwing.
     */
    private Observable<Boolean> preloadViews()
    {
        return Observable.fromCallable(() -> {
            mSdk.loadViews();
            return true;
        });
    }

    /**
     * Applies the create-session part of the response and then the settings update part, and emits
     * the whole response for afterCreateSession.
     */
    private Observable<RegisterBatchResponse> createSession(RegisterBatchResponse response, final Context context) {
        return Observable.just(response)
                .map(RegisterBatchResponse::getCreateSession)
                .doOnError(e -> Timber.e(e, "createSessionIfNeed: " + e.getMessage()))
                .map(createSessionResponse -> {

                    // Clearing comes before the new session id, network and context are written,
                    // so it cannot wipe them.
                    AlsmSDK.getInstance().clear(true);

                    SessionManager.saveSessionId(createSessionResponse.sessionId);

                    ContextModelResponse current_state_context = createSessionResponse.current_state_context;

                    // Pushes the current context's network name and id onto the SessionManager
                    // network stack.
                    SessionManager.addNetworkToStack(current_state_context.getNetworkName(), current_state_context.getNetworkId());

                    mSdk.setCurrentContext(createSessionResponse.current_state_context);

                    setStartScreenId(createSessionResponse.view_id);

                    return true;
                })
                .flatMap(sessionCreated -> Observable.just(response.getDownloadSettingsUpdate()))
                .map(model -> {
                    // Must run before the lines below, because it sets mInstancePreferences, which
                    // they read.
                    updatePreferences(context, model);

                    MeridianProvider meridianUtils = App.getApplication(context)
                            .getAppComponent().getMeridianUtils();

                    String meridianAppKey = mInstancePreferences.getMeridianAppKey();
                    // With no Meridian key, Meridian is disabled. With a key it is started, and it
                    // monitors at once if fine location is already granted, otherwise it asks for
                    // the permission.
                    if (meridianAppKey == null) {
                        meridianUtils.disable(context);
                    } else {
                        meridianUtils.init(meridianAppKey);
                        if (Nammu.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            meridianUtils.startMonitoring(context);
                        } else {
                            meridianUtils.requestPermission(meridianAppKey);
                        }
                    }
                    // The tracker id is set only when the preferences carry one.
                    if (mInstancePreferences.getGoogleAnalyticsId() != null) {
                        App.getApplication(context).getAppComponent()
                                .getGoogleServicesAnalytics().setTrackerId(mInstancePreferences.getGoogleAnalyticsId());
                    }

                    FontsHelper.updateCurrentFontName(mInstancePreferences.getFont());

                    return response;
                });
    }

    /**
     * Works out mInstancePreferences in one of three ways. With stored defaults and a model, it
     * takes the defaults updated by the model. With stored defaults and no model, it takes the
     * defaults themselves. With no stored defaults, it builds the preferences from the model
     * alone. It then prefetches the logo and side menu images.
     */
    private void updatePreferences(Context context, InstancePreferences.InstancePreferencesUpdateModel model) {
        // Read before any update, so it records whether defaults existed when the call began and
        // therefore whether the result must be saved as the new defaults.
        boolean needUpdatePreferences = InstanceManager.getDefaultPreferences() == null;
        InstancePreferences defaultPreferences = InstanceManager.getDefaultPreferences();
        if (defaultPreferences != null && model != null) {
            InstanceManager.updateCurrentInstance(model);
            mInstancePreferences = InstanceManager.getCurrentInstancePreferences();
            ColorResourcesWrapper colorResourcesWrapper = new ColorResourcesWrapper(mInstancePreferences);
            App.getApplication(context).updateColorResources(colorResourcesWrapper);
        } else if (defaultPreferences != null) {
            // A null model clears InstanceManager's current copy, so getCurrentInstancePreferences
            // falls back to a copy of the stored defaults.
            InstanceManager.updateCurrentInstance(model);
            mInstancePreferences = InstanceManager.getCurrentInstancePreferences();
            if (mInstancePreferences == null) {
                // copyFromRealm yields a detached object that stays usable after the Realm is
                // closed.
                mInstancePreferences = Realm.getDefaultInstance().copyFromRealm(defaultPreferences);
            }
            ColorResourcesWrapper colorResourcesWrapper = new ColorResourcesWrapper(mInstancePreferences);
            App.getApplication(context).updateColorResources(colorResourcesWrapper);
        } else {
            mInstancePreferences = model.toInstancePreferences();
            App.getApplication(context).updateColorResources(null);
        }

        // If the branches above still left nothing, the stored defaults are read again and
        // detached.
        if (mInstancePreferences == null) {
            mInstancePreferences = InstanceManager.getDefaultPreferences();
            mInstancePreferences = Realm.getDefaultInstance().copyFromRealm(mInstancePreferences);
        }

        if (needUpdatePreferences) {
            // On a first run the preferences built from the model become the stored defaults, so
            // later runs take one of the first two branches.
            InstanceManager.setDefaultInstancePreferences(mInstancePreferences);
        }

        // Caching images
        if (mInstancePreferences.getTitleLogo() != null) {
            // downloadOnly fetches the image at its original size into Glide's cache without
            // showing it.
            Glide.with(context).load(mInstancePreferences.getTitleLogo())
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        // Reads InstanceManager's current preferences, which fall back to the stored defaults,
        // rather than the field set above.
        if (InstanceManager.getCurrentInstancePreferences() != null &&
                InstanceManager.getCurrentInstancePreferences().getSideMenuImage() != null) {
            Glide.with(context).load(InstanceManager.getCurrentInstancePreferences().getSideMenuImage())
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
    }

    /**
     * Saves the seance and user ids, marks the seance active and aborts with RequiredUpdateError if the app
     * version is too old. Terms and conditions are stored only when settings changed.
     */
    private Observable<RegisterBatchResponse> afterCreateSession(RegisterBatchResponse response) {
        return Observable.just(response)
                .map(RegisterBatchResponse::getSeanceStart)
                .doOnNext(startSeanceResponse -> SessionManager.setCurrentSeanceId(startSeanceResponse.seance_id))
                .doOnNext(this::saveUserIds)
                .flatMap(startSeanceResponse -> {

                    // The seance is marked active before the version check, so it is still marked
                    // active when the check raises an error.
                    AlsmSDK.getInstance().setSeanceActive(true);

                    if (AppVersionCheckUtil.checkIfRequiredToUpdateApp(startSeanceResponse, mAppVersionName)) {
                        // This error ends the whole registerBatch chain and carries both the
                        // running version and the required Android version.
                        return Observable.error(new RequiredUpdateError(mAppVersionName, startSeanceResponse.androidVersion));
                    }
                    return Observable.just(startSeanceResponse);
                })
                .flatMap(startSeanceResponse -> {
                    // Terms are replaced only when the seance reports changed settings and the
                    // response holds terms data.
                    if (startSeanceResponse.settings_updated && response.getTermsAndConds() != null &&
                            response.getTermsAndConds().termsAndCondsData != null) {

                        mSdk.getDatabase().replaceRecord(response.getTermsAndConds().termsAndCondsData);
                    }

                    return Observable.just(response);
                });
    }

    /**
     * Stores the dictionary lists, translations and data-language flags, rebuilds string
     * resources, calls sendSettingsUpdateComplete and then emits the original response whatever
     * that call returned.
     */
    private Observable<RegisterBatchResponse> getResources(RegisterBatchResponse response, Context context) {
        return Observable.just(response)
                .doOnNext(resp -> {

                    mSdk.getDatabase().insertRecords(resp.getDownloadDictItems().emlList);
                    mSdk.getDatabase().insertRecords(resp.getDownloadDictItems().colorsList);

                    mSdk.getDatabase().insertRecords(resp.getDownloadDictItems().langsList);
                    mSdk.getDatabase().insertRecords(resp.getDownloadDictItems().msiAlertTypes);
                    mSdk.getDatabase().insertRecords(resp.getDownloadDictItems().msiTypes);
                    mSdk.getDatabase().insertRecords(resp.getDownloadDictItems().timeZones);

                    // The default Realm is opened here and closed in the finally block, so this
                    // step never leaves it open.
                    Realm realm = Realm.getDefaultInstance();
                    try {

                        // All translations are written in one transaction. copyToRealmOrUpdate
                        // upserts by primary key, so a text with the same id and language replaces
                        // the stored one.
                        realm.executeTransaction(realm1 -> {
                            processTranslations(Stream.of(resp.getUiTextsUpdatePackage()))
                                    .forEach(realm1::copyToRealmOrUpdate);
                        });

                        // For each stored language, the first update package with the same id
                        // decides the flag: NEW sets it as a data language and REMOVE unsets it,
                        // while a null type or any other value leaves it unchanged. Each language
                        // gets its own transaction.
                        Stream.of(realm.where(LangsEntity.class).findAll()).forEach(langsEntity -> {
                            // When the response has no data-language package, no language is
                            // touched.
                            if (resp.getDataLangsUpdatePackage() == null)
                                return;
                            realm.executeTransaction(realm1 ->
                                    Stream.of(resp.getDataLangsUpdatePackage())
                                            .filter(lup -> lup.getId() == langsEntity.getId())
                                            .findFirst()
                                            .ifPresent(lup -> {
                                                LanguageResourceUpdatePackage.Type type = lup.getType();
                                                if (type != null) {
                                                    switch (type) {
                                                        case NEW:
                                                            langsEntity.setDataLanguage(true);
                                                            break;
                                                        case REMOVE:
                                                            langsEntity.setDataLanguage(false);
                                                            break;
                                                    }
                                                }
                                            }));
                        });

                    }finally {
                        realm.close();
                    }


                }).doOnNext(r -> {
                    // Runs after the Realm above is closed and reads the languages and
                    // translations it has just stored.
                    createResources(context);
                })
                .flatMap(r -> mApi.sendSettingsUpdateComplete())
                .flatMap(r -> { return Observable.just(response); });
    }

    /**
     * Drops invalid resources, gives each one a primary id made of its id and language id, and
     * rewrites placeholders and line breaks in its text.
     */
    private Stream<StringResource> processTranslations(Stream<StringResource> st) {
        return st
                .filter(StringResource::isValidResource)
                .map(r -> {
                    // The separator keeps id 12 with language 3 ("12_3") apart from id 1 with
                    // language 23 ("1_23").
                    r.setPrimaryId("" + r.getId() + "_" + r.getLanguageId());
                    {// convert %paramName% to %s
                        // For example, "Hello {%paramName%}" becomes "Hello %s".
                        Matcher matcher = mPattern1.matcher(r.getText());
                        if (matcher.find()) {
                            r.setText(matcher.replaceAll("%s"));
                            Timber.i("Changed parameters to '%s'", r.getText());
                        }
                    }
                    {// convert %paramName1% %paramName2% to %s %s
                        // For example, "{%paramName1%} of {%paramName2%}" becomes "%s of %s", so
                        // arguments are filled by position and the digit is ignored.
                        Matcher matcher = mPattern2.matcher(r.getText());
                        if (matcher.find()) {
                            r.setText(matcher.replaceAll("%s"));
                            Timber.i("Changed parameters to '%s'", r.getText());
                        }
                    }
                    // The pattern has no regex metacharacters, so "a<br>b" becomes "a", a newline,
                    // then "b".
                    if (r.getText().contains("<br>"))
                        r.setText(r.getText().replaceAll("<br>", "\n"));

                    return r;
                });
    }

    @SuppressWarnings("unchecked")
    private void createResources(final Context context){
        Realm realm = Realm.getDefaultInstance();
        try {

            // The languages are detached so they stay usable after the Realm is closed in finally
            // and after they are handed to the SDK.
            List<LangsEntity> langs = realm.copyFromRealm(realm.where(LangsEntity.class).findAll());

            Optional<List<StringResource>> currentLangResources;
            Optional<List<StringResource>> defaultUiLangResources;

            // A null id leaves the default UI language absent.
            Long defaultUiLanguageId = mInstancePreferences.getDefaultUiLanguageId();

            Optional<LangsEntity> currentLang = findLanguage(langs, mInstancePreferences.getCurrentLangId());
            Optional<LangsEntity> defaultUiLang = defaultUiLanguageId == null ? Optional.empty() : findLanguage(langs, defaultUiLanguageId);

            Optional<LangsEntity> finalDefaultUiLang = defaultUiLang;
            // For example, if the current id is 5 and the stored languages have ids 2 and 3,
            // language 2 is used. This fallback does not check the short code.
            if (!currentLang.isPresent()) {
                currentLang = langs.isEmpty() ? Optional.empty() : Optional.ofNullable(langs.isEmpty() ? null : langs.get(0));
            }

            currentLangResources = currentLang.map(langsEntity -> getStringResources(realm, langsEntity));
            defaultUiLangResources = defaultUiLang.map(langsEntity -> getStringResources(realm, langsEntity));

            // or applies only when the current language is absent. If the current language is
            // present but has an empty short code, the filter drops it and no locale or current
            // language is set, even when a default UI language exists.
            Optional<LangsEntity> language = currentLang.or(() -> finalDefaultUiLang)
                    .filter(l -> !TextUtils.isEmpty(l.getShortCode()));
            if (language.isPresent()) {
                LangsEntity languageEntity = language.get();
                String shortCode = languageEntity.getShortCode();
                Locale locale = new Locale(shortCode);
                // The locale changes only when the short code differs from the device locale id;
                // for example, "de" on a "de" device leaves the locale alone.
                if(!shortCode.equals(LocaleUtils.getLocaleId(Locale.getDefault())))
                    mSdk.setLocale(locale);

                mSdk.setCurrentLanguage(languageEntity);
            }
            mSdk.setSupportedLanguages(langs);

            IStringResources stringResources;
            // EMPTY is used only when neither language has resources; otherwise the missing side
            // is passed as null.
            if (!currentLangResources.isPresent() && !defaultUiLangResources.isPresent()) {
                stringResources = IStringResources.EMPTY;
            } else {
                stringResources = new StringResourcesImpl(
                        context,
                        currentLangResources.orElse(null),
                        defaultUiLangResources.orElse(null));
            }

            App.getApplication(context).setStringResources(stringResources);

        }finally {
            realm.close();
        }
    }

    /**
     * Selects every string whose language_id equals the language's id and detaches each one.
     */
    private List<StringResource> getStringResources(Realm realm, LangsEntity languageEntity) {
        return Stream.of(realm.where(StringResource.class)
                .equalTo(StringResource.ItemRow.language_id.name(), languageEntity.getId()).findAll())
                .map(realm::copyFromRealm)
                .collect(ArrayList::new, List::add);
    }

    /**
     * A language matches only when its id is equal and its short code is not empty.
     */
    private Optional<LangsEntity> findLanguage(final List<LangsEntity> langs, final long currentLanguageId) {
        return Stream.of(langs)
                .filter(l -> !TextUtils.isEmpty(l.getShortCode()) && l.getId() == currentLanguageId)
                .findFirst();
    }

    private Observable<Boolean> checkCache() {
        // Evaluates shouldUpdateCache at subscription, not when the chain is built.
        return Observable.fromCallable(mSdk::shouldUpdateCache);
    }

    private void setInstanceId(String instanceId) {
        Preferences.saveString(KEY_INSTANCE_ID, instanceId);
    }

    public void setStartScreenId(String startScreenId){
        Preferences.saveString(KEY_START_SCREEN_ID, startScreenId);
    }

    /**
     * Returns the view id saved by createSession, or whatever Preferences gives when none was
     * saved.
     */
    public String getStartScreenId(){
        return Preferences.getString(KEY_START_SCREEN_ID);
    }

    private void saveUserIds(StartSeanceResponse response){
        // The ids are saved only when both are non-zero; otherwise the ids stored earlier stay.
        if(response.userId != 0 && response.personId != 0){
            SessionManager.saveUserId(response.userId);
            SessionManager.savePersonaId(response.personId);
        }
    }
}
