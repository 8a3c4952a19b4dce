/*
 * Supplies DefaultNewsLetterOptInUseCaseImpl instances to Dagger, wiring in an
 * OnboardingRepository taken from a stored provider. The constructor is private, so a factory can
 * only be obtained through create. get() then resolves the repository on each call and passes it
 * to newInstance, which calls the use case constructor.
 */
package org.pelnenex.android.activity.onboarding.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.onboarding.repository.OnboardingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultNewsLetterOptInUseCaseImpl_Factory implements Factory<DefaultNewsLetterOptInUseCaseImpl> {
  private Provider<OnboardingRepository> repositoryProvider;

  private DefaultNewsLetterOptInUseCaseImpl_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DefaultNewsLetterOptInUseCaseImpl_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new DefaultNewsLetterOptInUseCaseImpl_Factory(repositoryProvider);
  }

  @Override
  public DefaultNewsLetterOptInUseCaseImpl get() {
    // The repository is fetched at the moment get() runs, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static DefaultNewsLetterOptInUseCaseImpl newInstance(OnboardingRepository repository) {
    return new DefaultNewsLetterOptInUseCaseImpl(repository);
  }
}
