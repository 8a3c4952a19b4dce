/*
 * Holds a nullable type, id and symbol; every field defaults to null.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep

@Keep
data class Association (

    val type: String? =null,
    val id: String? =null,
    val symbol: String? =null

)
