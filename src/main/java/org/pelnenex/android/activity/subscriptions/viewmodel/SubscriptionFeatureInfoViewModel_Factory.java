/*
 * Builds SubscriptionFeatureInfoViewModel for dependency injection from a single feature-info use
 * case. The factory keeps a provider for that use case; get() resolves it and passes the result to
 * newInstance, which calls the view-model constructor.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.subscriptions.usecase.SubscriptionFeatureInfoUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFeatureInfoViewModel_Factory implements Factory<SubscriptionFeatureInfoViewModel> {
  private Provider<SubscriptionFeatureInfoUseCase> useCaseProvider;

  public SubscriptionFeatureInfoViewModel_Factory(Provider<SubscriptionFeatureInfoUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Static equivalent of the constructor; it wraps the provider without resolving it.
   */
  public static SubscriptionFeatureInfoViewModel_Factory create(Provider<SubscriptionFeatureInfoUseCase> useCaseProvider) {
    return new SubscriptionFeatureInfoViewModel_Factory(useCaseProvider);
  }

  @Override
  public SubscriptionFeatureInfoViewModel get() {
    // The use case is resolved from the provider on every call, and each call builds a new view
    // model.
    return newInstance(useCaseProvider.get());
  }

  public static SubscriptionFeatureInfoViewModel newInstance(SubscriptionFeatureInfoUseCase useCase) {
    return new SubscriptionFeatureInfoViewModel(useCase);
  }
}
