/*
 * Wraps AppModule.provideJobCreator as a Factory. get() calls the module, which builds an
 * AppJobCreator for the Application, and rejects a null result with a NullPointerException.
 */
package co.galtefen.alsma.core;

import com.evernote.android.job.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideJobCreatorFactory implements Factory<JobCreator> {
  private final AppModule module;

  public AppModule_ProvideJobCreatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public JobCreator get() {
    return Preconditions.checkNotNull(
        module.provideJobCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobCreator> create(AppModule module) {
    return new AppModule_ProvideJobCreatorFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static JobCreator proxyProvideJobCreator(AppModule instance) {
    return instance.provideJobCreator();
  }
}
