/*
 * Profile model filled from JSON by Gson, whose SerializedName annotations map snake_case keys
 * onto camelCase properties, and marked @Parcel so Parceler can pass it between components. Most
 * fields are @JvmField public fields. Counters start at zero and flags at false, so a field
 * missing from the JSON keeps that default.
 */
package org.pelnenex.android.activity.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import org.parceler.Parcel
import org.pelnenex.android.activity.representativeBadge.model.CompanyRepresentative

@Parcel
class UserProfile {
    @JvmField
    var id: Int? = null

    @JvmField
    var name: String? = null

    @SerializedName("username")
    @JvmField
    var userName: String? = null

    @SerializedName("avatar_url_ssl")
    @JvmField
    var avatarUrlSsl: String? = null

    @SerializedName("avatar_url")
    @JvmField
    var avatarUrl: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var identity: String? = null

    @JvmField
    var bio: String? = null

    @JvmField
    var location: String? = null

    @JvmField
    var ideas = 0L

    @JvmField
    var following = 0L

    @SerializedName("following_stocks")
    @JvmField
    var followingStocks = 0L

    @JvmField
    var followers = 0L

    @SerializedName("like_count")
    @JvmField
    var likeCount = 0L

    @SerializedName("website_url")
    @JvmField
    var websiteUrl: String? = null

    @SerializedName("is_following")
    @JvmField
    var isFollowing: Boolean = false

    @SerializedName("is_follower")
    @JvmField
    var isFollower: Boolean = false

    @SerializedName("join_date")
    @JvmField
    var joinDate: String? = null

    @JvmField
    var official: Boolean = false

    @SerializedName("is_subscribed")
    @JvmField
    var isSubscribed: Boolean = false

    @SerializedName("is_blocking")
    @JvmField
    var isBlocking: Boolean = false

    @JvmField
    var portfolio: String? = null

    @SerializedName("company_representative")
    @JvmField
    var companyRepresentative: CompanyRepresentative? = null

    @SerializedName("trading_strategy")
    @JvmField
    var tradingStrategy: TradingStrategy? = null

    @SerializedName("plus_tier")
    @JvmField
    var plusTier: String? = null

    @SerializedName("subscribers_count")
    var susbscribersCount: Int? = 0

    @SerializedName("trade_app")
    var tradeApp = false

    var classification: List<String>? = null

    /**
     * Gathers the strategy's non-null approach, experience and holding period, plus every
     * frequently traded asset. It sorts them in natural string order and joins them with commas.
     * With no strategy it returns an empty string, and approach "Swing" with experience "Novice"
     * yields "Novice, Swing".
     */
    fun tradingStrategyDisplayString(): String {
        val attributes: MutableList<String> = mutableListOf()
        tradingStrategy?.let {
            it.approach?.let { attributes.add(it) }
            it.experience?.let { attributes.add(it) }
            it.holdingPeriod?.let { attributes.add(it) }
            it.assetsFreqTraded?.forEach { attributes.add(it) }
        }
        attributes.sort()
        return attributes.joinToString()
    }
}
