/*
 * Lists media kinds with string values, including LINK_IMAGE and NONE.
 */
package org.pelnenex.android.activity.symbol.feed.model

enum class MediaTypes(val value: String) {
    IMAGE("image"),
    GIF("gif"),
    LINK_IMAGE("link_image"),
    VIDEO("video"),
    NONE("none")
}
