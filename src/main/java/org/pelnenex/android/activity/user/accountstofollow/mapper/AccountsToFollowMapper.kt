package org.pelnenex.android.activity.user.accountstofollow.mapper

import org.pelnenex.android.activity.model.onboarding.AccountsToFollowResponse
import org.pelnenex.android.activity.user.accountstofollow.model.AccountsToFollowMLResponse

/**
 * Builds or updates an AccountsToFollowResponse, mapping each user's custom badges and recording
 * whether the custom badges feature is enabled.
 */
interface AccountsToFollowMapper {

    /**
     * @param v2 The whole array of accounts to follow.
     * 摘要：响应数组在这里包装了所有要关注的帐户详细信息。
     */
    fun fromMlResponse(
        v2: AccountsToFollowMLResponse,
        isCustomUserBadgesEnabled: Boolean
    ): AccountsToFollowResponse

    /**
     * @param response The whole array of accounts to follow.
     * 返回数据解析。
     */
    // Maps the custom badges of every user and stores whether the custom badges feature is enabled.
    fun applyCustomUserBadges(
        response: AccountsToFollowResponse,
        isCustomUserBadgesEnabled: Boolean
    ): AccountsToFollowResponse

}
