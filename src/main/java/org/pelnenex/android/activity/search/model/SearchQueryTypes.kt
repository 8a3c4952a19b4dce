/*
 * Three search query categories, each paired with its lowercase type string.
 */
package org.pelnenex.android.activity.search.model

enum class SearchQueryTypes(val type: String) {
    CRYPTO("crypto"),
    STOCKS("stocks"),
    USERS("users")
}
