/*
 * Declares a suspending check of whether a launch intent carries a deeplink target.
 */
package org.pelnenex.android.activity.activity.usecase

import android.content.Intent

interface SplashScreenUseCase {
    suspend fun hasDeeplinkTarget(intent: Intent?): Boolean
}
