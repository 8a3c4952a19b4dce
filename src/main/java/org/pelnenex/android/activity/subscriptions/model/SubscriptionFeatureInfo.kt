/*
 * Holds string resources for a feature's title, description and call-to-action label, which
 * defaults to R.string.upgrade.
 */
package org.pelnenex.android.activity.subscriptions.model

import androidx.annotation.StringRes

import org.pelnenex.android.R

data class SubscriptionFeatureInfo(
    @StringRes val featureTitle: Int,
    @StringRes val featureDescription: Int,
    @StringRes val ctaTitle: Int = R.string.upgrade,
    )
