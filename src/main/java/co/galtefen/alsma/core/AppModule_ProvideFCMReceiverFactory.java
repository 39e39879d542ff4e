/*
 * Supplies IFCMReceiver the same way as the provider binding. get() resolves an FCMController and
 * passes it to AppModule.provideFCMReceiver, which hands the same object back typed as the
 * receiver interface. It throws a NullPointerException if the result is null.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.provider.fcm.FCMController;
import co.galtefen.alsma.data.provider.fcm.IFCMReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFCMReceiverFactory implements Factory<IFCMReceiver> {
  private final AppModule module;

  /**
   * When this provider yields the scoped controller, calls made through IFCMReceiver and through
   * IFCMProvider reach one FCMController instance.
   */
  private final Provider<FCMController> fcmControllerProvider;

  public AppModule_ProvideFCMReceiverFactory(
      AppModule module, Provider<FCMController> fcmControllerProvider) {
    this.module = module;
    this.fcmControllerProvider = fcmControllerProvider;
  }

  @Override
  public IFCMReceiver get() {
    return Preconditions.checkNotNull(
        module.provideFCMReceiver(fcmControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFCMReceiver> create(
      AppModule module, Provider<FCMController> fcmControllerProvider) {
    return new AppModule_ProvideFCMReceiverFactory(module, fcmControllerProvider);
  }

  /**
   * Performs no cast and no check; the controller passed in is itself the result.
   */
  public static IFCMReceiver proxyProvideFCMReceiver(AppModule instance, FCMController fcmController) {
    return instance.provideFCMReceiver(fcmController);
  }
}
