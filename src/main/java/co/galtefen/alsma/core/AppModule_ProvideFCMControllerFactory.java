/*
 * Wraps AppModule.provideFCMController as a Factory. Each get() builds a new FCMController through
 * the module and throws a NullPointerException for a null result.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.provider.fcm.FCMController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFCMControllerFactory implements Factory<FCMController> {
  private final AppModule module;

  public AppModule_ProvideFCMControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FCMController get() {
    return Preconditions.checkNotNull(
        module.provideFCMController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FCMController> create(AppModule module) {
    return new AppModule_ProvideFCMControllerFactory(module);
  }

  /**
   * Calls the module directly, without the null check.
   */
  public static FCMController proxyProvideFCMController(AppModule instance) {
    return instance.provideFCMController();
  }
}
