/*
 * Supplies ConversationPageViewModel objects from six providers: four analytics objects, the
 * conversation stream use case and a SavedStateHandle. get() resolves each provider in field order
 * and passes the results to newInstance, which calls the view model constructor with the same
 * argument order. The public constructor and the static create both build the factory, and create
 * only forwards to the constructor.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.coversation.analytics.ConversationReplySortAnalytics;
import org.pelnenex.android.activity.coversation.usecase.ConversationStreamUseCase;
import org.pelnenex.android.activity.symbol.feed.analytics.PriceSincePostAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationPageViewModel_Factory implements Factory<ConversationPageViewModel> {
    private Provider<SymbolFeedAnalytics> symbolFeedAnalyticsProvider;

    /**
     * This field is typed to the ConversationStreamUseCase interface, so the binding that supplies
     * this provider decides which implementation the view model receives.
     */
    private Provider<ConversationStreamUseCase> conversationStreamUseCaseProvider;

    private Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider;

    private Provider<PriceSincePostAnalytics> priceSincePostAnalyticsProvider;

    private Provider<ConversationReplySortAnalytics> conversationReplySortAnalyticsProvider;

    /**
     * The handle is resolved on each get() like the other dependencies, so the view model gets
     * whatever handle the provider returns at that moment.
     */
    private Provider<SavedStateHandle> savedStateHandleProvider;

    public ConversationPageViewModel_Factory(Provider<SymbolFeedAnalytics> symbolFeedAnalyticsProvider,
            Provider<ConversationStreamUseCase> conversationStreamUseCaseProvider,
            Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider,
            Provider<PriceSincePostAnalytics> priceSincePostAnalyticsProvider,
            Provider<ConversationReplySortAnalytics> conversationReplySortAnalyticsProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        this.symbolFeedAnalyticsProvider = symbolFeedAnalyticsProvider;
        this.conversationStreamUseCaseProvider = conversationStreamUseCaseProvider;
        this.streamMessageAnalyticsProvider = streamMessageAnalyticsProvider;
        this.priceSincePostAnalyticsProvider = priceSincePostAnalyticsProvider;
        this.conversationReplySortAnalyticsProvider = conversationReplySortAnalyticsProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    public static ConversationPageViewModel_Factory create(Provider<SymbolFeedAnalytics> symbolFeedAnalyticsProvider,
            Provider<ConversationStreamUseCase> conversationStreamUseCaseProvider,
            Provider<StreamMessageAnalytics> streamMessageAnalyticsProvider,
            Provider<PriceSincePostAnalytics> priceSincePostAnalyticsProvider,
            Provider<ConversationReplySortAnalytics> conversationReplySortAnalyticsProvider,
            Provider<SavedStateHandle> savedStateHandleProvider) {
        return new ConversationPageViewModel_Factory(symbolFeedAnalyticsProvider, conversationStreamUseCaseProvider, streamMessageAnalyticsProvider, priceSincePostAnalyticsProvider, conversationReplySortAnalyticsProvider, savedStateHandleProvider);
    }

    @Override
    public ConversationPageViewModel get() {
         // Builds a new view model on every call. This class keeps none per screen, so any reuse
         // depends on whoever holds the result.
         return newInstance(symbolFeedAnalyticsProvider.get(), conversationStreamUseCaseProvider.get(), streamMessageAnalyticsProvider.get(), priceSincePostAnalyticsProvider.get(), conversationReplySortAnalyticsProvider.get(), savedStateHandleProvider.get()); }

    /**
     * The argument order must match the ConversationPageViewModel constructor, and get() and
     * create rely on that same order.
     */
    public static ConversationPageViewModel newInstance(SymbolFeedAnalytics symbolFeedAnalytics,
            ConversationStreamUseCase conversationStreamUseCase,
            StreamMessageAnalytics streamMessageAnalytics,
            PriceSincePostAnalytics priceSincePostAnalytics,
            ConversationReplySortAnalytics conversationReplySortAnalytics,
            SavedStateHandle savedStateHandle) {
        return new ConversationPageViewModel(symbolFeedAnalytics, conversationStreamUseCase, streamMessageAnalytics, priceSincePostAnalytics, conversationReplySortAnalytics, savedStateHandle);
    }
}
