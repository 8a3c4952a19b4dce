/*
 * Holds compile-time string constants in four groups (Ids, Types, Values and Data), each a nested
 * class whose companion object carries the const vals, so callers read them as
 * WVCommDataConstants.Ids.ID_OPEN_URL and the like. No logic runs here; the groups only keep
 * related keys apart. Each value is const, so it is inlined into the code that reads it, and an
 * edited value takes effect only where callers are recompiled.
 */
package tech.welraria.player.webview.utils

internal object WVCommDataConstants {
    /**
     * Several constant names differ from their strings, such as ID_HAS_FLOATING_CONTAINER holding
     * "hasFlowParent" and ID_PRIMIS_PLAYER_ELEMENT holding "primisPlayerSdkPlaceholder". Any
     * comparison sees the string, not the Kotlin name.
     */
    internal class Ids {
        companion object {
            const val ID_ALLOW_EXTRA_URL_OPEN = "allowExtUrlOpen"
            const val ID_CLOSE_BUTTON_CLICK = "onCloseBtnClick"
            const val ID_CONSENT = "consent"
            const val ID_CONSENT_STRING_CHANGE = "onConsentStringChange"
            const val ID_GO_FLOW = "goFlow"
            const val ID_GO_UN_FLOW = "goUnFlow"
            const val ID_HAS_FLOATING_CONTAINER = "hasFlowParent"
            const val ID_HORIZONTAL_PCT = "horizontalPCT"
            const val ID_HORIZONTAL_POS = "horizontalPos"
            const val ID_ILLEGAL_PLACEMENT = "illegalPlacementEvent"
            const val ID_IMA_SDK = "imaSdk"
            const val ID_INIT_SCRIPT_LOAD_ERROR = "primisPlayerInitScriptLoadError"
            const val ID_IS_IN_VIEW = "isInView"
            const val ID_ON_RESIZE = "onResize"
            const val ID_OPEN_URL = "openUrl"
            const val ID_OVERLAPPED_PLAYER = "isOverlapped"
            const val ID_PLAYER_API_EVENT = "playerApiEvent"
            const val ID_PRIMIS_PLAYER_ELEMENT = "primisPlayerSdkPlaceholder"
            const val ID_SCRIPT_LOAD_ERROR = "scriptLoadError"
            const val ID_SHARE = "share"
            const val ID_TOTAL_PCT = "totalPCT"
            const val ID_VERTICAL_PCT = "verticalPCT"
            const val ID_VERTICAL_POS = "verticalPos"
            const val ID_VIEWABILITY_STATUS = "viewabilityStatus"
            const val ID_WEB_API_READY = "webApiReady"
        }
    }
    internal class Types {
        companion object {
            const val TYPE_REPORT = "report"
        }
    }
    internal class Values {
        companion object {
            const val DESTRUCT = "destruct"
            const val INIT = "init"
            /**
             * This is the literal text "undefined", not a null, so a check against it matches only
             * a value that arrived as that exact string.
             */
            const val JS_UNDEFINED = "undefined"
            const val PAUSE = "pause"
            const val RESIZE = "resize"
            const val RESUME = "resume"
            const val SET_VOLUME = "setVolume"
            const val SKIPPABLE = "skippable"
            const val START = "start"
            const val STOP = "stop"
        }
    }
    internal class Data {
        companion object {
            const val CLOSE_BUTTON_POSITION = "closeBtnPos"
            /**
             * These are named FLOATING but hold "flowHeight" and "flowWidth", the same flow
             * wording as ID_GO_FLOW and ID_HAS_FLOATING_CONTAINER.
             */
            const val FLOATING_PLAYER_HEIGHT = "flowHeight"
            const val FLOATING_PLAYER_WIDTH = "flowWidth"
            const val H_OFFSET = "hOffset"
            const val H_STICKY = "hSticky"
            const val IS_CLOSE_BUTTON = "isCloseBtn"
            const val V_OFFSET = "vOffset"
            const val V_STICKY = "vSticky"
        }
    }
}
