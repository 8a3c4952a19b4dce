/*
 * Supplies AccountReferralUseCaseImpl to Dagger by reading an AccountsRepositoryV2 and a
 * NetworkStateHandler from its two provider fields on each get call and passing them to the
 * constructor through newInstance. Nothing is cached, so every call builds a new use case.
 */
package org.pelnenex.android.activity.account.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AccountReferralUseCaseImpl_Factory implements Factory<AccountReferralUseCaseImpl> {
  private Provider<AccountsRepositoryV2> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  @Override
  public AccountReferralUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get());
  }

  /**
   * The argument order follows the constructor: repository first, then the network handler.
   */
  public static AccountReferralUseCaseImpl newInstance(AccountsRepositoryV2 repository,
      NetworkStateHandler networkStateHandler) {
    return new AccountReferralUseCaseImpl(repository, networkStateHandler);
  }
}
