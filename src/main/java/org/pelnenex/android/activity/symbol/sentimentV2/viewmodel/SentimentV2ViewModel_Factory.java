/*
 * Builds SentimentV2ViewModel objects from a SentimentUseCaseV2 and a SentimentAnalytics. get
 * resolves both providers, use case first, and passes the values to newInstance, which calls the
 * view model constructor. create and the public constructor both just store the two providers.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalytics;
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SentimentV2ViewModel_Factory implements Factory<SentimentV2ViewModel> {
  private Provider<SentimentUseCaseV2> useCaseProvider;

  private Provider<SentimentAnalytics> analyticsProvider;

  public SentimentV2ViewModel_Factory(Provider<SentimentUseCaseV2> useCaseProvider,
      Provider<SentimentAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SentimentV2ViewModel_Factory create(Provider<SentimentUseCaseV2> useCaseProvider,
      Provider<SentimentAnalytics> analyticsProvider) {
    return new SentimentV2ViewModel_Factory(useCaseProvider, analyticsProvider);
  }

  @Override
  public SentimentV2ViewModel get() {
    // Both providers are resolved on every call, so each get yields a new view model built from
    // whatever those providers currently return.
    return newInstance(useCaseProvider.get(), analyticsProvider.get());
  }

  public static SentimentV2ViewModel newInstance(SentimentUseCaseV2 useCase,
      SentimentAnalytics analytics) {
    return new SentimentV2ViewModel(useCase, analytics);
  }
}
