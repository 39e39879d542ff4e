/*
 * Builds the IViewTypeFactory that the SDK needs. get() resolves the ViewTypesMapProvider and
 * passes it to AppModule.provideViewTypeFactory, which calls ViewTypeFactoryImpl.newInstance with
 * it. A null result raises a NullPointerException.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.model.view.IViewTypeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideViewTypeFactoryFactory implements Factory<IViewTypeFactory> {
  private final AppModule module;

  private final Provider<ViewTypesMapProvider> mapProvider;

  public AppModule_ProvideViewTypeFactoryFactory(
      AppModule module, Provider<ViewTypesMapProvider> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public IViewTypeFactory get() {
    return Preconditions.checkNotNull(
        module.provideViewTypeFactory(mapProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IViewTypeFactory> create(
      AppModule module, Provider<ViewTypesMapProvider> mapProvider) {
    return new AppModule_ProvideViewTypeFactoryFactory(module, mapProvider);
  }

  /**
   * The map provider arrives as Object and is cast before use. Passing anything other than a
   * ViewTypesMapProvider or null throws a ClassCastException before the module is called.
   */
  public static IViewTypeFactory proxyProvideViewTypeFactory(AppModule instance, Object mapProvider) {
    return instance.provideViewTypeFactory((ViewTypesMapProvider) mapProvider);
  }
}
