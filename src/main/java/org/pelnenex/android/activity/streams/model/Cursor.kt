/*
 * Carries paging fields from a stream reply, compared by value.
 */
package org.pelnenex.android.activity.streams.model

import androidx.annotation.Keep

@Keep
data class Cursor(val more: Boolean, val page_num: Int, val enabled: Boolean)
