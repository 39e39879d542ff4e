/*
 * Dagger Factory that builds a new DeviceEventsInteractor on each get call, pulling the event
 * provider from its Provider at that moment, so any reuse depends on how that Provider is scoped.
 */
package co.galtefen.alsma.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceEventsInteractor_Factory implements Factory<DeviceEventsInteractor> {
  private final Provider<IDeviceEventsProvider> deviceEventsProvider;

  public DeviceEventsInteractor_Factory(Provider<IDeviceEventsProvider> deviceEventsProvider) {
    this.deviceEventsProvider = deviceEventsProvider;
  }

  @Override
  public DeviceEventsInteractor get() {
    return new DeviceEventsInteractor(deviceEventsProvider.get());
  }

  public static Factory<DeviceEventsInteractor> create(Provider<IDeviceEventsProvider> deviceEventsProvider) {
    return new DeviceEventsInteractor_Factory(deviceEventsProvider);
  }
}
