/*
 * Room DAO for the reports table, keyed by analysis id and critical point. The suspend methods run
 * off the main thread through Room's coroutine support. The plain methods block, and Room rejects
 * them on the main thread because the builder does not allow main-thread queries.
 */
package tech.welraria.player.analysis.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints

@Dao
internal interface ReportDao {

    /**
     * REPLACE overwrites any existing row that shares the (idForAnalysis, point) key instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(report: ReportEntity)

    @Delete
    suspend fun deleteReport(reportEntity: ReportEntity)

    @Query("DELETE FROM reports WHERE idForAnalysis = :idForAnalysis")
    fun deleteAllReportsForId(idForAnalysis: Int)

    @Query("DELETE FROM reports")
    suspend fun deleteAllReports()

    /**
     * Because both key columns are bound, this query returns at most one row.
     */
    @Query("SELECT * FROM reports WHERE point = :criticalPoint AND idForAnalysis = :idForAnalysis")
    fun getReportByPointForId(criticalPoint: CriticalAnalysisPoints, idForAnalysis: Int): List<ReportEntity>

    @Query("SELECT * FROM reports")
    fun getAllReports(): List<ReportEntity>

    @Query("SELECT * FROM reports WHERE idForAnalysis = :idForAnalysis")
    fun getAllReportsForId(idForAnalysis: Int): List<ReportEntity>
}
