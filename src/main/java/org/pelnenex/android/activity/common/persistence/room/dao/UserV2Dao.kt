/*
 * Suspending Room DAO for UserV2; deleteAll runs when local data is cleared.
 */
package org.pelnenex.android.activity.common.persistence.room.dao

import androidx.room.Dao
import org.pelnenex.android.activity.home.model.UserV2

@Dao
interface UserV2Dao {
    suspend fun insertUser(user: UserV2)
    suspend fun deleteAll()
}
