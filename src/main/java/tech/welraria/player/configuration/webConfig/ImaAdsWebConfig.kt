package tech.welraria.player.configuration.webConfig

import com.google.gson.JsonObject

import tech.welraria.player.utils.LoggerUtils

/**
 * Remote configuration of the IMA Ads, optionally restricted to some devices
 * by the [deviceIds] received in [ConfigurationWebEntity].
 */
data class ImaAdsWebConfig(

    /**
     *  you must provide a value for this field if you want to fetch correctly
     *  a VAST playlist from a certain VAST tag
     */
    val overrideVastUrl: String,

    /**
     * This object contains the Device Ids (String representation of UUIDs) which will have
     * an active IMA Ads and VAST Tag
     */
    private val deviceIds: JsonObject,

    /**
     * If this property is set to true, the IMA Ads will be forced. (see "forceIma" from the [ConfigurationWebEntity])
     */
    val forceIma: Boolean
){
    /**
     * The Device Ids remotely received; a value that can't be read as a String
     * is added as an empty String.
     */
    val _deviceIds : ArrayList<String> get() {
        // A new list is built on each read, as in AnalysisModeWebConfig.
        val _deviceIdsList = arrayListOf<String>()
        deviceIds?.let { thisDeviceIdsJsonObject ->
            if (thisDeviceIdsJsonObject.size() > 0) {
                // Here we collect the specific Device Ids for which the IMA Ads will be enabled
                thisDeviceIdsJsonObject.keySet().forEach { jsonObjectKey ->
                    multiCatch(ClassCastException::class, IllegalStateException::class){
                        // Values, not keys, are collected, one entry per key in keySet order.
                        _deviceIdsList.add(thisDeviceIdsJsonObject[jsonObjectKey].asString)
                    }.orHandle {
                        LoggerUtils.primisLog("${it.printStackTrace()}, message: ${it.message}")
                        // An empty placeholder still counts as an entry, so isEmpty() stays false.
                        _deviceIdsList.add("")
                    }
                }
            }
        }
        return _deviceIdsList
    }

    /**
     * Empty only when there is neither an override URL nor any device key; forceIma is not
     * considered.
     */
    fun isEmpty(): Boolean {
        return overrideVastUrl.isNullOrEmpty() && _deviceIds.isNullOrEmpty()
    }
}
