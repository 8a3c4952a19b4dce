/*
 * Builds AccountsToFollowViewModel objects for Dagger: create wraps a provider of the use case in
 * a factory, and each get call draws a use case from that provider and passes it to newInstance,
 * which runs the view model constructor.
 */
package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.user.accountstofollow.usecase.AccountToFollowUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsToFollowViewModel_Factory implements Factory<AccountsToFollowViewModel> {
  // Kept as a provider rather than a resolved use case, so the dependency is fetched when get is
  // called, not when the factory is built.
  private Provider<AccountToFollowUseCase> useCaseProvider;

  public AccountsToFollowViewModel_Factory(Provider<AccountToFollowUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static AccountsToFollowViewModel_Factory create(
      Provider<AccountToFollowUseCase> useCaseProvider) {
    return new AccountsToFollowViewModel_Factory(useCaseProvider);
  }

  @Override
  public AccountsToFollowViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static AccountsToFollowViewModel newInstance(AccountToFollowUseCase useCase) {
    return new AccountsToFollowViewModel(useCase);
  }
}
