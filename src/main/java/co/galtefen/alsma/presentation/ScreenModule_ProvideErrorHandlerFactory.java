/*
 * Dagger factory that supplies an ErrorHandler by delegating to the ScreenModule it is built with.
 * It rejects a null result at runtime.
 */
package co.galtefen.alsma.presentation;

import co.galtefen.alsma.presentation.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {

  private final ScreenModule module;

  public ScreenModule_ProvideErrorHandlerFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    // provideErrorHandler is called on every get() call, so no instance is cached at this level. A
    // null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorHandler> create(ScreenModule module) {
    return new ScreenModule_ProvideErrorHandlerFactory(module);
  }

  /**
   * Calls the module method directly, without the null check that get() applies.
   */
  public static ErrorHandler proxyProvideErrorHandler(ScreenModule instance) {
    return instance.provideErrorHandler();
  }
}
