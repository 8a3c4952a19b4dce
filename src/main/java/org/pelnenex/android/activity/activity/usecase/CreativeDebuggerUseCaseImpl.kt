/*
 * Forwards the creative debugger check to the injected repository with no extra logic, so the
 * result is the repository's feature flag value.
 */
package org.pelnenex.android.activity.activity.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.activity.repository.CreativeDebuggerRepository

internal class CreativeDebuggerUseCaseImpl @Inject constructor(
    private val creativeDebuggerRepository: CreativeDebuggerRepository
) : CreativeDebuggerUseCase {

    override suspend fun isCreativeDebuggerEnabled(): Boolean {
        return creativeDebuggerRepository.isCreativeDebuggerEnabled()
    }
}
