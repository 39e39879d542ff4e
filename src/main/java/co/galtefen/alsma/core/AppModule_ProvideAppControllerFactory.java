/*
 * Builds AppController through AppModule.provideAppController. The constructor stores the module
 * and three providers. Each get() resolves the FCM provider, the SDK and the device events
 * provider, in that argument order, and then calls the module. If the module returns null, get()
 * throws a NullPointerException with the given message.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.provider.fcm.IFCMProvider;
import co.galtefen.alsma.interactor.IDeviceEventsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppControllerFactory implements Factory<AppController> {
  private final AppModule module;

  /**
   * The providers are held rather than their values, so each dependency is resolved at get() time.
   * Any sharing of a dependency is therefore decided by the provider passed in.
   */
  private final Provider<IFCMProvider> ifcmProvider;

  private final Provider<AlsmSDK> alsmSDKProvider;

  private final Provider<IDeviceEventsProvider> deviceEventsProvider;

  public AppModule_ProvideAppControllerFactory(
      AppModule module,
      Provider<IFCMProvider> ifcmProvider,
      Provider<AlsmSDK> alsmSDKProvider,
      Provider<IDeviceEventsProvider> deviceEventsProvider) {
    this.module = module;
    this.ifcmProvider = ifcmProvider;
    this.alsmSDKProvider = alsmSDKProvider;
    this.deviceEventsProvider = deviceEventsProvider;
  }

  @Override
  public AppController get() {
    // Nothing is cached here. Every call runs the module again and builds a fresh AppController,
    // unless a scoping wrapper around this factory keeps the first one.
    return Preconditions.checkNotNull(
        module.provideAppController(
            ifcmProvider.get(), alsmSDKProvider.get(), deviceEventsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppController> create(
      AppModule module,
      Provider<IFCMProvider> ifcmProvider,
      Provider<AlsmSDK> alsmSDKProvider,
      Provider<IDeviceEventsProvider> deviceEventsProvider) {
    return new AppModule_ProvideAppControllerFactory(
        module, ifcmProvider, alsmSDKProvider, deviceEventsProvider);
  }

  /**
   * Calls the module directly with values that are already resolved, bypassing the providers and
   * the null check.
   */
  public static AppController proxyProvideAppController(
      AppModule instance,
      IFCMProvider ifcmProvider,
      AlsmSDK alsmSDK,
      IDeviceEventsProvider deviceEventsProvider) {
    return instance.provideAppController(ifcmProvider, alsmSDK, deviceEventsProvider);
  }
}
