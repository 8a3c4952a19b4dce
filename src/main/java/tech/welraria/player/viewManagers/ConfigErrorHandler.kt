/*
 * Acts as the coroutine exception handler for the config fetch. When that coroutine fails, it logs
 * the failure. For cancellation and for general errors it also falls back to the default web
 * configuration. In every case it then resumes player setup on the main thread through
 * afterConfigError. The layer passed in is the one whose webConfig it overwrites.
 */
package tech.welraria.player.viewManagers

import com.google.gson.JsonSyntaxException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.utils.LoggerUtils

/**
 * Handles any error that might occur while fetching config from server
 */
class ConfigErrorHandler(key: CoroutineExceptionHandler.Key, private val layer: PrimisPlayerConstructionLayer) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A cancelled fetch still counts as a failure, so setup continues with defaults and does
        // not wait.
        if (exception is CancellationException) {
            // Coroutine was cancelled
            LoggerUtils.primisLog("Fetching config file from server failed: Coroutine cancelled, ${exception.message}")
            layer.webConfig = PrimisWebConfiguration.defaultObject
        }
        else if (exception is JsonSyntaxException) {
            // Unlike the other two branches, a JSON parse error only logs, and layer.webConfig
            // keeps whatever value it had.
            LoggerUtils.primisLog("""| 
                            |   Error in config when trying to parse it. JsonSyntaxException: ${exception.message}
                            |   - This may occur if you are testing a new testObj and some field type does not match.
                            |   """.trimMargin())
        } else {
            // Handle other exceptions
            LoggerUtils.primisLog("Error in config file fetching: ${exception.message}")
            layer.webConfig = PrimisWebConfiguration.defaultObject
        }

        // Proceed with the initialization
        CoroutineScope(Dispatchers.Main).launch {
            // This runs for all three branches on a fresh Main-dispatcher scope, so it starts
            // after webConfig has been assigned in the cancel and general branches.
            afterConfigError(layer)
        }

    }
}
