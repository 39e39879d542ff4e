/*
 * Assembles the application's object graph from an AppModule and a DataModule and exposes it
 * through the AppComponent accessors and inject(App). Builder collects and checks the modules, and
 * the private constructor runs initialize once to wire every Provider. Each accessor then calls
 * get on the matching Provider. Every binding except the API one is wrapped in DoubleCheck, so it
 * yields one shared instance per component, created on the first request.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.model.view.IViewTypeFactory;
import co.galtefen.alsma.data.provider.fcm.FCMController;
import co.galtefen.alsma.data.provider.fcm.IFCMProvider;
import co.galtefen.alsma.data.provider.fcm.IFCMReceiver;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.interactor.IDeviceDataProvider;
import co.galtefen.alsma.interactor.IDeviceEventsProvider;
import co.galtefen.alsma.interactor.IViewInfoProvider;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;

import com.danikula.videocache.HttpProxyCacheServer;
import com.evernote.android.job.JobCreator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<FCMController> provideFCMControllerProvider;

  private Provider<IFCMProvider> provideFCMProvider;

  private Provider<ViewTypesMapProvider> provideViewTypesMapProvider;

  private Provider<IViewTypeFactory> provideViewTypeFactoryProvider;

  private Provider<AlsmSDK> provideSdkProvider;

  private Provider<IDeviceEventsProvider> provideDeviceEventsProvider;

  private Provider<AppController> provideAppControllerProvider;

  private Provider<FileUrProvider> provideImageUrlProvider;

  private Provider<IColorResources> provideColorResourcesProvider;

  private MembersInjector<App> appMembersInjector;

  private Provider<AlsmApi> provideApiProvider;

  private Provider<IDeviceDataProvider> provideDeviceDataProvider;

  private Provider<IFCMReceiver> provideFCMReceiverProvider;

  private Provider<JobCreator> provideJobCreatorProvider;

  private Provider<HttpProxyCacheServer> getHttpProxyCacheServerProvider;

  private Provider<IViewInfoProvider> provideViewInfoProvider;

  private Provider<MeridianProvider> provideMeridianUtilsProvider;

  private Provider<IAnalyticsManager> provideGoogleAnalyticsProvider;

  private Provider<ICallFragmentProvider> provideCallFragmentProvider;

  private Provider<IChatDataProvider> provideChatDataProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each Provider is built from a module and the Providers it depends on, so order matters: a
   * field must be assigned before it is passed on, or the dependent factory would capture null.
   * For example, provideFCMControllerProvider is set before the FCM provider and FCM receiver use
   * it. Likewise provideSdkProvider is set before the app controller, image URL, API and chat
   * providers.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() runs the factory, and every later get() on
    // this component returns that same instance.
    this.provideFCMControllerProvider = DoubleCheck.provider(AppModule_ProvideFCMControllerFactory.create(builder.appModule));
    this.provideFCMProvider = DoubleCheck.provider(AppModule_ProvideFCMProviderFactory.create(builder.appModule, provideFCMControllerProvider));
    this.provideViewTypesMapProvider = DoubleCheck.provider(AppModule_ProvideViewTypesMapProviderFactory.create(builder.appModule));
    this.provideViewTypeFactoryProvider = DoubleCheck.provider(AppModule_ProvideViewTypeFactoryFactory.create(builder.appModule, provideViewTypesMapProvider));
    this.provideSdkProvider = DoubleCheck.provider(AppModule_ProvideSdkFactory.create(builder.appModule, provideViewTypeFactoryProvider));
    this.provideDeviceEventsProvider = DoubleCheck.provider(AppModule_ProvideDeviceEventsProviderFactory.create(builder.appModule));
    // The SDK depends on the view type factory, which depends on the map provider. The first get()
    // of the app controller can therefore build that whole chain, plus the FCM controller behind
    // the FCM provider.
    this.provideAppControllerProvider = DoubleCheck.provider(AppModule_ProvideAppControllerFactory.create(builder.appModule, provideFCMProvider, provideSdkProvider, provideDeviceEventsProvider));
    this.provideImageUrlProvider = DoubleCheck.provider(AppModule_ProvideImageUrlProviderFactory.create(builder.appModule, provideSdkProvider));
    this.provideColorResourcesProvider = DoubleCheck.provider(AppModule_ProvideColorResourcesFactory.create(builder.appModule));
    // The injector receives the memoized providers, so injecting App reuses this component's
    // single controller, image URL provider and color resources.
    this.appMembersInjector = App_MembersInjector.create(provideAppControllerProvider, provideImageUrlProvider, provideColorResourcesProvider);
    // This one is not wrapped in DoubleCheck, so unlike the other accessors every getApi() call
    // goes back to the factory. The factory is given the shared SDK singleton.
    this.provideApiProvider = AppModule_ProvideApiFactory.create(builder.appModule, provideSdkProvider);
    this.provideDeviceDataProvider = DoubleCheck.provider(AppModule_ProvideDeviceDataProviderFactory.create(builder.appModule));
    this.provideFCMReceiverProvider = DoubleCheck.provider(AppModule_ProvideFCMReceiverFactory.create(builder.appModule, provideFCMControllerProvider));
    this.provideJobCreatorProvider = DoubleCheck.provider(AppModule_ProvideJobCreatorFactory.create(builder.appModule));
    this.getHttpProxyCacheServerProvider = DoubleCheck.provider(AppModule_GetHttpProxyCacheServerFactory.create(builder.appModule));
    this.provideViewInfoProvider = DoubleCheck.provider(AppModule_ProvideViewInfoProviderFactory.create(builder.appModule));
    this.provideMeridianUtilsProvider = DoubleCheck.provider(AppModule_ProvideMeridianUtilsFactory.create(builder.appModule));
    this.provideGoogleAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideGoogleAnalyticsFactory.create(builder.appModule));
    this.provideCallFragmentProvider = DoubleCheck.provider(AppModule_ProvideCallFragmentProviderFactory.create(builder.appModule));
    // This is the only binding from DataModule, and it shares the same SDK singleton as the
    // AppModule bindings.
    this.provideChatDataProvider = DoubleCheck.provider(DataModule_ProvideChatDataProviderFactory.create(builder.dataModule, provideSdkProvider));
  }

  @Override
  public void inject(App app) {
    // Delegates to the injector built in initialize. The App fields are reassigned on each call,
    // but the values come from the memoized providers.
    appMembersInjector.injectMembers(app);
  }

  @Override
  public AlsmSDK getAlsmSdk() {
    // Returns the same SDK instance on every call within this component.
    return provideSdkProvider.get();
  }

  @Override
  public AlsmApi getApi() {
    return provideApiProvider.get();
  }

  @Override
  public IDeviceDataProvider getDeviceDataProvider() {
    return provideDeviceDataProvider.get();
  }

  @Override
  public IFCMReceiver getFCMReceiver() {
    return provideFCMReceiverProvider.get();
  }

  @Override
  public IFCMProvider getFCMProvider() {
    return provideFCMProvider.get();
  }

  @Override
  public JobCreator getJobCreator() {
    return provideJobCreatorProvider.get();
  }

  @Override
  public HttpProxyCacheServer getHttpProxyCacheServer() {
    return getHttpProxyCacheServerProvider.get();
  }

  @Override
  public IViewInfoProvider getViewInfoProvider() {
    return provideViewInfoProvider.get();
  }

  @Override
  public MeridianProvider getMeridianUtils() {
    return provideMeridianUtilsProvider.get();
  }

  @Override
  public IAnalyticsManager getGoogleServicesAnalytics() {
    return provideGoogleAnalyticsProvider.get();
  }

  @Override
  public ICallFragmentProvider getCallFragmentProvider() {
    return provideCallFragmentProvider.get();
  }

  @Override
  public IChatDataProvider provideChatDataProvider() {
    return provideChatDataProvider.get();
  }

  @Override
  public IDeviceEventsProvider getDeviceEventsProvider() {
    return provideDeviceEventsProvider.get();
  }

  /**
   * Collects the two modules. The setters return the builder for chaining and can be called again
   * to replace a module before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Both modules must be supplied. A missing one throws IllegalStateException naming that
     * module's class, and no component is created.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException, so build only has to check for a
      // module that was never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
