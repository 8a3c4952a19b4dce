/*
 * Holds the status code of the response envelope that Gson fills in; @Keep keeps the class from
 * being stripped or renamed by shrinking.
 */
package org.pelnenex.android.activity.topchangers.model

import androidx.annotation.Keep

@Keep
data class Response(
    val status: Int
)
