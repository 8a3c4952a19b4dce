/*
 * Supplies EmailVerificationUseCaseImpl to Dagger by resolving the NetworkStateHandler and
 * AccountsRepositoryV2 providers on each get call and handing both to newInstance, which calls the
 * constructor; no instance is kept between calls.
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
public final class EmailVerificationUseCaseImpl_Factory implements Factory<EmailVerificationUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<AccountsRepositoryV2> repositoryProvider;

  @Override
  public EmailVerificationUseCaseImpl get() {
    return newInstance(networkStateHandlerProvider.get(), repositoryProvider.get());
  }

  /**
   * Takes the network handler before the repository, the reverse of the referral use case factory,
   * to match this constructor's signature.
   */
  public static EmailVerificationUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      AccountsRepositoryV2 repository) {
    return new EmailVerificationUseCaseImpl(networkStateHandler, repository);
  }
}
