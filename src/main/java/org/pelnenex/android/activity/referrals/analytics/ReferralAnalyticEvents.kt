/*
 * Names each referral action that can be reported. Each constant carries the string that
 * ReferralsAnalyticsImpl sends as the event name.
 */
package org.pelnenex.android.activity.referrals.analytics

enum class ReferralAnalyticEvents(val value: String) {
    REFERRAL_WHATSAPP_SHARE("clicked_on_referral_whatsapp_share"),
    REFERRAL_TWITTER_SHARE("clicked_on_referral_twitter_share"),
    COPY_REFERRAL_LINK("clicked_on_copy_referral_link"),
    VIEW_REFERRAL_DASHBOARD("viewed_referrals_dashboard"),
    REFERRAL_MENU_CLICKED("clicked_on_referrals_menu"),
    REFERRAL_EMAIL_SHARE("clicked_on_referral_email_share"),
    CLICK_ON_REFERRED_USER("clicked_on_referred_user"),
    REFERRAL_INFO_CLICKED("clicked_on_referral_info_icon")
}
