/*
 * Supplies an EarningsCalendarServiceV2 to the dependency graph by having the module's
 * provideEarningsCalendarApiServiceV2 method build it from a Retrofit.Builder. Each get() call
 * takes a builder from builderProvider and passes it, with the stored module, to the static
 * method, which rejects a null result.
 */
package org.pelnenex.android.activity.earningscalendar.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EarningsCalendarNetworkModule_ProvideEarningsCalendarApiServiceV2Factory implements Factory<EarningsCalendarServiceV2> {
  // The module that holds the real provide method; this factory only forwards to it.
  private EarningsCalendarNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public EarningsCalendarNetworkModule_ProvideEarningsCalendarApiServiceV2Factory(
      EarningsCalendarNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public EarningsCalendarServiceV2 get() {
    // The builder is taken from the provider on each call, not at construction, so the provider's
    // scope decides whether calls share one builder.
    return provideEarningsCalendarApiServiceV2(module, builderProvider.get());
  }

  // Static form of get(). The module's result goes through Preconditions.checkNotNullFromProvides
  // before it is returned.
  public static EarningsCalendarServiceV2 provideEarningsCalendarApiServiceV2(
      EarningsCalendarNetworkModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideEarningsCalendarApiServiceV2(builder));
  }
}
