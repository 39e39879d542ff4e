/*
 * Turns AppModule.provideApi into a Factory. get() first resolves the SDK through its provider,
 * then hands it to the module, which reads the API from it. A null result is rejected with a
 * NullPointerException.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiFactory implements Factory<AlsmApi> {
  private final AppModule module;

  /**
   * The SDK is fetched on each get(), not when this factory is built, so constructing the factory
   * does not construct the SDK.
   */
  private final Provider<AlsmSDK> alsmSDKProvider;

  public AppModule_ProvideApiFactory(AppModule module, Provider<AlsmSDK> alsmSDKProvider) {
    this.module = module;
    this.alsmSDKProvider = alsmSDKProvider;
  }

  @Override
  public AlsmApi get() {
    return Preconditions.checkNotNull(
        module.provideApi(alsmSDKProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlsmApi> create(AppModule module, Provider<AlsmSDK> alsmSDKProvider) {
    return new AppModule_ProvideApiFactory(module, alsmSDKProvider);
  }

  /**
   * Skips both the provider and the null check, and calls the module with an SDK the caller
   * supplies.
   */
  public static AlsmApi proxyProvideApi(AppModule instance, AlsmSDK alsmSDK) {
    return instance.provideApi(alsmSDK);
  }
}
