/*
 * Supplies the Retrofit.Builder qualified as EarningsCallTranscriptRetrofitBuilder, which the
 * NetworkModule object builds from an OkHttpClient and an EarningsCallTranscriptInterceptor.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.pelnenex.android.activity.network.v2.interceptors.EarningsCallTranscriptInterceptor;

import retrofit2.Retrofit;

/**
 * No GsonConverterFactory is passed here, unlike the base and authorised builders;
 * provideTranscriptRetrofitBuilder receives only the client and the transcript interceptor.
 */
@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.EarningsCallTranscriptRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvideTranscriptRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private Provider<OkHttpClient> clientProvider;

  /**
   * That interceptor replaces the Accept header with text/plain, to match the plain-text
   * transcripts this builder reads.
   */
  private Provider<EarningsCallTranscriptInterceptor> interceptorProvider;

  @Override
  public Retrofit.Builder get() {
    // Both providers are resolved on each call, client first, so this factory keeps no builder of
    // its own.
    return provideTranscriptRetrofitBuilder(clientProvider.get(), interceptorProvider.get());
  }

  public static Retrofit.Builder provideTranscriptRetrofitBuilder(OkHttpClient client,
      EarningsCallTranscriptInterceptor interceptor) {
    // Called through NetworkModule.INSTANCE; a null builder from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTranscriptRetrofitBuilder(client, interceptor));
  }
}
