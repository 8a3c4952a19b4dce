/*
 * Produces the LinkShorteningApiService by giving a Retrofit.Builder to the LinkShortNetworkModule
 * instance supplied at construction. The factory keeps the module object itself because
 * provideLinkShorteningApiService is an instance method on it. Each get() fetches a builder and
 * calls the static helper. A null from the module fails there instead of reaching callers.
 */
package org.pelnenex.android.activity.linkshort.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.linkshort.service.LinkShorteningApiService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkShortNetworkModule_ProvideLinkShorteningApiServiceFactory implements Factory<LinkShorteningApiService> {
  /**
   * The same module instance serves every get() call; only the builder is fetched anew each time.
   */
  private final LinkShortNetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public LinkShortNetworkModule_ProvideLinkShorteningApiServiceFactory(LinkShortNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LinkShorteningApiService get() {
    // Resolves the builder first, then asks the module to build the service from it.
    return provideLinkShorteningApiService(module, builderProvider.get());
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static LinkShorteningApiService provideLinkShorteningApiService(
      LinkShortNetworkModule instance, Retrofit.Builder builder) {
    // A null result makes this call throw rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideLinkShorteningApiService(builder));
  }
}
