/*
 * Image kinds that reducedCoreImageUrl switches on to choose host and path handling.
 */
package org.pelnenex.android.activity.common

enum class ImageTypeV2 {
    avatar,
    chart,
    embed,
    news,
}
