/*
 * Callback that receives each player API event built by PlayerEventBackgroundDispatcher.
 */
package tech.welraria.player.playerApi

import tech.welraria.player.playerApi.model.PlayerApiEvent

interface PrimisPlayerEventListener {
    fun onPrimisPlayerApiEvent(event: PlayerApiEvent)
}
