/*
 * Builds SymbolSentimentViewModel from a SentimentUseCaseV2 and a SentimentAnalytics. The
 * component calls create with one provider for each, and each get() resolves both and passes them
 * to newInstance, which calls the constructor. SentimentAnalytics is requested as an interface, so
 * the bound implementation, such as SentimentAnalyticsImpl, is injected.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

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
public final class SymbolSentimentViewModel_Factory implements Factory<SymbolSentimentViewModel> {
  /**
   * The use case comes from the sentimentV2 package, while analytics comes from the sentiment
   * package. Changes to either interface affect this factory.
   */
  private Provider<SentimentUseCaseV2> sentimentUseCaseV2Provider;

  private Provider<SentimentAnalytics> sentimentAnalyticsProvider;

  /**
   * Parameter order, use case first and then analytics, matches create, get() and the ViewModel
   * constructor.
   */
  public SymbolSentimentViewModel_Factory(Provider<SentimentUseCaseV2> sentimentUseCaseV2Provider,
      Provider<SentimentAnalytics> sentimentAnalyticsProvider) {
    this.sentimentUseCaseV2Provider = sentimentUseCaseV2Provider;
    this.sentimentAnalyticsProvider = sentimentAnalyticsProvider;
  }

  /**
   * Static entry point that forwards both providers unchanged.
   */
  public static SymbolSentimentViewModel_Factory create(
      Provider<SentimentUseCaseV2> sentimentUseCaseV2Provider,
      Provider<SentimentAnalytics> sentimentAnalyticsProvider) {
    return new SymbolSentimentViewModel_Factory(sentimentUseCaseV2Provider, sentimentAnalyticsProvider);
  }

  @Override
  public SymbolSentimentViewModel get() {
    // Left-to-right evaluation resolves the use case before the analytics, and every call returns
    // a new ViewModel.
    return newInstance(sentimentUseCaseV2Provider.get(), sentimentAnalyticsProvider.get());
  }

  /**
   * Builds the ViewModel from ready values, skipping the providers.
   */
  public static SymbolSentimentViewModel newInstance(SentimentUseCaseV2 sentimentUseCaseV2,
      SentimentAnalytics sentimentAnalytics) {
    return new SymbolSentimentViewModel(sentimentUseCaseV2, sentimentAnalytics);
  }
}
