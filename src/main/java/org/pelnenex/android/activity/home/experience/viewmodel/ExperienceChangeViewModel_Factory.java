/*
 * Creates ExperienceChangeViewModel instances, each wired to an ExperienceChangeUseCase. get()
 * resolves the provider and passes the result to newInstance. The provider field is final, so the
 * factory keeps the use case source it was created with.
 */
package org.pelnenex.android.activity.home.experience.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.experience.usecase.ExperienceChangeUseCase;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ExperienceChangeViewModel_Factory implements Factory<ExperienceChangeViewModel> {
  private final Provider<ExperienceChangeUseCase> useCaseProvider;

  public ExperienceChangeViewModel_Factory(Provider<ExperienceChangeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ExperienceChangeViewModel get() {
    // Each view model gets a fresh lookup from the use case provider, with nothing reused between
    // calls.
    return newInstance(useCaseProvider.get());
  }

  public static ExperienceChangeViewModel_Factory create(
      Provider<ExperienceChangeUseCase> useCaseProvider) {
    return new ExperienceChangeViewModel_Factory(useCaseProvider);
  }

  public static ExperienceChangeViewModel newInstance(ExperienceChangeUseCase useCase) {
    return new ExperienceChangeViewModel(useCase);
  }
}
