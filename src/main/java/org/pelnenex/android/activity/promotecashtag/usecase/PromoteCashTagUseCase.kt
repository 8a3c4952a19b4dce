/*
 * Stores session and post-anyway flags and decides when to show the cashtag prompt.
 */
package org.pelnenex.android.activity.promotecashtag.usecase

interface PromoteCashTagUseCase {

    suspend fun setNewSession(isNewSession: Boolean)
    suspend fun markPostAnyway()
    suspend fun shouldShowPromoteCashTag(message : String) : Boolean

}
