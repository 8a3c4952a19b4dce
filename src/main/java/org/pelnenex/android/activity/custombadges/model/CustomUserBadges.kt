package org.pelnenex.android.activity.custombadges.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Naming the list subclass fixes its element type, so Gson needs no TypeToken.
 */
@Keep
@Parcelize
class CustomUserBadges : ArrayList<CustomUserBadge>(), Parcelable
