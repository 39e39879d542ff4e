/*
 * Contract for registering and unregistering app delegates, with observable streams that report
 * delegates as they are added or removed.
 */
package co.galtefen.alsma.interactor;

import co.galtefen.alsma.presentation.app_delegates.IAppDelegate;

import rx.Observable;

public interface IDeviceEventsProvider {

    void registerAppDelegate(IAppDelegate delegate);
    void unregisterAppDelegate(IAppDelegate delegate);

    Observable<IAppDelegate> delegateAdded();
    Observable<IAppDelegate> delegateRemoved();

}
