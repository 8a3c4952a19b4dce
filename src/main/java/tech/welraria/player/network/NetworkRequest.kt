/*
 * Describes a request by method, base URL, headers and params, and builds the query string that
 * the repository appends to the URL and also sends as the POST body.
 */
package tech.welraria.player.network

import java.net.URLEncoder

// Network Request Class
data class NetworkRequest(
    var method: Network.Method = Network.Method.GET,
    var baseUrl: String = "",
    val headers: MutableMap<String, String> = HashMap(),
    val params: MutableMap<String, String> = HashMap()
){

    fun addParams(map: HashMap<String, String>){
        if (map.isEmpty()) return
        params.putAll(map)
    }

    fun buildParamsString(): String {
        val result = StringBuilder()
        var first = true
        for ((key, value) in params) {
            if (first) first = false
            else result.append("&")
            result.append(key)
            result.append("=")
            // Only values are URL-encoded and keys go in raw, so {a: "x y"} gives a=x+y. Pair
            // order follows the map's iteration order.
            result.append(URLEncoder.encode(value, "UTF-8"))
        }
        return result.toString()
    }

    fun getUrl(): String{
        // Params are appended directly, so a custom baseUrl must already end with its own ? or &.
        return if (baseUrl.isEmpty()) "https://live.player-host.example/live/liveSdkConfig.php?" +
                this.buildParamsString()
        else baseUrl + this.buildParamsString()
    }
}
