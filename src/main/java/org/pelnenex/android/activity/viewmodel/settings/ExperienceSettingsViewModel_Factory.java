/*
 * Builds ExperienceSettingsViewModel objects for Dagger from a TrendingUseCase provider: create
 * wraps the provider in a factory, and get resolves it on every call and passes the use case to
 * newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.viewmodel.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.trending.usecase.TrendingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperienceSettingsViewModel_Factory implements Factory<ExperienceSettingsViewModel> {
  private Provider<TrendingUseCase> useCaseProvider;

  public ExperienceSettingsViewModel_Factory(Provider<TrendingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ExperienceSettingsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ExperienceSettingsViewModel_Factory create(
      Provider<TrendingUseCase> useCaseProvider) {
    return new ExperienceSettingsViewModel_Factory(useCaseProvider);
  }

  // Constructs the view model directly from an already resolved use case, bypassing the provider.
  public static ExperienceSettingsViewModel newInstance(TrendingUseCase trendingUseCase) {
    return new ExperienceSettingsViewModel(trendingUseCase);
  }
}
