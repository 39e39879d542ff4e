/*
 * Thin facade that forwards app delegate registration and removal to an injected
 * IDeviceEventsProvider and exposes that provider's stream of added delegates; it keeps no state
 * besides the provider.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.presentation.app_delegates.IAppDelegate;

import javax.inject.Inject;

import rx.Observable;

public class DeviceEventsInteractor {

    private final IDeviceEventsProvider mEventsProvider;

    @Inject
    public DeviceEventsInteractor(IDeviceEventsProvider deviceEventsProvider) {
        mEventsProvider = deviceEventsProvider;
    }

    public void registerAppDelegate(IAppDelegate delegate) {
        mEventsProvider.registerAppDelegate(delegate);
    }

    public void unregisterAppDelegate(IAppDelegate delegate) {
        mEventsProvider.unregisterAppDelegate(delegate);
    }

    public Observable<IAppDelegate> appDelegatesListener() {
        return mEventsProvider.delegateAdded();
    }

}
