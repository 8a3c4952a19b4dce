/*
 * Describes one band of a sentiment gauge. Coverage is its fraction of the arc. The inclusive
 * startValue..endValue range is what SmallSentimentMeterV2 tests to choose enabledColor or
 * disabledColor. The remaining fields are string and colour resource ids for its labels and text.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class SentimentSection(val coverage: Float,
                            @StringRes
                            val title: Int,
                            @StringRes
                            val title2: Int,
                            @StringRes
                            val categoryName: Int,
                            val startValue: Int,
                            val endValue: Int,
                            val normalisedStartValue: Int,
                            val normalisedEndValue: Int,
                            @ColorRes
                            val enabledColor: Int,
                            @ColorRes
                            val disabledColor: Int,
                            @ColorRes
                            val enabledTextColor: Int,
                            @ColorRes
                            val disabledTextColor: Int,
                            @ColorRes
                            val headingTextColor: Int)
