/*
 * Keeps the app's text logs as daily files in a logs folder under the external cache, and packs
 * them into one zip for export. Construction first deletes files older than the retention window.
 * The target file is then resolved lazily on the first write and reused for the rest of the
 * instance's life, with an oversized same-day file renamed aside. Writes append under one mutex on
 * the IO dispatcher, while zipping runs under a separate mutex, so the two do not block each
 * other. Most storage or IO failures are logged and become a null file or a skipped write.
 */
package org.pelnenex.android.activity.timber

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class LogFileManagerImpl(
    private val context: Context
) : LogFileManager {

    /**
     * Serializes getLogFilesZip calls so two callers never rebuild the shared logs.zip at the same
     * time.
     */
    private val zipMutex = Mutex()
    /**
     * Serializes appends so lines from concurrent writers are not interleaved inside the file.
     */
    private val writeMutex = Mutex()

    init {
        // Pruning runs synchronously in the constructor, before any log file is chosen, so
        // creating the instance does blocking disk I/O.
        deleteOldLogFiles()
    }

    /**
     * Resolved once, on first access. The chosen file, and its date-based name, then stays fixed
     * for this instance even after the day changes. Kotlin's lazy also caches a null result, so a
     * failed creation is not retried.
     */
    private val logFile: Lazy<File?> = lazy { createLogFile() }

    private fun getLogFile(): File? {
        return logFile.value
    }

    /**
     * Joins the prefix, the current day formatted as yyyy_MM_dd in the default locale, and the
     * .log extension, so each calendar day maps to one file name.
     */
    private fun buildLogFileName(): String {
        return SimpleDateFormat("yyyy_MM_dd", Locale.getDefault()).let {
            "$LOG_FILE_PREFIX${it.format(Date())}$LOG_FILE_EXTENSION"
        }
    }

    private fun createLogFile(): File? {
        return try {
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null) {
                val logTimberDir = File(externalCacheDir, LOG_DIRECTORY)
                // Fails only when the folder is absent and mkdirs also returns false; the
                // IOException is caught below and turns into null.
                if (!logTimberDir.exists() && !logTimberDir.mkdirs()) {
                    Timber.tag(TAG).e("Failed to create log directory: ${logTimberDir.absolutePath}")
                    throw IOException("Failed to create log directory: ${logTimberDir.absolutePath}")
                }

                val logFile = File(logTimberDir, buildLogFileName())
                if (!logFile.exists()) {
                    if (logFile.createNewFile()) {
                        logFile
                    } else {
                        Timber.tag(TAG).e("Failed to create log file: ${logFile.absolutePath}")
                        throw IOException("Failed to create log file: ${logFile.absolutePath}")
                    }
                } else {
                    // Rollover check against 10 * 1024 * 1024 = 10,485,760 bytes: a
                    // 10,485,761-byte file is moved aside, while a file of exactly that size is
                    // kept and appended to.
                    if (logFile.length() > LOG_FILE_MAX_SIZE) {
                        Timber.tag(TAG).d("Log file size exceeds the limit. Creating a new log file.")
                        // The full file becomes log_<epoch millis>.log, and a File for the day's
                        // name is returned without being created; the append-mode FileWriter in
                        // writeLogToFile creates it on the first write.
                        val newLogFile = File(logTimberDir, "log_${System.currentTimeMillis()}.log")
                        logFile.renameTo(newLogFile)
                        File(logTimberDir, buildLogFileName())
                    } else {
                        logFile
                    }
                }
            } else {
                throw IOException("External cache directory is not available")
            }
        } catch (ex: IOException) {
            Timber.tag(TAG).e("Failed to create or access log file: ${ex.stackTrace}")
            null
        } catch (ex: Exception) {
            Timber.tag(TAG).e("Unexpected error occurred: ${ex.stackTrace}")
            null
        }
    }

    private fun deleteOldLogFiles() {
        try {
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null) {
                val logTimberDir = File(externalCacheDir, LOG_DIRECTORY)
                if (logTimberDir.exists() && logTimberDir.isDirectory) {
                    val files = logTimberDir.listFiles()
                    // The cutoff is now minus LOG_MAX_DAYS days: with 3, a file last modified four
                    // days ago is deleted and one from two days ago is kept, rolled-over log_
                    // files included.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -LOG_MAX_DAYS)
                    val threeDaysAgo = calendar.time

                    files?.forEach { file ->
                        val lastModified = Date(file.lastModified())
                        if (lastModified.before(threeDaysAgo)) {
                            if (file.delete()) {
                                Timber.tag(TAG).d("Deleted old log file: ${file.name}")
                            } else {
                                Timber.tag(TAG).e("Failed to delete log file: ${file.name}")
                            }
                        }
                    }
                }
            } else {
                // Thrown only to reach the catch below, which logs it, so no Exception from
                // cleanup escapes to the constructor.
                throw IOException("External cache directory is not available")
            }
        } catch (ex: IOException) {
            Timber.tag(TAG).e("Failed to clean up old log files: ${ex.message}")
        } catch (ex: Exception) {
            Timber.tag(TAG).e("Unexpected error occurred during log file cleanup: ${ex.message}")
        }
    }

    override suspend fun writeLogToFile(logMessage: String) {
        // The lock is acquired on the caller's dispatcher and held across the IO switch, so each
        // append finishes before the next writer starts.
        writeMutex.withLock {
            withContext(Dispatchers.IO) {
                try {
                    // The first call here triggers the lazy creation, including the size rollover;
                    // later calls reuse the same file.
                    getLogFile()?.let { logFile ->
                        FileWriter(logFile, true).use { writer ->
                            writer.append(logMessage)
                            writer.flush()
                        }
                    }.orElseCompute { Timber.tag(TAG).e("Log file is not available") }
                } catch (ex: IOException) {
                    Timber.tag(TAG).e("Failed to write log to file: ${ex.message}")
                } catch (ex: Exception) {
                    Timber.tag(TAG).e("Unexpected error occurred while writing log: ${ex.message}")
                }
            }
        }
    }

    override suspend fun getLogFilesZip(): File? = withContext(Dispatchers.IO) {
        // Unlike writeLogToFile, this switches to IO first and then takes the lock there.
        zipMutex.withLock {
            // Without an external cache there is no archive; the labeled return leaves
            // withContext, and withLock still releases the mutex.
            val externalCacheDir = context.externalCacheDir ?: return@withContext null
            val logFilesDir = File(externalCacheDir, LOG_DIRECTORY)
            val zipDir = File(externalCacheDir, ZIP_DIRECTORY)
            if (!zipDir.exists() && !zipDir.mkdirs()) {
                Timber.tag(TAG).e("Failed to create zip directory: ${zipDir.absolutePath}")
                // Thrown before the try below, so this IOException reaches the caller instead of
                // becoming null.
                throw IOException("Failed to create log directory: ${zipDir.absolutePath}")
            }
            val zipFile = File(zipDir, LOG_FILE_ZIP)
            // The archive always has the same name, so each call discards the previous export and
            // rebuilds it from scratch.
            if (zipFile.exists()) {
                Timber.tag(TAG).d("Log zip file already exists. Deleting it.")
                zipFile.delete()
            }
            try {
                val output = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
                output.use { zipOut ->
                    logFilesDir.listFiles()?.forEach { file ->
                        if (file.isFile && !file.isHidden) {
                            Timber.tag(TAG)
                                .d("Adding file to zip: ${file.name}, size: ${file.length()} bytes")
                            // Only top-level, non-hidden regular files strictly under 10,485,760
                            // bytes are packed, so a file right at the limit is skipped. Each
                            // entry uses the bare file name, with no folder path.
                            if (file.length() < LOG_FILE_MAX_SIZE) {
                                FileInputStream(file).use { fis ->
                                    BufferedInputStream(fis).use { bis ->
                                        val zipEntry = ZipEntry(file.name)
                                        zipOut.putNextEntry(zipEntry)
                                        // Copies in 1024-byte chunks; read returns -1 at the end
                                        // of the stream, which ends the loop.
                                        val buffer = ByteArray(1024)
                                        var len: Int
                                        while (bis.read(buffer).also { len = it } > 0) {
                                            zipOut.write(buffer, 0, len)
                                        }
                                        zipOut.closeEntry()
                                    }
                                }
                            } else {
                                Timber.tag(TAG)
                                    .w("Skipping large file: ${file.name}, size: ${file.length()} bytes")
                            }
                        }
                    }
                }
                Timber.tag(TAG).d("Log zip file created successfully: ${zipFile.absolutePath}")
                // Returned only after use has closed the stream, so the zip's central directory is
                // already written when the caller reads the file.
                zipFile
            } catch (ex: IOException) {
                Timber.tag(TAG).e("Failed to zip log files: ${ex.message}")
                null
            }
        }
    }

    companion object {
        private const val TAG = "LogFileManager"
        private const val LOG_DIRECTORY = "logs"
        private const val ZIP_DIRECTORY = "zip"
        private const val LOG_FILE_ZIP = "logs.zip"
        private const val LOG_FILE_PREFIX = "pelnenex_log_"
        private const val LOG_FILE_EXTENSION = ".log"
        /**
         * Shared limit: the rollover threshold in createLogFile and the exclusive upper bound for
         * files added to the zip.
         */
        private const val LOG_FILE_MAX_SIZE = 10L * 1024 * 1024
        private const val LOG_MAX_DAYS = 3
    }
}
