/*
 * Provides the SDK's FileUrProvider. get() resolves the SDK from its provider, asks the module to
 * read the FileUrProvider from it, and throws a NullPointerException if that value is null. The
 * binding is declared @Singleton in the module, but this factory itself reads the value again on
 * each call.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.FileUrProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideImageUrlProviderFactory implements Factory<FileUrProvider> {
  private final AppModule module;

  private final Provider<AlsmSDK> sdkProvider;

  public AppModule_ProvideImageUrlProviderFactory(AppModule module, Provider<AlsmSDK> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public FileUrProvider get() {
    return Preconditions.checkNotNull(
        module.provideImageUrlProvider(sdkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileUrProvider> create(
      AppModule module, Provider<AlsmSDK> sdkProvider) {
    return new AppModule_ProvideImageUrlProviderFactory(module, sdkProvider);
  }

  /**
   * Reads the FileUrProvider from an SDK the caller supplies, with no null check.
   */
  public static FileUrProvider proxyProvideImageUrlProvider(AppModule instance, AlsmSDK sdk) {
    return instance.provideImageUrlProvider(sdk);
  }
}
