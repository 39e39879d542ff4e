/*
 * Dagger module that binds IChatDataProvider, building a ChatDataProvider from the Application
 * passed to its constructor and the SDK taken from the graph.
 */
package co.galtefen.alsma.core;

import android.app.Application;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.ChatDataProvider;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
class DataModule {

    private final Application mApplication;

    DataModule(Application application) {
        mApplication = application;
    }


    @Provides
    @Singleton
    IChatDataProvider provideChatDataProvider(AlsmSDK sdk) {
        return new ChatDataProvider(mApplication, sdk);
    }
}
