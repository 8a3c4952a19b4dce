/*
 * Produces an AccountsToFollowResponse whose users carry badge domain objects mapped by
 * CustomUserBadgesMapper, along with the custom badges flag. fromMlResponse builds a new response
 * from an ML result, while applyCustomUserBadges mutates the response it is given and returns it.
 */
package org.pelnenex.android.activity.user.accountstofollow.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper
import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse
import org.pelnenex.android.activity.user.accountstofollow.model.AccountsToFollowMLResponse

class AccountsToFollowMapperImpl @Inject constructor(
    private val customUserBadgesMapper: CustomUserBadgesMapper
) : AccountsToFollowMapper {

    override fun fromMlResponse(
        v2: AccountsToFollowMLResponse,
        isCustomUserBadgesEnabled: Boolean
    ) = AccountsToFollowResponse().apply {
        // Copies the list into a new ArrayList, so adding or removing entries does not change the
        // source list; a null list stays null.
        users = v2.users?.let { ArrayList(it) }
        cursor = null
        additional = false
        this.isCustomUserBadgesEnabled = isCustomUserBadgesEnabled
        // Users whose badges are null keep their existing badgeDomain.
        users?.forEach { user ->
            user.badges?.let {
                user.badgeDomain = customUserBadgesMapper.mapToDomain(it)
            }
        }
    }

    /**
     * @param response The whole array of accounts to follow.
     * 返回数据解析。
     */
    override fun applyCustomUserBadges(
        response: AccountsToFollowResponse,
        isCustomUserBadgesEnabled: Boolean,
    ) = response.apply {
        // The passed response is mutated in place, and the returned object is that same instance.
        response.users?.forEach { user ->
            user.badges?.let {
                user.badgeDomain = customUserBadgesMapper.mapToDomain(it)
            }
        }
        this.isCustomUserBadgesEnabled = isCustomUserBadgesEnabled
    }
}
