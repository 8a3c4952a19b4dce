/*
 * Declares a suspending fetch that returns the four home feature flags together.
 */
package org.pelnenex.android.activity.activity.usecase

import org.pelnenex.android.activity.activity.domain.CommonHomeFF

interface CommonHomeFFUseCase {
    suspend fun fetchCommonHomeFF(): CommonHomeFF
}
