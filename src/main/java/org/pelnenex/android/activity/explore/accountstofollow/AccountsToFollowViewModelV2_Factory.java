/*
 * Builds AccountsToFollowViewModelV2 objects. get() takes one use case and one analytics object
 * from its providers and hands them to newInstance(), which calls the view model's constructor.
 */
package org.pelnenex.android.activity.explore.accountstofollow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.fragment.Discover.analytics.WhoToFollowAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsToFollowViewModelV2_Factory implements Factory<AccountsToFollowViewModelV2> {
  private Provider<AccountToFollowUseCaseV2> useCaseProvider;

  private Provider<WhoToFollowAnalytics> analyticsProvider;

  @Override
  public AccountsToFollowViewModelV2 get() {
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Each call returns a new view model built from the given values.
   */
  public static AccountsToFollowViewModelV2 newInstance(AccountToFollowUseCaseV2 useCase,
      WhoToFollowAnalytics analytics) {
    return new AccountsToFollowViewModelV2(useCase, analytics);
  }
}
