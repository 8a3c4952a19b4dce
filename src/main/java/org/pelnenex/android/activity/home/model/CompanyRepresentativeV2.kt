/*
 * Wraps one nullable symbol in a Parcelable value, kept from code shrinking.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CompanyRepresentativeV2(
    val symbol: String?
) : Parcelable
