/*
 * Supplies ReferralPagingRepoImpl objects for Dagger. get pulls an AccountReferralUseCase from its
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package org.pelnenex.android.activity.referrals.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.usecase.AccountReferralUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralPagingRepoImpl_Factory implements Factory<ReferralPagingRepoImpl> {
  private Provider<AccountReferralUseCase> accountReferralUseCaseProvider;

  @Override
  public ReferralPagingRepoImpl get() {
    // Each call asks the provider again and returns a new repository, so any sharing of instances
    // depends on the provider.
    return newInstance(accountReferralUseCaseProvider.get());
  }

  public static ReferralPagingRepoImpl newInstance(
      AccountReferralUseCase accountReferralUseCase) {
    return new ReferralPagingRepoImpl(accountReferralUseCase);
  }
}
