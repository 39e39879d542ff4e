/*
 * Adapts ScreenModule.provideCalendarHelper to Dagger's Factory interface. get pulls an AlsmSDK
 * from the given provider and calls the module every time, turning a null result into a
 * NullPointerException. DaggerScreenComponent wraps it in DoubleCheck so the helper is built once;
 * proxyProvideCalendarHelper calls the module directly, with no null check.
 */
package co.galtefen.alsma.presentation;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.utils.CalendarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_ProvideCalendarHelperFactory implements Factory<CalendarHelper> {
  private final ScreenModule module;

  private final Provider<AlsmSDK> alsmSDKProvider;

  public ScreenModule_ProvideCalendarHelperFactory(ScreenModule module, Provider<AlsmSDK> alsmSDKProvider) {
    this.module = module;
    this.alsmSDKProvider = alsmSDKProvider;
  }

  @Override
  public CalendarHelper get() {  
    return Preconditions.checkNotNull(
        module.provideCalendarHelper(alsmSDKProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarHelper> create(ScreenModule module, Provider<AlsmSDK> alsmSDKProvider) {
    return new ScreenModule_ProvideCalendarHelperFactory(module, alsmSDKProvider);
  }

  /** Proxies {@link ScreenModule#provideCalendarHelper(AlsmSDK)}. */
  public static CalendarHelper proxyProvideCalendarHelper(ScreenModule instance, AlsmSDK alsmSDK) {
    return instance.provideCalendarHelper(alsmSDK);
  }
}
