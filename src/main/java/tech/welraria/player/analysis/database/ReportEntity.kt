/*
 * One stored report text per analysis id and critical point. The composite primary key allows at
 * most one row per pair.
 */
package tech.welraria.player.analysis.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints

@Entity(tableName = "reports", primaryKeys = ["idForAnalysis", "point"])
internal data class ReportEntity (

    @ColumnInfo(name = "idForAnalysis")
    val idForAnalysis: Int,
    @ColumnInfo(name = "point")
    val point: CriticalAnalysisPoints,
    @ColumnInfo(name = "report")
    val report: String
)
{
    /**
     * isEmpty and isNotEmpty test only the report text and ignore the id and point.
     */
    fun isEmpty(): Boolean
    {
        return report.isEmpty()
    }

    fun isNotEmpty(): Boolean
    {
        return report.isNotEmpty()
    }
}
