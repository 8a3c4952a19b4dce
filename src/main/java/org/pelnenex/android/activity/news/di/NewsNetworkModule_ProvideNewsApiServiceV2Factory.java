/*
 * Supplies NewsApiServiceV2 by delegating to NewsNetworkModule.provideNewsApiServiceV2. The
 * factory keeps the module instance and a Retrofit.Builder provider. get() pulls a builder and
 * passes it, with the module, to the static provideNewsApiServiceV2.
 */
package org.pelnenex.android.activity.news.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.news.service.NewsApiServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsNetworkModule_ProvideNewsApiServiceV2Factory implements Factory<NewsApiServiceV2> {
  private NewsNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NewsNetworkModule_ProvideNewsApiServiceV2Factory(NewsNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static NewsNetworkModule_ProvideNewsApiServiceV2Factory create(NewsNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NewsNetworkModule_ProvideNewsApiServiceV2Factory(module, retrofitBuilderProvider);
  }

  @Override
  public NewsApiServiceV2 get() {
    // The builder provider and the module method are both called again on each get(), so every
    // call may yield a different service object.
    return provideNewsApiServiceV2(module, retrofitBuilderProvider.get());
  }

  /**
   * Usable without a factory instance when module and builder are already at hand. A null result
   * fails with NullPointerException here instead of reaching the caller.
   */
  public static NewsApiServiceV2 provideNewsApiServiceV2(NewsNetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    // The V2 service comes from the module's provideNewsApiServiceV2. Its result is passed through
    // Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApiServiceV2(retrofitBuilder));
  }
}
