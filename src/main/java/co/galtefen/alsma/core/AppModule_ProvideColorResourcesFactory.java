/*
 * Exposes AppModule.provideColorResources as a Factory. Each get() asks the module for a new color
 * resources object bound to the module's Application, and rejects null with a
 * NullPointerException.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.resources.IColorResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideColorResourcesFactory implements Factory<IColorResources> {
  private final AppModule module;

  public AppModule_ProvideColorResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IColorResources get() {
    return Preconditions.checkNotNull(
        module.provideColorResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IColorResources> create(AppModule module) {
    return new AppModule_ProvideColorResourcesFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static IColorResources proxyProvideColorResources(AppModule instance) {
    return instance.provideColorResources();
  }
}
