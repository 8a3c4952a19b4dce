/*
 * Turns a network UserV2 into either a UserProfile model, copied field by field, or a
 * UserProfileDomain ready for display, with formatted counts and join date, a sorted
 * trading-strategy string and mapped badges. Nullable boolean flags become false in both paths.
 * The domain path also reads the signed-in user from STApplication to set isFollowing, so its
 * result depends on that global state at call time.
 */
package org.pelnenex.android.activity.common

import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper
import org.pelnenex.android.activity.home.model.TradingStrategy
import org.pelnenex.android.activity.home.model.UserV2
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.user.domain.EdgeSubscriptionDomain
import org.pelnenex.android.activity.user.domain.UserProfileDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute

class UserProfileMapperImpl(
    private val generalUtils: GeneralUtilsV2,
    private val messageUtils: MessageUtilsV2,
    private val customUserBadgesMapper: CustomUserBadgesMapper,
) : UserProfileMapper {

    // A formatted value of "-1" is shown as "0"
    private fun formatCount(count: Int) = generalUtils.formatNumber(count.toDouble()).let { if (it == "-1") "0" else it }

    /**
     * Gathers the non-null approach, experience and holding period plus every frequently traded
     * asset, sorts them as strings and joins them with the default ", " separator. Example:
     * approach "Value", experience "Novice" and assets ["ETFs"] give "ETFs, Novice, Value". A null
     * strategy gives null, and one with every field null gives an empty string.
     */
    private fun joinTradingStrategy(tradingStrategy: TradingStrategy?): String? = tradingStrategy?.let {
        val tradingStrategyItems = mutableListOf<String>()

        it.approach?.let { tradingStrategyItems.add(it) }
        it.experience?.let { tradingStrategyItems.add(it) }
        it.holdingPeriod?.let { tradingStrategyItems.add(it) }
        it.assetsFrequentlyTraded?.let { tradingStrategyItems.addAll(it) }

        tradingStrategyItems.sorted().joinToString()
    }.orElseCompute { null }

    /**
     * Null input yields null. Otherwise a fresh UserProfile gets each field, with null official
     * and tradeApp set to false and the Int counts widened to Long.
     */
    override fun toUserProfile(userV2: UserV2?): UserProfile? {
        return userV2?.let {
            UserProfile().apply {
                id = it.id
                userName = it.username
                name = it.name
                avatarUrl = it.avatarUrl
                avatarUrlSsl = it.avatarUrlSsl
                joinDate = it.joinDate
                official = it.official ?: false
                identity = it.identity
                classification = it.classification
                email = it.email
                location = it.location
                followers = it.followers.toLong()
                following = it.following.toLong()
                ideas = it.ideas.toLong()
                likeCount = it.likeCount.toLong()
                followingStocks = it.followingStocks.toLong()
                bio = it.bio
                websiteUrl = it.websiteUrl
                plusTier = it.plusTier
                tradeApp = it.tradeApp ?: false
                portfolio = it.portfolio
            }
        }
    }

    /**
     * Maps a UserV2 to a Domain UserProfile
     *
     * @param userProfile the User Profile model
     * @param customBadgesEnabled whether custom badges are enabled
     */
    override fun toUserProfileDomain(
        userProfile: UserV2,
        customBadgesEnabled: Boolean
    ): UserProfileDomain {
        // Profile name falls back to an empty string, and every "thumb" in the SSL avatar URL
        // becomes "large". hasEdgeSubscription is true only when classification contains
        // "premium_edge". isFollowing checks the profile id against the signed-in user's
        // followingIds and is false when no user is signed in. Follower and following counts go
        // through formatCount, and the badge corner radius is 50dp converted to pixels.
        return UserProfileDomain(
            userId = userProfile.id,
            userName = userProfile.username,
            profileName = userProfile.name ?: "",
            avatarUrl = userProfile.avatarUrlSsl?.replace("thumb", "large"),
            userBio = userProfile.bio,
            location = userProfile.location,
            joinDateFormatted = messageUtils.formatProfileTime(userProfile.joinDate),
            followingCount = formatCount(userProfile.following),
            followersCount = formatCount(userProfile.followers),
            websiteUrl = userProfile.websiteUrl,
            tradingStrategyDisplayText = joinTradingStrategy(userProfile.tradingStrategy),
            shouldShowVerifiedBadge = userProfile.official ?: false,
            hasEdgeSubscription = userProfile.classification?.contains("premium_edge").orElseCompute { false },
            edgeSubscriptionDomain = EdgeSubscriptionDomain(
                cornerRadiusPx = generalUtils.dpToPixels(50f).toFloat(),
                textSizeSP = 12f,
            ),
            plusTier = userProfile.plusTier,
            isFollower = userProfile.isFollower ?: false,
            isFollowing = userProfile.id in (STApplication.getCurrentUser()?.followingIds ?: emptyList()),
            isMuting = userProfile.isMuting ?: false,
            isSubscribed = userProfile.isSubscribed ?: false,
            subscribersCount = userProfile.subscribersCount,
            companyRepresentativeSymbol = userProfile.companyRepresentative?.symbol,
            badges = customUserBadgesMapper.mapToDomain(userProfile.badges),
            useCustomBadges = customBadgesEnabled,
        )
    }
}
