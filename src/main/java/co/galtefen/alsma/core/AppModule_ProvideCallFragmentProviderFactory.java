/*
 * Wraps AppModule.provideCallFragmentProvider as a Factory with no dependencies. Each get() calls
 * the module and throws a NullPointerException if it returns null. create builds the factory, and
 * the proxy method calls the module directly.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCallFragmentProviderFactory
    implements Factory<ICallFragmentProvider> {
  private final AppModule module;

  public AppModule_ProvideCallFragmentProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICallFragmentProvider get() {
    // The message states the rule being enforced: a provider method that is not marked @Nullable
    // must not return null.
    return Preconditions.checkNotNull(
        module.provideCallFragmentProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICallFragmentProvider> create(AppModule module) {
    return new AppModule_ProvideCallFragmentProviderFactory(module);
  }

  public static ICallFragmentProvider proxyProvideCallFragmentProvider(AppModule instance) {
    return instance.provideCallFragmentProvider();
  }
}
