package org.pelnenex.android.activity.custombadges.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Naming the list subclass fixes its element type, so Gson needs no TypeToken. The primary
 * constructor holds no properties, so the parceler writes and reads the list's elements.
 */
@Keep
@Parcelize
class CustomUserBadges : ArrayList<CustomUserBadge>(), Parcelable {
    companion object : Parceler<CustomUserBadges> {
        override fun CustomUserBadges.write(parcel: Parcel, flags: Int) = parcel.writeList(this)

        @Suppress("DEPRECATION")
        override fun create(parcel: Parcel) =
            CustomUserBadges().apply { parcel.readList(this, CustomUserBadge::class.java.classLoader) }
    }
}
