/*
 * Supplies IFCMProvider by resolving an FCMController and passing it to
 * AppModule.provideFCMProvider, which returns that same object typed as the interface. get()
 * repeats this resolve-then-call step on each request and rejects a null result with a
 * NullPointerException.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.provider.fcm.FCMController;
import co.galtefen.alsma.data.provider.fcm.IFCMProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFCMProviderFactory implements Factory<IFCMProvider> {
  private final AppModule module;

  /**
   * The provider and receiver bindings share one controller only if this provider yields the
   * scoped FCMController binding.
   */
  private final Provider<FCMController> fcmControllerProvider;

  public AppModule_ProvideFCMProviderFactory(
      AppModule module, Provider<FCMController> fcmControllerProvider) {
    this.module = module;
    this.fcmControllerProvider = fcmControllerProvider;
  }

  @Override
  public IFCMProvider get() {
    return Preconditions.checkNotNull(
        module.provideFCMProvider(fcmControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFCMProvider> create(
      AppModule module, Provider<FCMController> fcmControllerProvider) {
    return new AppModule_ProvideFCMProviderFactory(module, fcmControllerProvider);
  }

  /**
   * Returns the given controller as IFCMProvider, with no checks.
   */
  public static IFCMProvider proxyProvideFCMProvider(AppModule instance, FCMController fcmController) {
    return instance.provideFCMProvider(fcmController);
  }
}
