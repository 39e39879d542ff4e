/*
 * Adapts ScreenModule.provideConfigurationHolder to Dagger's Factory interface. Each get calls the
 * module again and turns a null result into a NullPointerException. Caching to one holder per
 * component comes from the DoubleCheck wrapper in DaggerScreenComponent, not from this class.
 */
package co.galtefen.alsma.presentation;

import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModule_ProvideConfigurationHolderFactory implements Factory<ScreenStateConfigurationHolder> {
  private final ScreenModule module;

  public ScreenModule_ProvideConfigurationHolderFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public ScreenStateConfigurationHolder get() {  
    return Preconditions.checkNotNull(
        module.provideConfigurationHolder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenStateConfigurationHolder> create(ScreenModule module) {
    return new ScreenModule_ProvideConfigurationHolderFactory(module);
  }

  /** Proxies {@link ScreenModule#provideConfigurationHolder()}. */
  public static ScreenStateConfigurationHolder proxyProvideConfigurationHolder(ScreenModule instance) {
    // Skips the null check that get applies.
    return instance.provideConfigurationHolder();
  }
}
