/*
 * Notification kinds that Gson maps from lowercase wire names, so REFERRAL_SUCESSS is read from
 * "referral_success". TRADE_CTA has no annotation, so Gson matches it only by the literal name
 * "TRADE_CTA".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public enum NotificationType {

    @SerializedName("direct_message")
    DIRECT_MESSAGE,
    @SerializedName("mention")
    MENTION,
    @SerializedName("like")
    LIKE,
    @SerializedName("reshare")
    RESHARE,
    @SerializedName("follower")
    FOLLOWER,
    @SerializedName("subscription")
    SUBSCRIPTION,
    @SerializedName("follow_and_subscription")
    FOLLOW_AND_SUBSCRIPTION,
    @SerializedName("brokerage_order")
    BROKERAGE_ORDER,
    @SerializedName("generic_price_alert")
    GENERIC_PRICE_ALERT,
    @SerializedName("referral_success")
    REFERRAL_SUCESSS,
    TRADE_CTA
}
