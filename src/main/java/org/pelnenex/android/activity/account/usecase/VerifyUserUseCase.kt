/*
 * Suspend contract for verifying a user for a plan id, checking verification, and requesting it.
 */
package org.pelnenex.android.activity.account.usecase

import org.pelnenex.android.activity.common.UIState

interface VerifyUserUseCase {
    suspend fun verifyUserForPlan(planId: String): UIState
    suspend fun checkVerification(): UIState
    suspend fun requestVerification(): UIState
}
