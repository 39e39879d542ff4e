/*
 * Exposes AppModule.provideMeridianUtils as a Factory of MeridianProvider. Every get() calls the
 * module to build one for the Application, and throws a NullPointerException if null comes back.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.meridian.MeridianProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMeridianUtilsFactory
    implements Factory<MeridianProvider> {
  private final AppModule module;

  public AppModule_ProvideMeridianUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MeridianProvider get() {
    return Preconditions.checkNotNull(
        module.provideMeridianUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeridianProvider> create(AppModule module) {
    return new AppModule_ProvideMeridianUtilsFactory(module);
  }

  /**
   * Calls the module directly; its result is not checked.
   */
  public static MeridianProvider proxyProvideMeridianUtils(AppModule instance) {
    return instance.provideMeridianUtils();
  }
}
