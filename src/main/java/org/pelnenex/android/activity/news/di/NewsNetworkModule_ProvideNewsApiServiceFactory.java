/*
 * Supplies NewsApiService by delegating to NewsNetworkModule.provideNewsApiService. The factory
 * holds the module instance and a Retrofit.Builder provider. get() pulls a builder and passes it,
 * with the module, to the static provideNewsApiService.
 */
package org.pelnenex.android.activity.news.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.news.service.NewsApiService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsNetworkModule_ProvideNewsApiServiceFactory implements Factory<NewsApiService> {
  private NewsNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NewsNetworkModule_ProvideNewsApiServiceFactory(NewsNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static NewsNetworkModule_ProvideNewsApiServiceFactory create(NewsNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NewsNetworkModule_ProvideNewsApiServiceFactory(module, retrofitBuilderProvider);
  }

  @Override
  public NewsApiService get() {
    // A builder is fetched and the module method runs again on every call, so nothing here caches
    // the service.
    return provideNewsApiService(module, retrofitBuilderProvider.get());
  }

  /**
   * Static so callers holding a module and a builder can get the service without a factory. A null
   * from the module raises NullPointerException here rather than later where the service is used.
   */
  public static NewsApiService provideNewsApiService(NewsNetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    // The service comes from the module's provideNewsApiService. Its result is passed through
    // Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApiService(retrofitBuilder));
  }
}
