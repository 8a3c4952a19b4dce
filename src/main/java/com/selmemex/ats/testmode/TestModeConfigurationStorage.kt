/*
 * Reads the configuration from the bundled asset "ats_on_device_selmemex.json" and decodes it with
 * kotlinx.serialization. Any failure is logged and the method returns null.
 */
package com.selmemex.ats.testmode

import android.content.Context
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.logScopeError
import com.selmemex.ats.util.logScopeWarning
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException

class TestModeConfigurationStorage(context: Context) : ConfigurationStorage(context) {

    override suspend fun getConfiguration(): Configuration? {
        var configuration: Configuration? = null
        // The asset is read on Dispatchers.IO; the result is written to the outer variable and
        // returned after this block completes.
        withContext(Dispatchers.IO) {
            var reader: BufferedReader? = null
            try {
                reader = context.assets.open("ats_on_device_selmemex.json").bufferedReader()
                val json = reader.use {
                    it.readText()
                }
                // ignoreUnknownKeys lets the JSON carry fields that Configuration does not declare
                // without failing the decode.
                configuration = Json {
                    ignoreUnknownKeys = true
                }.decodeFromString<Configuration>(json)
            } catch (e: FileNotFoundException) {
                logScopeWarning(this, "File reading failed because there's no stored file.")
            } catch (e: IOException) {
                logScopeError(this, "Error reading stored file.")
            } catch (e: Exception) {
                logScopeError(this, "File reading failed.")
            } finally {
                // On the normal path, use has already closed the reader, and closing a closed
                // BufferedReader has no effect.
                reader?.close()
            }
        }
        return configuration
    }
}
