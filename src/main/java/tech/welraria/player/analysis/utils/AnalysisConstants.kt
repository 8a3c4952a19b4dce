/*
 * Holds the string keys that callers use to store values in the params map read by analysis tasks.
 * WebConfigValidationTask, for example, looks up its id, flag and configuration under these keys.
 */
package tech.welraria.player.analysis.utils

object AnalysisConstants {
    /**
     * The keys sit in a companion object, so the task files import them as Params.Companion.NAME.
     * Params carries no state.
     */
    class Params {
        companion object {
            const val PRIMIS_PLAYER_PARAM = "primisPlayer"
            const val TAG_PARAM = "primisTag"
            const val IMA_PLAYER_CALLBACK_DATA_PARAM = "imaPlayerCallbackData"
            const val CONTEXT_PARAM = "context"
            const val PRIMIS_WEBVIEW_PARAM = "primisWebView"
            const val FLOATING_PARENT_VIEW_PARAM = "floatingParentView"
            const val POINT_PARAM = "point"
            const val IS_IN_WEBVIEW_PARAM = "isInWebView"
            const val CONFIGURATION_PARAM = "configuration"
            const val REPORT_PARAM = "report"
            const val TASK_PARAM = "task"
            const val ID_FOR_ANALYSIS_PARAM = "idForAnalysis"
        }
    }
}
