/*
 * Supplies the application's shared objects to a Dagger graph. The constructor captures the
 * Application, two URL strings and a cache flag, and each @Provides method builds one object from
 * these or from other provided objects. The SDK is at the centre: it is built from the view type
 * factory, which in turn needs the view types map. The API and the FileUrProvider are then read
 * from that SDK. One FCMController backs both the FCM provider binding and the FCM receiver
 * binding. Most bindings are @Singleton, so the component builds them once and reuses them.
 */
package co.galtefen.alsma.core;

import android.app.Application;

import co.galtefen.alsma.core.analytics.GoogleAnalyticsManager;
import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.view.IViewTypeFactory;
import co.galtefen.alsma.data.provider.ViewInfoProvider;
import co.galtefen.alsma.data.provider.device.DeviceDataProviderImpl;
import co.galtefen.alsma.data.provider.device.DeviceEventsProvider;
import co.galtefen.alsma.data.provider.fcm.FCMController;
import co.galtefen.alsma.data.provider.fcm.IFCMProvider;
import co.galtefen.alsma.data.provider.fcm.IFCMReceiver;
import co.galtefen.alsma.data.resources.ColorResourcesImpl;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.interactor.IDeviceDataProvider;
import co.galtefen.alsma.interactor.IDeviceEventsProvider;
import co.galtefen.alsma.interactor.IViewInfoProvider;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.webrtc.provider.CallFragmentProviderImpl;
import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;

import com.danikula.videocache.HttpProxyCacheServer;
import com.evernote.android.job.JobCreator;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class AppModule {
    /**
     * These values are set once in the constructor and are only read after that, by the provider
     * methods.
     */
    private final Application mApplication;
    private final String mApiUrl;
    private final String mSocketUrl;
    private final boolean isNoViewCache;

    /**
     * The URLs and the flag go unchanged to the SDK in provideSdk. No null check is made here, so
     * a null value is passed straight through.
     */
    AppModule(Application application, String apiUrl, String socketUrl, boolean isNoViewCache) {
        mApplication = application;
        mApiUrl = apiUrl;
        mSocketUrl = socketUrl;
        this.isNoViewCache = isNoViewCache;
    }

    @Provides
    @Singleton
    JobCreator provideJobCreator() {
        return new AppJobCreator(mApplication);
    }

    @Provides
    @Singleton
    AppController provideAppController(IFCMProvider fcmProvider, AlsmSDK sdk, IDeviceEventsProvider deviceEventsProvider) {
        return new AppController(mApplication, fcmProvider, sdk, deviceEventsProvider);
    }

    @Provides
    @Singleton
    IColorResources provideColorResources() {
        return new ColorResourcesImpl(mApplication);
    }

    @Provides
    @Singleton
    AlsmSDK provideSdk(IViewTypeFactory viewTypeFactory) {
        // The argument order is API URL, view type factory, then socket URL. Swapping the two
        // String arguments would still compile, so keep this order when editing.
        return new AlsmSDK(mApplication, mApiUrl, viewTypeFactory, mSocketUrl, isNoViewCache);
    }

    /**
     * This binding is unscoped, so every injection point calls getApi() on the scoped SDK again;
     * the result is not cached here.
     */
    @Provides
    AlsmApi provideApi(AlsmSDK alsmSDK) {
        return alsmSDK.getApi();
    }

    @Provides
    @Singleton
    ViewTypesMapProvider provideViewTypesMapProvider() {
        return new ViewTypesMapProvider();
    }

    @Provides
    @Singleton
    IViewTypeFactory provideViewTypeFactory(ViewTypesMapProvider mapProvider) {
        return ViewTypeFactoryImpl.newInstance(mapProvider);
    }

    @Provides
    @Singleton
    FileUrProvider provideImageUrlProvider(AlsmSDK sdk) {
        return sdk.getFileUrProvider();
    }

    @Provides
    @Singleton
    IDeviceDataProvider provideDeviceDataProvider() {
        return new DeviceDataProviderImpl(mApplication);
    }

    @Provides
    @Singleton
    FCMController provideFCMController() {
        return new FCMController();
    }

    @Provides
    @Singleton
    HttpProxyCacheServer getHttpProxyCacheServer() {
        return new HttpProxyCacheServer.Builder(mApplication).build();
    }

    @Provides
    @Singleton
    IViewInfoProvider provideViewInfoProvider() {
        return new ViewInfoProvider();
    }

    @Provides
    @Singleton
    IAnalyticsManager provideGoogleAnalytics() {
        return new GoogleAnalyticsManager(mApplication);
    }

    @Provides
    @Singleton
    MeridianProvider provideMeridianUtils() {
        return new MeridianProvider(mApplication);
    }

    @Provides
    @Singleton
    ICallFragmentProvider provideCallFragmentProvider() {
        return new CallFragmentProviderImpl();
    }

    @Provides
    @Singleton
    IDeviceEventsProvider provideDeviceEventsProvider() {
        return new DeviceEventsProvider();
    }

    @Provides
    @Singleton
    IFCMProvider provideFCMProvider(FCMController fcmController) {
        // Returns the same object that provideFCMController built. Because both bindings are
        // scoped, users of the FCM provider and the FCM receiver share one controller instance.
        return fcmController;
    }

    @Provides
    @Singleton
    IFCMReceiver provideFCMReceiver(FCMController fcmController) {
        return fcmController;
    }
}
