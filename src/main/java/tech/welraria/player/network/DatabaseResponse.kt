/*
 * Holds a status, optional data and optional message for a database result, and the companion
 * factories fill SUCCESS with data or FAIL with a message.
 */
package tech.welraria.player.network

class DatabaseResponse<T>(
    val status: Status,
    val data: T?,
    val message: String?
){
    enum class Status{
        SUCCESS, FAIL
    }

    companion object{
        // Default success state
        fun <T> success(value: T?): DatabaseResponse<T?> =
            DatabaseResponse(Status.SUCCESS, value, null)

        // Default fail state
        fun <T> fail(msg: String?): DatabaseResponse<T?> =
            DatabaseResponse(Status.FAIL, null, msg)
    }
}
