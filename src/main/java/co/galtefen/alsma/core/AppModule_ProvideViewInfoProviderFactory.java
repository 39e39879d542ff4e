/*
 * Wraps AppModule.provideViewInfoProvider as a Factory. Each get() calls the module for a new view
 * info provider, and throws a NullPointerException if it returns null.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.interactor.IViewInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideViewInfoProviderFactory
    implements Factory<IViewInfoProvider> {
  private final AppModule module;

  public AppModule_ProvideViewInfoProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IViewInfoProvider get() {
    return Preconditions.checkNotNull(
        module.provideViewInfoProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IViewInfoProvider> create(AppModule module) {
    return new AppModule_ProvideViewInfoProviderFactory(module);
  }

  /**
   * Calls the module directly, without the check.
   */
  public static IViewInfoProvider proxyProvideViewInfoProvider(AppModule instance) {
    return instance.provideViewInfoProvider();
  }
}
