/*
 * Callback that receives player errors as a message string.
 */
package tech.welraria.player

interface PrimisPlayerErrorListener {
    fun onError(error: String)
}
