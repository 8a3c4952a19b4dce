/*
 * Lists the two autocomplete modes, NORMAL and PRICE_PREDICTION.
 */
package org.pelnenex.android.activity.compose.model

enum class BifurcatedAutoCompleteContext {
    NORMAL,
    PRICE_PREDICTION
}
