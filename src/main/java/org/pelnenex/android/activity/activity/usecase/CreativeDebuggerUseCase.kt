/*
 * Declares the suspending creative debugger check that HomeViewModel calls.
 */
package org.pelnenex.android.activity.activity.usecase

internal interface CreativeDebuggerUseCase {
    suspend fun isCreativeDebuggerEnabled(): Boolean
}
