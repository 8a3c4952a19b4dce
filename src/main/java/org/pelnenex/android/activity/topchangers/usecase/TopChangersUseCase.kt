/*
 * Declares the top-changers use case: two feature-flag checks and one fetch by type and region,
 * all returning untyped results.
 */
package org.pelnenex.android.activity.topchangers.usecase

import org.pelnenex.android.activity.topchangers.model.TopChangersType

interface TopChangersUseCase {
    suspend fun getTopGainersEnabled(): Any
    suspend fun getTopLosersEnabled(): Any
    suspend fun getTopChangers(type: TopChangersType, region: String): Any
}
