/*
 * Declares a suspending lookup that turns a feature info type into the title and description shown
 * for that feature.
 */
package org.pelnenex.android.activity.subscriptions.usecase

import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureInfo

interface SubscriptionFeatureInfoUseCase {

    suspend fun getFeatureInfo(featureInfoType: SubscriptionFeatureData.FeatureInfoType): SubscriptionFeatureInfo
}
