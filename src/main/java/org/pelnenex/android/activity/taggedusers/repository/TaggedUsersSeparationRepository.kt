/*
 * Declares a suspending check for whether tagged-user separation is enabled.
 */
package org.pelnenex.android.activity.taggedusers.repository

interface TaggedUsersSeparationRepository {

    suspend fun isSeparationEnabled(): Boolean
}
