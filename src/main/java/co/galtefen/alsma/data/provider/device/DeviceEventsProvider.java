/*
 * Relays app delegate registration and removal as two hot event streams: register and unregister
 * push the delegate into separate PublishSubjects, and delegateAdded and delegateRemoved expose
 * them through share().
 */
package co.galtefen.alsma.data.provider.device;

import co.galtefen.alsma.interactor.IDeviceEventsProvider;
import co.galtefen.alsma.presentation.app_delegates.IAppDelegate;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DeviceEventsProvider implements IDeviceEventsProvider {

	/**
	 * PublishSubject keeps no history, so subscribers see only delegates registered after they
	 * subscribe.
	 */
	private final PublishSubject<IAppDelegate> mDelegatesSubject = PublishSubject.create();
	private final PublishSubject<IAppDelegate> mDelegatesRemovalSubject = PublishSubject.create();

	@Override
	public void registerAppDelegate(IAppDelegate delegate) {
		mDelegatesSubject.onNext(delegate);
	}

	@Override
	public void unregisterAppDelegate(IAppDelegate delegate) {
		mDelegatesRemovalSubject.onNext(delegate);
	}

	@Override
	public Observable<IAppDelegate> delegateAdded() {
		return mDelegatesSubject.share();
	}

	@Override
	public Observable<IAppDelegate> delegateRemoved() {
		return mDelegatesRemovalSubject.share();
	}
}
