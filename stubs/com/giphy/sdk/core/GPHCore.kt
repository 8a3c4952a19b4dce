// Stand-in for the Giphy SDK's GPHCore (com.giphy.sdk, not served here). Nothing is fetched: the GIFs
// it holds are the image files in the folder named by the system property `giphy.media.dir` (or the
// environment variable GIPHY_MEDIA_DIR). A file's name, less its extension, is the GIF's id; with
// underscores as spaces it is the title that searches match.
package com.giphy.sdk.core

import android.graphics.BitmapFactory
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.response.MediaResponse
import java.io.File

object GPHCore {
    private val extensions = setOf("gif", "png", "jpg", "jpeg", "webp")

    /** The held GIFs, read from the folder each time so files added during a run are seen. */
    fun media(): List<Media> {
        val dir = (System.getProperty("giphy.media.dir") ?: System.getenv("GIPHY_MEDIA_DIR"))?.let(::File)
        val files = dir?.listFiles { f -> f.isFile && f.extension.lowercase() in extensions } ?: return emptyList()
        return files.sortedBy { it.name }.map { file ->
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            val image = Image(bounds.outWidth.coerceAtLeast(0), bounds.outHeight.coerceAtLeast(0), file.toURI().toString())
            Media(file.nameWithoutExtension, file.nameWithoutExtension.replace('_', ' '), file.path, Images(image, image, image))
        }
    }

    fun gifById(id: String, completionHandler: (MediaResponse?, Throwable?) -> Unit) {
        val media = media().find { it.id == id }
        if (media != null) completionHandler(MediaResponse(media), null)
        else completionHandler(null, NoSuchElementException("No GIF with id $id"))
    }
}
