/*
 * Runs JavaScript in a WebView to measure an element by id, insert a div before, inside or after
 * such an element, and set an element's height. The suspend functions wrap evaluateJavascript's
 * callback in a continuation. An empty JavaScript array coming back is turned into
 * HostAppHtmlElement.emptyElement(). Every id and style value passes through escapeForJs before it
 * is spliced into a quoted script literal. injectDiv calls getHtmlElementById after insertion to
 * measure the div it created.
 */
package tech.welraria.player.extensions

import android.webkit.WebView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.webview.models.HostAppHtmlElement

/**
 * Left and top are document coordinates, not viewport ones, found by summing offsetLeft and
 * offsetTop up the offsetParent chain. For example, an element with offsetTop 20 inside a parent
 * with offsetTop 100, whose offsetParent is null, gives top 120. Width and height come from
 * getBoundingClientRect.
 */
suspend fun WebView.getHtmlElementById(elementId: String): HostAppHtmlElement {
    // Each branch of the callback resumes the continuation exactly once, which ends the
    // suspension.
    return suspendCoroutine { cont ->
        evaluateJavascript(
            ("\n" +
                "                function primisGetDocumentOffsetPosition(el) {\n" +
                "                        let top = 0, left = 0;\n" +
                "                        while (el !== null) {\n" +
                "                            top += el.offsetTop;\n" +
                "                            left += el.offsetLeft;\n" +
                "                            el = el.offsetParent;\n" +
                "                        }\n" +
                "                        return {top, left};\n" +
                "                }\n" +
                "                    \n" +
                "                var marker = document.getElementById('${elementId.escapeForJs()}');\n" +
                "                if (marker != null && typeof(marker) != 'undefined' && marker != '') {\n" +
                "                    var rect = marker.getBoundingClientRect();\n" +
                "                    var pos = primisGetDocumentOffsetPosition(marker);\n" +
                "                    [pos.left, pos.top, rect.width, rect.height];\n" +
                "                }\n" +
                "                else {\n" +
                "                    []\n" +
                "                }\n" +
                "            ").trimIndent()
        ) { value ->
            if (value == "[]") {
                // The callback gets the script's last value serialized as JSON, so a missing
                // element arrives as the text "[]".
                cont.resume(HostAppHtmlElement.emptyElement())
            }
            else {
                // The script returns [left, top, width, height]
                cont.resume(
                    HostAppHtmlElement.fromFloatArray(
                        value.toFloatArray()
                    )
                )
            }
        }
    }
}

/**
 * Returns the measured position of the new div, or an empty element if position is unrecognised or
 * the marker id is not found.
 */
suspend fun WebView.injectDiv(newDivElementId: String, position: String, elementId: String, style: String): HostAppHtmlElement {

    // The fragment is appended to "marker.", so "after" becomes
    // marker.parentNode.insertBefore(newDiv, marker.nextSibling). When nextSibling is null,
    // insertBefore appends the div at the end of the parent.
    val insertPositionCodeFragment: String = when(position) {
        "before" -> "parentNode.insertBefore(newDiv, marker)"
        "inside" -> "appendChild(newDiv)"
        "after" -> "parentNode.insertBefore(newDiv, marker.nextSibling)"
        else -> {
            // Returns from injectDiv itself, so no script runs for an unknown position.
            return HostAppHtmlElement.emptyElement()
        }
    }

    // Any callback value other than "[]" is treated as a successful insertion.
    return suspendCoroutine { cont ->
        evaluateJavascript(
            ("\n" +
                "               var marker = document.getElementById('${elementId.escapeForJs()}');\n" +
                "                if (marker != null) { \n" +
                "                    var newDiv = document.createElement('div');\n" +
                "                    newDiv.setAttribute(\"id\", \"${newDivElementId.escapeForJs()}\");\n" +
                "                    ${if (style.isNotEmpty()) """newDiv.setAttribute("style", "${style.escapeForJs()}");""" else ""}\n" +
                "                    marker.${insertPositionCodeFragment};\n" +
                "                }else {\n" +
                "                    // We didn't find the element that the host-app provided\n" +
                "                    // returning an empty array\n" +
                "                    []\n" +
                "                }\n" +
                "            ").trimIndent()
        ) { value ->
            if (value == "[]") {
                // The marker element was not found, so nothing was inserted.
                cont.resume(HostAppHtmlElement.emptyElement())
            } else {
                // Reads the position of the newly injected div on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    // getHtmlElementById suspends, so it needs a coroutine started from this plain
                    // callback. It runs on Main because WebView calls belong on the UI thread, and
                    // its result resumes the outer continuation.
                    cont.resume(getHtmlElementById(newDivElementId))
                }
            }
        }
    }
}

/**
 * Fire-and-forget: sets the element's inline height, e.g. newHeight 250 becomes "250px", and waits
 * for no result.
 */
fun WebView.updateHtmlElementHeight(elementId: String, newHeight: Int) {

    // Only the id is escaped, because newHeight is an Int and cannot carry quotes.
    evaluateJavascript(
        ("\n" +
            "                var element = document.getElementById('${elementId.escapeForJs()}');\n" +
            "                if (typeof element != 'undefined') {\n" +
            "                    var style = element.style;\n" +
            "                    if (typeof style != 'undefined') {\n" +
            "                        element.style.height = \"${newHeight}px\";\n" +
            "                    }\n" +
            "                }\n" +
            "            ").trimIndent()
    ) { }
}

/**
 * Escapes a value so it can be placed inside a quoted JavaScript string literal.
 */
private fun String.escapeForJs(): String =
    replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
