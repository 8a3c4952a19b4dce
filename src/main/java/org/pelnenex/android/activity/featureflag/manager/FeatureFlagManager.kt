/*
 * Holds app-wide feature flags as one shared object whose properties start at fixed defaults and
 * are overwritten by three update methods. updateAnonymousFeatureFlags changes only onboarding
 * flags whose keys appear in its response. updateFeatureFlags reassigns most other flags from a
 * string-keyed map and resets any missing key to its default. updateLegacyFeatureFlags keeps a
 * separate response object after filling its defaults. The performance-monitoring flag is
 * published through LiveData rather than a plain property, and the news flag is written to
 * SharedPreferencesManager, which also supplies its starting value.
 */
package org.pelnenex.android.activity.featureflag.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.internal.LinkedTreeMap

import org.pelnenex.android.activity.featureflag.data.AnonymousUserFeatureFlagResponse
import org.pelnenex.android.activity.featureflag.data.FeatureFlagResponse
import org.pelnenex.android.activity.managers.SharedPreferencesManager

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@Deprecated("")
object FeatureFlagManager {

    /**
     * Lets Java callers read the singleton as the static field FeatureFlagManager.instance instead
     * of FeatureFlagManager.INSTANCE; both refer to the same object.
     */
    @JvmField
    val instance: FeatureFlagManager = this

    // Subscriptions
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Starts as an empty response and is replaced as a whole by each updateLegacyFeatureFlags
     * call.
     */
    private var legacyFeatureFlags: FeatureFlagResponse = FeatureFlagResponse()

    // Onboarding
    var onboardingEnabled = true
        private set
    /**
     * The Google, Apple, market-preference, follow-screen and code-verification onboarding flags
     * are written only by updateAnonymousFeatureFlags, and only when their key is present, so
     * otherwise they keep these defaults. onboardingEnabled, just above, has no writer in this
     * object and stays true.
     */
    var googleSignInOnboarding = true
        private set
    var appleSignInOnboarding = true
        private set
    /**
     * This is the one Boolean in updateFeatureFlags whose fallback is true, matching this default,
     * so a map without its key leaves it on.
     */
    var whoToFollowEmptyState = true
        private set
    var priceAlertEnabled = false
        private set
    var marketPreferenceOnboarding = false
        private set
    var followScreenOnboarding = false
        private set
    var codeVerificationOnboarding = false
        private set

    var sentimentDeltaValues = false
        private set
    /**
     * Stored inverted relative to its server key, which reports onboarding as enabled.
     */
    var anonymousOnboardingDisabled: Boolean = false
        private set
    var legacyFlagEnabled: Boolean = false
        private set
    var nonPriceIndicatorEnabled: Boolean = false
        private set

    var defaultOriginalFeedFilter = false
        private set

    var twitterPostingDisabled: Boolean = false
        private set

    var openOrdersTabEnabled: Boolean = false
        private set

    var pastWinnersEnabled: Boolean = false
        private set

    var feedFiltersInSettingsEnabled: Boolean = false
        private set
    var alertCountBadgeEnabled: Boolean = false
        private set
    var symbolBuyButtonEnabled: Boolean = false
        private set
    var equityTradeEnabled: Boolean = false
        private set
    var tradeAccountInSettingsEnabled: Boolean = false
        private set
    var trustedContactEditingEnabled: Boolean = false
        private set
    var twrChartsEnabled: Boolean = false
        private set
    var transfersEnabled: Boolean = false
        private set
    var bankLinkingEnabled: Boolean = false
        private set
    var tradeCtaInStreamsEnabled: Boolean = false
        private set
    var competitionsEnabled: Boolean = false
        private set
    var weeklyCompetitionOnly: Boolean = false
        private set

    var shareActionPromoted = false
        private set

    var shareToastEnabled = false
        private set

    var sihUrlsEnabled = false
        private set

    var referralsEnabled = false
        private set

    var sentimentLearnMoreEnabled = false
        private set

    var primisSdkEnabled = false
        private set

    var shortlinkEnabled = false
        private set

    var mparticleShortlinkEnabled = false
        private set

    var companyRepresentativeBadgeEnabled = false
        private set

    var companyRepresentativeLearnMoreEnabled = false
        private set

    var trendingTabComponentEnabled = false
        private set

    var trendingBetaTagEnabled = false
        private set

    var hidePrimisAdForPlusUser = false
        private set

    var optimisticPostingEnabled = false
        private set

    @Suppress("MagicNumber")
    var postNotificationNudgeEnabled = false
        private set
    /**
     * Integer threshold derived from a numeric flag; updateFeatureFlags truncates a Double into
     * it.
     */
    var postNotificationNudgeCriteria = 0
        private set

    /**
     * Starts with empty body and subject entries, so either key reads as an empty string before
     * any flags arrive. updateFeatureFlags swaps in a whole new map rather than editing these
     * entries.
     */
    var emailSubjectTemplate: LinkedTreeMap<String, String> =
        LinkedTreeMap<String, String>().apply {
            this["body"] = ""
            this["subject"] = ""
        }
        private set
    var twitterShareMessage: String = ""
        private set
    var whatsappShareMessage: String = ""
        private set

    var promoteStreamsEnabled = false
        private set

    var networkAnalyticsEnabled = false
        private set
    var imagePreviewAspectRatioEnabled = false
        private set

    /**
     * updateFeatureFlags falls back to this same text, so a missing key restores the default
     * label.
     */
    var trendingTextLabel = "Trending"
        private set

    var premiumRoomCharCountEnabled = false
        private set

    var newCommunityTabEnabled = false
        private set

    var popularCommunityTabEnabled = false
        private set

    var inAppUpdateEnabled = false
        private set
    /**
     * Seeded from SharedPreferencesManager on first access to this object, so the last persisted
     * value applies before any fetch. SharedPreferencesManager must therefore be usable by then.
     */
    var newsInMarketEnabled = SharedPreferencesManager.isNewsEnabled()
        private set

    var popularAllPillEnabled = false
        private set

    var homeScreenAdEnabled = false
        private set

    var communityPopularTrendingEnabled = false
        private set

    var createPricePredictionEnabled = false
        private set

    var updatedSubscriptionMarketingPage = false
        private set

    var adChangesEnabled = false
        private set

    var symbolRankEnabled = false
        private set

   var appLovinMaxSdkEnabled = false
        private set

    var thousandRankingSymbolsEnabled = false
        private set

    var stopPaginationAt10Enabled = false
        private set

    var nseSentimentEnabled = false
        private set

    var pricePredictionInStreamsEnabled = false
        private set

    private var edgeAvatarEnabled = false
    private var adDisclaimerEnabled = false

    /**
     * A null data map changes nothing. Each present value is cast to Boolean, so a non-Boolean
     * value throws ClassCastException partway through, after the flags above it in this block have
     * already been set.
     */
    fun updateAnonymousFeatureFlags(anonymousUserFeatureFlagResponse: AnonymousUserFeatureFlagResponse) {
        Timber.tag("FeatureFlagsRedesign")
            .i("updateAnonymousFeatureFlagsData called")
        anonymousUserFeatureFlagResponse.run {
            // Only flags present in the response overwrite the current values
            this.data?.let { anonymousFeatureFlagMap ->
                anonymousFeatureFlagMap["onboarding-for-anonymous-users"]?.let {
                    // For example, a response value of true gives anonymousOnboardingDisabled =
                    // false, and false gives true.
                    anonymousOnboardingDisabled = !(it as Boolean)
                }
                anonymousFeatureFlagMap["onboarding-google-sign-in"]?.let {
                    googleSignInOnboarding = it as Boolean
                }
                anonymousFeatureFlagMap["onboarding-for-apple-sign-in"]?.let {
                    appleSignInOnboarding = it as Boolean
                }
                anonymousFeatureFlagMap["onboarding-market-preference"]?.let {
                    marketPreferenceOnboarding = it as Boolean
                }
                anonymousFeatureFlagMap["onboarding-follow-screen"]?.let {
                    followScreenOnboarding = it as Boolean
                }
                anonymousFeatureFlagMap["onboarding-code-verification"]?.let {
                    codeVerificationOnboarding = it as Boolean
                }
            }
        }
    }

    /**
     * Assigns each flag from flagsMap in the order written, using ?: to substitute a default when
     * a key is missing or maps to null. An empty map therefore resets these flags to their
     * defaults instead of keeping earlier values. Every read is an unchecked cast, so a value of
     * the wrong type throws ClassCastException and leaves every flag after it at its previous
     * value.
     */
    fun updateFeatureFlags(flagsMap: Map<String, Any?>) {
        Timber.tag("FeatureFlagsRedesign").i("updateFeatureFlagData called")
        whoToFollowEmptyState =
            (flagsMap["ANDR-203-android-who-to-follow-screen-as-an-empty-state-for-people-stream"]
                ?: true) as Boolean
        priceAlertEnabled =
            (flagsMap["COMMUNITY-78-android-is-price-alert-enabled"] ?: false) as Boolean
        defaultOriginalFeedFilter =
            (flagsMap["COMSOC-458-Default-to-Original-Feed-Filter-on-Symbol-Pages"]
                ?: false) as Boolean
        sentimentDeltaValues =
            (flagsMap["CORE1-471-Android-Show-Delta-Values-In-Sentiment-Tab"]
                ?: false) as Boolean
        // postValue hands the value to the main thread, so observers of
        // performanceMonitoringLiveData receive it after this call returns. If several posts
        // happen before delivery, only the latest one reaches observers.
        performanceMonitoringMutable.postValue(
            (flagsMap["CORE1-535-is-android-performance-monitoring-enabled"] ?: false) as Boolean
        )
        nonPriceIndicatorEnabled =
            (flagsMap["CORE1-608-Enable-Non-Price-Indicator"] ?: false) as Boolean
        twitterPostingDisabled =
            (flagsMap["COMSOC-521-Disable-Twitter-Posting-Social-Connection"] ?: false) as Boolean
        openOrdersTabEnabled =
            (flagsMap["TRADING-3134-Android-is-open-orders-tab-enabled"] ?: false) as Boolean
        feedFiltersInSettingsEnabled =
            (flagsMap["COMSOC-558-Feed-Filters-in-Settings-Android"] ?: false) as Boolean
        symbolBuyButtonEnabled =
            (flagsMap["TRADING-3213-Android-is-symbol-buy-button-cta-enabled"] ?: false) as Boolean
        alertCountBadgeEnabled =
            (flagsMap["core-1-794-enable-get-alert-count-on-symbol-page-badge"] ?: false) as Boolean
        equityTradeEnabled =
            (flagsMap["TRADING-3215-Android-is-Equity-Trade-Enabled"] ?: false) as Boolean
        tradeAccountInSettingsEnabled =
            (flagsMap["TRADING-3632-Android-is-trade-account-in-settings-enabled"]
                ?: false) as Boolean
        trustedContactEditingEnabled =
            (flagsMap["TRADING-3616-Android-is-trusted-contact-editing-enabled"]
                ?: false) as Boolean
        shareActionPromoted =
            (flagsMap["growth-747-is-share-action-promoted"] ?: false) as Boolean
        shareToastEnabled =
            (flagsMap["growth-747-is-share-toast-enabled"] ?: false) as Boolean
        sihUrlsEnabled =
            (flagsMap["growth-833-sih-urls-enabled-android"] ?: false) as Boolean
        referralsEnabled =
            (flagsMap["growth-803-referrals-android"] ?: false) as Boolean
        sentimentLearnMoreEnabled =
            (flagsMap["core1-811-enable-learn-more-button-sentiment-dialog"] ?: false) as Boolean
        primisSdkEnabled = (flagsMap["growth-608-is-android-primis-sdk-enabled"]
            ?: false) as Boolean
        shortlinkEnabled = (flagsMap["GROWTH-864-enable-shortlink-Android"] ?: false) as Boolean
        mparticleShortlinkEnabled =
            (flagsMap["GROWTH-858-link-short-mparticle-android"] ?: false) as Boolean
        companyRepresentativeBadgeEnabled =
            (flagsMap["core-1-874-android-company-representative-badge-enabled"]
                ?: false) as Boolean
        companyRepresentativeLearnMoreEnabled =
            (flagsMap["core-1-874-android-company-representative-learn-more-button-enabled"]
                ?: false) as Boolean
        hidePrimisAdForPlusUser =
            (flagsMap["core-1-1459-hide-primis-ad-for-plus-user"] ?: false) as Boolean
        (flagsMap["GROWTH-807-email-subject-text-cms-android"])?.let {
            // Replaced only when the key is present, so a missing key keeps the previous template
            // instead of resetting it. The cast cannot check the type arguments, so entries that
            // are not strings only fail where an entry is read.
            emailSubjectTemplate = it as LinkedTreeMap<String, String>
        }
        twitterShareMessage =
            (flagsMap["GROWTH-805-twitter-share-message"] ?: "") as String
        whatsappShareMessage =
            (flagsMap["growth-806-whatsapp-share-message"] ?: "") as String
        promoteStreamsEnabled =
            (flagsMap["GROWTH-629-promote-streams"] ?: false) as Boolean
        trendingTabComponentEnabled = (flagsMap["core-1-939-android-trending-tab-component"]
            ?: false) as Boolean

        trendingBetaTagEnabled = (flagsMap["core-1-941-android-trending-beta-tag-enabled"]
            ?: false) as Boolean
        postNotificationNudgeEnabled = (flagsMap["GROWTH-997-nudge-users-to-turn-on-user-post-notifications-android"]
            ?: false) as Boolean
        // The value must be a Double and is truncated toward zero: 3.0 gives 3, 2.9 gives 2, and a
        // missing key gives 0.0 and then 0. A value stored as Integer fails the cast.
        postNotificationNudgeCriteria = ((flagsMap["GROWTH-997-change-user-post-notification-nudge-criteria-android"]
            ?: 0.0) as Double).toInt()
        networkAnalyticsEnabled =
            (flagsMap["CORE1-1311-Network-Analytics"] ?: false) as Boolean
        optimisticPostingEnabled =
            (flagsMap["core-1-1076-is-optimistic-posting-enabled"] ?: false) as Boolean
        imagePreviewAspectRatioEnabled =
            (flagsMap["core-1-1687-android-image-preview-with-aspect-ration-enable"]
                ?: false) as Boolean
        twrChartsEnabled =
            (flagsMap["TRADING-3827-android-is-twr-for-charts-enabled"] ?: false) as Boolean
        // The fallback equals the property's initial text, so the label is never left empty
        // because a key is absent.
        trendingTextLabel = (flagsMap["GROWTH-1121-control-trending-text-with-flag-android"]
            ?: "Trending") as String
        premiumRoomCharCountEnabled =
            (flagsMap["core-1-1876-increase-char-count-for-premium-room-enabled"]
                ?: false) as Boolean
        newCommunityTabEnabled =
            (flagsMap["GROWTH-1300-new-community-tab"] ?: false) as Boolean
        popularCommunityTabEnabled =
            (flagsMap["GROWTH-1277-popular-community-tab-android"] ?: false) as Boolean
        popularAllPillEnabled =
            (flagsMap["GROWTH-1281-popular-all-pill-community-android-enabled"]
                ?: false) as Boolean
        communityPopularTrendingEnabled =
            (flagsMap["GROWTH-1390-community-popular-trending-enabled-android"]
                ?: false) as Boolean
        inAppUpdateEnabled =
            (flagsMap["core-1-2123-is-in-app-update-enabled"] ?: false) as Boolean

        symbolRankEnabled =
            (flagsMap["GROWTH-1555-symbol-rank-in-symbol-page"] ?: false) as Boolean
        thousandRankingSymbolsEnabled =
            (flagsMap["GROWTH-1557-enable-1000-ranking-symbols"] ?: false) as Boolean
        transfersEnabled =
            (flagsMap["TRADING-4321-android-are-transfers-enabled"] ?: false) as Boolean
        bankLinkingEnabled =
            (flagsMap["TRADING-4321-android-is-bank-linking-enabled"] ?: false) as Boolean
        newsInMarketEnabled =
            (flagsMap["GROWTH-1542-enable-news-in-market"] ?: false) as Boolean
        // Persists the value just assigned, so the initializer of newsInMarketEnabled reads it
        // back the next time this object is created.
        SharedPreferencesManager.setNewsEnabled(newsInMarketEnabled)
        homeScreenAdEnabled = (flagsMap["core-1-2073-enable-home-screen-ad"] ?: false) as Boolean
        competitionsEnabled = (flagsMap["TRADING-4606-android-is-competitions-enabled_14.20.1"] ?: false) as Boolean
        weeklyCompetitionOnly = (flagsMap["TRADING-4374-android-weekly_competition_only"] ?: false) as Boolean
        pastWinnersEnabled = (flagsMap["TRADING-4374-android-is-past-winners-enabled"] ?: false) as Boolean

        stopPaginationAt10Enabled =
            (flagsMap["GROWTH-1677-stop-pagination-at-10-items-in-new-rankings"] ?: false) as Boolean

        nseSentimentEnabled =
            (flagsMap["GROWTH-1648-enable-NSE-Sentiment"] ?: false) as Boolean

        pricePredictionInStreamsEnabled =
            (flagsMap["GROWTH-1835-enable-price-prediction-in-streams"] ?: false) as Boolean

        tradeCtaInStreamsEnabled =
            (flagsMap["TRADING-4591-android-is-trade-cta-enabled-in-streams"] ?: false) as Boolean

        createPricePredictionEnabled =
            (flagsMap["GROWTH-1833-create-price-prediction"] ?: false) as Boolean


        updatedSubscriptionMarketingPage =
            (flagsMap["core-1-2393-use-updated-subscription-marketing-page"] ?: false) as Boolean

        adChangesEnabled =
            (flagsMap["growth-2437-android-ad-changes"] ?: false) as Boolean

        appLovinMaxSdkEnabled = (flagsMap["core-1-2851-enable-app-lovin-max-sdk"] ?: false) as Boolean

        edgeAvatarEnabled = (flagsMap["core-1-3329-is-edge-avatar-enabled"] ?: false) as Boolean

        adDisclaimerEnabled = (flagsMap["GROWTH-2853-Show-Ad-disclaimer"] ?: false) as Boolean
    }

    /**
     * applyDefaultFlags runs on the passed object before the reference is stored. The kept object
     * is the caller's own instance, not a copy, so later changes the caller makes to it are
     * visible here too.
     */
    fun updateLegacyFeatureFlags(featureFlagResponse: FeatureFlagResponse) {
        Timber.tag("FeatureFlagsRedesign")
            .i("updateLegacyFeatureFlagsData called")
        featureFlagResponse.applyDefaultFlags()
        legacyFeatureFlags = featureFlagResponse
    }

    /**
     * clear unsubscribes every held subscription and empties the set while leaving it usable.
     * Subscriptions added afterwards are held normally, unlike after unsubscribe, which would
     * cancel new additions at once.
     */
    fun clearSubscriptions() {
        subscriptions.clear()
    }

    /**
     * Starts at false and is written only by updateFeatureFlags, through postValue.
     */
    private val performanceMonitoringMutable = MutableLiveData(false)
    /**
     * Exposes the same instance as LiveData so that callers can observe the flag but cannot set
     * it.
     */
    val performanceMonitoringLiveData: LiveData<Boolean> = performanceMonitoringMutable
}
