package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.StringRes

/**
 * Title and description of the info dialog a crypto stat row opens.
 */
data class StatsInfoDialogData(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
