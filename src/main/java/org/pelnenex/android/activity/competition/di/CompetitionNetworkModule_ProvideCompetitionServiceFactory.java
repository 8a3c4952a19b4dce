/*
 * Supplies the CompetitionService by passing a Retrofit.Builder from its provider to the provide
 * method of a held CompetitionNetworkModule instance; create and the constructor bind that module
 * and provider once, and get repeats the lookup on every call.
 */
package org.pelnenex.android.activity.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.competition.service.CompetitionService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionNetworkModule_ProvideCompetitionServiceFactory implements Factory<CompetitionService> {
  /**
   * Unlike the room factories, which call a module singleton, this one needs the module object it
   * was built with.
   */
  private CompetitionNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public CompetitionNetworkModule_ProvideCompetitionServiceFactory(CompetitionNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static CompetitionNetworkModule_ProvideCompetitionServiceFactory create(
      CompetitionNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new CompetitionNetworkModule_ProvideCompetitionServiceFactory(module, builderProvider);
  }

  @Override
  public CompetitionService get() {
    return provideCompetitionService(module, builderProvider.get());
  }

  public static CompetitionService provideCompetitionService(CompetitionNetworkModule instance,
      Retrofit.Builder builder) {
    // A null service from the module fails here immediately instead of surfacing at a later call
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideCompetitionService(builder));
  }
}
