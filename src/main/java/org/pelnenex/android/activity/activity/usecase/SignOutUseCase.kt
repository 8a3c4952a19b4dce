/*
 * Declares the suspending cleanup that HomeViewModel runs on sign-out.
 */
package org.pelnenex.android.activity.activity.usecase

internal interface SignOutUseCase {
    suspend fun clearCacheData()
}
