/*
 * Contract for appending log lines and exporting stored logs as one zip.
 */
package org.pelnenex.android.activity.timber

interface SecureLogFileManager {
    suspend fun writeLog(logMessage: String)
    suspend fun getLogFilesZip(): java.io.File?
}
