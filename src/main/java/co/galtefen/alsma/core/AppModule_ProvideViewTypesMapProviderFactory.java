/*
 * Supplies a ViewTypesMapProvider to the dependency graph by asking the AppModule it holds, and
 * rejects a null result. DaggerAppComponent wraps the factory from create in DoubleCheck, so the
 * module method runs only once per component.
 */
package co.galtefen.alsma.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideViewTypesMapProviderFactory implements Factory<ViewTypesMapProvider> {
  private final AppModule module;

  public AppModule_ProvideViewTypesMapProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ViewTypesMapProvider get() {
    // A null from the module throws NullPointerException here, so consumers never receive null.
    return Preconditions.checkNotNull(
        module.provideViewTypesMapProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewTypesMapProvider> create(AppModule module) {
    return new AppModule_ProvideViewTypesMapProviderFactory(module);
  }

  /** Proxies {@link AppModule#provideViewTypesMapProvider()}. */
  public static ViewTypesMapProvider proxyProvideViewTypesMapProvider(AppModule instance) {
    return instance.provideViewTypesMapProvider();
  }
}
