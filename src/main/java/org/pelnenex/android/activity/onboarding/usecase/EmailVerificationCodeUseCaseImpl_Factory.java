/*
 * Dagger factory for EmailVerificationCodeUseCaseImpl, which needs a NetworkStateHandler and an
 * AccountsRepositoryV2. create or the public constructor stores both providers. get() resolves
 * them and passes them to newInstance. newInstance's argument order must match the use case
 * constructor: network handler first, accounts repository second.
 */
package org.pelnenex.android.activity.onboarding.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailVerificationCodeUseCaseImpl_Factory implements Factory<EmailVerificationCodeUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<AccountsRepositoryV2> accountsRepositoryProvider;

  public EmailVerificationCodeUseCaseImpl_Factory(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<AccountsRepositoryV2> accountsRepositoryProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static EmailVerificationCodeUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<AccountsRepositoryV2> accountsRepositoryProvider) {
    return new EmailVerificationCodeUseCaseImpl_Factory(networkStateHandlerProvider, accountsRepositoryProvider);
  }

  @Override
  public EmailVerificationCodeUseCaseImpl get() {
    // Both providers are queried on every call, in field order, and the results go straight into a
    // newly constructed use case; a provider that throws stops construction before the constructor
    // runs.
    return newInstance(networkStateHandlerProvider.get(), accountsRepositoryProvider.get());
  }

  public static EmailVerificationCodeUseCaseImpl newInstance(
      NetworkStateHandler networkStateHandler, AccountsRepositoryV2 accountsRepositoryV2) {
    return new EmailVerificationCodeUseCaseImpl(networkStateHandler, accountsRepositoryV2);
  }
}
