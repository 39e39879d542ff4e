/*
 * Builds the AlsmSDK. get() first resolves the view type factory through its provider, then calls
 * AppModule.provideSdk, which combines it with the module's Application, URLs and cache flag. A
 * null result raises a NullPointerException. The API and FileUrProvider bindings read from an
 * AlsmSDK, so asking for either of them pulls this chain in.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.view.IViewTypeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSdkFactory implements Factory<AlsmSDK> {
  private final AppModule module;

  private final Provider<IViewTypeFactory> viewTypeFactoryProvider;

  public AppModule_ProvideSdkFactory(
      AppModule module, Provider<IViewTypeFactory> viewTypeFactoryProvider) {
    this.module = module;
    this.viewTypeFactoryProvider = viewTypeFactoryProvider;
  }

  @Override
  public AlsmSDK get() {
    return Preconditions.checkNotNull(
        module.provideSdk(viewTypeFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlsmSDK> create(
      AppModule module, Provider<IViewTypeFactory> viewTypeFactoryProvider) {
    return new AppModule_ProvideSdkFactory(module, viewTypeFactoryProvider);
  }

  /**
   * Calls provideSdk with a view type factory the caller supplies, bypassing the provider and the
   * null check.
   */
  public static AlsmSDK proxyProvideSdk(AppModule instance, IViewTypeFactory viewTypeFactory) {
    return instance.provideSdk(viewTypeFactory);
  }
}
