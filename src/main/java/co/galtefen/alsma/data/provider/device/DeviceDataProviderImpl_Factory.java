/*
 * Builds a new DeviceDataProviderImpl on each get() call, taking the Application from the injected
 * provider at that moment rather than when the factory is created; create() is a static shortcut
 * for the constructor.
 */
package co.galtefen.alsma.data.provider.device;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDataProviderImpl_Factory implements Factory<DeviceDataProviderImpl> {
  private final Provider<Application> applicationProvider;

  public DeviceDataProviderImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceDataProviderImpl get() {
    return new DeviceDataProviderImpl(applicationProvider.get());
  }

  public static Factory<DeviceDataProviderImpl> create(Provider<Application> applicationProvider) {
    return new DeviceDataProviderImpl_Factory(applicationProvider);
  }
}
