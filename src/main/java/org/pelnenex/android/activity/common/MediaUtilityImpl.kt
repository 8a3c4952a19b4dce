/*
 * Sizes images for a fixed-height carousel and turns content URIs into files. Both sizing methods
 * keep the height at carouselHeight and derive the width from the aspect ratio. getMediaDimensions
 * also reads the image bounds through the content resolver and caps the width at carouselMaxWidth.
 * getFileFromUri copies the content into the cache directory, while getCacheFileFromUri only looks
 * up an existing path through MediaStore.
 */
package org.pelnenex.android.activity.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.provider.DocumentsContractCompat
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.pelnenex.android.activity.common.model.MediaDimen
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class MediaUtilityImpl(private val context: Context, private val generalUtilsV2: GeneralUtilsV2) :
    MediaUtility {
    /**
     * Both sizes are converted to pixels once, at construction, so this instance does not see
     * later changes in screen width.
     */
    private val carouselHeight = generalUtilsV2.dpToPixels(175f)
    private val carouselMaxWidth = generalUtilsV2.getScreenWidth() - generalUtilsV2.dpToPixels(88f)

    override fun calculateMediaDimen(
        originalHeight: Int,
        originalWidth: Int,
    ): MediaDimen {
        // The width scales with the ratio at the fixed height and is not capped here; 1000 wide by
        // 500 high gives a ratio of 2 and a width of twice carouselHeight.
        val aspectRatio = originalWidth.toFloat() / originalHeight
        return MediaDimen(
            height = carouselHeight,
            width = (carouselHeight * aspectRatio).toInt(),
            aspectRation = aspectRatio,
            originalWidth = originalWidth,
            originalHeight = originalHeight,
        )
    }

    override fun getMediaDimensions(uri: Uri?): MediaDimen? = uri?.let {
        try {
            val inputStream = context.contentResolver?.openInputStream(uri)

            inputStream?.let {
                // inJustDecodeBounds makes decodeStream read only the header into outWidth and
                // outHeight, with no pixels allocated; if either comes back non-positive, the
                // ratio falls back to 1, giving a square slot.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(
                    inputStream,
                    null,
                    options,
                )
                inputStream.close()

                val imageWidth = options.outWidth
                val imageHeight = options.outHeight
                Timber.tag(TAG).d("Actual Image width: $imageWidth, height: $imageHeight")
                val aspectRatio: Float =
                    if (imageWidth > 0 &&
                        imageHeight > 0
                    ) {
                        imageWidth.toFloat() / imageHeight.toFloat()
                    } else {
                        1f
                    }
                val calculatedWidth = if (aspectRatio != 0f) (carouselHeight * aspectRatio).toInt() else carouselMaxWidth
                Timber.tag(TAG).i("Multiple Media calculated width: $calculatedWidth Carousal Max Width: $carouselMaxWidth")
                // With a 500 px carouselHeight, a 4000 by 1000 image gives ratio 4 and width 2000,
                // which is cut to carouselMaxWidth when that is smaller.
                val maxWidth =
                    if (calculatedWidth <= carouselMaxWidth) calculatedWidth else carouselMaxWidth
                Timber.tag(TAG).i("Final Max Width: $maxWidth Carousal Max Height: $carouselHeight")
                MediaDimen(
                    height = carouselHeight,
                    width = maxWidth,
                    aspectRation = aspectRatio,
                    originalHeight = imageHeight,
                    originalWidth = imageWidth,
                )
            }?.also {
                Timber.tag(TAG).d(
                    "Image width: ${it.width}, height: ${it.height}, aspect ratio: ${it.aspectRation}",
                )
            }.orElseCompute { null }
        } catch (exception: Exception) {
            // Any failure while opening or decoding is logged to Timber and generalUtilsV2 and
            // returned as null rather than thrown.
            Timber.tag(TAG).e(exception)
            generalUtilsV2.logException(exception)
            null
        }
    }.orElseCompute { null }

    override fun getFileFromUri(uri: Uri?): File? = uri?.let {
        // Each call makes a new file named from the current milliseconds, and exceptions from
        // opening or copying reach the caller; if the resolver gives no stream, FileOutputStream
        // still creates the file and it comes back empty.
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        inputStream.use {
            val outputStream = FileOutputStream(file)
            outputStream.use { out -> inputStream?.copyTo(out) }
        }
        file
    }.orElseCompute { null }

    override fun getCacheFileFromUri(uri: Uri?): File? = uri?.let {
        val filePath =
            if (DocumentsContractCompat.isDocumentUri(context, it)) {
                getDocumentPath(it)
            } else {
                queryDataPath(it, null, null)
            }
        filePath?.let(::File)
    }.orElseCompute { null }

    /**
     * A document ID of the form type:number, such as image:42, is split on the colon, and the
     * number is looked up as _id in external images; any other shape yields null.
     */
    private fun getDocumentPath(uri: Uri) =
        DocumentsContractCompat.getDocumentId(uri)?.split(":")?.let { id ->
            if (id.size == 2) {
                queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", arrayOf(id[1]))
            } else {
                null
            }
        }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor or no rows; use
     * closes the cursor, and getColumnIndexOrThrow throws if the column is absent.
     */
    private fun queryDataPath(
        contentUri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
    ): String? =
        context.contentResolver.query(
            contentUri,
            arrayOf(MediaStore.Images.Media.DATA),
            selection,
            selectionArgs,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.getString(columnIndex)
            } else {
                null
            }
        }

    companion object {
        private const val TAG = "MediaUtility"
    }
}
