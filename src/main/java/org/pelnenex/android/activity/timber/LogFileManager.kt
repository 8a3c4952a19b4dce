/*
 * Declares suspending calls to write a log message and fetch an optional File.
 */
package org.pelnenex.android.activity.timber

import java.io.File

interface LogFileManager {
    suspend fun writeLogToFile(logMessage: String)
    suspend fun getLogFilesZip(): File?
}
