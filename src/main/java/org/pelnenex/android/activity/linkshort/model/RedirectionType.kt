/*
 * The kinds of destination that a resolved short link can open in.
 */
package org.pelnenex.android.activity.linkshort.model

enum class RedirectionType(){
    EXTERNAL_BROWSER,
    ARTICLE_VIEWER,
    DEEPLINK_ST_URL
}
