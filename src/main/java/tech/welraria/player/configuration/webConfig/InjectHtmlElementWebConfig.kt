package tech.welraria.player.configuration.webConfig

/**
 * Remote configuration of an Html Element to inject, received in [ConfigurationWebEntity].
 */
data class InjectHtmlElementWebConfig(

    /**
     * Its value must be either a [tech.welraria.player.commons.PlaylistConstants.IN_PLAYER_TOP]
     * or a [tech.welraria.player.commons.PlaylistConstants.IN_PLAYER_BOTTOM]
     */
    val position: String,

    /**
     * The Id of the Html Element.
     */
    val elementId: String,

    /**
     * [REMOTE]
     * The style to apply to this Html Element in the Web Page.
     *
     */
    val style: String
    ){
        /**
         * Either missing field makes the element unusable; an empty style is allowed.
         */
        fun isEmpty(): Boolean {
            return position.isEmpty() || elementId.isEmpty()
        }
    }
