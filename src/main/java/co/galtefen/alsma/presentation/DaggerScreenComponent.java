/*
 * Builds the screen-level object graph declared by ScreenComponent from a ScreenModule and a
 * parent AppComponent. The Builder checks that both are supplied, then initialize wires one
 * javax.inject Provider per dependency. Ten providers forward to the AppComponent on every call,
 * three wrap ScreenModule factories in DoubleCheck so each object is created once per component,
 * and four are interactor factories. The public getters read from these providers, except the four
 * interactor getters, which construct a fresh interactor from the underlying providers on each
 * call. Fields are written only during construction, so every getter relies on initialize having
 * finished.
 */
package co.galtefen.alsma.presentation;

import co.galtefen.alsma.core.AppComponent;
import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.interactor.DeviceEventsInteractor;
import co.galtefen.alsma.interactor.DeviceEventsInteractor_Factory;
import co.galtefen.alsma.interactor.FilesInteractor;
import co.galtefen.alsma.interactor.FilesInteractor_Factory;
import co.galtefen.alsma.interactor.IDeviceDataProvider;
import co.galtefen.alsma.interactor.IDeviceEventsProvider;
import co.galtefen.alsma.interactor.IViewInfoProvider;
import co.galtefen.alsma.interactor.MenuInteractor;
import co.galtefen.alsma.interactor.MenuInteractor_Factory;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor_Factory;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.utils.CalendarHelper;
import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Holds no instance itself. Each get asks AppComponent.getAlsmSdk again and returns whatever the
   * parent gives at that moment.
   */
  private Provider<AlsmSDK> getAlsmSdkProvider;

  private Provider<AlsmApi> getApiProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the holder through ScreenModule. Later gets
   * return that same object for the life of this component.
   */
  private Provider<ScreenStateConfigurationHolder> provideConfigurationHolderProvider;

  private Provider<IViewInfoProvider> getViewInfoProvider;

  /**
   * Factory-backed provider that builds a new ViewInfoInteractor on every get from the SDK, API
   * and view info providers above it.
   */
  private Provider<ViewInfoInteractor> viewInfoInteractorProvider;

  private Provider<MenuInteractor> menuInteractorProvider;

  private Provider<IDeviceDataProvider> getDeviceDataProvider;

  private Provider<FilesInteractor> filesInteractorProvider;

  /**
   * Cached like the configuration holder. The first get runs the Realm query in ScreenModule, and
   * later gets reuse that handler without querying again.
   */
  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<IAnalyticsManager> getGoogleServicesAnalyticsProvider;

  private Provider<HttpProxyCacheServer> getHttpProxyCacheServerProvider;

  /**
   * Cached per component. It takes getAlsmSdkProvider, and the SDK is only fetched when the helper
   * is first built.
   */
  private Provider<CalendarHelper> provideCalendarHelperProvider;

  private Provider<MeridianProvider> getMeridianUtilsProvider;

  private Provider<IDeviceEventsProvider> getDeviceEventsProvider;

  private Provider<DeviceEventsInteractor> deviceEventsInteractorProvider;

  private Provider<ICallFragmentProvider> getCallFragmentProvider;

  private Provider<IChatDataProvider> provideChatDataProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The AppComponent forwarders are passed by reference into the factories
   * created after them, so moving a factory above a provider it takes would hand it a null field.
   */
  private void initialize(final Builder builder) {
    this.getAlsmSdkProvider = new co_galtefen_alsma_core_AppComponent_getAlsmSdk(builder.appComponent);
    this.getApiProvider = new co_galtefen_alsma_core_AppComponent_getApi(builder.appComponent);
    // DoubleCheck.provider memoizes the first result of the module factory, giving the single
    // instance per component that @ScreenScope asks for.
    this.provideConfigurationHolderProvider = DoubleCheck.provider(ScreenModule_ProvideConfigurationHolderFactory.create(builder.screenModule));
    this.getViewInfoProvider = new co_galtefen_alsma_core_AppComponent_getViewInfoProvider(builder.appComponent);
    this.viewInfoInteractorProvider = ViewInfoInteractor_Factory.create(getAlsmSdkProvider, getApiProvider, getViewInfoProvider);
    this.menuInteractorProvider = MenuInteractor_Factory.create(getAlsmSdkProvider, getApiProvider);
    this.getDeviceDataProvider = new co_galtefen_alsma_core_AppComponent_getDeviceDataProvider(builder.appComponent);
    this.filesInteractorProvider = FilesInteractor_Factory.create(getAlsmSdkProvider, getDeviceDataProvider);
    this.provideErrorHandlerProvider = DoubleCheck.provider(ScreenModule_ProvideErrorHandlerFactory.create(builder.screenModule));
    this.getGoogleServicesAnalyticsProvider = new co_galtefen_alsma_core_AppComponent_getGoogleServicesAnalytics(builder.appComponent);
    this.getHttpProxyCacheServerProvider = new co_galtefen_alsma_core_AppComponent_getHttpProxyCacheServer(builder.appComponent);
    // The SDK provider is passed in, not an SDK value, so the SDK is resolved when the helper is
    // first requested rather than at wiring time.
    this.provideCalendarHelperProvider = DoubleCheck.provider(ScreenModule_ProvideCalendarHelperFactory.create(builder.screenModule, getAlsmSdkProvider));
    this.getMeridianUtilsProvider = new co_galtefen_alsma_core_AppComponent_getMeridianUtils(builder.appComponent);
    this.getDeviceEventsProvider = new co_galtefen_alsma_core_AppComponent_getDeviceEventsProvider(builder.appComponent);
    this.deviceEventsInteractorProvider = DeviceEventsInteractor_Factory.create(getDeviceEventsProvider);
    this.getCallFragmentProvider = new co_galtefen_alsma_core_AppComponent_getCallFragmentProvider(builder.appComponent);
    this.provideChatDataProvider = new co_galtefen_alsma_core_AppComponent_provideChatDataProvider(builder.appComponent);
  }

  @Override
  public AlsmSDK getAlsmSdk() {
    return getAlsmSdkProvider.get();
  }

  @Override
  public AlsmApi getApi() {
    return getApiProvider.get();
  }

  @Override
  public ScreenStateConfigurationHolder getScreenStateConfigurationHolder() {
    return provideConfigurationHolderProvider.get();
  }

  @Override
  public ViewInfoInteractor getViewInfoInteractor() {
    // Not scoped. Every call builds a new ViewInfoInteractor, pulling its three dependencies from
    // the parent at that moment, so two calls give two distinct interactors.
    return new ViewInfoInteractor(getAlsmSdkProvider.get(), getApiProvider.get(), getViewInfoProvider.get());
  }

  @Override
  public MenuInteractor getMenuInteractor() {
    // Also a new MenuInteractor on every call, built from the current SDK and API.
    return new MenuInteractor(getAlsmSdkProvider.get(), getApiProvider.get());
  }

  @Override
  public FilesInteractor getFilesInteractor() {
    // A new FilesInteractor per call, combining the SDK with the parent's device data provider.
    return new FilesInteractor(getAlsmSdkProvider.get(), getDeviceDataProvider.get());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    // Returns the same handler on every call to this component. Its text list was copied from
    // Realm at first use and is not reloaded afterwards.
    return provideErrorHandlerProvider.get();
  }

  @Override
  public IAnalyticsManager getGoogleServicesAnalytics() {
    return getGoogleServicesAnalyticsProvider.get();
  }

  @Override
  public HttpProxyCacheServer getHttpProxyCacheServer() {
    return getHttpProxyCacheServerProvider.get();
  }

  @Override
  public CalendarHelper getCalendarHelper() {
    // Same CalendarHelper for the whole component. It is built on first call with the Activity
    // held by the ScreenModule.
    return provideCalendarHelperProvider.get();
  }

  @Override
  public MeridianProvider getMeridianUtils() {
    return getMeridianUtilsProvider.get();
  }

  @Override
  public DeviceEventsInteractor getDeviceEventsInteractor() {
    // A new DeviceEventsInteractor per call, wrapping the parent's device events provider.
    return new DeviceEventsInteractor(getDeviceEventsProvider.get());
  }

  @Override
  public ICallFragmentProvider getCallFragmentProvider() {
    return getCallFragmentProvider.get();
  }

  @Override
  public IChatDataProvider provideChatDataProvider() {
    return provideChatDataProvider.get();
  }

  /**
   * Collects the two required inputs. The setters can be called in any order and more than once;
   * the last value set wins.
   */
  public static final class Builder {
    private ScreenModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks screenModule before appComponent, so when neither is set the IllegalStateException
     * names ScreenModule.
     */
    public ScreenComponent build() {
      if (screenModule == null) {
        throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScreenComponent(this);
    }

    public Builder screenModule(ScreenModule screenModule) {
      // A null argument is rejected here with a NullPointerException, before build runs.
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. It keeps only the parent reference and calls the
   * parent again on every get. Each wrapper class below follows the same pattern for a different
   * parent method.
   */
  private static class co_galtefen_alsma_core_AppComponent_getAlsmSdk implements Provider<AlsmSDK> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getAlsmSdk(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlsmSDK get() {
      // checkNotNull throws a NullPointerException with this message when the parent returns null,
      // so consumers never receive null from this provider.
      return Preconditions.checkNotNull(appComponent.getAlsmSdk(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getApi implements Provider<AlsmApi> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlsmApi get() {
      return Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getViewInfoProvider implements Provider<IViewInfoProvider> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getViewInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IViewInfoProvider get() {
      return Preconditions.checkNotNull(appComponent.getViewInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getDeviceDataProvider implements Provider<IDeviceDataProvider> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getDeviceDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IDeviceDataProvider get() {
      return Preconditions.checkNotNull(appComponent.getDeviceDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getGoogleServicesAnalytics implements Provider<IAnalyticsManager> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getGoogleServicesAnalytics(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IAnalyticsManager get() {
      return Preconditions.checkNotNull(appComponent.getGoogleServicesAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getHttpProxyCacheServer implements Provider<HttpProxyCacheServer> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getHttpProxyCacheServer(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpProxyCacheServer get() {
      return Preconditions.checkNotNull(appComponent.getHttpProxyCacheServer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getMeridianUtils implements Provider<MeridianProvider> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getMeridianUtils(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MeridianProvider get() {
      return Preconditions.checkNotNull(appComponent.getMeridianUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getDeviceEventsProvider implements Provider<IDeviceEventsProvider> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getDeviceEventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IDeviceEventsProvider get() {
      return Preconditions.checkNotNull(appComponent.getDeviceEventsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class co_galtefen_alsma_core_AppComponent_getCallFragmentProvider implements Provider<ICallFragmentProvider> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_getCallFragmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ICallFragmentProvider get() {
      return Preconditions.checkNotNull(appComponent.getCallFragmentProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the chat data provider, whose parent method is named with provide
   * rather than get.
   */
  private static class co_galtefen_alsma_core_AppComponent_provideChatDataProvider implements Provider<IChatDataProvider> {
    private final AppComponent appComponent;

    co_galtefen_alsma_core_AppComponent_provideChatDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IChatDataProvider get() {
      // A null from the parent again surfaces as a NullPointerException at the point of use, not
      // when the component is built.
      return Preconditions.checkNotNull(appComponent.provideChatDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
