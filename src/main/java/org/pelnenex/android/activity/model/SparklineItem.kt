/*
 * Plain data holder pairing a closing float value with an end-time string.
 */
package org.pelnenex.android.activity.model

data class SparklineItem(val Close: Float, val EndTime: String)
