/*
 * Wraps a property-changed callback through a WeakReference, so registering the wrapper does not
 * keep the wrapped callback alive by itself.
 */
package co.galtefen.alsma.utils.binding;

import androidx.databinding.Observable;

import java.lang.ref.WeakReference;

public class WeakPropertyChangesCallback extends Observable.OnPropertyChangedCallback {

	private WeakReference<Observable.OnPropertyChangedCallback> mWeakReference;

	public WeakPropertyChangesCallback(Observable.OnPropertyChangedCallback observableProperty) {
		this.mWeakReference = new WeakReference<>(observableProperty);
	}

	@Override
	public void onPropertyChanged(Observable sender, int propertyId) {
		Observable.OnPropertyChangedCallback onPropertyChangedCallback = this.mWeakReference.get();
		// Once the wrapped callback has been collected, the next change notification unregisters
		// this wrapper from its sender and delivers nothing. The caller therefore has to hold a
		// strong reference for as long as updates are wanted.
		if (onPropertyChangedCallback == null) {
			sender.removeOnPropertyChangedCallback(this);
			return;
		}
		onPropertyChangedCallback.onPropertyChanged(sender, propertyId);
	}
}
