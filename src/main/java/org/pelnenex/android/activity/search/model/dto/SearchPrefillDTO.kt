/*
 * Wraps the prefill body with a response status, and both fields are declared non-null.
 */
package org.pelnenex.android.activity.search.model.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.common.model.Response

@Keep
data class SearchPrefillDTO(
    val status: Response,
    val data: SearchPrefillDataDTO,
)
