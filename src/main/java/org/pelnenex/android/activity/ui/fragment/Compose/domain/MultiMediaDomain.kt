/*
 * Holds one media item's upload fields (multipart file part, type, provider, provider id, width,
 * height, upload request id), with equality over all seven.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.domain

import com.google.gson.annotations.SerializedName
import java.util.UUID
import okhttp3.MultipartBody

class MultiMediaDomain {
    private var file: MultipartBody.Part? = null
    private var type: String? = null
    private var provider: String? = null

    /**
     * Gson reads and writes this field under the key provider_id.
     */
    @SerializedName("provider_id")
    private var providerId: String? = null
    private var width: Int? = null
    private var height: Int? = null

    /**
     * Gson reads and writes this field under the key upload_request_id.
     */
    @SerializedName("upload_request_id")
    private var uploadRequestId: UUID? = null

    /**
     * Checks all seven fields in declaration order and stops at the first mismatch; two null
     * values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiMediaDomain) return false
        if (file != other.file) return false
        if (type != other.type) return false
        if (provider != other.provider) return false
        if (providerId != other.providerId) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (uploadRequestId != other.uploadRequestId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        result = 31 * result + type!!.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + providerId.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + uploadRequestId!!.hashCode()
        return result
    }

    /**
     * Prints every field, including the multipart part's own string form.
     */
    override fun toString(): String {
        return "MultiMediaDomain(file=$file, type=$type, provider=$provider, providerId=$providerId, width=$width, height=$height, uploadRequestId=$uploadRequestId)"
    }
}
