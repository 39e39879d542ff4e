/*
 * Fills the three injected fields of App from providers supplied by the component. injectMembers
 * sets all three in one pass, while each static inject method sets a single field from the
 * provider it is given. Both paths resolve the controller and the color resources at once, but
 * hand the image URL provider over as a lazy handle.
 */
package co.galtefen.alsma.core;

import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.resources.IColorResources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppController> mAppControllerProvider;

  private final Provider<FileUrProvider> mImageUrlProvider;

  private final Provider<IColorResources> mColorResourcesProvider;

  public App_MembersInjector(
      Provider<AppController> mAppControllerProvider,
      Provider<FileUrProvider> mImageUrlProvider,
      Provider<IColorResources> mColorResourcesProvider) {
    this.mAppControllerProvider = mAppControllerProvider;
    this.mImageUrlProvider = mImageUrlProvider;
    this.mColorResourcesProvider = mColorResourcesProvider;
  }

  public static MembersInjector<App> create(
      Provider<AppController> mAppControllerProvider,
      Provider<FileUrProvider> mImageUrlProvider,
      Provider<IColorResources> mColorResourcesProvider) {
      return new App_MembersInjector(
          mAppControllerProvider, mImageUrlProvider, mColorResourcesProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Checked before any provider is queried, so a null target does not cause any provider to
    // create an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppController = mAppControllerProvider.get();
    // Wrapped in DoubleCheck.lazy, so the FileUrProvider is not resolved until App first calls get
    // on the field. Later calls return that same instance.
    instance.mImageUrlProvider = DoubleCheck.lazy(mImageUrlProvider);
    instance.mColorResources = mColorResourcesProvider.get();
  }

  public static void injectMAppController(
      App instance, Provider<AppController> mAppControllerProvider) {
    instance.mAppController = mAppControllerProvider.get();
  }

  public static void injectMImageUrlProvider(
      App instance, Provider<FileUrProvider> mImageUrlProvider) {
    instance.mImageUrlProvider = DoubleCheck.lazy(mImageUrlProvider);
  }

  public static void injectMColorResources(
      App instance, Provider<IColorResources> mColorResourcesProvider) {
    instance.mColorResources = mColorResourcesProvider.get();
  }
}
