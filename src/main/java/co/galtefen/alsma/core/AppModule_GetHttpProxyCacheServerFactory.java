/*
 * Adapts AppModule.getHttpProxyCacheServer to the Factory interface. Each call to get() asks the
 * module for a new HttpProxyCacheServer and rejects a null result with a NullPointerException. The
 * static helpers either build this factory or call the module directly.
 */
package co.galtefen.alsma.core;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHttpProxyCacheServerFactory implements Factory<HttpProxyCacheServer> {
  private final AppModule module;

  public AppModule_GetHttpProxyCacheServerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpProxyCacheServer get() {
    return Preconditions.checkNotNull(
        module.getHttpProxyCacheServer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpProxyCacheServer> create(AppModule module) {
    return new AppModule_GetHttpProxyCacheServerFactory(module);
  }

  public static HttpProxyCacheServer proxyGetHttpProxyCacheServer(AppModule instance) {
    return instance.getHttpProxyCacheServer();
  }
}
