/*
 * Timber tree for release builds that prints each message through DebugTree and also stores a
 * formatted copy through SecureLogFileManager. Formatting happens on the logging thread, and each
 * write is launched on its own IO-dispatcher coroutine so logging does not wait for disk.
 */
package org.pelnenex.android.activity.timber

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class ReleaseLogTimberTree @Inject constructor() : Timber.DebugTree() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Field-injected, so it must be set before the first tagged log call; it is read inside the
     * launched coroutine.
     */
    @Inject
    lateinit var secureLogFileManager: SecureLogFileManager

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)

        logToFile(priority, tag, message)
    }

    private fun logToFile(priority: Int, tag: String?, message: String) {
        // Messages with a null tag are only printed, never written to the file.
        tag?.let {
            val logMessage = buildString {
                // SimpleDateFormat is not thread-safe and log may be called from any thread, hence
                // the lock around it.
                append(synchronized(dateFormat) { dateFormat.format(Date()) })
                append(" ")
                // Yields lines such as "<timestamp> W/MyTag: text"; priorities outside the six Log
                // levels become "U".
                append(
                    when (priority) {
                        Log.VERBOSE -> "V"
                        Log.DEBUG -> "D"
                        Log.INFO -> "I"
                        Log.WARN -> "W"
                        Log.ERROR -> "E"
                        Log.ASSERT -> "A"
                        else -> "U"
                    }
                )
                append("/")
                append(tag)
                append(": ")
                append(message)
                append("\n")
            }

            scope.launch {
                secureLogFileManager.writeLog(logMessage)
            }
        }
    }

    companion object
}
