/*
 * Fills ChatDataProvider's API source, local database source and emoji handler fields from Dagger
 * providers. injectMembers sets all three at once; the static helpers set one field each. Fields
 * are assigned directly, so they must stay reachable from this package.
 */
package co.galtefen.alsma.data.data_providers.chat;

import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDataProvider_MembersInjector implements MembersInjector<ChatDataProvider> {
  private final Provider<ChatApiDataSource> mApiProvider;
  private final Provider<ChatLocalDataSource> mLocalDbProvider;
  private final Provider<EmojiHandler> mEmojiHandlerProvider;

  public ChatDataProvider_MembersInjector(Provider<ChatApiDataSource> mApiProvider,
      Provider<ChatLocalDataSource> mLocalDbProvider,
      Provider<EmojiHandler> mEmojiHandlerProvider) {
    this.mApiProvider = mApiProvider;
    this.mLocalDbProvider = mLocalDbProvider;
    this.mEmojiHandlerProvider = mEmojiHandlerProvider;
  }

  public static MembersInjector<ChatDataProvider> create(Provider<ChatApiDataSource> mApiProvider,
      Provider<ChatLocalDataSource> mLocalDbProvider,
      Provider<EmojiHandler> mEmojiHandlerProvider) {
    return new ChatDataProvider_MembersInjector(mApiProvider, mLocalDbProvider, mEmojiHandlerProvider);
  }

  @Override
  public void injectMembers(ChatDataProvider instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
    instance.mLocalDb = mLocalDbProvider.get();
    instance.mEmojiHandler = mEmojiHandlerProvider.get();
  }

  /**
   * Each helper asks its provider for a value every time it is called.
   */
  public static void injectMApi(ChatDataProvider instance, Provider<ChatApiDataSource> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }

  public static void injectMLocalDb(ChatDataProvider instance,
      Provider<ChatLocalDataSource> mLocalDbProvider) {
    instance.mLocalDb = mLocalDbProvider.get();
  }

  public static void injectMEmojiHandler(ChatDataProvider instance,
      Provider<EmojiHandler> mEmojiHandlerProvider) {
    instance.mEmojiHandler = mEmojiHandlerProvider.get();
  }
}
