/*
 * Turns a ViewabilityDO into a "viewabilityStatus" report message and hands it, along with the
 * original data, to a callback supplied by the caller. The message is built inside use and
 * onResult is called directly, so the callback runs before use returns.
 */
package tech.welraria.player.viewability.network.services

import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.network.interfaces.ViewabilityNetworkInterface
import tech.welraria.player.webview.models.WVCommData

internal class ViewabilityResultService: ViewabilityNetworkInterface {

    /**
     * Builds the "viewabilityStatus" post message.
     * @param [result] Contains the result status of viewability tracking.
     * @return [WVCommData] Returns the "viewabilityStatus" post message.
     */
    private fun buildWVCommDataObject(result: ViewabilityDO): WVCommData {
        // Each entry pairs a field name with the matching ViewabilityDO value, and the seven
        // entries go into the list below in a fixed order.
        val isInViewData = WVCommData("isInView", result.isInView)

        val horizontalPCTData = WVCommData("horizontalPCT", result.horizontalPCT)
        val verticalPCTData = WVCommData("verticalPCT", result.verticalPCT)
        val totalPCTData = WVCommData("totalPCT", result.totalPCT)

        val verticalPosData = WVCommData("verticalPos", result.verticalPos)
        val horizontalPosData = WVCommData("horizontalPos", result.horizontalPos)
        val isOverlappedData = WVCommData("isOverlapped", result.isOverlapped)

        // The data slot is left null, so every value travels in list, and state is always
        // "report".
        return WVCommData(
            type = "viewabilityStatus",
            data = null,
            state = "report",
            list = listOf(
                isInViewData,
                horizontalPCTData,
                verticalPCTData,
                totalPCTData,
                verticalPosData,
                horizontalPosData,
                isOverlappedData
            )
        )
    }


    override fun use(result: ViewabilityDO, resultCallback: ResultCallback) {
        val viewabilityStatusDataObject = buildWVCommDataObject(result)
        resultCallback.onResult(viewabilityStatusDataObject, result)
    }

    /**
     * onResult is open and does nothing by default, so callers override only what they need, and a
     * plain instance discards the report.
     */
    internal open class ResultCallback {
        open fun onResult(data: WVCommData, result: ViewabilityDO) {
            // Does nothing by default; subclasses override it.
        }
    }
}
