package org.pelnenex.android.activity.symbol.sentiment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.sentiment.service.SentimentApiServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentNetworkModule_ProvideSentimentApiServiceFactory implements Factory<SentimentApiServiceV2> {
  private SentimentNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public SentimentApiServiceV2 get() {
    return provideSentimentApiService(module, builderProvider.get())
            ;
  }

  /**
   * Static entry for callers that already hold a module and a builder. The module's result is
   * passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SentimentApiServiceV2 provideSentimentApiService(
      SentimentNetworkModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideSentimentApiService(builder))
    ;
  }
}
