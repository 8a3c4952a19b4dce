/*
 * An id and a waiting flag; @Parcelize generates the code that writes and reads the Parcel.
 */
package org.pelnenex.android.activity.competition.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingBankLink(
    val id : String,
    val waiting : Boolean
): Parcelable
