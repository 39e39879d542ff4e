/*
 * Declares, through a Dagger @Component, every object a screen can obtain. AppComponent supplies
 * the SDK, API and service-level dependencies, while ScreenModule supplies the configuration
 * holder, error handler and calendar helper. DaggerScreenComponent implements it, through a
 * Builder that requires both the module and the parent component.
 */
package co.galtefen.alsma.presentation;

import co.galtefen.alsma.core.AppComponent;
import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.interactor.DeviceEventsInteractor;
import co.galtefen.alsma.interactor.FilesInteractor;
import co.galtefen.alsma.interactor.MenuInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.meridian.MeridianProvider;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.utils.CalendarHelper;
import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.Component;

@Component(
        modules = ScreenModule.class,
        dependencies = AppComponent.class
)
@ScreenScope
public interface ScreenComponent {

    AlsmSDK getAlsmSdk();

    AlsmApi getApi();

    ScreenStateConfigurationHolder getScreenStateConfigurationHolder();

    ViewInfoInteractor getViewInfoInteractor();

    MenuInteractor getMenuInteractor();

    FilesInteractor getFilesInteractor();

    ErrorHandler getErrorHandler();

    IAnalyticsManager getGoogleServicesAnalytics();

    HttpProxyCacheServer getHttpProxyCacheServer();

    CalendarHelper getCalendarHelper();

    MeridianProvider getMeridianUtils();

    DeviceEventsInteractor getDeviceEventsInteractor();

    ICallFragmentProvider getCallFragmentProvider();

    IChatDataProvider provideChatDataProvider();
}
