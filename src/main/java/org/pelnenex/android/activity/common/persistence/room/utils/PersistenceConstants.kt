/*
 * Holds the constant name for the app's local database.
 */
package org.pelnenex.android.activity.common.persistence.room.utils

object PersistenceConstants {
    const val DATABASE_NAME = "st_database"
}
