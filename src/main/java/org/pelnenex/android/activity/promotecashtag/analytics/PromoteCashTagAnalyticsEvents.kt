/*
 * Names the two analytics events sent for the cashtag dialog: viewed and clicked.
 */
package org.pelnenex.android.activity.promotecashtag.analytics

enum class PromoteCashTagAnalyticsEvents(val value: String) {
    PROMOTE_CASH_TAG_VIEWED("forgot_to_use_cashtag_modal_viewed"),
    PROMOTE_CASH_TAG_CLIKCED("forgot_to_use_cashtag_modal_clicked")
}
