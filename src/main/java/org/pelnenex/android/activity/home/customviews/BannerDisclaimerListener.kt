/*
 * Callback contract the banner view uses to report a remove-ads tap.
 */
package org.pelnenex.android.activity.home.customviews

interface BannerDisclaimerListener {
    fun onRemoveAdsClicked()
}
