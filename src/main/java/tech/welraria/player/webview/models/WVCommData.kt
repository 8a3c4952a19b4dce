/*
 * Builds tree-shaped messages where each node carries an id, an optional value and type, and child
 * nodes in data. get reads a direct child's value by id. The companion factories assemble three
 * fixed shapes: an IMA request, a missing-IMA error report and a viewability report.
 */
package tech.welraria.player.webview.models

import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.webview.WVCommMediator

data class WVCommData(
    var id          : String,
    var value       : Any?  = null,
    var type        : String? = null,
    var data        : List<WVCommData>? = null,
    var callback    : WVCommMediator.callback? = null,
    var index       : Int?  = 0
) {
    /**
     * Searches only direct children and returns the first match, so with duplicate ids the earlier
     * wins. Returns null when data is null, nothing matches, or the match has no value.
     */
    fun get(name: String) : Any? {
        return data
            ?.firstOrNull { it.id == name }
            ?.value
    }

    companion object {
        /**
         * Position is fixed at 0.0, 0.0 and volume at 1.0. Unlike the report factories, type is
         * left null.
         */
        fun getIMAReport(valForIma: String, vastUrl: String, imaWidth: Double, imaHeight: Double) = WVCommData(
            id      = "imaSdk",
            value   = valForIma,
            data    = listOf(
                WVCommData(id = "vastUrl"   , value = vastUrl),
                WVCommData(id = "width"     , value = imaWidth),
                WVCommData(id = "height"    , value = imaHeight),
                WVCommData(id = "x"         , value = 0.0),
                WVCommData(id = "y"         , value = 0.0),
                WVCommData(id = "volume"    , value = 1.0),
            )
        )

        fun getNoIMAInstalledReport() = WVCommData(
            id      = "imaSdk",
            value   = "error",
            type    = "report"
        )

        /**
         * hasFlowParent is always true, whatever the input holds.
         */
        fun getWVCommDataForViewabilityReport(data: ViewabilityDO) = WVCommData(
            id      = "viewabilityStatus",
            value   = null,
            type    = "report",
            data    = listOf(
                WVCommData(id = "isInView"      , value = data.isInView),
                WVCommData(id = "horizontalPCT" , value = data.horizontalPCT),
                WVCommData(id = "verticalPCT"   , value = data.verticalPCT),
                WVCommData(id = "totalPCT"      , value = data.totalPCT),
                WVCommData(id = "verticalPos"   , value = data.verticalPos),
                WVCommData(id = "horizontalPos" , value = data.horizontalPos),
                WVCommData(id = "hasFlowParent" , value = true),
                WVCommData(id = "isOverlapped"  , value = data.isOverlapped),
            )
        )
    }
}
