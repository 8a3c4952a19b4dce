/*
 * Sends java.util.logging records to Logcat, to a dated log file and, when the configuration
 * enables advanced logging, to AdvancedLoggingHelper as DebugData. installHandler puts one
 * instance of this handler in place of every root-logger handler and sets the root level to FINE.
 * The companion's setters hold debug mode, file logging and the log directory, and publish reads
 * that shared state on every record. For each record, publish finds the first stack frame outside
 * the handler and builds one line for Logcat and a second for the file. The Logcat, file and
 * advanced-logging outputs each have their own check. With file logging on, every record calls
 * initLogDirectory, which targets today's file and, when that file does not yet exist, zips and
 * deletes the older .log files in the folder.
 */
package com.selmemex.ats.util

import com.selmemex.ats.LRAtsManagerHelper
import com.selmemex.ats.model.DebugData
import com.selmemex.ats.model.LogInfo
import com.selmemex.ats.model.getStoredDealIDs
import com.selmemex.ats.model.getStoredEnvelope
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelmeMexLoggingHandler : Handler() {

    /**
     * Nothing is buffered, because appendText opens and closes the file on each write, so close
     * and flush have nothing to release.
     */
    override fun close() {}

    override fun flush() {}

    override fun isLoggable(record: LogRecord?): Boolean {
        // A null record or a null logger name makes the inner expression true, so the record is
        // rejected. Names containing okhttp3 are rejected too, so only records with a named,
        // non-okhttp3 logger can pass.
        return super.isLoggable(record) && !(record?.loggerName?.contains("okhttp3") != false)
    }

    override fun publish(record: LogRecord?) {

        if (isLoggable(record)) {

            val stackTrace = Thread.currentThread().stackTrace
            // The trace is captured inside publish, so its first frames belong to getStackTrace,
            // this handler and the logging framework, not to the code that logged.
            val callerFrame = findCallerIndex(stackTrace)

            // An index of 0 means no caller frame was found, and the record is then dropped from
            // every output.
            if (callerFrame != 0) {

                val caller = stackTrace[callerFrame]

                // Falls back to FINE, so an unknown level is shown as DEBUG.
                val level = record?.level ?: Level.FINE

                val logCatLevel = toLogcatPriority(level)
                val calendar = Calendar.getInstance()

                val timeStr = formatTime(calendar)

                var logStr = formatLogLine(record, caller, timeStr)

                var fileLogStr = formatFileLine(record, caller, timeStr)


                if (record?.thrown != null) {
                    logStr += ": ${android.util.Log.getStackTraceString(record.thrown)}"
                }

                try {

                    if (record?.thrown != null) {
                        fileLogStr += ": ${android.util.Log.getStackTraceString(record.thrown)}"
                    }
                    // Only false restricts Logcat to WARN and ERROR. A null debugMode takes the
                    // else branch and prints every level.
                    if (debugMode == false) {
                        if (logCatLevel == android.util.Log.WARN || logCatLevel == android.util.Log.ERROR) {
                            android.util.Log.println(logCatLevel, "SelmeMexLogger", logStr)
                        }
                    } else {
                        android.util.Log.println(logCatLevel, "SelmeMexLogger", logStr)
                    }

                    if (fileLoggingEnabled == true) {
                        // This runs on every record, so a date change moves writes to a new file.
                        // If no directory is set, lines go to whatever logFile was set earlier, or
                        // nowhere when it is null.
                        logDirectory?.let {
                            initLogDirectory(it)
                        }
                        logFile?.appendText(fileLogStr)
                    }

                    LRAtsManagerHelper.instance.configurationProvider?.configuration?.let {

                        if (it.advancedLogging?.isEnabled == true) {

                            // A new scope is created per record. The coroutine reads record and
                            // caller when it runs, but its timestamp comes from the calendar
                            // captured above, as epoch milliseconds converted to Double.
                            CoroutineScope(Dispatchers.IO).launch {

                                val debugData = DebugData(
                                    log = LogInfo(
                                        message = record?.message,
                                        level = levelLabel(record?.level ?: Level.FINE),
                                        className = caller?.className,
                                        methodName = formatCaller(caller),
                                        line = caller?.lineNumber,
                                        time = calendar.time.time.toDouble()
                                    ),
                                    dealIds = getStoredDealIDs(),
                                    envelope = getStoredEnvelope()
                                )

                                AdvancedLoggingHelper.instance.logDebugData(
                                    debugData,
                                    it
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors from Logcat, the file append or scheduling the coroutine are reported
                    // here and never reach the code that logged.
                    android.util.Log.e(this.javaClass.simpleName, "Error logging message", e)
                }
            }
        }
    }

    private fun findCallerIndex(stackTrace: Array<out StackTraceElement>?): Int {

        stackTrace ?: return 0

        // Skip the logging framework frames and return the first frame outside this handler
        var callerFrame = 0
        // Frames 0 to 6 are taken as framework frames. A trace of 7 frames or fewer, or one where
        // every later frame's class name contains the handler's simple name, returns 0.
        for (i in 7 until stackTrace.size) {
            if (!(stackTrace[i].className ?: "").contains(this.javaClass.simpleName)) {
                callerFrame = i
                break
            }
        }

        return callerFrame
    }

    private fun toLogcatPriority(level: Level): Int {

        val levelInt = level.intValue()

        return when {
            // Levels are matched by exact int value, so CONFIG, FINER, FINEST and custom levels
            // all fall to DEBUG.
            levelInt == Level.SEVERE.intValue() -> {
                android.util.Log.ERROR
            }
            levelInt == Level.WARNING.intValue() -> {
                android.util.Log.WARN
            }
            levelInt == Level.INFO.intValue() -> {
                android.util.Log.INFO
            }
            levelInt == Level.FINE.intValue() -> {
                android.util.Log.DEBUG
            }
            else -> {
                android.util.Log.DEBUG
            }
        }
    }

    companion object {
        private var logDirectory: File? = null
        private var logFile: File? = null
        /**
         * Both flags are nullable. For Logcat, null acts like true, while packageTag and file
         * logging treat null as off.
         */
        private var debugMode: Boolean? = false
        private var fileLoggingEnabled: Boolean? = false
        private var packageName : String? = null

        private fun formatTime(time: Calendar) : String {
            return "${DateTimeHandler.formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")} "
        }

        private fun formatLocation(caller: StackTraceElement): String {
            return "(${caller.fileName}:${caller.lineNumber}) "
        }

        private fun levelLabel(level: Level): String {
            // Each label ends in a space so it can be joined straight to the next field. Levels
            // not listed get no label.
            return if (level.intValue() == Level.SEVERE.intValue()) {
                "ERROR "
            } else if (level.intValue() == Level.WARNING.intValue()) {
                "WARNING "
            } else if  (level.intValue() == Level.INFO.intValue()) {
                "INFO "
            } else if (level.intValue() == Level.FINE.intValue()) {
                "DEBUG "
            } else {
                ""
            }
        }

        private fun formatCaller(caller: StackTraceElement): String {

            // For a lambda class such as com.a.Foo$bar$1 whose method is invoke, this gives
            // "com.a.Foo() ". For a method named access$doWork, the next branch gives "doWork() ".
            return if (caller.methodName.startsWith("invoke")) {
                caller.className.substringBefore("$") + "() "
            } else if (caller.methodName.contains("$")) {
                caller.methodName.substringAfterLast("$") + "() "
            } else {
                caller.methodName + "() "
            }
        }

        private fun threadPrefix(): String {
            return "${Thread.currentThread().name}: "
        }

        private fun packageTag(): String {
            // The tag appears only in Logcat lines, and only when debugMode is exactly true and
            // the package name is set and not empty.
            return if (debugMode == true && packageName?.isNotEmpty() == true) {
                " [$packageName]"
            } else {
                ""
            }
        }


        private fun formatLogLine(record: LogRecord?, caller: StackTraceElement, time: String): String {
            val level = record?.level ?: Level.FINE
            val levelString = levelLabel(level)
            val locationString = formatLocation(caller)
            val stackString = formatCaller(caller)
            val versionName = "3.1.0"
            val packageTag = packageTag()

            // Example: "<time> INFO com.selmemex.ats 3.1.0 [pkg] (Main.kt:12) run() message". A
            // null message prints as "null".
            return "$time${levelString}com.selmemex.ats $versionName$packageTag $locationString$stackString${record?.message}"
        }

        private fun formatFileLine(record: LogRecord?, caller: StackTraceElement, time: String): String {
            val level = record?.level ?: Level.FINE
            val levelString = levelLabel(level)
            val locationString = formatLocation(caller)
            val stackString = formatCaller(caller)
            val versionName = "3.1.0"
            val threadPrefix = threadPrefix()

            // Unlike the Logcat line, this line has no package prefix or tag, but it adds the
            // thread name and ends with a newline so that each appendText call adds one line.
            return "$time$levelString$versionName $locationString$stackString$threadPrefix${record?.message}\n"
        }

        private fun zipLogFile(path: File): Boolean {
            // For /logs/app.log the archive is /logs/app.zip, and its single entry is named
            // /logs/app. An existing zip of that name is overwritten.
            val targetLocation = path.absolutePath.substringBeforeLast(".") + ".zip"
            val output = File(targetLocation)

            try {
                ZipOutputStream(FileOutputStream(output)).use { zos ->
                    val entry = ZipEntry(path.absolutePath.substringBeforeLast("."))
                    zos.putNextEntry(entry)
                    zos.write(path.readBytes())
                    zos.closeEntry()
                }

                // Returns true only when the whole copy succeeded. On any exception it returns
                // false, so archiveOldLogs keeps the .log file.
                return true
            } catch (e: ZipException) {
                logInternalError(this, "Log file exception: ${e.message}")
            } catch (e: Exception) {
                logInternalError(this, "Log file exception: ${e.message}")
            }

            return false
        }

        private fun archiveOldLogs(fileFolder: File?) {
            // A null folder, or a listFiles result of null, leaves nothing to archive. Extensions
            // are compared in lowercase, so .LOG files are included.
            val logFiles = fileFolder?.listFiles()?.let {
                val logFiles = mutableListOf<File>()

                for (file in it) {

                    println(file.extension.lowercase())

                    if ("." + file.extension.lowercase() == ".log") {
                        logFiles.add(file)
                    }
                }

                logFiles
            }

            logFiles?.forEach {
                // A file is deleted only after its zip was written.
                if (zipLogFile(it)) {
                    it.delete()
                }
            }
        }

        /**
         * Synchronized on the companion, so concurrent publish calls do not archive or create the
         * day's file twice.
         */
        @Synchronized
        fun initLogDirectory(fileFolder: File) {
            val folderName = fileFolder.absoluteFile.toString()

            val calendar = Calendar.getInstance()
            // One file per calendar day, named by the yyyy-MM-dd date and ending in .log.
            val logFilename = "$folderName/${DateTimeHandler.formatDate(calendar, "yyyy-MM-dd")}.log"

            setLogFile(File(logFilename))

            if (!fileFolder.exists()) {
                // mkdir creates only the last folder level, so the parent must already exist.
                fileFolder.mkdir()
            }

            val file = getLogFile() ?: return

            // The first record of a day finds no file. Every .log file still in the folder is then
            // zipped and removed before today's file is created.
            if (!file.exists()) {
                archiveOldLogs(fileFolder)
                file.createNewFile()
            }
        }

        fun getLogFile(): File? {
            return logFile
        }

        fun setLogFile(file: File?) {
            logFile = file
        }

        fun setLogDirectory(file: File?) {
            logDirectory = file
        }

        fun setDebugMode(value: Boolean?) {
            debugMode = value
        }

        fun setFileLoggingEnabled(value: Boolean?) {
            fileLoggingEnabled = value
        }

        fun installHandler() {

            // The empty name selects the root logger. Its existing handlers are removed so records
            // reach only this handler. FINE drops FINER and FINEST for loggers that inherit the
            // root level.
            LogManager.getLogManager().getLogger("").run {
                handlers.forEach { removeHandler(it) }
                addHandler(SelmeMexLoggingHandler())
                level = Level.FINE
            }

            // Read once at install time. If the context is null, no package tag is ever shown.
            packageName = LRAtsManagerHelper.instance.context?.packageName
        }
    }
    
}
