/*
 * Dagger factory for the local chat data source. get() calls the module every time and throws
 * NullPointerException with the given message if the module returns null.
 */
package co.galtefen.alsma.data.data_providers.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModuleDI_ProvideLocalDataSourceFactory implements Factory<ChatLocalDataSource> {
  private final ChatModuleDI module;

  public ChatModuleDI_ProvideLocalDataSourceFactory(ChatModuleDI module) {
    this.module = module;
  }

  @Override
  public ChatLocalDataSource get() {
    return Preconditions.checkNotNull(
        module.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatLocalDataSource> create(ChatModuleDI module) {
    return new ChatModuleDI_ProvideLocalDataSourceFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static ChatLocalDataSource proxyProvideLocalDataSource(ChatModuleDI instance) {
    return instance.provideLocalDataSource();
  }
}
