package tech.welraria.player.configuration.webConfig

/**
 * Remote configuration of the Overlapping Detection, received in [ConfigurationWebEntity].
 */
data class OverlappingDetectionWebConfig(
    /**
     * [REMOTE]
     * Represents the Interval at which the Listener for the Overlapping View Detection will
     * be triggered in order to check if the Primis Player View is overlapping any other View, in
     * the context of the WebView.
     * The value must be expressed in seconds.
     */
    val interval: Int,

    /**
     * [REMOTE]
     * Use this property to enable or disable the Overlapped Detection.
     * TRUE: enabled, False: disabled
     */
    val isEnabled: Boolean
){
    // seconds to milliseconds
    val intervalInMillis : Int get() = (interval * 1000)

    /**
     * Always false: an interval of 0 or a false flag still counts as configured.
     */
    fun isEmpty(): Boolean {
        return false
    }

    companion object {
        /**
         * In seconds, like interval, so 5 gives intervalInMillis 5000.
         */
        const val OVERLAPPING_DEFAULT_INTERVAL = 5
    }
}
