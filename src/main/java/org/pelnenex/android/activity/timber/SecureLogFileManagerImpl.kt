/*
 * Keeps an on-disk app log under the external cache directory's logs folder: each line is
 * Base64-encoded and appended to one daily file that starts with two encoded header lines for the
 * device and app version. The file is resolved lazily on first write and reused for the life of
 * the object. Writes are serialized by one mutex and zipping by another, so a write and a zip can
 * overlap. On construction a background coroutine deletes files last modified more than three days
 * ago, and getLogFilesZip packs the remaining smaller files into one archive.
 */
package org.pelnenex.android.activity.timber

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class SecureLogFileManagerImpl(private val context: Context) : SecureLogFileManager {

    private val zipMutex = Mutex()
    private val writeMutex = Mutex()
    /**
     * Lazy, so the file is found or created on first use. The resulting File, or null on failure,
     * is cached: the date in its name is fixed at that moment and a failed lookup is not retried.
     */
    private val logFileLazy = lazy { createLogFile() }

    private val deviceInfo =
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}\nOS Version: ${Build.VERSION.RELEASE}\nSDK Version: ${Build.VERSION.SDK_INT}\n"
    /**
     * Read once during construction and used only for the header line below.
     */
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    private val appVersionInfo = "App Version: ${packageInfo.versionName} (${packageInfo.versionCode})\n"

    companion object {
        private const val TAG = "SecureLogFileManager"
        private const val LOG_FILE_NAME_PREFIX = "pelnenex_log_"
        private const val LOG_FILE_EXTENSION = ".log"
        /**
         * The limit is 10,485,760 bytes. createLogFile and writeLog rotate only when a file is
         * strictly greater than this, while the zip skips files at or above it.
         */
        private const val MAX_LOG_FILE_SIZE = 10 * 1024 * 1024 // 10 MB
        /**
         * cleanOldLogFiles subtracts this many days from now, so a file last modified 73 hours ago
         * falls before the cutoff and is deleted.
         */
        private const val MAX_LOG_FILE_AGE_DAYS = 3
    }

    init {
        // Fire-and-forget cleanup on an unscoped IO coroutine. Construction does not wait for it
        // and nothing cancels it.
        CoroutineScope(
            Dispatchers.IO,
        ).launch {
            cleanOldLogFiles()
        }
    }

    // Log lines are stored Base64-encoded, one per line.
    private fun toBase64(log: String): String {
        // NO_WRAP keeps each encoded record on a single line, so the newline the callers append is
        // the only record separator; for example "hi" becomes "aGk=".
        return Base64.encodeToString(log.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    private fun getLogFile(): File? {
        return logFileLazy.value
    }

    /**
     * Formats the current date using the device's default time zone.
     */
    private fun buildLogFileName(): String {
        // One file per calendar day, for example pelnenex_log_2024_01_31.log for that day.
        val timestamp = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault()).format(Date())
        return "$LOG_FILE_NAME_PREFIX$timestamp$LOG_FILE_EXTENSION"
    }


    /**
     * Returns the day's file, creating it with headers when absent or moving it aside when it is
     * over the limit. Every failure is logged and turned into null, which writeLog treats as no
     * file available.
     */
    private fun createLogFile(): File? {
        return try {
            val externalStorageDir = context.externalCacheDir
                ?: throw IOException("External cache directory is not available")
            val logDirectory = File(externalStorageDir, "logs")
            // exists() is checked first because mkdirs returns false for a directory that already
            // exists.
            if (!logDirectory.exists() && !logDirectory.mkdirs()) {
                Timber.tag(TAG).e("Failed to create log directory: ${logDirectory.absolutePath}")
                throw IOException("Failed to create log directory: ${logDirectory.absolutePath}")
            }

            val logFile = File(logDirectory, buildLogFileName())

            if (!logFile.exists()) {
                // Headers are written only when this call creates the file, so an existing file
                // for the day is appended to as it is.
                if (logFile.createNewFile()) {
                    writeHeaders(logFile)
                } else {
                    Timber.tag(TAG).e("Failed to create log file: ${logFile.absolutePath}")
                    throw IOException("Failed to create log file: ${logFile.absolutePath}")
                }
            } else if (logFile.length() > MAX_LOG_FILE_SIZE) {
                Timber.tag(TAG).d("Log file size exceeds the limit. Creating a new log file.")
                // The oversized file is moved to a log_<millis>.log name, which frees the daily
                // name, so the append streams in writeHeaders create a fresh file there.
                logFile.renameTo(File(logDirectory, "log_${System.currentTimeMillis()}.log"))
                val newLogFile = File(logDirectory, buildLogFileName())
                writeHeaders(newLogFile)
                return newLogFile
            }

            logFile
        } catch (e: IOException) {
            Log.e(TAG, "Failed to create or access log file", e)
            Timber.tag(TAG).e(e, "Failed to create or access log file")
            null
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected error occurred", e)
            Timber.tag(TAG).e(e, "Unexpected error occurred")
            null
        }
    }


    /**
     * Opens a separate append stream for each header line. Exceptions are printed and sent to
     * Crashlytics rather than thrown, so createLogFile still returns the file.
     */
    private fun writeHeaders(logFile: File) {
        try {
            java.io.FileOutputStream(logFile, true).use { fos ->
                fos.write((toBase64(deviceInfo) + "\n").toByteArray(Charsets.UTF_8))
                fos.flush()
            }
            java.io.FileOutputStream(logFile, true).use { fos ->
                fos.write((toBase64(appVersionInfo) + "\n").toByteArray(Charsets.UTF_8))
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only top-level entries of the logs folder are checked, by last-modified time. listFiles
     * returns null on an I/O error, and then nothing is deleted.
     */
    private suspend fun cleanOldLogFiles() {
        try {
            val externalStorageDir = context.externalCacheDir
                ?: throw IOException("External cache directory is not available")

            val logDirectory = File(externalStorageDir, "logs")
            // A missing folder means there is nothing to clean, so this returns without logging.
            if (!logDirectory.exists() || !logDirectory.isDirectory) return

            val logFiles = logDirectory.listFiles()
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -MAX_LOG_FILE_AGE_DAYS)
            val threeDaysAgo = calendar.time


            logFiles?.forEach { file ->
                if (Date(file.lastModified()).before(threeDaysAgo)) {
                    if (file.delete()) {
                        Timber.tag(TAG).d("Deleted old log file: ${file.name}")
                    } else {
                        Timber.tag(TAG).e("Failed to delete log file: ${file.name}")
                    }
                }
            }
        } catch (e: IOException) {
            Timber.tag(TAG).e("Failed to clean up old log files: ${e.message}")
        } catch (e: Exception) {
            Timber.tag(TAG).e("Unexpected error occurred during log file cleanup: ${e.message}")
        }

    }

    override suspend fun writeLog(logMessage: String) {
        // writeMutex is held across the whole IO block, so lines from different callers don't
        // interleave and the size check and rename run as one step with respect to other writes.
        writeMutex.withLock {
            withContext(Dispatchers.IO) {
                try {
                    getLogFile()?.let { logFile ->
                        if (logFile.length() > MAX_LOG_FILE_SIZE) {
                            Timber.tag(TAG).d("Log file size exceeds the limit. Creating a new log file.")
                            // The lazy File still names the original path, so after this rename
                            // the append below recreates an empty file at that path without header
                            // lines, and later writes go there.
                            getLogFile()?.renameTo(
                                File(
                                    getLogFile()?.parent,
                                    "log_${System.currentTimeMillis()}.log",
                                ),
                            )
                        }

                        val encodedLog = toBase64(logMessage)
                        // Each call opens the stream, appends one line and closes it, so the line
                        // is written out before the mutex is released.
                        java.io.FileOutputStream(getLogFile(), true).use { fos ->
                            fos.write((encodedLog + "\n").toByteArray(Charsets.UTF_8))
                            fos.flush()
                        }
                    }.orElseCompute {
                        Log.e(TAG, "Log file is not available")
                    }
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to write log to file: ${e.message}")
                } catch (e: Exception) {
                    Log.e(TAG, "Unexpected error occurred while writing log: ${e.message}")
                }
            }
        }
    }

    /**
     * Switches to IO first, then takes zipMutex so concurrent calls don't write the same logs.zip
     * together. Each call replaces the previous archive, and the result is null when the cache
     * directory is missing or zipping fails.
     */
    override suspend fun getLogFilesZip(): File? = withContext(Dispatchers.IO) {
        zipMutex.withLock {
            val externalStorageDir = context.externalCacheDir ?: return@withLock null
            val logDirectory = File(externalStorageDir, "logs")
            val zipDirectory = File(externalStorageDir, "zip")

            if (!zipDirectory.exists() && !zipDirectory.mkdirs()) {
                Timber.tag(TAG)
                    .e("Failed to create zip directory: ${zipDirectory.absolutePath}")
                // This throw sits outside the try below, so the IOException reaches the caller
                // instead of becoming null.
                throw IOException("Failed to create log directory: ${zipDirectory.absolutePath}")
            }

            val zipFile = File(zipDirectory, "logs.zip")

            if (zipFile.exists()) {
                Timber.tag(TAG)
                    .d("Log zip file already exists. Deleting it.")
                zipFile.delete()
            }

            try {
                ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zipStream ->
                    logDirectory.listFiles()?.forEach { file ->
                        if (file.isFile && !file.isHidden) {
                            Timber.tag(TAG)
                                .d("Adding file to zip: ${file.name}, size: ${file.length()} bytes")

                            // A file of exactly 10,485,760 bytes is left out here even though
                            // writeLog would still append to it, since rotation needs a larger
                            // size.
                            if (file.length() >= MAX_LOG_FILE_SIZE) {
                                Timber.tag(TAG)
                                    .w("Skipping large file: ${file.name}, size: ${file.length()} bytes")
                                return@forEach
                            }

                            FileInputStream(file).use { fileInputStream ->
                                BufferedInputStream(fileInputStream).use { fileStream ->
                                    val zipEntry = ZipEntry(file.name)
                                    zipStream.putNextEntry(zipEntry)

                                    val buffer = ByteArray(1024)
                                    var length: Int
                                    // Copies in 1 KB chunks. read returns -1 at the end of the
                                    // stream, which ends the loop.
                                    while (fileStream.read(buffer).also { length = it } > 0) {
                                        zipStream.write(buffer, 0, length)
                                    }

                                    zipStream.closeEntry()
                                }
                            }
                        }
                    }
                }
                Timber.tag(TAG)
                    .d("Log zip file created successfully: ${zipFile.absolutePath}")
                // Returned even when the logs folder is missing or empty, in which case the
                // archive has no entries.
                zipFile
            } catch (e: IOException) {
                Timber.tag(TAG)
                    .e("Failed to zip log files: ${e.message}")
                null
            }
        }
    }
}
