package org.pelnenex.android.activity.activity;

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

import javax.inject.Singleton;

import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment_GeneratedInjector;
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment_GeneratedInjector;
import org.pelnenex.android.activity.articleviewer.ArticleViewerFragment_GeneratedInjector;
import org.pelnenex.android.activity.competition.dialogs.CompetitionErrorDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.competition.ui.CompetitionLandingPageFragment_GeneratedInjector;
import org.pelnenex.android.activity.competition.ui.LeaderboardFragment_GeneratedInjector;
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.coversation.ui.ConversationPageFragment_GeneratedInjector;
import org.pelnenex.android.activity.coversation.ui.LikeListFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.custombadges.customviews.UserBadgeTaglineView_GeneratedInjector;
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.customeviews.ExpandedPlayerView_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallChatFragment_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallTranscriptFragment_GeneratedInjector;
import org.pelnenex.android.activity.earningscall.service.EarningsCallMediaSessionService_GeneratedInjector;
import org.pelnenex.android.activity.explore.ExploreOverviewFragment_GeneratedInjector;
import org.pelnenex.android.activity.explore.ExploreParentFragment_GeneratedInjector;
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.explore.news.NewsExploreFragment_GeneratedInjector;
import org.pelnenex.android.activity.home.HomeFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.market.MarketParentContainerFragment_GeneratedInjector;
import org.pelnenex.android.activity.mediaviewer.FullScreenMediaViewerFragment_GeneratedInjector;
import org.pelnenex.android.activity.news.NewsFragment_GeneratedInjector;
import org.pelnenex.android.activity.onboarding.OnBoardingEmailVerificationFragment_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.PriceAlertsActivity_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.alertshistory.AlertsHistoryFragment_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.createalert.CreateAlertFragment_GeneratedInjector;
import org.pelnenex.android.activity.pricealert.managealert.ManageAlertsFragment_GeneratedInjector;
import org.pelnenex.android.activity.promotecashtag.PromoteCashTagDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.ranking.RankingFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.referrals.ReferralsFragment_GeneratedInjector;
import org.pelnenex.android.activity.representativeBadge.ui.CompanyRepresentativeBottomSheetFragment_GeneratedInjector;
import org.pelnenex.android.activity.search.ui.SearchFragment_GeneratedInjector;
import org.pelnenex.android.activity.settings.displaysettings.DisplaySettingsFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.RePinMessageDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityLatestViewPagerFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityParentContainerFragment_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.streams.community.CommunityPopularViewPagerFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.subscriptions.SubscriptionDetailsFragment_GeneratedInjector;
import org.pelnenex.android.activity.subscriptions.SubscriptionFeatureInfoFragment_GeneratedInjector;
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.about.SymbolAboutFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.crypto.CryptoInfoFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.crypto.CryptoStatsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.earnings.EarningsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.TrendingPostFilterFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.feed.dialog.MultiPriceDetailsDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.fundamentals.ContractSpecsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.fundamentals.FundamentalFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.symbol.root.news.SymbolNewsFragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentDialogV2Fragment_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SentimentMeterDetailedView_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SentimentMeter_GeneratedInjector;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeterV2_GeneratedInjector;
import org.pelnenex.android.activity.symbol.whytrending.WhyTrendingBottomDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.topic.ui.TopicFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.tradepartnership.dialog.TradePartnershipHTMLDialogFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.FullScreenChartFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.ExperienceSettingsFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.HelpFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsMenuFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.Settings.privacy.PrivacyFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.BaseSocialSigninFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.SigninMergeFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.SignupFragment_GeneratedInjector;
import org.pelnenex.android.activity.ui.fragment.signup.SocialSignupFragment_GeneratedInjector;
import org.pelnenex.android.activity.user.UserProfileStreamFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.user.profile.UserProfileFragmentV2_GeneratedInjector;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView_GeneratedInjector;
import org.pelnenex.android.activity.video.ui.FullScreenVideoFragment_GeneratedInjector;

public final class STApplication_HiltComponents {

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component
  public abstract static class SingletonC implements STApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Builder handed out by the activity-retained builder entry point on SingletonC.
     * ActivityRetainedScoped bindings live as long as the instance it builds, which can outlive a
     * single ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      PriceAlertsActivity_GeneratedInjector {
    /**
     * Builder reached through ActivityComponentBuilderEntryPoint on ActivityRetainedC, so every
     * ActivityC is created inside an ActivityRetainedC and can use its bindings. MainActivity,
     * SplashScreenActivity and PriceAlertsActivity are the only activities whose injectors this
     * component lists.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for one fragment, built through the FragmentComponentBuilderEntryPoint on ActivityC.
   * Fragment bindings can therefore depend on activity-scoped ones, but not the reverse. Every
   * fragment injected with Hilt must appear in the injector list; a fragment left out cannot get
   * its fields from this component. FragmentScoped bindings are shared only within one fragment
   * instance.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      EmailVerifyPopupFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      ArticleViewerFragment_GeneratedInjector,
      CompetitionErrorDialogFragment_GeneratedInjector,
      CompetitionLandingPageFragment_GeneratedInjector,
      LeaderboardFragment_GeneratedInjector,
      ComposeFragmentV2_GeneratedInjector,
      ConversationPageFragment_GeneratedInjector,
      LikeListFragmentV2_GeneratedInjector,
      DirectMessageFragment_GeneratedInjector,
      EarningsCallChatFragment_GeneratedInjector,
      EarningsCallTranscriptFragment_GeneratedInjector,
      ExploreOverviewFragment_GeneratedInjector,
      ExploreParentFragment_GeneratedInjector,
      EarningsCalendarFragmentV2_GeneratedInjector,
      NewsExploreFragment_GeneratedInjector,
      HomeFragmentV2_GeneratedInjector,
      MarketParentContainerFragment_GeneratedInjector,
      FullScreenMediaViewerFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      OnBoardingEmailVerificationFragment_GeneratedInjector,
      AlertsHistoryFragment_GeneratedInjector,
      CreateAlertFragment_GeneratedInjector,
      ManageAlertsFragment_GeneratedInjector,
      PromoteCashTagDialogFragment_GeneratedInjector,
      RankingFragmentV2_GeneratedInjector,
      ReferralsFragment_GeneratedInjector,
      CompanyRepresentativeBottomSheetFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      DisplaySettingsFragmentV2_GeneratedInjector,
      RePinMessageDialogFragment_GeneratedInjector,
      CommunityLatestStreamFragmentV2_GeneratedInjector,
      CommunityLatestViewPagerFragmentV2_GeneratedInjector,
      CommunityParentContainerFragment_GeneratedInjector,
      CommunityPopularStreamFragmentV2_GeneratedInjector,
      CommunityPopularViewPagerFragmentV2_GeneratedInjector,
      SubscriptionDetailsFragment_GeneratedInjector,
      SubscriptionFeatureInfoFragment_GeneratedInjector,
      SubscriptionMarketingPageFragment_GeneratedInjector,
      SymbolAboutFragment_GeneratedInjector,
      CryptoInfoFragment_GeneratedInjector,
      CryptoStatsFragment_GeneratedInjector,
      EarningsFragment_GeneratedInjector,
      SymbolFeedsFragmentV4_GeneratedInjector,
      TrendingPostFilterFragment_GeneratedInjector,
      MultiPriceDetailsDialogFragment_GeneratedInjector,
      ContractSpecsFragment_GeneratedInjector,
      FundamentalFragment_GeneratedInjector,
      SymbolRootFragmentV2_GeneratedInjector,
      SymbolNewsFragment_GeneratedInjector,
      SentimentDialogV2Fragment_GeneratedInjector,
      SentimentFragmentV2_GeneratedInjector,
      WhyTrendingBottomDialogFragment_GeneratedInjector,
      TopicFragmentV2_GeneratedInjector,
      TradePartnershipHTMLDialogFragment_GeneratedInjector,
      FullScreenChartFragment_GeneratedInjector,
      ExperienceSettingsFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SettingsMenuFragment_GeneratedInjector,
      PrivacyFragment_GeneratedInjector,
      FollowFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      OnboardingAccountsToFollowFragment_GeneratedInjector,
      BaseSocialSigninFragment_GeneratedInjector,
      LandingFragment_GeneratedInjector,
      SigninMergeFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      SocialSignupFragment_GeneratedInjector,
      UserProfileStreamFragmentV2_GeneratedInjector,
      UserProfileFragmentV2_GeneratedInjector,
      FullScreenVideoFragment_GeneratedInjector {
    // Builder handed out by the fragment builder entry point on ActivityC; one is used per
    // fragment instance.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is the activity, built through the
   * ViewComponentBuilderEntryPoint on ActivityC. Only the seven views listed here can be injected
   * this way.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent,
      UserBadgeTaglineView_GeneratedInjector,
      ExpandedPlayerView_GeneratedInjector,
      SentimentMeterDetailedView_GeneratedInjector,
      SentimentMeter_GeneratedInjector,
      SmallSentimentMeterV2_GeneratedInjector,
      SymbolChartView_GeneratedInjector,
      FullScreenVideoView_GeneratedInjector {
    /**
     * Builder reached from ActivityC; ViewScoped bindings are shared only within one view
     * instance.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views created with a fragment context, built through the entry point on
   * FragmentC. It shares the ViewScoped annotation with ViewC but lists no view injectors, so none
   * of the injected views above get their members from it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for one service instance, built through the service builder entry point on
   * SingletonC. It therefore sees singletons but no activity or fragment bindings.
   * EarningsCallMediaSessionService is the only service it can inject.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      EarningsCallMediaSessionService_GeneratedInjector {
    /**
     * Builder handed out by the ServiceComponentManager entry point on SingletonC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component created for each view model. Its ViewModelFactoriesEntryPoint supplies the view
   * model factories that HiltViewModelFactory looks up. ViewModelScoped bindings are shared only
   * within that one view model.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder obtained through the HiltViewModelFactory creator entry point on ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares ServiceC as a subcomponent of whichever component includes this module, which makes
   * its Builder injectable there. DisableInstallInCheck exempts the module from Hilt's rule that
   * every module carry InstallIn.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
  }

  /**
   * Same pattern for ActivityRetainedC: binds its Builder in the including component, with the
   * same InstallIn exemption.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
  }

  /**
   * Same pattern for ActivityC: binds its Builder in the including component, with the same
   * InstallIn exemption.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
  }

  /**
   * Same pattern for ViewModelC: binds its Builder in the including component, with the same
   * InstallIn exemption.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
  }

  /**
   * Same pattern for ViewC: binds its Builder in the including component, with the same InstallIn
   * exemption.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
  }

  /**
   * Same pattern for FragmentC: binds its Builder in the including component, with the same
   * InstallIn exemption.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
  }

  /**
   * Same pattern for ViewWithFragmentC: binds its Builder in the including component, with the
   * same InstallIn exemption.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
  }
}
