/*
 * Exposes AppModule.provideGoogleAnalytics as a Factory of IAnalyticsManager. Each get() asks the
 * module for a new analytics manager bound to the Application, and throws a NullPointerException
 * if the module returns null.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.core.analytics.IAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleAnalyticsFactory
    implements Factory<IAnalyticsManager> {
  private final AppModule module;

  public AppModule_ProvideGoogleAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticsManager get() {
    return Preconditions.checkNotNull(
        module.provideGoogleAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAnalyticsManager> create(AppModule module) {
    return new AppModule_ProvideGoogleAnalyticsFactory(module);
  }

  /**
   * Calls the module directly with no null check, for callers that already hold the module.
   */
  public static IAnalyticsManager proxyProvideGoogleAnalytics(AppModule instance) {
    return instance.provideGoogleAnalytics();
  }
}
