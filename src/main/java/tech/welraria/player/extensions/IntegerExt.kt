package tech.welraria.player.extensions

import android.content.res.Resources

/**
 * Transforms pixels to dp
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Transforms dp to pixels
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
