/*
 * Supplies an EarningsCallTranscriptService by handing a Retrofit.Builder from a provider to
 * EarningsCallNetworkModule. get() reads the builder provider and passes the builder, with the
 * stored module, to the static provideEarningsCallTranscriptService. That static method is the
 * single place where the module call happens and its result is checked.
 */
package org.pelnenex.android.activity.earningscall.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.service.EarningsCallTranscriptService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallNetworkModule_ProvideEarningsCallTranscriptServiceFactory implements Factory<EarningsCallTranscriptService> {
  private EarningsCallNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  // The constructor is private, so instances come only from create().
  private EarningsCallNetworkModule_ProvideEarningsCallTranscriptServiceFactory(
      EarningsCallNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static EarningsCallNetworkModule_ProvideEarningsCallTranscriptServiceFactory create(
      EarningsCallNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new EarningsCallNetworkModule_ProvideEarningsCallTranscriptServiceFactory(module, builderProvider);
  }

  @Override
  public EarningsCallTranscriptService get() {
    return provideEarningsCallTranscriptService(module, builderProvider.get());
  }

  public static EarningsCallTranscriptService provideEarningsCallTranscriptService(
      EarningsCallNetworkModule instance, Retrofit.Builder builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service is never handed to a dependent class.
    return Preconditions.checkNotNullFromProvides(instance.provideEarningsCallTranscriptService(builder));
  }
}
