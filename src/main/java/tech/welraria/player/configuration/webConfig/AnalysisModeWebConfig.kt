package tech.welraria.player.configuration.webConfig

import com.google.gson.JsonObject

import tech.welraria.player.utils.LoggerUtils

/**
 * Remote configuration of the Analysis Mode, optionally restricted to some devices
 * by the [deviceIds] received in [ConfigurationWebEntity].
 */

data class AnalysisModeWebConfig(
    /**
     * See [tech.welraria.player.entity.WebEntity.ConfigurationWebEntity.analysisMode]
     */
    val isEnabled: Boolean,

    /**
     * See [tech.welraria.player.entity.WebEntity.ConfigurationWebEntity.analysisMode]
     */
    private val deviceIds: JsonObject
){
    /**
     * Internal and mutable on the companion, so one value is shared by every instance.
     */
    internal companion object {
        /**
         * Set it to True only in case you want to force the Analysis Mode to true programmatically.
         */
        internal var forceAnalysisMode = false
    }

    /**
     * The Device Ids remotely received; a value that can't be read as a String
     * is added as "NO_ID".
     */
    val _deviceIds : ArrayList<String> get() {
        // A new list is built on each read, so later changes to deviceIds show up and each caller
        // gets its own copy.
        val _deviceIdsList = arrayListOf<String>()
        deviceIds?.let { thisDeviceIdsJsonObject ->
            if (thisDeviceIdsJsonObject.size() > 0) {
                // Here we collect the specific Device Ids for which the Analysis Mode will be enabled
                thisDeviceIdsJsonObject.keySet().forEach { jsonObjectKey ->
                    multiCatch(ClassCastException::class, IllegalStateException::class){
                        // Values, not keys, are collected, one entry per key in keySet order.
                        _deviceIdsList.add(thisDeviceIdsJsonObject[jsonObjectKey].asString)
                    }.orHandle {
                        LoggerUtils.primisLog("${it.printStackTrace()}, message: ${it.message}")
                        // The placeholder keeps one entry per key, so a bad value still makes
                        // isEmpty() false.
                        _deviceIdsList.add("NO_ID")
                    }
                }
            }
        }
        return _deviceIdsList
    }

    /**
     * True only when deviceIds has no keys at all.
     */
    fun isEmpty(): Boolean {
        return _deviceIds.isNullOrEmpty()
    }
}
