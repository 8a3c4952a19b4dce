/*
 * Builds SignupViewModel objects for Dagger from two providers, one for InstallReferrerWrapper and
 * one for DefaultNewsLetterOptInUseCase. create stores both in a new factory, and each get call
 * resolves both providers and hands the results to newInstance, which calls the view model
 * constructor.
 */
package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.onboarding.usecase.DefaultNewsLetterOptInUseCase;
import org.pelnenex.android.activity.referrals.repository.InstallReferrerWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private Provider<InstallReferrerWrapper> wrapperProvider;

  private Provider<DefaultNewsLetterOptInUseCase> useCaseProvider;

  public SignupViewModel_Factory(Provider<InstallReferrerWrapper> wrapperProvider,
      Provider<DefaultNewsLetterOptInUseCase> useCaseProvider) {
    this.wrapperProvider = wrapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static SignupViewModel_Factory create(Provider<InstallReferrerWrapper> wrapperProvider,
      Provider<DefaultNewsLetterOptInUseCase> useCaseProvider) {
    return new SignupViewModel_Factory(wrapperProvider, useCaseProvider);
  }

  @Override
  public SignupViewModel get() {
    // Providers are resolved in argument order, wrapper before use case, and again on every call,
    // so each get builds a new view model.
    return newInstance(wrapperProvider.get(), useCaseProvider.get());
  }

  public static SignupViewModel newInstance(InstallReferrerWrapper wrapper,
      DefaultNewsLetterOptInUseCase useCase) {
    return new SignupViewModel(wrapper, useCase);
  }
}
