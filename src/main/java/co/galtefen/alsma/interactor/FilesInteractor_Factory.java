/*
 * Dagger Factory producing a fresh FilesInteractor on each get call.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.data.AlsmSDK;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesInteractor_Factory implements Factory<FilesInteractor> {
  private final Provider<AlsmSDK> alsmSDKProvider;

  private final Provider<IDeviceDataProvider> deviceDataProvider;

  public FilesInteractor_Factory(Provider<AlsmSDK> alsmSDKProvider, Provider<IDeviceDataProvider> deviceDataProvider) {
    this.alsmSDKProvider = alsmSDKProvider;
    this.deviceDataProvider = deviceDataProvider;
  }

  @Override
  public FilesInteractor get() {
    // Both providers are queried on every call, in constructor order: the SDK first, then the
    // device data provider.
    return new FilesInteractor(alsmSDKProvider.get(), deviceDataProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get runs.
   */
  public static Factory<FilesInteractor> create(Provider<AlsmSDK> alsmSDKProvider, Provider<IDeviceDataProvider> deviceDataProvider) {
    return new FilesInteractor_Factory(alsmSDKProvider, deviceDataProvider);
  }
}
