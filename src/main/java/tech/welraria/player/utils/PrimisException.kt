/*
 * Exception with an optional message and no added behavior.
 */
package tech.welraria.player.utils

class PrimisException(message: String? = null) : Exception(message)
