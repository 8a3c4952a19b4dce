/*
 * Supplies the Retrofit.Builder qualified as BaseRetrofitBuilder, which the NetworkModule object
 * builds from an OkHttpClient and a Gson converter factory.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This base builder takes no interceptor, unlike the authorised and transcript builders; the
 * module method it calls is provideRetrofitBuilder.
 */
@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.network.v2.di.BaseRetrofitBuilder")
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  /**
   * Asked again on every get(); whether it hands out a shared client depends on its binding.
   */
  private Provider<OkHttpClient> clientProvider;

  private Provider<GsonConverterFactory> factoryProvider;

  @Override
  public Retrofit.Builder get() {
    // The client comes first and the converter factory second, matching the module method's
    // parameters.
    return provideRetrofitBuilder(clientProvider.get(), factoryProvider.get());
  }

  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, GsonConverterFactory factory) {
    // NetworkModule is reached through INSTANCE, so no module instance is held; a null builder
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitBuilder(client, factory));
  }
}
