/*
 * Contract for checking whether tagged-user separation is on and joining tagged usernames into one
 * string.
 */
package org.pelnenex.android.activity.taggedusers.usecase

interface TaggedUsersSeparationUseCase {
    suspend fun isSeparationEnabled(): Boolean
    suspend fun formatTaggedUsers(users: List<String>): String
}
