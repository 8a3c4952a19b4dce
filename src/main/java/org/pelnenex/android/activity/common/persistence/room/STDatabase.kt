package org.pelnenex.android.activity.common.persistence.room

import androidx.room.RoomDatabase

/**
 * The Room database behind ISTDatabase; STDatabase_Impl holds the schema (version 8), its
 * migrations and the DAO instances.
 */
abstract class STDatabase : RoomDatabase(), ISTDatabase
