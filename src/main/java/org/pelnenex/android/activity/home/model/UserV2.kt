/*
 * Defines the cached user profile record: one data class that Gson fills from a JSON response,
 * Room stores as a row of the "user_profile" table, and Android passes between components as a
 * Parcelable. The SerializedName annotations map the JSON's snake_case keys to the Kotlin
 * properties. Room names its columns after the Kotlin property names, such as avatarUrl, not the
 * JSON keys. @Keep stops R8/ProGuard shrinking from removing or renaming the class or its members.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges
import org.pelnenex.android.activity.trade.utils.TradeStatus

/**
 * Not every constructor parameter has a default, so Kotlin generates no no-arg constructor. When
 * Gson builds the object, it therefore bypasses the constructor, and the defaults written here do
 * not apply. A key missing from the JSON leaves an Int property at 0, a Boolean? at null rather
 * than false, and even a non-null String such as username at null. id is the Room primary key, so
 * a second profile with the same id refers to the same row. companyRepresentative and badges are
 * var, so they can be filled in after the object is built.
 */
@Keep
@Entity(tableName = "user_profile")
@Parcelize
data class UserV2(
        @PrimaryKey val id: Int,
        val username: String,
        val name: String?,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("avatar_url_ssl") val avatarUrlSsl: String?,
        @SerializedName("join_date") val joinDate: String,
        val official: Boolean?,
        val identity: String?,
        val classification: List<String>?,
        @SerializedName("home_country") val homeCountry: String?,
        @SerializedName("search_regions") val searchRegions: List<String>?,
        @SerializedName("is_following") val isFollowing: Boolean? = false,
        @SerializedName("is_follower") val isFollower: Boolean? = false,
        @SerializedName("is_blocking") val isBlocking: Boolean? = false,
        @SerializedName("is_muting") val isMuting: Boolean? = false,
        @SerializedName("is_subscribed") val isSubscribed: Boolean? = false,
        val followers: Int = 0,
        val following: Int = 0,
        val ideas: Int = 0,
        @SerializedName("watchlist_stocks_count") val watchlistStocksCount: Int = 0,
        @SerializedName("like_count") val likeCount: Int = 0,
        @SerializedName("plus_tier") val plusTier: String?,
        @SerializedName("premium_room") val premiumRoom: String?,
        @SerializedName("trade_app") val tradeApp: Boolean?,
        val portfolio: String?,
        @SerializedName("portfolio_waitlist") val portfolioWaitList: Boolean?,
        @SerializedName("portfolio_status") val portfolioStatus: String?,
        @SerializedName("trade_status") val tradeStatus: TradeStatus.UserTradeStatus?,
        @SerializedName("subscribers_count") val subscribersCount: Int = 0,
        @SerializedName("subscribed_to_count") val subscribedToCount: Int = 0,
        @SerializedName("following_stocks") val followingStocks: Int = 0,
        val location: String?,
        @SerializedName("is_admin") val isAdmin: Boolean? = false,
        @SerializedName("active_platforms") val activePlatforms: String?,
        val bio: String?,
        @SerializedName("website_url") val websiteUrl: String?,
        @SerializedName("trading_strategy") val tradingStrategy: TradingStrategy?,
        @SerializedName("flagged_count") val flaggedCount: Int = 0,
        @SerializedName("blocked_count") val blockedCount: Int = 0,
        val interests: List<String>?,
        @SerializedName("email_verified") val emailVerified: Boolean? = false,
        @SerializedName("jwt_token") val jwtToken: String?,
        @SerializedName("is_beta_invite") val isBetaInvite: Boolean? = false,
        @SerializedName("is_beta_active") val isBetaActive: Boolean? = false,
        val email: String?,
        @SerializedName("email_icee") val emailIcee: String?,
        @SerializedName("email_icme") val emailIcme: String?,
        @SerializedName("display_mode") val displayMode: String?,
        val plus: Boolean? = false,
        @SerializedName("plus_data") val plusData: SubscriptionData?,
        val premium: Boolean? = false,
        @SerializedName("premium_tier") val premiumTier: String?,
        @SerializedName("premium_data") val premiumData: PremiumData?,
        @SerializedName("trade_constraints") val tradeConstraints: TradeConstraints?,
        @SerializedName("company_representative") var companyRepresentative: CompanyRepresentativeV2? = null,
        var badges: CustomUserBadges? = null
) : Parcelable
