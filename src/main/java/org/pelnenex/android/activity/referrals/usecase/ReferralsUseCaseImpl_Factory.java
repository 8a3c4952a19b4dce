/*
 * Supplies ReferralsUseCaseImpl objects for Dagger, built on top of a ReferralsRepository that is
 * taken from a provider on every get call.
 */
package org.pelnenex.android.activity.referrals.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.referrals.repository.ReferralsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralsUseCaseImpl_Factory implements Factory<ReferralsUseCaseImpl> {
  private Provider<ReferralsRepository> referralsRepositoryProvider;

  @Override
  public ReferralsUseCaseImpl get() {
    // The repository comes through the ReferralsRepository type, so whichever binding the provider
    // supplies is what the use case receives.
    return newInstance(referralsRepositoryProvider.get());
  }

  public static ReferralsUseCaseImpl newInstance(ReferralsRepository referralsRepository) {
    return new ReferralsUseCaseImpl(referralsRepository);
  }
}
