/*
 * Dagger factory for the emoji handler. get() asks the module on every call and throws
 * NullPointerException with the given message if the module returns null.
 */
package co.galtefen.alsma.data.data_providers.chat;

import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModuleDI_ProvideEmojiHandlerlDataSourceFactory implements Factory<EmojiHandler> {
  private final ChatModuleDI module;

  public ChatModuleDI_ProvideEmojiHandlerlDataSourceFactory(ChatModuleDI module) {
    this.module = module;
  }

  @Override
  public EmojiHandler get() {
    return Preconditions.checkNotNull(
        module.provideEmojiHandlerlDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmojiHandler> create(ChatModuleDI module) {
    return new ChatModuleDI_ProvideEmojiHandlerlDataSourceFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static EmojiHandler proxyProvideEmojiHandlerlDataSource(ChatModuleDI instance) {
    return instance.provideEmojiHandlerlDataSource();
  }
}
