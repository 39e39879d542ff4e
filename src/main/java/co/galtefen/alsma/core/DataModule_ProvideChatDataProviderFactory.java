/*
 * Factory behind the chat data binding. get pulls the SDK from its provider, passes it to
 * DataModule.provideChatDataProvider and refuses a null result. The static proxy calls the same
 * module method with an SDK supplied directly, and it has no null check.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideChatDataProviderFactory implements Factory<IChatDataProvider> {
  private final DataModule module;

  private final Provider<AlsmSDK> sdkProvider;

  public DataModule_ProvideChatDataProviderFactory(
      DataModule module, Provider<AlsmSDK> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public IChatDataProvider get() {
    // sdkProvider.get() runs on each call to get. The component caches this factory through
    // DoubleCheck, so within one component it runs once.
    return Preconditions.checkNotNull(
        module.provideChatDataProvider(sdkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChatDataProvider> create(
      DataModule module, Provider<AlsmSDK> sdkProvider) {
    return new DataModule_ProvideChatDataProviderFactory(module, sdkProvider);
  }

  /** Proxies {@link DataModule#provideChatDataProvider(AlsmSDK)}. */
  public static IChatDataProvider proxyProvideChatDataProvider(DataModule instance, AlsmSDK sdk) {
    return instance.provideChatDataProvider(sdk);
  }
}
