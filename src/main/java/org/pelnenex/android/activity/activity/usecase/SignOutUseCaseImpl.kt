/*
 * Clears locally stored data on sign-out with two calls to the local storage repository.
 */
package org.pelnenex.android.activity.activity.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository.LocalStorageRepository

internal class SignOutUseCaseImpl @Inject constructor(
    private val localStorageRepository: LocalStorageRepository
) : SignOutUseCase {
    override suspend fun clearCacheData() {
        // Shared preferences are cleared before the database; if this call throws, the database is
        // not cleared.
        localStorageRepository.clearSharedPreferences()
        localStorageRepository.clearDatabase()
    }

}
