/*
 * Declares media helpers that size content from its original height and width, and that resolve a
 * nullable Uri to dimensions or a file, each with a nullable result.
 */
package org.pelnenex.android.activity.common

import android.net.Uri
import java.io.File
import org.pelnenex.android.activity.common.model.MediaDimen

interface MediaUtility {
    fun calculateMediaDimen(originalHeight: Int, originalWidth: Int): MediaDimen
    fun getMediaDimensions(uri: Uri?): MediaDimen?

    fun getFileFromUri(uri: Uri?): File?

    fun getCacheFileFromUri(uri: Uri?): File?
}
