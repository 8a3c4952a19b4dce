/*
 * Builds SymbolFeedUseCaseImpl objects from five providers: the symbol feed repository, a
 * network-state handler, the sentiment use case, the retained chart settings use case and symbol
 * utilities. The constructor and create() only store the providers. get() resolves them in that
 * order and hands the results to newInstance(), which calls the use-case constructor. Two
 * dependencies are themselves use cases, so each get() may pull in their dependency chains through
 * those providers.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository;
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2;
import org.pelnenex.android.activity.ui.customviews.chart.usecase.RetainedChartSettingsUseCase;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolFeedUseCaseImpl_Factory implements Factory<SymbolFeedUseCaseImpl> {
  private Provider<SymbolFeedRepository> symbolFeedRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  // Supplies SentimentUseCaseV2, another use case that this one is built on.
  private Provider<SentimentUseCaseV2> sentimentUseCaseProvider;

  // Supplies the retained chart settings use case, resolved again on each get() unless its binding
  // caches it.
  private Provider<RetainedChartSettingsUseCase> retainedChartSettingsUseCaseProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  // Stores the providers only.
  public SymbolFeedUseCaseImpl_Factory(Provider<SymbolFeedRepository> symbolFeedRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SentimentUseCaseV2> sentimentUseCaseProvider,
      Provider<RetainedChartSettingsUseCase> retainedChartSettingsUseCaseProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider) {
    this.symbolFeedRepositoryProvider = symbolFeedRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.sentimentUseCaseProvider = sentimentUseCaseProvider;
    this.retainedChartSettingsUseCaseProvider = retainedChartSettingsUseCaseProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
  }

  // Each call creates a new SymbolFeedUseCaseImpl. Providers are asked left to right, and a
  // provider that throws stops the rest.
  @Override
  public SymbolFeedUseCaseImpl get() {
    return newInstance(symbolFeedRepositoryProvider.get(), networkStateHandlerProvider.get(), sentimentUseCaseProvider.get(), retainedChartSettingsUseCaseProvider.get(), symbolUtilsProvider.get());
  }

  public static SymbolFeedUseCaseImpl_Factory create(
      Provider<SymbolFeedRepository> symbolFeedRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SentimentUseCaseV2> sentimentUseCaseProvider,
      Provider<RetainedChartSettingsUseCase> retainedChartSettingsUseCaseProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider) {
    return new SymbolFeedUseCaseImpl_Factory(symbolFeedRepositoryProvider, networkStateHandlerProvider, sentimentUseCaseProvider, retainedChartSettingsUseCaseProvider, symbolUtilsProvider);
  }

  // Takes resolved instances in the same order as the SymbolFeedUseCaseImpl constructor.
  public static SymbolFeedUseCaseImpl newInstance(SymbolFeedRepository symbolFeedRepository,
      NetworkStateHandler networkStateHandler, SentimentUseCaseV2 sentimentUseCaseV2,
      RetainedChartSettingsUseCase retainedChartSettingsUseCase, SymbolUtilsV2 symbolUtilsV2) {
    return new SymbolFeedUseCaseImpl(symbolFeedRepository, networkStateHandler, sentimentUseCaseV2, retainedChartSettingsUseCase, symbolUtilsV2);
  }
}
