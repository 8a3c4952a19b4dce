/*
 * Builds SymbolFeedsViewModelV2 for the dependency graph from twelve dependencies, seven use cases
 * and five analytics objects, each reached through its own provider. The constructor or create
 * stores the providers; get resolves each one once, in a fixed order, and passes the results to
 * newInstance, which calls the view model's constructor. No provider is resolved until get runs,
 * so building the factory does not build any dependency.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.discussable.analytics.DiscussableAnalytics;
import org.pelnenex.android.activity.settings.displaysettings.usecase.DisplaySettingsUseCase;
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolChartUseCase;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedDeeplinkUseCase;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedUseCase;
import org.pelnenex.android.activity.symbol.feed.usecase.SymbolFeedsMessageUseCaseV2;
import org.pelnenex.android.activity.symbol.fundamentals.usecase.QuickFundamentalsStateUseCase;
import org.pelnenex.android.activity.ui.customviews.chart.analytics.ChartOptionsAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolFeedsViewModelV2_Factory implements Factory<SymbolFeedsViewModelV2> {
  /**
   * The fields follow the constructor's parameter order; adding a dependency means a new field
   * here, a parameter in the constructor, create and newInstance, and a matching get call.
   */
  private Provider<SymbolFeedUseCase> symbolFeedUseCaseProvider;

  private Provider<SymbolFeedsMessageUseCaseV2> symbolFeedsMessageUseCaseProvider;

  private Provider<SymbolChartUseCase> symbolChartUseCaseProvider;

  private Provider<SymbolFeedDeeplinkUseCase> symbolFeedDeeplinkUseCaseProvider;

  /**
   * The five analytics providers run from here to chartOptionsAnalyticsProvider; the fields after
   * that are use cases again.
   */
  private Provider<SymbolFeedAnalytics> symbolFeedAnalyticsProvider;

  private Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider;

  private Provider<DiscussableAnalytics> discussableAnalyticsProvider;

  private Provider<StreamMessageActionAnalytics> streamMessageActionAnalyticsProvider;

  private Provider<ChartOptionsAnalytics> chartOptionsAnalyticsProvider;

  /**
   * The pinning, quick fundamentals and display settings providers close the list, matching the
   * last three constructor arguments of SymbolFeedsViewModelV2.
   */
  private Provider<MessagePinUnpinUseCase> messagePinUnpinUseCaseProvider;

  private Provider<QuickFundamentalsStateUseCase> quickFundamentalsStateUseCaseProvider;

  private Provider<DisplaySettingsUseCase> displaySettingsUseCaseProvider;

  /**
   * Public, so graph code can call it directly or go through create; each argument is stored
   * unchanged in the field of the same name.
   */
  public SymbolFeedsViewModelV2_Factory(Provider<SymbolFeedUseCase> symbolFeedUseCaseProvider,
      Provider<SymbolFeedsMessageUseCaseV2> symbolFeedsMessageUseCaseProvider,
      Provider<SymbolChartUseCase> symbolChartUseCaseProvider,
      Provider<SymbolFeedDeeplinkUseCase> symbolFeedDeeplinkUseCaseProvider,
      Provider<SymbolFeedAnalytics> symbolFeedAnalyticsProvider,
      Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider,
      Provider<DiscussableAnalytics> discussableAnalyticsProvider,
      Provider<StreamMessageActionAnalytics> streamMessageActionAnalyticsProvider,
      Provider<ChartOptionsAnalytics> chartOptionsAnalyticsProvider,
      Provider<MessagePinUnpinUseCase> messagePinUnpinUseCaseProvider,
      Provider<QuickFundamentalsStateUseCase> quickFundamentalsStateUseCaseProvider,
      Provider<DisplaySettingsUseCase> displaySettingsUseCaseProvider) {
    this.symbolFeedUseCaseProvider = symbolFeedUseCaseProvider;
    this.symbolFeedsMessageUseCaseProvider = symbolFeedsMessageUseCaseProvider;
    this.symbolChartUseCaseProvider = symbolChartUseCaseProvider;
    this.symbolFeedDeeplinkUseCaseProvider = symbolFeedDeeplinkUseCaseProvider;
    this.symbolFeedAnalyticsProvider = symbolFeedAnalyticsProvider;
    this.streamMessageAnalyticsProvider = streamMessageAnalyticsProvider;
    this.discussableAnalyticsProvider = discussableAnalyticsProvider;
    this.streamMessageActionAnalyticsProvider = streamMessageActionAnalyticsProvider;
    this.chartOptionsAnalyticsProvider = chartOptionsAnalyticsProvider;
    this.messagePinUnpinUseCaseProvider = messagePinUnpinUseCaseProvider;
    this.quickFundamentalsStateUseCaseProvider = quickFundamentalsStateUseCaseProvider;
    this.displaySettingsUseCaseProvider = displaySettingsUseCaseProvider;
  }

  /**
   * Static entry point that only forwards its twelve providers to the constructor, in the same
   * order.
   */
  public static SymbolFeedsViewModelV2_Factory create(
      Provider<SymbolFeedUseCase> symbolFeedUseCaseProvider,
      Provider<SymbolFeedsMessageUseCaseV2> symbolFeedsMessageUseCaseProvider,
      Provider<SymbolChartUseCase> symbolChartUseCaseProvider,
      Provider<SymbolFeedDeeplinkUseCase> symbolFeedDeeplinkUseCaseProvider,
      Provider<SymbolFeedAnalytics> symbolFeedAnalyticsProvider,
      Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider,
      Provider<DiscussableAnalytics> discussableAnalyticsProvider,
      Provider<StreamMessageActionAnalytics> streamMessageActionAnalyticsProvider,
      Provider<ChartOptionsAnalytics> chartOptionsAnalyticsProvider,
      Provider<MessagePinUnpinUseCase> messagePinUnpinUseCaseProvider,
      Provider<QuickFundamentalsStateUseCase> quickFundamentalsStateUseCaseProvider,
      Provider<DisplaySettingsUseCase> displaySettingsUseCaseProvider) {
    // Because Provider is invariant in its type argument, passing two of these providers in the
    // wrong order is a type error rather than a silent swap.
    return new SymbolFeedsViewModelV2_Factory(symbolFeedUseCaseProvider, symbolFeedsMessageUseCaseProvider, symbolChartUseCaseProvider, symbolFeedDeeplinkUseCaseProvider, symbolFeedAnalyticsProvider, streamMessageAnalyticsProvider, discussableAnalyticsProvider, streamMessageActionAnalyticsProvider, chartOptionsAnalyticsProvider, messagePinUnpinUseCaseProvider, quickFundamentalsStateUseCaseProvider, displaySettingsUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values, bypassing the providers; the parameter
   * list mirrors the SymbolFeedsViewModelV2 constructor one to one, so any change to that
   * constructor must be repeated here and in get.
   */
  public static SymbolFeedsViewModelV2 newInstance(SymbolFeedUseCase symbolFeedUseCase,
      SymbolFeedsMessageUseCaseV2 symbolFeedsMessageUseCase,
      SymbolChartUseCase symbolChartUseCase, SymbolFeedDeeplinkUseCase symbolFeedDeeplinkUseCase,
      SymbolFeedAnalytics symbolFeedAnalytics, StreamMessageAnalytics streamMessageAnalytics,
      DiscussableAnalytics discussableAnalytics,
      StreamMessageActionAnalytics streamMessageActionAnalytics,
      ChartOptionsAnalytics chartOptionsAnalytics, MessagePinUnpinUseCase messagePinUnpinUseCase,
      QuickFundamentalsStateUseCase quickFundamentalsStateUseCase,
      DisplaySettingsUseCase displaySettingsUseCase) {
    return new SymbolFeedsViewModelV2(symbolFeedUseCase, symbolFeedsMessageUseCase, symbolChartUseCase, symbolFeedDeeplinkUseCase, symbolFeedAnalytics, streamMessageAnalytics, discussableAnalytics, streamMessageActionAnalytics, chartOptionsAnalytics, messagePinUnpinUseCase, quickFundamentalsStateUseCase, displaySettingsUseCase);
  }

  @Override
  public SymbolFeedsViewModelV2 get() {
    // Each provider is asked for exactly one value per call, left to right in constructor order,
    // so a provider that throws stops construction before the view model exists and the later
    // providers are not reached. The result is always a newly constructed view model, while
    // whether its dependencies are shared depends on how each provider is scoped.
    return newInstance(symbolFeedUseCaseProvider.get(), symbolFeedsMessageUseCaseProvider.get(), symbolChartUseCaseProvider.get(), symbolFeedDeeplinkUseCaseProvider.get(), symbolFeedAnalyticsProvider.get(), streamMessageAnalyticsProvider.get(), discussableAnalyticsProvider.get(), streamMessageActionAnalyticsProvider.get(), chartOptionsAnalyticsProvider.get(), messagePinUnpinUseCaseProvider.get(), quickFundamentalsStateUseCaseProvider.get(), displaySettingsUseCaseProvider.get());
  }
}
