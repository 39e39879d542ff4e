/*
 * Dagger factory for the chat API source. get() calls the module every time and throws
 * NullPointerException with the given message if the module returns null.
 */
package co.galtefen.alsma.data.data_providers.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModuleDI_ProvideApiDataSourceFactory implements Factory<ChatApiDataSource> {
  private final ChatModuleDI module;

  public ChatModuleDI_ProvideApiDataSourceFactory(ChatModuleDI module) {
    this.module = module;
  }

  @Override
  public ChatApiDataSource get() {
    return Preconditions.checkNotNull(
        module.provideApiDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatApiDataSource> create(ChatModuleDI module) {
    return new ChatModuleDI_ProvideApiDataSourceFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static ChatApiDataSource proxyProvideApiDataSource(ChatModuleDI instance) {
    return instance.provideApiDataSource();
  }
}
