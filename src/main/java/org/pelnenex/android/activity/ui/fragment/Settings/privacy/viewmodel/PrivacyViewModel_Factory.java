/*
 * Builds PrivacyViewModel from a PrivacyUseCase provider. get fetches the use case and hands it to
 * newInstance, which calls the constructor directly.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyViewModel_Factory implements Factory<PrivacyViewModel> {
  private final Provider<PrivacyUseCase> useCaseProvider;

  public PrivacyViewModel_Factory(Provider<PrivacyUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PrivacyViewModel get() {
    // This factory caches nothing, so every get returns a new view model.
    return newInstance(useCaseProvider.get());
  }

  public static PrivacyViewModel newInstance(PrivacyUseCase useCase) {
    return new PrivacyViewModel(useCase);
  }
}
