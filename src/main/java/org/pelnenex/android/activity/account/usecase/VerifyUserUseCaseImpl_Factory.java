/*
 * Supplies VerifyUserUseCaseImpl to Dagger by pulling the NetworkStateHandler and
 * AccountsRepositoryV2 from their providers on every get call and building a new use case through
 * newInstance each time.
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
public final class VerifyUserUseCaseImpl_Factory implements Factory<VerifyUserUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<AccountsRepositoryV2> repositoryProvider;

  @Override
  public VerifyUserUseCaseImpl get() {
    return newInstance(networkStateHandlerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static so a caller that already holds both dependencies can construct the use case without
   * providers; the parameter order must match the constructor.
   */
  public static VerifyUserUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      AccountsRepositoryV2 repository) {
    return new VerifyUserUseCaseImpl(networkStateHandler, repository);
  }
}
