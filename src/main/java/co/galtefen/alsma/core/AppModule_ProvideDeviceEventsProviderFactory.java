/*
 * Exposes AppModule.provideDeviceEventsProvider as a Factory with no dependencies. Each get()
 * creates a new events provider through the module and throws a NullPointerException if none comes
 * back.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.interactor.IDeviceEventsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeviceEventsProviderFactory
    implements Factory<IDeviceEventsProvider> {
  private final AppModule module;

  public AppModule_ProvideDeviceEventsProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IDeviceEventsProvider get() {
    // This method alone builds a new instance per call. Sharing one instance between AppController
    // and other users depends on scoping outside this factory.
    return Preconditions.checkNotNull(
        module.provideDeviceEventsProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDeviceEventsProvider> create(AppModule module) {
    return new AppModule_ProvideDeviceEventsProviderFactory(module);
  }

  public static IDeviceEventsProvider proxyProvideDeviceEventsProvider(AppModule instance) {
    return instance.provideDeviceEventsProvider();
  }
}
