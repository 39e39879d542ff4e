/*
 * Dagger Factory that assembles a ViewInfoInteractor from three providers, building a new instance
 * whenever get is called.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewInfoInteractor_Factory implements Factory<ViewInfoInteractor> {
  private final Provider<AlsmSDK> alsmSDKProvider;

  private final Provider<AlsmApi> alsmApiProvider;

  private final Provider<IViewInfoProvider> viewInfoProvider;

  public ViewInfoInteractor_Factory(Provider<AlsmSDK> alsmSDKProvider, Provider<AlsmApi> alsmApiProvider, Provider<IViewInfoProvider> viewInfoProvider) {
    this.alsmSDKProvider = alsmSDKProvider;
    this.alsmApiProvider = alsmApiProvider;
    this.viewInfoProvider = viewInfoProvider;
  }

  @Override
  public ViewInfoInteractor get() {
    // Providers are resolved on every call in constructor parameter order: SDK, API, then view
    // info provider. An exception thrown by any of them propagates out of get before construction.
    return new ViewInfoInteractor(alsmSDKProvider.get(), alsmApiProvider.get(), viewInfoProvider.get());
  }

  /**
   * create only stores the providers.
   */
  public static Factory<ViewInfoInteractor> create(Provider<AlsmSDK> alsmSDKProvider, Provider<AlsmApi> alsmApiProvider, Provider<IViewInfoProvider> viewInfoProvider) {
    return new ViewInfoInteractor_Factory(alsmSDKProvider, alsmApiProvider, viewInfoProvider);
  }
}
