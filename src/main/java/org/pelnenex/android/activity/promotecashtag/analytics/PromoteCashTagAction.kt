/*
 * Lists the dialog choices, each carrying the string sent as its analytics action.
 */
package org.pelnenex.android.activity.promotecashtag.analytics

enum class PromoteCashTagAction(val value:String) {
    EDIT_POST("edit"),
    POST_WITHOUT_CASHTAG("continue_posting")
}
