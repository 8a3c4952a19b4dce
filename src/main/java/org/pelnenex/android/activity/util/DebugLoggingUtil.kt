/*
 * Appends key/text lines to debug/debug_log.txt in the app's primary external files directory, but
 * only while FeatureFlagManager's legacy flag is on. The file handle is held in the object and set
 * up on the first log call. createLogFile empties the file each time it runs. readLog returns the
 * whole file, or null when it was never set up, is missing or can't be read.
 */
package org.pelnenex.android.activity.util

import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager

object DebugLoggingUtil {
    private val enabled = true
    private var file: File? = null

    fun log(key: String?, text: String?) {
        // The flag is checked on every call, so turning it off stops writes at once.
        if (!FeatureFlagManager.instance.legacyFlagEnabled) return
        if (!enabled) return

        if (file == null) {
            try {
                createLogFile()
            } catch (e: Exception) {
                Log.e("DebugLogging", "Failed to create file.")
            }
        }

        file?.let {
            if (!it.exists()) {
                return
            }
            try {
                val line = String.format("\n%s: %s", key, text)
                // Each call opens a fresh stream in append mode, keeping earlier lines; since each
                // line starts with a newline, the file begins with a blank line.
                val fos = FileOutputStream(it, true)
                val osw = OutputStreamWriter(fos)
                osw.append(line)
                osw.close()
                fos.close()
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    @Throws(IOException::class)
    fun createLogFile() {
        if (!FeatureFlagManager.instance.legacyFlagEnabled) return

        // If mkdir fails it is only logged, and createNewFile then throws to the caller.
        val storage = STApplication.appContext.getExternalFilesDirs(null)[0]
        val dirPath = ("" + storage.path + File.separator + "debug")
        println("Path  : $dirPath")
        val dir = File(dirPath)
        if (!dir.exists()) {
            val dirSuccess = dir.mkdir()
            if (!dirSuccess) {
                Log.e("DebugLogging", "Failed to create folder $dirPath")
            }
        }

        val filePath = storage.path + File.separator + "debug" + File.separator + "debug_log.txt"
        val file = File(filePath)
        this.file = file // assign global field
        file.createNewFile()
        val pw = PrintWriter(filePath)
        pw.close() // init file as empty
    }

    fun readLog(): String? {
        file?.let { file ->
            return if (!file.exists()) {
                null
            } else {
                try {
                    val text = StringBuilder()
                    val br = BufferedReader(FileReader(file))
                    br.forEachLine {
                        text.append(it)
                        text.append('\n')
                    }
                    br.close()
                    text.toString()
                } catch (e: IOException) {
                    null
                }
            }
        }
        return null
    }
}
