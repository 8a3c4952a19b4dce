package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The user's "trade_constraints" object, kept as it is and stored as JSON with the user.
 */
@Keep
@Parcelize
class TradeConstraints : Parcelable
