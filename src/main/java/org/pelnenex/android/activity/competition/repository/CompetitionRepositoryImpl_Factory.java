/*
 * Builds CompetitionRepositoryImpl objects for Dagger from two providers, one for
 * CompetitionService and one for SharedPreferenceHelper. The constructor or the static create
 * method hands both providers in once and keeps them in fields. Each get call then pulls a value
 * from each provider and passes the pair to newInstance, which calls the repository constructor
 * directly.
 */
package org.pelnenex.android.activity.competition.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.competition.service.CompetitionService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionRepositoryImpl_Factory implements Factory<CompetitionRepositoryImpl> {
  private Provider<CompetitionService> serviceProvider;

  private Provider<SharedPreferenceHelper> helperProvider;

  public CompetitionRepositoryImpl_Factory(Provider<CompetitionService> serviceProvider,
      Provider<SharedPreferenceHelper> helperProvider) {
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static CompetitionRepositoryImpl_Factory create(
      Provider<CompetitionService> serviceProvider,
      Provider<SharedPreferenceHelper> helperProvider) {
    return new CompetitionRepositoryImpl_Factory(serviceProvider, helperProvider);
  }

  @Override
  public CompetitionRepositoryImpl get() {
    // The service is resolved before the helper, matching the constructor's argument order. A new
    // repository is built on every call, because this factory caches nothing itself.
    return newInstance(serviceProvider.get(), helperProvider.get());
  }

  public static CompetitionRepositoryImpl newInstance(CompetitionService service,
      SharedPreferenceHelper helper) {
    return new CompetitionRepositoryImpl(service, helper);
  }
}
