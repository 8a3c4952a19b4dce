/*
 * Turns SentimentNetworkModule's provideSentimentApiService method into a Dagger Factory for
 * SentimentApiServiceV2. get() resolves a Retrofit.Builder from its provider and passes it,
 * together with the stored module instance, to newInstance. newInstance calls the module method
 * and rejects a null result.
 */
package org.pelnenex.android.activity.symbol.sentiment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.sentiment.service.SentimentApiServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentNetworkModule_ProvideSentimentApiServiceV2Factory implements Factory<SentimentApiServiceV2> {
  /**
   * Instance method calls need a module object, unlike static provides methods, so the factory
   * keeps the SentimentNetworkModule itself.
   */
  private SentimentNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  @Override
  public SentimentApiServiceV2 get() {
    return newInstance(module, retrofitBuilderProvider.get());
  }

  public static SentimentApiServiceV2 newInstance(SentimentNetworkModule module,
      Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing service fails here instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideSentimentApiService(retrofitBuilder));
  }
}
