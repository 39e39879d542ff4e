/*
 * Wraps AppModule.provideDeviceDataProvider, which needs only the module's Application, as a
 * Factory. Its get() calls the module on every request and fails with a NullPointerException on a
 * null result.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.interactor.IDeviceDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeviceDataProviderFactory
    implements Factory<IDeviceDataProvider> {
  private final AppModule module;

  public AppModule_ProvideDeviceDataProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IDeviceDataProvider get() {
    return Preconditions.checkNotNull(
        module.provideDeviceDataProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDeviceDataProvider> create(AppModule module) {
    return new AppModule_ProvideDeviceDataProviderFactory(module);
  }

  /**
   * For callers that already hold the module. It returns whatever the module gives, including
   * null.
   */
  public static IDeviceDataProvider proxyProvideDeviceDataProvider(AppModule instance) {
    return instance.provideDeviceDataProvider();
  }
}
