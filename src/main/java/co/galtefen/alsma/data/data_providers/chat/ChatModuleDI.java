/*
 * Dagger module supplying the chat data sources and emoji handler, each marked @Singleton so the
 * component reuses one instance. The API source is built from the SDK, and the emoji handler comes
 * from EmojiHandler's companion with the application.
 */
package co.galtefen.alsma.data.data_providers.chat;

import android.app.Application;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class ChatModuleDI {
    private Application mApplication;
    private AlsmSDK mSDK;

    /**
     * Both values are kept for the provide methods, which run later when the component asks for
     * them.
     */
    ChatModuleDI(Application app, AlsmSDK sdk) {
        mApplication = app;
        mSDK = sdk;
    }

    @Provides
    @Singleton
    ChatApiDataSource provideApiDataSource() {
        return new ChatApiDataSource(mSDK);
    }

    @Provides
    @Singleton
    ChatLocalDataSource provideLocalDataSource() {
        return new ChatLocalDataSource();
    }

    @Provides
    @Singleton
    EmojiHandler provideEmojiHandlerlDataSource() {
        return EmojiHandler.Companion.getInstance(mApplication);
    }
}
