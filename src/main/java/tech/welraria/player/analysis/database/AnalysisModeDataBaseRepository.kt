/*
 * Wraps the Room report DAO for analysis reports and turns each query into a DatabaseResponse or a
 * Boolean that carries a log-ready failure message. The constructor opens the database and DAO
 * only when a context is given. With a null context, or after destruct, every query method takes
 * its null-DAO branch. Each insert or delete is followed by a read-back that confirms the table
 * now holds what was expected.
 */
package tech.welraria.player.analysis.database

import android.content.Context
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.extensions.delay
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.network.DatabaseResponse
import tech.welraria.player.utils.LoggerUtils

internal class AnalysisModeDataBaseRepository(context: Context?) : Destructible {

    private var db: PrimisDataBase?
    private var reportDao: ReportDao?
    var context: Context?

    init
    {
        this.context = context
        // getInstance builds a new database object for each repository, and destruct later closes
        // that object.
        db = context?.let { PrimisDataBase.getInstance(it) }
        reportDao = db?.reportDao()
    }

    fun getReportByPointForId(point: CriticalAnalysisPoints, id: Int): DatabaseResponse<ReportEntity>?
    {
        // With no DAO this returns null rather than a failure response, so callers must handle
        // both null and fail.
        if (reportDao == null) return null

        val reports: List<ReportEntity> = reportDao!!.getReportByPointForId(point, id)

        // Success needs exactly one row for the (point, id) pair. That pair is the entity's
        // composite primary key.
        if (reports.size == 1)
            return DatabaseResponse.success(reports[0])

        // Rows are joined with no separator, each one printed by its data-class toString.
        var reportsStringForLog: StringBuilder = StringBuilder()

        for (item in reports)
        {
            reportsStringForLog.append(item.toString())
        }

        return if (reports.size > 1)
        {
            DatabaseResponse.fail(
                """| 
                        |   An error occurred in DB, multiple items (rows in the table) for point: $point for id: $id
                        |   List size: ${reports.size}
                        |   $reportsStringForLog
                        |   
                        |   """.trimMargin())
        }
        else
        {
            DatabaseResponse.fail(
                """| 
                        |   An error occurred in DB, no record for point: $point for id: $id were saved.
                        |   
                        |   """.trimMargin())
        }
    }

    /**
     * The DAO inserts with REPLACE, so an existing row for the same id and point is overwritten.
     * For example, inserting text "A" for id 3 over a stored "B" leaves one row "A", and the
     * method returns success.
     */
    suspend fun insertReport(report: ReportEntity): DatabaseResponse<Boolean> {

        val dao = reportDao ?: return DatabaseResponse.fail("ReportDao is null and could not be accessed")

        dao.insertReport(report)

        val id = report.idForAnalysis
        val point = report.point

        // Let's check if report was saved properly
        val reports = dao.getReportByPointForId(point, id)

        if (reports.isEmpty())
        {
            return DatabaseResponse.fail("Failed to save a report for point: $point for id: $id")
        }
        else if (reports.size == 1)
        {
            // Only the report text is compared, because the query already fixed id and point.
            if (reports[0].report != report.report)
                return DatabaseResponse.fail("Different report saved in DB: ${reports[0]}")

            return DatabaseResponse.success(true)
        }

        var reportsStringForLog = StringBuilder()

        for (item in reports)
        {
            reportsStringForLog.append(item.toString())
        }

        return if (reports.size > 1)
        {
            DatabaseResponse.fail(
            """| 
                        |   An error occurred in DB, multiple items (rows in the table) for point: $point for id: $id
                        |   List size: ${reports.size}
                        |   $reportsStringForLog
                        |   
                        |   """.trimMargin())
        }
        else
        {
            DatabaseResponse.fail(
            """| 
                        |   An error occurred in DB, no record for point: $point for id: $id were saved.
                        |   
                        |   """.trimMargin())
        }
    }

    /**
     * Deletes every row and then reads the whole table back. Any row still there becomes a failure
     * that names the count.
     */
    suspend fun clearDB(): DatabaseResponse<Boolean>
    {
        val dao = reportDao ?: return DatabaseResponse.fail("ReportDao is null and could not be accessed")

        dao.deleteAllReports()

        val reports = dao.getAllReports()

        return if (reports.isNotEmpty())
        {
            DatabaseResponse.fail("Failed to delete DB, size of DB is: ${reports.size}")
        }
        else
        {
            DatabaseResponse.success(true)
        }
    }

    suspend fun deleteReportsForId(idForAnalysis: Int): Boolean
    {
        val dao = reportDao
        if (dao == null)
        {
            LoggerUtils.analysisLog(
                """| 
                |   Could not delete all reports for id: $idForAnalysis
                |   Items left in the DB:
                |   
                |       ${reportDao?.getAllReportsForId(idForAnalysis)}
                |   
                |   """.trimMargin())
            return false
        }

        // Wait up to 15 sec for all reports to be saved, then delete them anyway
        var reportsForId: List<ReportEntity>? = null
        // i takes the values 0, 1000, … 15000. That gives at most 16 reads, with a delay(1000)
        // between consecutive reads. The loop stops early once there is one report for each
        // CriticalAnalysisPoints value.
        for (i in 0..15000 step 1000)
        {
            reportsForId = dao.getAllReportsForId(idForAnalysis)

            // The i == 15000 test ends the loop after the last read without a trailing delay.
            // Deletion follows whether or not the count was reached.
            if (reportsForId.size == CriticalAnalysisPoints.values().size || i == 15000) break

            delay(1000)
        }

        // This DAO method is not suspend, so it runs on whichever thread the calling coroutine is
        // using.
        dao.deleteAllReportsForId(idForAnalysis)


        // A non-empty result after the delete is logged together with the leftover rows, and the
        // method returns false.
        reportsForId = dao.getAllReportsForId(idForAnalysis)

        return if (reportsForId.isNullOrEmpty())
        {
            LoggerUtils.analysisLog("Deleted all reports for id: $idForAnalysis")
            true
        }
        else
        {
            LoggerUtils.analysisLog(
                """| 
                |   Could not delete all reports for id: $idForAnalysis
                |   Items left in the DB:
                |   
                |       $reportsForId
                |   
                |   """.trimMargin())
            false
        }
    }

    /**
     * Closes the database and drops every reference. Later calls take the null-DAO paths, because
     * init does not run again to reopen the database.
     */
    override fun destruct() {
        db?.close()
        db = null
        reportDao = null
        context = null
    }

}
