/*
 * Declares the Room database that holds the reports table and exposes its DAO. getInstance builds
 * a fresh instance on every call instead of caching one.
 */
package tech.welraria.player.analysis.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ReportEntity::class], version = 1)
internal abstract class PrimisDataBase: RoomDatabase()
{
    abstract fun reportDao(): ReportDao

    companion object
    {
        fun getInstance(context: Context): PrimisDataBase
        {
            // enableMultiInstanceInvalidation makes table invalidation reach other open instances
            // of "PrimisDB", including those in other processes.
            return Room.databaseBuilder(context, PrimisDataBase::class.java, "PrimisDB")
                .enableMultiInstanceInvalidation()
                .build()
        }
    }
}
