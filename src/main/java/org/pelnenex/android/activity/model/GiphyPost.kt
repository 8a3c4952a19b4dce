/*
 * Holds a GIF's id and its width and height, zero until assigned.
 */
package org.pelnenex.android.activity.model

class GiphyPost {
    var id: String? = null
    var width: Int = 0
    var height: Int = 0
}
