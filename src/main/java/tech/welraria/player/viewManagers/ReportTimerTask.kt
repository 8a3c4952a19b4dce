/*
 * Drives a repeating cycle of IMA report actions for the player's WebView. Each timer tick hops to
 * the main thread, picks an action from the layer's shared counter, and sends it through the
 * report callback with the VAST URL and the WebView's size. The action lives in a shared
 * ObjectRef, so its value carries over between ticks. A start tick also sends a follow-up action
 * and a setVolume report one second later.
 */
package tech.welraria.player.viewManagers

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.welraria.player.extensions.toDp
import tech.welraria.player.utils.PrimisUtils
import tech.welraria.player.webview.models.WVCommData

class ReportTimerTask(
    private val layer: PrimisPlayerConstructionLayer,
    private val valForIma: Ref.ObjectRef<String>,
    private val reportCallback: PrimisPlayerConstructionLayer.ReportCallback,
    private val vastUrl: String,
    private val completion:() -> Unit,
) : TimerTask() {
    override fun run() {
        // TimerTask.run executes on the timer's thread, so the view width and the callbacks are
        // reached by posting to the main looper.
        val h = Handler(Looper.getMainLooper())
        h.post {
            // Starting from counter 0, ticks send init, start, the previous action again, and
            // destruct, then wrap to init. Counter 4 falls to else, resets to 0 and is incremented
            // to 1.
            when (layer.counter) {
                1 -> valForIma.element = "start"
                2 -> {}
                3 -> valForIma.element = "destruct"
                else -> {
                    layer.counter = 0
                    valForIma.element = "init"
                }
            }
            layer.counter += 1

            // Height is derived from the dp width through the aspect-ratio helper rather than read
            // from the view.
            val tempWidth = layer.webView.width.toDp()
            reportCallback.onCallBack(
                wvCommData = WVCommData.getIMAReport(
                    action = valForIma.element,
                    dat = vastUrl,
                    width = tempWidth,
                    height = PrimisUtils.getHeightByAspectRatio(tempWidth)
                ),
                completion = completion
            )

            if (valForIma.element == "start") {
                // If the URL lacks "skippable" the action becomes "skippable", and counter 2's
                // tick resends that value; otherwise "start" stays.
                if (!vastUrl.contains("skippable")){
                    valForIma.element = "skippable"
                }

                CoroutineScope(Dispatchers.Main).launch {
                    // The delayed report reads valForIma.element after one second, so a tick in
                    // between can change the action it sends.
                    delay(1000)
                    reportCallback.onCallBack(
                        wvCommData = WVCommData.getIMAReport(
                            action = valForIma.element,
                            dat = vastUrl,
                            width = tempWidth,
                            height = PrimisUtils.getHeightByAspectRatio(tempWidth)
                        ),
                        completion = completion
                    )
                    // A volume report always follows the delayed action report.
                    reportCallback.onCallBack(
                        wvCommData = WVCommData.getIMAReport(
                            action = "setVolume",
                            dat = vastUrl,
                            width = tempWidth,
                            height = PrimisUtils.getHeightByAspectRatio(tempWidth)
                        ),
                        completion = completion
                    )
                }
            }
        }
    }
}
