/*
 * Decides whether a launch intent points at a deeplink target.
 */
package org.pelnenex.android.activity.activity.usecase

import android.content.Intent
import javax.inject.Inject

internal class SplashScreenUseCaseImpl @Inject constructor() : SplashScreenUseCase {

    override suspend fun hasDeeplinkTarget(intent: Intent?): Boolean {
        // True when the intent has a "target" extra, a "deeplink" extra or non-null data; a null
        // intent gives false.
        return (intent != null && intent.hasExtra("target"))
                || (intent != null && intent.hasExtra("deeplink"))
                || (intent != null && intent.data != null)
    }
}
