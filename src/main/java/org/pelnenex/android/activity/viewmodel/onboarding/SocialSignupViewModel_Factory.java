/*
 * Creates SocialSignupViewModel objects for Dagger from providers of InstallReferrerWrapper and
 * DefaultNewsLetterOptInUseCase. create stores both providers in a new factory, and each get
 * resolves both and passes them to newInstance, which runs the view model constructor.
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
public final class SocialSignupViewModel_Factory implements Factory<SocialSignupViewModel> {
  private Provider<InstallReferrerWrapper> wrapperProvider;

  private Provider<DefaultNewsLetterOptInUseCase> useCaseProvider;

  public SocialSignupViewModel_Factory(Provider<InstallReferrerWrapper> wrapperProvider,
      Provider<DefaultNewsLetterOptInUseCase> useCaseProvider) {
    this.wrapperProvider = wrapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static SocialSignupViewModel_Factory create(
      Provider<InstallReferrerWrapper> wrapperProvider,
      Provider<DefaultNewsLetterOptInUseCase> useCaseProvider) {
    return new SocialSignupViewModel_Factory(wrapperProvider, useCaseProvider);
  }

  @Override
  public SocialSignupViewModel get() {
    // Both providers are queried on every call, wrapper first, and this factory caches neither the
    // view model nor its dependencies.
    return newInstance(wrapperProvider.get(), useCaseProvider.get());
  }

  // Static entry point that skips the providers, for callers that already hold both dependencies.
  public static SocialSignupViewModel newInstance(InstallReferrerWrapper wrapper,
      DefaultNewsLetterOptInUseCase useCase) {
    return new SocialSignupViewModel(wrapper, useCase);
  }
}
