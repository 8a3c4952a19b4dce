/*
 * Dagger factory that wraps the app's Gson in a Retrofit GsonConverterFactory through
 * NetworkModule's singleton INSTANCE. create or the constructor stores the Gson provider, and each
 * get reads that provider and delegates to the static method.
 */
package org.pelnenex.android.activity.network.v2.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  @Override
  public GsonConverterFactory get() {
    // The provider is read on every call, so the converter is built around whichever Gson it
    // returns at that moment.
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    // The supplied Gson, including any type adapters registered on it, decides how response bodies
    // become model objects. A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
