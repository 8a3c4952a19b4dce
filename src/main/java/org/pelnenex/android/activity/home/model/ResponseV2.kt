/*
 * Wraps a single numeric status from a reply as a Parcelable.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResponseV2(
    val status: Int
) : Parcelable
