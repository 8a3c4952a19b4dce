/*
 * Event names for the subscription marketing flow: entry clicks, marketing page views and
 * dismissals, plan clicks, payment outcomes, subscription details and settings, upgrades, feature
 * info taps, and resync failures.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsMarketingAnalyticsEvents(val value: String) {
    REMOVE_ADS_CTA_CLICKED("remove_ads_cta_clicked"),
    GO_AD_FREE_PROFILE_MENU_CLICKED("go_ad_free_profile_menu_clicked"),
    SUBSCRIPTION_MARKETING_PAGE_VIEWED("subscription_marketing_page_viewed"),
    SUBSCRIPTION_MARKETING_PLAN_CLICKED("subscription_marketing_plan_clicked"),
    SUBSCRIPTION_MARKETING_PAGE_DISMISSED("subscription_marketing_page_dismissed"),
    SUBSCRIPTION_PAYMENT_SUCCESS_VIEWED("subscription_payment_success_viewed"),
    SUBSCRIPTION_PAYMENT_FAILURE_VIEWED("subscription_payment_failure_viewed"),
    DISMISS_PAYMENT_SUCCESS_SCREEN("dismiss_payment_success_screen"),
    /**
     * Analytics receives the value string, not the constant name. Here the value says
     * subscriptions with a trailing s, and the upgrade event below has no subscription prefix.
     */
    SUBSCRIPTION_DETAILS_PAGE_VIEWED("subscriptions_details_page_viewed"),
    MANAGE_SUBSCRIPTION_CLICKED("manage_subscription_clicked"),
    SUBSCRIPTION_SETTINGS_CLICKED("subscription_settings_clicked"),
    SUBSCRIPTION_UPGRADE_CTA_CLICKED("upgrade_cta_clicked"),
    SUBSCRIPTION_MARKETING_ICON_CLICKED("click_feature_info_icon"),

    SUBSCRIPTION_RESYNC_API_FAILURE("subscription_resync_api_failure"),
    SUBSCRIPTION_PAYMENT_SUCCESS_BUT_PROCESSING("subscription_payment_success_but_processing")
}
