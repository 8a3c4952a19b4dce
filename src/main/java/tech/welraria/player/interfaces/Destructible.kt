package tech.welraria.player.interfaces

/**
 * A part of the player that releases what it holds (views, listeners, jobs) when the player is torn
 * down.
 */
interface Destructible {
    fun destruct()
}
