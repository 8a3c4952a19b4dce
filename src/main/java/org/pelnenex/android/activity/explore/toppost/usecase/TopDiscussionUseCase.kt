/*
 * Declares the contract for loading top discussions, returning an untyped result.
 */
package org.pelnenex.android.activity.explore.toppost.usecase

interface TopDiscussionUseCase {
    suspend fun fetchTopDiscussions(): Any
}
