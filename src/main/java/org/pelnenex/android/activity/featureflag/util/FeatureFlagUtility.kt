/*
 * Builds a FeatureFlagRequest from the current user's status plus the app and OS version strings.
 * The app version is cut down to three dot-separated parts, and the OS release is padded up to
 * three parts. With no current user, all three user flags are false.
 */
package org.pelnenex.android.activity.featureflag.util

import android.os.Build
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.featureflag.model.FeatureFlagRequest
import org.pelnenex.android.activity.trade.utils.TradeStatus
import org.pelnenex.android.activity.util.STVersion

object FeatureFlagUtility {
    fun buildRequest(appVersion: String = STVersion.rawVersionName, osVersion: String = Build.VERSION.RELEASE): FeatureFlagRequest {
        val user = STApplication.getCurrentUser()
        val isEmailVerified = user != null && user.emailVerified
        val isSwapCompleted = user != null && user.tradeStatus == TradeStatus.UserTradeStatus.COMPLETED
        // The safe-call chain gives false when the user, premium data or entitlements are null,
        // and also when the entitlements are empty.
        val isPremium = user?.premiumData?.entitlements?.isNotEmpty() == true
        val androidId = "f03a364e8473a55a"
        var parsedAppVersion = appVersion
        // Keep only major.minor.patch
        if (parsedAppVersion.count { it == '.' } > 2) {
            val parts = parsedAppVersion.split(".")
            parsedAppVersion = "${parts[0]}.${parts[1]}.${parts[2]}"
        }

        return if (user == null) {
            FeatureFlagRequest(
                false,
                false,
                false,
                androidId,
                padVersion(osVersion),
                parsedAppVersion
            )
        } else {
            FeatureFlagRequest(
                isEmailVerified,
                isSwapCompleted,
                isPremium,
                androidId,
                padVersion(osVersion),
                parsedAppVersion
            )
        }
    }

    // Pads a release string to three dot-separated parts
    private fun padVersion(release: String): String {
        val dotCount = release.count { it == '.' }
        // Examples: 14 becomes 14.0.0, 13.1 becomes 13.1.0, and 12.1.2 stays unchanged.
        return when (dotCount) {
            0 -> "$release.0.0"
            1 -> "$release.0"
            else -> release
        }
    }
}
