/*
 * Dagger Factory that constructs a new MenuInteractor per get call from an SDK provider and an API
 * provider.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuInteractor_Factory implements Factory<MenuInteractor> {
  private final Provider<AlsmSDK> alsmSDKProvider;

  private final Provider<AlsmApi> alsmApiProvider;

  public MenuInteractor_Factory(Provider<AlsmSDK> alsmSDKProvider, Provider<AlsmApi> alsmApiProvider) {
    this.alsmSDKProvider = alsmSDKProvider;
    this.alsmApiProvider = alsmApiProvider;
  }

  @Override
  public MenuInteractor get() {
    // Each get resolves both providers again, so a provider that is not scoped hands every
    // interactor its own SDK and API instances.
    return new MenuInteractor(alsmSDKProvider.get(), alsmApiProvider.get());
  }

  public static Factory<MenuInteractor> create(Provider<AlsmSDK> alsmSDKProvider, Provider<AlsmApi> alsmApiProvider) {
    return new MenuInteractor_Factory(alsmSDKProvider, alsmApiProvider);
  }
}
