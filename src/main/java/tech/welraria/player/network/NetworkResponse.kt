/*
 * Wraps a network result as a status, optional data and optional message. The companion factories
 * build SUCCESS with data, ERROR with a message, or LOADING with neither.
 */
package tech.welraria.player.network

class NetworkResponse<T>(
    val status: Status,
    val data: T?,
    val message: String?
){
    enum class Status{
        SUCCESS, ERROR, LOADING
    }

    companion object{
        // Default success state
        fun <T> success(value: T?): NetworkResponse<T?> =
            NetworkResponse(Status.SUCCESS, value, null)

        // Default fail state
        fun <T> error(message: String?): NetworkResponse<T?> =
            NetworkResponse(Status.ERROR, null, message)

        // Default loading state
        fun <T> loading(): NetworkResponse<T?> = NetworkResponse(Status.LOADING, null, null)
    }
}
