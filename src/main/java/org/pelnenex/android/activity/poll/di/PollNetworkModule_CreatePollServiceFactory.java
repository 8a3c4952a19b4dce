/*
 * Supplies PollService to Dagger by delegating to PollNetworkModule.createPollService with a
 * Retrofit.Builder and a Gson taken from providers. create builds the factory around a module
 * instance and the two providers, and get() resolves the providers on each call. The static
 * createPollService invokes the module method and rejects a null result.
 */
package org.pelnenex.android.activity.poll.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.poll.service.PollService;

import retrofit2.Retrofit;

/**
 * The scope annotation records singleton scope as metadata only; get() itself calls the module
 * every time and keeps no cached PollService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PollNetworkModule_CreatePollServiceFactory implements Factory<PollService> {
  private PollNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<Gson> gsonProvider;

  private PollNetworkModule_CreatePollServiceFactory(PollNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PollService get() {
    return createPollService(module, retrofitBuilderProvider.get(), gsonProvider.get());
  }

  public static PollNetworkModule_CreatePollServiceFactory create(PollNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<Gson> gsonProvider) {
    return new PollNetworkModule_CreatePollServiceFactory(module, retrofitBuilderProvider, gsonProvider);
  }

  public static PollService createPollService(PollNetworkModule instance, Retrofit.Builder retrofitBuilder,
      Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createPollService(retrofitBuilder, gson));
  }
}
