/*
 * Singleton Dagger component built in App.onCreate from AppModule and DataModule. Its provision
 * methods hand app-wide objects (SDK, API, push receiver and provider, job creator, video proxy
 * cache, call fragment and chat providers) to code that reaches the component through
 * App.getAppComponent, such as AppJobCreator.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.provider.fcm.IFCMProvider;
import co.galtefen.alsma.data.provider.fcm.IFCMReceiver;
import co.galtefen.alsma.interactor.IDeviceDataProvider;
import co.galtefen.alsma.interactor.IDeviceEventsProvider;
import co.galtefen.alsma.interactor.IViewInfoProvider;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;

import com.danikula.videocache.HttpProxyCacheServer;
import com.evernote.android.job.JobCreator;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide bindings; screen components take them from here.
 */
@Singleton
@Component(modules = {AppModule.class, DataModule.class})
public interface AppComponent {

    // Fills App's @Inject fields: the controller, the lazy file URL provider and the colour
    // resources.
    void inject(App app);

    // App calls this before AlsmaRegisterFlow.initialize so the SDK exists when the flow reads it.
    AlsmSDK getAlsmSdk();

    AlsmApi getApi();

    IDeviceDataProvider getDeviceDataProvider();

    IFCMReceiver getFCMReceiver();

    IFCMProvider getFCMProvider();

    JobCreator getJobCreator();

    HttpProxyCacheServer getHttpProxyCacheServer();

    IViewInfoProvider getViewInfoProvider();

    MeridianProvider getMeridianUtils();

    IAnalyticsManager getGoogleServicesAnalytics();

    ICallFragmentProvider getCallFragmentProvider();

    // AppJobCreator takes the chat data provider from here for the reply job.
    IChatDataProvider provideChatDataProvider();

    IDeviceEventsProvider getDeviceEventsProvider();
}
