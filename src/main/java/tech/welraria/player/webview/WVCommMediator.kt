package tech.welraria.player.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils.primisLog
import tech.welraria.player.webview.models.WVCommData

class WVCommMediator(private val webView: WebView, val context: Context) : Destructible {
    /**
     * Base class for receiving callbacks from native calls.
     */
    open class callback {
        open fun onCallBack(value: WVCommData, completion: (() -> Unit)?) {}
    }

    private val jsObj = "javascript_obj" // name of the javascript interface object
    var callbacksList: List<WVCommData> = mutableListOf() // list for storing callback data
    private var callbackIndex = 0 // index assigned to the next sent data
    /**
     * One worker thread runs web messages in the order they arrive, away from the JavaScript
     * bridge thread.
     */
    var executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Lateinit callback var set by the class using WVCommMediator
     */
    lateinit var reportCallback: callback

    /**
     * Semaphore for managing send/receive calls.
     */
    val callbackSemaphore: Semaphore = Semaphore(1, true)

    /**
     * Default gson parser.
     */
    var gson: Gson = GsonBuilder().serializeSpecialFloatingPointValues().create()

    /**
     * The bridge is registered at construction, so pages loaded afterwards can reach it.
     */
    init {
        addInterface()
    }

    /**
     * Initializes class to be used for communication.
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun addInterface() {
        primisLog("Created interface")
        webView.addJavascriptInterface(JavaScriptInterface(), jsObj)
        webView.settings.javaScriptEnabled = true
    }

    fun buildPrimisTag(baseURL: String, tagStr: String) {
        primisLog("buildPrimisTag: $tagStr")

        webView.post {
            // gson.toJson on a String yields a quoted, escaped JavaScript literal, so both
            // arguments reach buildTag as plain strings.
            webView.evaluateJavascript(
                "javascript: primisAppApi.buildTag(" + gson.toJson(baseURL) + ", " + gson.toJson(tagStr) + ")",
                null
            )
        }
    }

    /**
     * Interface for receiving calls from webview.
     */
    private inner class JavaScriptInterface {
        @JavascriptInterface
        fun sentFromWebview(fromWeb: String) {
            val task = CallbackTask(fromWeb, this@WVCommMediator)
            executor.submit(task)
        }

        /**
         * Digests data from webview and notifies callback if needed.
         */
        @JavascriptInterface
        fun callbackFromWebview(fromWeb: String) {
            primisLog("callbackFromWeb: $fromWeb")
            val value: WVCommData = fromJson(fromWeb)
            // Replies are matched to sent data by index. A reply with no match is dropped, and no
            // completion is passed.
            callbacksList.find { it.index == value.index }?.callback?.onCallBack(value, null)
        }
    }

    /**
     * Converts primis data to json
     * @param value - primis data
     */
    private fun toJson(value: WVCommData): String {
        return gson.toJson(value)
    }

    /**
     * Converts json data to primis
     * @param value - json data
     */
    private fun fromJson(value: String): WVCommData {
        val out = gson.fromJson(value, WVCommData::class.java)
        primisLog("fromJson: $out")
        return out
    }

    /**
     * Stores data for callback lookup and sends it to webview.
     * @param value - data to be send
     */
    fun sendToWebview(value: WVCommData) {
        // Indices start at 0 and rise by one per send, so each stored entry has its own index for
        // callbackFromWebview to match.
        value.index = callbackIndex++
        callbacksList += value
        val out = toJson(value)
        primisLog("sendToWebView: $out")
        val handler = CoroutineExceptionHandler { _, exception ->
            primisLog("Error in sendToWebView(): ${exception.message}")
        }

        CoroutineScope(Dispatchers.Main.immediate).launch(handler) {
            webView.post {
                primisLog("sendToWebView(): webView - inside post")
                // out is already JSON. Encoding it again passes it as one string literal for the
                // page to parse.
                webView.evaluateJavascript(
                    "javascript: primisAppApi.sendToWebview(" + gson.toJson(out) + ")",
                    null
                )
            }
        }
    }

    /**
     * Sends callback data to webview.
     * @param value - data to be send
     */
    private fun callbackToWebview(value: WVCommData) {
        val out = toJson(value)
        primisLog("callbackToWebview: $out")
        webView.post {
            webView.evaluateJavascript(
                "javascript: primisAppApi.callbackToWebview(" + gson.toJson(out) + ")",
                null
            )
        }
    }

    override fun destruct() {
        primisLog("Destructing: $this")
        executor.shutdown()
        webView.removeJavascriptInterface(jsObj)
        primisLog("Destructed: $this")
    }

    /**
     * Injects local api to webview for message sending
     */
    fun injectApiToWebview() {
        // Defines sendToApp and callbackToApp on window.androidObj, which must already exist,
        // forwarding to the bridge under the name in jsObj.
        webView.loadUrl("javascript: window.androidObj.sendToApp = function(message) { " + jsObj + ".sentFromWebview(message) };window.androidObj.callbackToApp = function(message) { " + jsObj + ".callbackFromWebview(message) };")
    }

    // Id of commands from the webview that are ignored.
    private var commandLockerId: String? = null;

    fun lockPlayerCommandsForId(id: String?) {
        this.commandLockerId = id
    }

    class CallbackTask(private val data: String, private val wvCommunicationMediator: WVCommMediator) : Runnable {
        override fun run() {
            primisLog("sentFromWeb: $data")
            try {
                /**
                 * Doing synchronous block with using WVCommData.id field for commands than we should
                 * lock, other commands can be sent freely.
                 */
                wvCommunicationMediator.callbackSemaphore.acquireUninterruptibly()
                // Log data accordingly
                primisLog("sentFromWeb task started")
                val value = wvCommunicationMediator.fromJson(data)
                // Check if we want lock e certain version of command.
                if (wvCommunicationMediator.commandLockerId != null && value.id == wvCommunicationMediator.commandLockerId) {
                    // command locked, ignore it.
                    wvCommunicationMediator.callbackSemaphore.release()
                    // A locked command must return its permit here, or no later message could run.
                    return;
                }

                wvCommunicationMediator.reportCallback.onCallBack(value, {
                    primisLog("sentFromWeb task ended")
                    wvCommunicationMediator.callbackSemaphore.release()
                })
            } catch (e: RuntimeException) {
                // This covers malformed JSON and an unset reportCallback, both runtime exceptions,
                // so the permit is still returned.
                primisLog("sentFromWeb task ended with error: $e")
                wvCommunicationMediator.callbackSemaphore.release()
            }
        }
    }
}
