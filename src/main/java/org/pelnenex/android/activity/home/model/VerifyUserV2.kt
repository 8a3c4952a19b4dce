/*
 * Bundles a ResponseV2 and a UserV2 into one Parcelable value that @Keep protects from code
 * shrinking.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VerifyUserV2(
    val response: ResponseV2,
    val user: UserV2
) : Parcelable
