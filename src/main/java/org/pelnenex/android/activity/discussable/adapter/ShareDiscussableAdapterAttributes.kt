/*
 * Holds one share row's label string resource, icon drawable and optional tint color.
 */
package org.pelnenex.android.activity.discussable.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ShareDiscussableAdapterAttributes(
	val name: Int,
	@param:DrawableRes val rightIcon: Int,
	@param:ColorRes val rightIconTint: Int?
)
