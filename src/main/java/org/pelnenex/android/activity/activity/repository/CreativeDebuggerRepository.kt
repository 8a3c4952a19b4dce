/*
 * Declares a suspending check of whether the creative debugger is enabled.
 */
package org.pelnenex.android.activity.activity.repository

internal interface CreativeDebuggerRepository {
    suspend fun isCreativeDebuggerEnabled(): Boolean
}
