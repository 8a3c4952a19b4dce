/*
 * Builds the Retrofit.Builder bound under the LinkShortTokenRetrofitBuilder qualifier. get() pulls
 * an OkHttpClient, a Gson converter factory and the short-token interceptor from their providers.
 * It passes them to NetworkModule.INSTANCE and null-checks the builder before returning it.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import org.pelnenex.android.activity.network.v2.interceptors.LinkShortTokenInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.LinkShortTokenRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvideLinkRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private Provider<OkHttpClient> clientProvider;

  private Provider<GsonConverterFactory> factoryProvider;

  private Provider<LinkShortTokenInterceptor> interceptorProvider;

  @Override
  public Retrofit.Builder get() {
    // The providers are resolved left to right, client first, on every call.
    return provideLinkRetrofitBuilder(clientProvider.get(), factoryProvider.get(), interceptorProvider.get());
  }

  public static Retrofit.Builder provideLinkRetrofitBuilder(OkHttpClient client,
      GsonConverterFactory factory, LinkShortTokenInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLinkRetrofitBuilder(client, factory, interceptor));
  }
}
