/*
 * Declares the component tree Hilt uses for the whole app: one root @Component and six
 * subcomponents, each tied to a Hilt scope and each listing the modules whose bindings it owns.
 * Parents reach children only through the builder modules at the bottom, each of which declares
 * one subcomponent and binds that subcomponent's Builder to Hilt's generic builder interface. The
 * tree runs SingletonC over ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC and
 * ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over ViewWithFragmentC. Dagger
 * turns these declarations into working component classes; nothing here runs on its own.
 */
package org.pelnenex.android.activity.activity;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;

import javax.inject.Singleton;

import org.pelnenex.android.activity.account.di.AccountsModule;
import org.pelnenex.android.activity.account.di.AccountsNetworkModule;
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment_GeneratedInjector;
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupViewModel_HiltModules;
import org.pelnenex.android.activity.activity.di.ConsentManagementModule;
import org.pelnenex.android.activity.activity.di.GlobalScopeModule;
import org.pelnenex.android.activity.activity.di.SplashScreenModule;
import org.pelnenex.android.activity.activity.viewmodel.HomeViewModel_HiltModules;
import org.pelnenex.android.activity.activity.viewmodel.SplashScreenViewModel_HiltModules;
import org.pelnenex.android.activity.ads.di.AdSDKManagerModule;
import org.pelnenex.android.activity.advancedsearch.di.AdvancedSearchModule;
import org.pelnenex.android.activity.advancedsearch.di.AdvancedSearchNetworkModule;
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment_GeneratedInjector;
import org.pelnenex.android.activity.advancedsearch.viewmodel.AdvancedSearchViewModel_HiltModules;
import org.pelnenex.android.activity.applicationupdate.di.InAppUpdateModule;
import org.pelnenex.android.activity.appsflyer.di.AppsFlyerModule;
import org.pelnenex.android.activity.articleviewer.di.ArticleViewerModule;
import org.pelnenex.android.activity.articleviewer.viewmodel.ArticleViewModel_HiltModules;
import org.pelnenex.android.activity.base.stream.viewmodel.BaseStreamViewModel_HiltModules;
import org.pelnenex.android.activity.common.di.AnimationModule;
import org.pelnenex.android.activity.common.di.CommonModule;
import org.pelnenex.android.activity.common.persistence.room.di.STRoomModule;
import org.pelnenex.android.activity.competition.di.CompetitionModule;
import org.pelnenex.android.activity.competition.di.CompetitionNetworkModule;
import org.pelnenex.android.activity.competition.dialogs.CompetitionErrorDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.compose.di.ComposeModule;
import org.pelnenex.android.activity.compose.di.ComposeNetworkModule;
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.compose.viewmodel.ImageLoadingViewModel_HiltModules;
import org.pelnenex.android.activity.consentmanagement.di.OneTrustModule;
import org.pelnenex.android.activity.coversation.ui.ConversationPageFragment_GeneratedInjector;
import org.pelnenex.android.activity.coversation.ui.LikeListFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.coversation.viewmodel.ConversationPageViewModel_HiltModules;
import org.pelnenex.android.activity.coversation.viewmodel.LikeListViewModel_HiltModules;
import org.pelnenex.android.activity.cryptotwits.di.CryptotwitsModule;
import org.pelnenex.android.activity.cryptotwits.viewmodel.CryptotwitsViewModel_HiltModules;
import org.pelnenex.android.activity.custombadges.customviews.UserBadgeTaglineView_GeneratedInjector;
import org.pelnenex.android.activity.custombadges.di.CustomBadgeModule;
import org.pelnenex.android.activity.di.module.AnalyticsModule;
import org.pelnenex.android.activity.di.module.AppModule;
import org.pelnenex.android.activity.di.module.DraweeSpanModule;
import org.pelnenex.android.activity.directmessage.di.DirectMessageModule;
import org.pelnenex.android.activity.directmessage.di.DirectMessageNetworkModule;
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment_GeneratedInjector;
import org.pelnenex.android.activity.directmessage.viewModel.DirectMessageViewModel_HiltModules;
import org.pelnenex.android.activity.earningscalendar.di.EarningsCalendarModule;
import org.pelnenex.android.activity.earningscalendar.di.EarningsCalendarNetworkModule;
import org.pelnenex.android.activity.earningscall.customeviews.ExpandedPlayerView_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallChatFragment_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallTranscriptFragment_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.di.EarningsCallModule;
import org.pelnenex.android.activity.earningscall.di.EarningsCallNetworkModule;
import org.pelnenex.android.activity.earningscall.service.EarningsCallMediaSessionService_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallCountdownViewModel_HiltModules;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel_HiltModules;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel_HiltModules;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallTranscriptViewModel_HiltModules;
import org.pelnenex.android.activity.earningssummary.di.AISummaryModule;
import org.pelnenex.android.activity.entitlements.di.EntitlementsModule;
import org.pelnenex.android.activity.explore.ExploreOverviewFragment_GeneratedInjector;
import org.pelnenex.android.activity.explore.ExploreParentFragment_GeneratedInjector;
import org.pelnenex.android.activity.explore.ExploreParentViewModel_HiltModules;
import org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowViewModelV2_HiltModules;
import org.pelnenex.android.activity.explore.di.ExploreModule;
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.explore.earningscalendar.viewmodel.EarningsCalendarMainViewModelV2_HiltModules;
import org.pelnenex.android.activity.explore.earningscarousel.di.EarningsCallCarouselModule;
import org.pelnenex.android.activity.explore.earningscarousel.viewmodel.EarningsCarouselViewModel_HiltModules;
import org.pelnenex.android.activity.explore.livevideostream.di.LiveVideoStreamModule;
import org.pelnenex.android.activity.explore.livevideostream.viewmodel.LiveVideoStreamViewModel_HiltModules;
import org.pelnenex.android.activity.explore.news.ExploreNewsViewModel_HiltModules;
import org.pelnenex.android.activity.explore.news.NewsExploreFragment_GeneratedInjector;
import org.pelnenex.android.activity.explore.toppost.di.TopDiscussionModule;
import org.pelnenex.android.activity.featureflag.di.FeatureFlagManagerModule;
import org.pelnenex.android.activity.featureflag.di.FeatureFlagsNetworkModule;
import org.pelnenex.android.activity.home.HomeFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.home.HomeFragment_GeneratedInjector;
import org.pelnenex.android.activity.home.customviews.bannerad.di.HomeBannerAdModule;
import org.pelnenex.android.activity.home.customviews.bannerad.viewmodel.HomeBannerAdViewModel_HiltModules;
import org.pelnenex.android.activity.home.customviews.indexview.viewmodel.IndexViewModel_HiltModules;
import org.pelnenex.android.activity.home.customviews.watchlist.di.WatchListModule;
import org.pelnenex.android.activity.home.customviews.watchlist.viewmodel.WatchlistViewModel_HiltModules;
import org.pelnenex.android.activity.home.di.HomeFragmentModule;
import org.pelnenex.android.activity.home.experience.di.ExperienceModule;
import org.pelnenex.android.activity.home.experience.viewmodel.ExperienceChangeViewModel_HiltModules;
import org.pelnenex.android.activity.home.trending.di.TrendingModule;
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel_HiltModules;
import org.pelnenex.android.activity.home.viewmodel.HomeFragmentViewModel_HiltModules;
import org.pelnenex.android.activity.linkshort.di.LinkShortModule;
import org.pelnenex.android.activity.linkshort.di.LinkShortNetworkModule;
import org.pelnenex.android.activity.linkshort.viewmodel.LinkShortViewModel_HiltModules;
import org.pelnenex.android.activity.market.MarketParentContainerFragment_GeneratedInjector;
import org.pelnenex.android.activity.market.di.MarketModule;
import org.pelnenex.android.activity.market.di.MarketNetworkModule;
import org.pelnenex.android.activity.market.viewmodel.MarketSharedFilterTabViewModel_HiltModules;
import org.pelnenex.android.activity.market.viewmodel.MarketViewModel_HiltModules;
import org.pelnenex.android.activity.markethours.di.MarketHoursModule;
import org.pelnenex.android.activity.markethours.di.MarketHoursNetworkModule;
import org.pelnenex.android.activity.mediaviewer.FullScreenMediaViewerFragment_GeneratedInjector;
import org.pelnenex.android.activity.network.v2.di.InterceptorModule;
import org.pelnenex.android.activity.network.v2.di.NetworkModule;
import org.pelnenex.android.activity.network.v2.di.NetworkStateHandlerModule;
import org.pelnenex.android.activity.network.v2.di.NetworkTrackingModule;
import org.pelnenex.android.activity.news.NewsFragment_GeneratedInjector;
import org.pelnenex.android.activity.news.di.NewsNetworkModule;
import org.pelnenex.android.activity.notifications.di.NotificationsModule;
import org.pelnenex.android.activity.notifications.di.NotificationsNetworkModule;
import org.pelnenex.android.activity.optimisticMessage.di.OptimisticModule;
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel_HiltModules;
import org.pelnenex.android.activity.poll.di.DiscussableModule;
import org.pelnenex.android.activity.poll.di.PollModule;
import org.pelnenex.android.activity.poll.di.PollNetworkModule;
import org.pelnenex.android.activity.poll.viewmodel.DiscussableComponentsViewModel_HiltModules;
import org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel_HiltModules;
import org.pelnenex.android.activity.pricealert.PriceAlertsActivity_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.alertshistory.AlertsHistoryFragment_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.alertshistory.di.AlertsHistoryModule;
import org.pelnenex.android.activity.pricealert.createalert.di.CreateAlertModule;
import org.pelnenex.android.activity.pricealert.createalert.viewmodel.CreateAlertViewModel_HiltModules;
import org.pelnenex.android.activity.pricealert.di.GetPriceAlertsModule;
import org.pelnenex.android.activity.pricealert.di.GetPriceAlertsNetworkModule;
import org.pelnenex.android.activity.pricealert.di.PriceAlertModule;
import org.pelnenex.android.activity.pricealert.di.PriceAlertNetworkModule;
import org.pelnenex.android.activity.pricealert.di.PriceAlertsTokenModule;
import org.pelnenex.android.activity.pricealert.di.PriceAlertsTokenNetworkModule;
import org.pelnenex.android.activity.pricealert.managealert.ManageAlertsFragment_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.managealert.di.ManageAlertsModule;
import org.pelnenex.android.activity.pricealert.managealert.viewmodel.ManageAlertsViewModel_HiltModules;
import org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsSharedViewModel_HiltModules;
import org.pelnenex.android.activity.pricealert.viewmodel.PriceAlertsViewModel_HiltModules;
import org.pelnenex.android.activity.priceprediction.di.PricePredictionModule;
import org.pelnenex.android.activity.priceprediction.viewmodel.PricePredictionViewModel_HiltModules;
import org.pelnenex.android.activity.promotecashtag.PromoteCashTagDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel_HiltModules;
import org.pelnenex.android.activity.promotestream.di.PromoteStreamModule;
import org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel_HiltModules;
import org.pelnenex.android.activity.quotes.di.QuotesModule;
import org.pelnenex.android.activity.quotes.di.QuotesNetworkModule;
import org.pelnenex.android.activity.ranking.RankingFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.ranking.di.RankingsModule;
import org.pelnenex.android.activity.ranking.di.RankingsNetworkModule;
import org.pelnenex.android.activity.ranking.viewmodel.RankingAdsSharedViewModel_HiltModules;
import org.pelnenex.android.activity.ranking.viewmodel.RankingViewModelV2_HiltModules;
import org.pelnenex.android.activity.referrals.ReferralsFragment_GeneratedInjector;
import org.pelnenex.android.activity.referrals.ReferralsViewModel_HiltModules;
import org.pelnenex.android.activity.referrals.di.ReferralsModule;
import org.pelnenex.android.activity.representativeBadge.ui.CompanyRepresentativeBottomSheetFragment_GeneratedInjector;
import org.pelnenex.android.activity.representativeBadge.ui.RepresentativeViewModel_HiltModules;
import org.pelnenex.android.activity.search.di.SearchModule;
import org.pelnenex.android.activity.search.di.SearchNetworkModule;
import org.pelnenex.android.activity.search.ui.SearchFragment_GeneratedInjector;
import org.pelnenex.android.activity.search.viewmodel.SearchViewModel_HiltModules;
import org.pelnenex.android.activity.settings.displaysettings.DisplaySettingsFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.settings.displaysettings.di.DisplaySettingsModule;
import org.pelnenex.android.activity.settings.displaysettings.viewmodel.DisplaySettingsViewModel_HiltModules;
import org.pelnenex.android.activity.socket.di.SocketModule;
import org.pelnenex.android.activity.streams.CommunityModule;
import org.pelnenex.android.activity.streams.RePinMessageDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityLatestViewPagerFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityParentContainerFragment_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityPopularViewPagerFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.di.CommunityV2Module;
import org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel_HiltModules;
import org.pelnenex.android.activity.streams.pinunpinmessage.di.MessageModule;
import org.pelnenex.android.activity.streams.pinunpinmessage.di.MessageNetworkModule;
import org.pelnenex.android.activity.subscriptions.SubscriptionDetailsFragment_GeneratedInjector;
import org.pelnenex.android.activity.subscriptions.SubscriptionFeatureInfoFragment_GeneratedInjector;
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment_GeneratedInjector;
import org.pelnenex.android.activity.subscriptions.di.SubscriptionsMarketingAnalyticsModule;
import org.pelnenex.android.activity.subscriptions.di.SubscriptionsModule;
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel_HiltModules;
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionDetailsViewModel_HiltModules;
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionFeatureInfoViewModel_HiltModules;
import org.pelnenex.android.activity.subscriptions.viewmodel.SubscriptionsViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.about.SymbolAboutFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.crypto.CryptoInfoFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.crypto.CryptoStatsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.crypto.di.CryptoInfoModule;
import org.pelnenex.android.activity.symbol.crypto.viewmodel.CryptoInfoViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.di.SymbolChartNetworkModule;
import org.pelnenex.android.activity.symbol.di.SymbolFundamentalsModule;
import org.pelnenex.android.activity.symbol.di.SymbolFundamentalsNetworkModule;
import org.pelnenex.android.activity.symbol.earnings.EarningsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.earnings.di.EarningsModule;
import org.pelnenex.android.activity.symbol.earnings.di.EarningsNetworkModule;
import org.pelnenex.android.activity.symbol.earnings.viewmodel.EarningsViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.TrendingPostFilterFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.di.SymbolFeedModule;
import org.pelnenex.android.activity.symbol.feed.di.SymbolFeedNetworkModule;
import org.pelnenex.android.activity.symbol.feed.di.SymbolFeedsUtilityModule;
import org.pelnenex.android.activity.symbol.feed.di.TrendingPostModule;
import org.pelnenex.android.activity.symbol.feed.dialog.MultiPriceDetailsDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.viewmodel.MultiPriceDialogViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2_HiltModules;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.feed.viewmodel.TrendingPostViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.fundamentals.ContractSpecsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.fundamentals.FundamentalFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.quoteapi.di.QuotesApiV2Module;
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.symbol.root.SymbolRootFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.root.di.SocketDataModule;
import org.pelnenex.android.activity.symbol.root.di.SymbolRootModule;
import org.pelnenex.android.activity.symbol.root.di.SymbolRootNetworkModule;
import org.pelnenex.android.activity.symbol.root.news.SymbolNewsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.root.news.di.SymbolNewsModule;
import org.pelnenex.android.activity.symbol.root.news.di.SymbolNewsNetworkModule;
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.sentiment.SentimentDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentiment.SentimentFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentiment.di.SentimentModule;
import org.pelnenex.android.activity.symbol.sentiment.di.SentimentNetworkModule;
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SentimentDialogViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.sentiment.viewmodel.SymbolSentimentViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeterVariantCard_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeter_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.di.SentimentSectionModule;
import org.pelnenex.android.activity.symbol.sentimentV2.di.SentimentV2Module;
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2ViewModel_HiltModules;
import org.pelnenex.android.activity.symbol.whytrending.WhyTrendingBottomDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.whytrending.di.WhyItsTrendingModule;
import org.pelnenex.android.activity.symbol.whytrending.viewmodel.WhyItsTrendingViewmodel_HiltModules;
import org.pelnenex.android.activity.taggedusers.di.TaggedUsersSeparationModule;
import org.pelnenex.android.activity.taggedusers.viewmodel.TaggedUsersSeparationViewModel_HiltModules;
import org.pelnenex.android.activity.theme.di.ThemeAnalyticsModule;
import org.pelnenex.android.activity.theme.di.ThemeModule;
import org.pelnenex.android.activity.threadedmessage.v2.di.ThreadedMessageModuleV2;
import org.pelnenex.android.activity.threadedmessage.v2.di.ThreadedMessageNetWorkModuleV2;
import org.pelnenex.android.activity.threadedmessage.viewmodel.ThreadedMessageViewModel_HiltModules;
import org.pelnenex.android.activity.timber.di.LogWriterModule;
import org.pelnenex.android.activity.topchangers.TopChangersFragment_GeneratedInjector;
import org.pelnenex.android.activity.topchangers.TopChangersViewModel_HiltModules;
import org.pelnenex.android.activity.topchangers.di.TopChangersNetworkModule;
import org.pelnenex.android.activity.topchangers.di.TopTurnerModule;
import org.pelnenex.android.activity.topic.di.TopicModule;
import org.pelnenex.android.activity.topic.di.TopicNetworkModule;
import org.pelnenex.android.activity.topic.ui.TopicFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.topic.viewmodel.TopicViewModel_HiltModules;
import org.pelnenex.android.activity.tradepartnership.di.TradePartnershipModule;
import org.pelnenex.android.activity.tradepartnership.dialog.TradePartnershipHTMLDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.tradepartnership.viewmodel.TradePartnershipViewModel_HiltModules;
import org.pelnenex.android.activity.ui.customviews.avatar.di.EdgeAvatarFeatureFlagModule;
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel_HiltModules;
import org.pelnenex.android.activity.ui.customviews.chart.di.RetainedChartSettingsModule;
import org.pelnenex.android.activity.ui.fragment.BaseStreamFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Discover.DiscoverFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Discover.DiscoverViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.Discover.di.WhoToFollowAnalyticsModule;
import org.pelnenex.android.activity.ui.fragment.EarningsCalendarFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.FullScreenChartFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Search.SymbolSearchFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsMenuFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.di.SettingsModule;
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.di.PrivacyModule;
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.viewmodel.PrivacyViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.Settings.viewmodel.SettingsMenuViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.User.viewmodel.UserConversationThreadedViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.User.viewmodel.UserProfileViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.WatchlistTrendingFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.earnings.EarningsCalendarViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.feed.viewmodel.FullScreenMessageViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationsViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.BaseSocialSigninFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.LandingViewModel_HiltModules;
import org.pelnenex.android.activity.ui.fragment.signup.SigninMergeFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.SignupFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.SocialSignupFragment_GeneratedInjector;
import org.pelnenex.android.activity.uiutility.di.PackageManagerUtilityModule;
import org.pelnenex.android.activity.user.UserProfileStreamFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.user.di.UserModule;
import org.pelnenex.android.activity.user.di.UserNetworkModule;
import org.pelnenex.android.activity.user.profile.UserProfileFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.user.profile.viewmodel.UserProfileStreamViewModel_HiltModules;
import org.pelnenex.android.activity.user.profile.viewmodel.UserProfileViewModelV2_HiltModules;
import org.pelnenex.android.activity.user.representativeBadge.di.RepresentativeModule;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView_GeneratedInjector;
import org.pelnenex.android.activity.video.di.VideoModule;
import org.pelnenex.android.activity.video.di.VideoPrefetcherFragmentModule;
import org.pelnenex.android.activity.video.ui.FullScreenVideoFragment_GeneratedInjector;
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel_HiltModules;
import org.pelnenex.android.activity.viewmodel.SymbolSearchViewModel_HiltModules;
import org.pelnenex.android.activity.viewmodel.UserViewModel_HiltModules;
import org.pelnenex.android.activity.viewmodel.onboarding.AccountsToFollowViewModel_HiltModules;
import org.pelnenex.android.activity.viewmodel.onboarding.SignupViewModel_HiltModules;
import org.pelnenex.android.activity.viewmodel.onboarding.SocialSignupViewModel_HiltModules;
import org.pelnenex.android.activity.viewmodel.settings.ExperienceSettingsViewModel_HiltModules;
import org.pelnenex.android.activity.watchlisttrending.di.WatchlistTrendingModule;

public final class STApplication_HiltComponents {

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          AccountsModule.class,
          AccountsNetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          AdSDKManagerModule.class,
          AdvancedSearchModule.class,
          AdvancedSearchNetworkModule.class,
          AdvancedSearchViewModel_HiltModules.KeyModule.class,
          AISummaryModule.class,
          AnalyticsModule.class,
          ApplicationContextModule.class,
          AppModule.class,
          ArticleViewerModule.class,
          ArticleViewModel_HiltModules.KeyModule.class,
          BaseStreamViewModel_HiltModules.KeyModule.class,
          CommonModule.class,
          CommunityModule.class,
          CommunityV2Module.class,
          CompetitionModule.class,
          CompetitionNetworkModule.class,
          ComposeModule.class,
          ComposeNetworkModule.class,
          ConsentManagementModule.class,
          ConversationPageViewModel_HiltModules.BindsModule.class,
          ConversationPageViewModel_HiltModules.KeyModule.class,
          CryptotwitsModule.class,
          CustomBadgeModule.class,
          DirectMessageModule.class,
          DirectMessageNetworkModule.class,
          DiscussableModule.class,
          DisplaySettingsModule.class,
          DisplaySettingsViewModel_HiltModules.KeyModule.class,
          DraweeSpanModule.class,
          EarningsCalendarModule.class,
          EarningsCalendarNetworkModule.class,
          EarningsCalendarViewModel_HiltModules.KeyModule.class,
          EarningsCallCarouselModule.class,
          EarningsCallModule.class,
          EarningsCallNetworkModule.class,
          EarningsNetworkModule.class,
          EdgeAvatarFeatureFlagModule.class,
          EmailVerifyPopupViewModel_HiltModules.KeyModule.class,
          EntitlementsModule.class,
          ExperienceModule.class,
          ExploreModule.class,
          FeatureFlagManagerModule.class,
          FeatureFlagsNetworkModule.class,
          FullScreenMessageViewModel_HiltModules.KeyModule.class,
          GlobalScopeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeBannerAdModule.class,
          HomeBannerAdViewModel_HiltModules.KeyModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ImageLoadingViewModel_HiltModules.KeyModule.class,
          InAppUpdateModule.class,
          InterceptorModule.class,
          LikeListViewModel_HiltModules.BindsModule.class,
          LikeListViewModel_HiltModules.KeyModule.class,
          LinkShortModule.class,
          LinkShortNetworkModule.class,
          LinkShortViewModel_HiltModules.KeyModule.class,
          LiveVideoStreamModule.class,
          LogWriterModule.class,
          ManageAlertsModule.class,
          ManageAlertsViewModel_HiltModules.BindsModule.class,
          MarketHoursModule.class,
          MarketHoursNetworkModule.class,
          MarketModule.class,
          MarketNetworkModule.class,
          NetworkModule.class,
          NetworkStateHandlerModule.class,
          NetworkTrackingModule.class,
          NewsNetworkModule.class,
          NotificationsModule.class,
          NotificationsNetworkModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OptimisticModule.class,
          org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel_HiltModules.KeyModule.class,
          org.pelnenex.android.activity.explore.accountstofollow.AccountsToFollowModule.class,
          org.pelnenex.android.activity.explore.news.NewsModule.class,
          org.pelnenex.android.activity.explore.todaysearnings.di.TodaysEarningsModule.class,
          org.pelnenex.android.activity.explore.todaysearnings.TodaysEarningsModule.class,
          org.pelnenex.android.activity.home.di.HomeModule.class,
          org.pelnenex.android.activity.news.di.NewsModule.class,
          org.pelnenex.android.activity.onboarding.di.OnBoardingModule.class,
          org.pelnenex.android.activity.streams.community.di.CommunityNetworkModule.class,
          org.pelnenex.android.activity.streams.CommunityNetworkModule.class,
          org.pelnenex.android.activity.symbol.feed.di.SymbolChartModule.class,
          org.pelnenex.android.activity.ui.fragment.onboarding.di.OnBoardingModule.class,
          org.pelnenex.android.activity.ui.fragment.User.di.UserProfileModule.class,
          org.pelnenex.android.activity.user.accountstofollow.di.AccountsToFollowModule.class,
          PackageManagerUtilityModule.class,
          PollModule.class,
          PricePredictionModule.class,
          PrivacyModule.class,
          PrivacyViewModel_HiltModules.BindsModule.class,
          PromoteCashTagViewModel_HiltModules.KeyModule.class,
          PromoteStreamModule.class,
          PromoteStreamViewModel_HiltModules.KeyModule.class,
          QuotesApiV2Module.class,
          RankingAdsSharedViewModel_HiltModules.BindsModule.class,
          RankingsModule.class,
          RankingsNetworkModule.class,
          RankingViewModelV2_HiltModules.BindsModule.class,
          ReferralsModule.class,
          ReferralsViewModel_HiltModules.BindsModule.class,
          RepresentativeModule.class,
          RetainedChartSettingsModule.class,
          SearchModule.class,
          SearchNetworkModule.class,
          SentimentNetworkModule.class,
          SentimentV2SharedViewModel_HiltModules.KeyModule.class,
          SentimentV2ViewModel_HiltModules.KeyModule.class,
          ServiceCBuilderModule.class,
          SettingsMenuViewModel_HiltModules.BindsModule.class,
          SettingsModule.class,
          SocketDataModule.class,
          SocketModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          STRoomModule.class,
          STRoomModule.Bindings.class,
          SubscriptionsMarketingAnalyticsModule.class,
          SubscriptionsModule.class,
          SymbolChartNetworkModule.class,
          SymbolFeedModule.class,
          SymbolFeedNetworkModule.class,
          SymbolFeedsUtilityModule.class,
          SymbolFundamentalsNetworkModule.class,
          SymbolRootNetworkModule.class,
          SymbolSearchViewModel_HiltModules.KeyModule.class,
          TaggedUsersSeparationModule.class,
          ThemeAnalyticsModule.class,
          ThemeModule.class,
          ThreadedMessageViewModel_HiltModules.KeyModule.class,
          TopChangersNetworkModule.class,
          TopDiscussionModule.class,
          TopicModule.class,
          TopicNetworkModule.class,
          TopicViewModel_HiltModules.KeyModule.class,
          TradePartnershipModule.class,
          TrendingModule.class,
          TrendingPostModule.class,
          TrendingViewModel_HiltModules.KeyModule.class,
          UserConversationThreadedViewModel_HiltModules.KeyModule.class,
          UserModule.class,
          UserNetworkModule.class,
          UserProfileStreamViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserProfileViewModelV2_HiltModules.KeyModule.class,
          VideoModule.class,
          WatchListModule.class,
          WatchlistTrendingModule.class,
          WhoToFollowAnalyticsModule.class,
          WhyItsTrendingModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      STApplication_GeneratedInjector {
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          AccountsToFollowViewModel_HiltModules.BindsModule.class,
          AccountsToFollowViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          AdvancedSearchViewModel_HiltModules.BindsModule.class,
          AlertsHistoryModule.class,
          CommunityViewModel_HiltModules.BindsModule.class,
          CommunityViewModel_HiltModules.KeyModule.class,
          CryptoInfoViewModel_HiltModules.KeyModule.class,
          CryptotwitsViewModel_HiltModules.KeyModule.class,
          DirectMessageViewModel_HiltModules.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          DiscussableComponentsViewModel_HiltModules.BindsModule.class,
          DiscussableComponentsViewModel_HiltModules.KeyModule.class,
          DisplaySettingsViewModel_HiltModules.BindsModule.class,
          EarningsCallCountdownViewModel_HiltModules.KeyModule.class,
          EarningsCallSharedViewModel_HiltModules.KeyModule.class,
          EarningsCallSymbolWithDataViewModel_HiltModules.KeyModule.class,
          EarningsCallTranscriptViewModel_HiltModules.KeyModule.class,
          EarningsViewModel_HiltModules.KeyModule.class,
          EdgeAvatarViewModel_HiltModules.KeyModule.class,
          EmailVerifyPopupViewModel_HiltModules.BindsModule.class,
          ExperienceChangeViewModel_HiltModules.KeyModule.class,
          ExperienceSettingsViewModel_HiltModules.BindsModule.class,
          ExperienceSettingsViewModel_HiltModules.KeyModule.class,
          ExploreNewsViewModel_HiltModules.KeyModule.class,
          ExploreParentViewModel_HiltModules.KeyModule.class,
          FeatureFlagsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeBannerAdViewModel_HiltModules.BindsModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          ImageLoadingViewModel_HiltModules.BindsModule.class,
          IndexViewModel_HiltModules.BindsModule.class,
          IndexViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          LinkShortViewModel_HiltModules.BindsModule.class,
          MarketSharedFilterTabViewModel_HiltModules.KeyModule.class,
          MarketViewModel_HiltModules.KeyModule.class,
          MessageModule.class,
          MessageNetworkModule.class,
          MultiPriceDialogViewModel_HiltModules.BindsModule.class,
          MultiPriceDialogViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OptimisticPostingViewModel_HiltModules.KeyModule.class,
          org.pelnenex.android.activity.compose.viewmodel.ComposeViewModel_HiltModules.BindsModule.class,
          org.pelnenex.android.activity.explore.todaysearnings.TodaysEarningsViewModel_HiltModules.BindsModule.class,
          org.pelnenex.android.activity.explore.todaysearnings.TodaysEarningsViewModel_HiltModules.KeyModule.class,
          org.pelnenex.android.activity.explore.todaysearnings.viewmodel.TodaysEarningsViewModel_HiltModules.KeyModule.class,
          PollTabbedComponentViewModel_HiltModules.BindsModule.class,
          PollTabbedComponentViewModel_HiltModules.KeyModule.class,
          PrivacyViewModel_HiltModules.KeyModule.class,
          PurchaseSubscriptionSharedViewModel_HiltModules.KeyModule.class,
          RepresentativeViewModel_HiltModules.BindsModule.class,
          RepresentativeViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsMenuViewModel_HiltModules.KeyModule.class,
          SignupViewModel_HiltModules.BindsModule.class,
          SignupViewModel_HiltModules.KeyModule.class,
          SocialSignupViewModel_HiltModules.BindsModule.class,
          SocialSignupViewModel_HiltModules.KeyModule.class,
          SubscriptionDetailsViewModel_HiltModules.KeyModule.class,
          SubscriptionFeatureInfoViewModel_HiltModules.KeyModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          SymbolFeedsViewModelV2_HiltModules.BindsModule.class,
          SymbolFeedsViewModelV2_HiltModules.KeyModule.class,
          SymbolFeedViewModel_HiltModules.KeyModule.class,
          SymbolMessageEventsViewModel_HiltModules.BindsModule.class,
          SymbolMessageEventsViewModel_HiltModules.KeyModule.class,
          TaggedUsersSeparationViewModel_HiltModules.KeyModule.class,
          ThreadedMessageNetWorkModuleV2.class,
          TopChangersViewModel_HiltModules.KeyModule.class,
          TopTurnerModule.class,
          TradePartnershipViewModel_HiltModules.KeyModule.class,
          TrendingPostViewModel_HiltModules.BindsModule.class,
          TrendingPostViewModel_HiltModules.KeyModule.class,
          TrendingViewModel_HiltModules.BindsModule.class,
          UserConversationThreadedViewModel_HiltModules.BindsModule.class,
          UserProfileStreamViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserProfileViewModelV2_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VideoSharedViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          WatchlistViewModel_HiltModules.KeyModule.class,
          WhyItsTrendingViewmodel_HiltModules.BindsModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC, which SingletonC obtains through
    // ActivityRetainedCBuilderModule; it declares nothing of its own, so all its methods come from
    // ActivityRetainedComponentBuilder. Each built ActivityRetainedC keeps its own
    // @ActivityRetainedScoped instances, and the ActivityC and ViewModelC instances created from
    // it share them. Its app modules, such as MessageModule, TopTurnerModule and
    // ThreadedMessageNetWorkModuleV2, are visible to every activity, fragment, view and ViewModel
    // below but not to SingletonC or ServiceC. Because a child sees all ancestor bindings, Dagger
    // reports a duplicate binding if a key bound here is also bound in SingletonC, multibinding
    // contributions aside, so move modules between lists with care.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          GetPriceAlertsModule.class,
          GetPriceAlertsNetworkModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          OneTrustModule.class,
          PriceAlertModule.class,
          PriceAlertNetworkModule.class,
          PriceAlertsTokenModule.class,
          PriceAlertsTokenNetworkModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      PriceAlertsActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector {
    // Builder for ActivityC, bound in ActivityRetainedC by ActivityCBuilderModule and reached by
    // Hilt's activity component manager through the ActivityComponentBuilderEntryPoint that
    // ActivityRetainedC implements; the Activity is supplied through the inherited
    // ActivityComponentBuilder method. ActivityC injects exactly three activity types, the ones
    // whose GeneratedInjector interfaces it implements, and MainActivity_GeneratedInjector
    // resolves from this package without an import. Modules such as PriceAlertModule and
    // OneTrustModule live here, so their bindings can use the current Activity, but they are
    // invisible to ViewModelC, which is a sibling of ActivityC rather than its child, and to
    // SingletonC and ServiceC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AnimationModule.class,
          CreateAlertModule.class,
          HomeFragmentModule.class,
          org.pelnenex.android.activity.user.profile.di.UserProfileModule.class,
          ThreadedMessageModuleV2.class,
          VideoPrefetcherFragmentModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AlertsHistoryFragment_GeneratedInjector,
      BaseSocialSigninFragment_GeneratedInjector,
      BaseStreamFragment_GeneratedInjector,
      CommunityLatestStreamFragmentV2_GeneratedInjector,
      CommunityLatestViewPagerFragmentV2_GeneratedInjector,
      CommunityParentContainerFragment_GeneratedInjector,
      CommunityPopularStreamFragmentV2_GeneratedInjector,
      CommunityPopularViewPagerFragmentV2_GeneratedInjector,
      CompanyRepresentativeBottomSheetFragment_GeneratedInjector,
      CompetitionErrorDialogFragment_GeneratedInjector,
      ComposeFragment_GeneratedInjector,
      ComposeFragmentV2_GeneratedInjector,
      ContractSpecsFragment_GeneratedInjector,
      ConversationPageFragment_GeneratedInjector,
      CryptoInfoFragment_GeneratedInjector,
      CryptoStatsFragment_GeneratedInjector,
      DirectMessageFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      DisplaySettingsFragmentV2_GeneratedInjector,
      EarningsCalendarFragment_GeneratedInjector,
      EarningsCalendarFragmentV2_GeneratedInjector,
      EarningsCallChatFragment_GeneratedInjector,
      EarningsCallTranscriptFragment_GeneratedInjector,
      EarningsFragment_GeneratedInjector,
      EmailVerifyPopupFragment_GeneratedInjector,
      ExploreOverviewFragment_GeneratedInjector,
      ExploreParentFragment_GeneratedInjector,
      FollowFragment_GeneratedInjector,
      FullScreenChartFragment_GeneratedInjector,
      FullScreenMediaViewerFragment_GeneratedInjector,
      FullScreenVideoFragment_GeneratedInjector,
      FundamentalFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeFragmentV2_GeneratedInjector,
      LandingFragment_GeneratedInjector,
      LikeListFragmentV2_GeneratedInjector,
      ManageAlertsFragment_GeneratedInjector,
      MarketParentContainerFragment_GeneratedInjector,
      MultiPriceDetailsDialogFragment_GeneratedInjector,
      NewsExploreFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      OnboardingAccountsToFollowFragment_GeneratedInjector,
      PrivacyFragment_GeneratedInjector,
      PromoteCashTagDialogFragment_GeneratedInjector,
      RankingFragmentV2_GeneratedInjector,
      ReferralsFragment_GeneratedInjector,
      RePinMessageDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      SentimentDialogFragment_GeneratedInjector,
      SentimentFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SettingsMenuFragment_GeneratedInjector,
      SigninMergeFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      SocialSignupFragment_GeneratedInjector,
      SubscriptionDetailsFragment_GeneratedInjector,
      SubscriptionFeatureInfoFragment_GeneratedInjector,
      SubscriptionMarketingPageFragment_GeneratedInjector,
      SymbolAboutFragment_GeneratedInjector,
      SymbolFeedsFragmentV2_GeneratedInjector,
      SymbolFeedsFragmentV4_GeneratedInjector,
      SymbolNewsFragment_GeneratedInjector,
      SymbolRootFragment_GeneratedInjector,
      SymbolRootFragmentV2_GeneratedInjector,
      SymbolSearchFragment_GeneratedInjector,
      TopChangersFragment_GeneratedInjector,
      TopicFragmentV2_GeneratedInjector,
      TradePartnershipHTMLDialogFragment_GeneratedInjector,
      TrendingPostFilterFragment_GeneratedInjector,
      UserProfileFragmentV2_GeneratedInjector,
      UserProfileStreamFragmentV2_GeneratedInjector,
      WatchlistTrendingFragment_GeneratedInjector,
      WhyTrendingBottomDialogFragment_GeneratedInjector {
    // Builder for FragmentC, bound as FragmentComponentBuilder by FragmentCBuilderModule in
    // ActivityC; Hilt's fragment component manager reaches it through the
    // FragmentComponentBuilderEntryPoint that ActivityC implements, so each fragment's component
    // is created from an ActivityC. The Fragment instance is passed through the inherited
    // FragmentComponentBuilder method. FragmentC in turn implements
    // ViewWithFragmentComponentBuilderEntryPoint and DefaultViewModelFactories.FragmentEntryPoint,
    // the hooks Hilt uses to build view components for views inside the fragment and to supply
    // that fragment's default ViewModel factory.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component with no modules of its own, so an injected view sees only what ActivityC
   * and its ancestors bind. It is created from ActivityC through ViewCBuilderModule, and the five
   * GeneratedInjector interfaces it implements mean it can inject only ExpandedPlayerView,
   * FullScreenVideoView, SmallSentimentMeter, SmallSentimentMeterVariantCard and
   * UserBadgeTaglineView. Since FragmentC is not its parent, bindings that only fragment modules
   * such as HomeFragmentModule supply are out of reach for these views.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent,
      ExpandedPlayerView_GeneratedInjector,
      FullScreenVideoView_GeneratedInjector,
      SmallSentimentMeter_GeneratedInjector,
      SmallSentimentMeterVariantCard_GeneratedInjector,
      UserBadgeTaglineView_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, bound as ViewWithFragmentComponentBuilder by
     * ViewWithFragmentCBuilderModule, which only FragmentC installs; Hilt reaches it through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements. Its methods, including
     * the one taking the View, come from the Hilt interface.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      EarningsCallMediaSessionService_GeneratedInjector {
    /**
     * Builder for ServiceC; the Service is supplied through the inherited ServiceComponentBuilder
     * method. SingletonC implements ServiceComponentManager.ServiceComponentBuilderEntryPoint,
     * which is how Hilt's service component manager gets this builder from the application
     * component.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountsToFollowViewModelV2_HiltModules.BindsModule.class,
          AccountsToFollowViewModelV2_HiltModules.KeyModule.class,
          AppsFlyerModule.class,
          ArticleViewModel_HiltModules.BindsModule.class,
          BaseStreamViewModel_HiltModules.BindsModule.class,
          CreateAlertViewModel_HiltModules.BindsModule.class,
          CreateAlertViewModel_HiltModules.KeyModule.class,
          CryptoInfoModule.class,
          CryptoInfoViewModel_HiltModules.BindsModule.class,
          CryptotwitsViewModel_HiltModules.BindsModule.class,
          DirectMessageViewModel_HiltModules.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          EarningsCalendarMainViewModelV2_HiltModules.BindsModule.class,
          EarningsCalendarMainViewModelV2_HiltModules.KeyModule.class,
          EarningsCalendarViewModel_HiltModules.BindsModule.class,
          EarningsCallCountdownViewModel_HiltModules.BindsModule.class,
          EarningsCallSharedViewModel_HiltModules.BindsModule.class,
          EarningsCallSymbolWithDataViewModel_HiltModules.BindsModule.class,
          EarningsCallTranscriptViewModel_HiltModules.BindsModule.class,
          EarningsCarouselViewModel_HiltModules.BindsModule.class,
          EarningsCarouselViewModel_HiltModules.KeyModule.class,
          EarningsModule.class,
          EarningsViewModel_HiltModules.BindsModule.class,
          EdgeAvatarViewModel_HiltModules.BindsModule.class,
          ExperienceChangeViewModel_HiltModules.BindsModule.class,
          ExploreNewsViewModel_HiltModules.BindsModule.class,
          ExploreParentViewModel_HiltModules.BindsModule.class,
          FeatureFlagsViewModel_HiltModules.BindsModule.class,
          FullScreenMessageViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          LiveVideoStreamViewModel_HiltModules.BindsModule.class,
          LiveVideoStreamViewModel_HiltModules.KeyModule.class,
          ManageAlertsViewModel_HiltModules.KeyModule.class,
          MarketSharedFilterTabViewModel_HiltModules.BindsModule.class,
          MarketViewModel_HiltModules.BindsModule.class,
          OptimisticPostingViewModel_HiltModules.BindsModule.class,
          org.pelnenex.android.activity.activity.di.HomeModule.class,
          org.pelnenex.android.activity.compose.ComposeViewModel_HiltModules.BindsModule.class,
          org.pelnenex.android.activity.compose.ComposeViewModel_HiltModules.KeyModule.class,
          org.pelnenex.android.activity.explore.todaysearnings.viewmodel.TodaysEarningsViewModel_HiltModules.BindsModule.class,
          org.pelnenex.android.activity.symbol.di.SymbolChartModule.class,
          PollNetworkModule.class,
          PriceAlertsSharedViewModel_HiltModules.BindsModule.class,
          PriceAlertsSharedViewModel_HiltModules.KeyModule.class,
          PriceAlertsViewModel_HiltModules.BindsModule.class,
          PriceAlertsViewModel_HiltModules.KeyModule.class,
          PricePredictionViewModel_HiltModules.BindsModule.class,
          PricePredictionViewModel_HiltModules.KeyModule.class,
          PromoteCashTagViewModel_HiltModules.BindsModule.class,
          PromoteStreamViewModel_HiltModules.BindsModule.class,
          PurchaseSubscriptionSharedViewModel_HiltModules.BindsModule.class,
          QuotesModule.class,
          QuotesNetworkModule.class,
          RankingAdsSharedViewModel_HiltModules.KeyModule.class,
          RankingViewModelV2_HiltModules.KeyModule.class,
          ReferralsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SentimentDialogViewModel_HiltModules.BindsModule.class,
          SentimentDialogViewModel_HiltModules.KeyModule.class,
          SentimentModule.class,
          SentimentSectionModule.class,
          SentimentV2Module.class,
          SentimentV2SharedViewModel_HiltModules.BindsModule.class,
          SentimentV2ViewModel_HiltModules.BindsModule.class,
          SplashScreenModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          SubscriptionDetailsViewModel_HiltModules.BindsModule.class,
          SubscriptionFeatureInfoViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          SymbolFeedViewModel_HiltModules.BindsModule.class,
          SymbolFundamentalsModule.class,
          SymbolNewsModule.class,
          SymbolNewsNetworkModule.class,
          SymbolRootModule.class,
          SymbolRootViewModel_HiltModules.BindsModule.class,
          SymbolRootViewModel_HiltModules.KeyModule.class,
          SymbolSearchViewModel_HiltModules.BindsModule.class,
          SymbolSentimentViewModel_HiltModules.BindsModule.class,
          SymbolSentimentViewModel_HiltModules.KeyModule.class,
          TaggedUsersSeparationViewModel_HiltModules.BindsModule.class,
          ThreadedMessageViewModel_HiltModules.BindsModule.class,
          TopChangersViewModel_HiltModules.BindsModule.class,
          TopicViewModel_HiltModules.BindsModule.class,
          TradePartnershipViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VideoSharedViewModel_HiltModules.BindsModule.class,
          WatchlistViewModel_HiltModules.BindsModule.class,
          WhyItsTrendingViewmodel_HiltModules.KeyModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC, bound as ViewModelComponentBuilder by ViewModelCBuilderModule in
    // ActivityRetainedC. Its inherited methods carry the per-ViewModel inputs, such as the
    // SavedStateHandle, and after building, Hilt's ViewModel factory reads the ViewModel bindings
    // through the HiltViewModelFactory.ViewModelFactoriesEntryPoint that ViewModelC implements.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Dagger implements this abstract method by returning the ServiceC.Builder it provides under
     * Hilt's ServiceComponentBuilder type, so code that knows only the generic interface can build
     * a ServiceC. The name bind repeats in every builder module, which is fine because each method
     * lives in its own module.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type requested
     * through the
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint that
     * SingletonC implements; Dagger satisfies that entry point's request through this binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * Gives ActivityC.Builder the ActivityComponentBuilder type requested through the
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint that ActivityRetainedC
     * implements; the Activity passed to that builder is then available to every binding in the
     * built ActivityC and its descendants.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, next to ActivityCBuilderModule, so ViewModelC is created
   * beneath the retained component and not beneath ActivityC. A ViewModel and its activity
   * therefore share retained and singleton bindings, but neither sees the other's own component
   * bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, so code written against the Hilt
     * type can create one ViewModelC per ViewModel without naming ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each ViewC is a child of an activity component and sees
   * activity-level bindings. This is the only route to ViewC; the other view component,
   * ViewWithFragmentC, hangs under FragmentC through its own module.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder, the type the ViewComponentBuilderEntryPoint
     * on ActivityC returns, so Hilt's view manager can build a ViewC for a view whose context
     * belongs to the activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component;
   * fragment-level modules such as HomeFragmentModule therefore resolve against the host
   * activity's bindings, and FragmentC can exist only once an ActivityC exists.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder, the type
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC returns, so Hilt's
     * fragment manager can build a FragmentC for the fragment it is given.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC is always created from a fragment component
   * and its bindings can draw on fragment, activity, retained and singleton bindings alike.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder, the type returned by
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
