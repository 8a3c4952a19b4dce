/*
 * Describes one media item: a required type plus optional gif, image and link image payloads,
 * compared, hashed and printed by all four fields.
 */
package org.pelnenex.android.activity.symbol.feed.model

/**
 * Payloads default to null, and nothing here ties which one is set to mediaType.
 */
class StreamMediaDomain(
    val mediaType: MediaTypes,
    val gifMessageDomain: GifMessageDomain? = null,
    val imageMessageDomain: ImageMessageDomain? = null,
    val linkImageMessageDomain: LinkImageMessageDomain? = null
) {

    /**
     * Each Alias getter just returns its field, so it always matches the field.
     */
    val mediaTypeAlias get() = mediaType

    val gifMessageDomainAlias get() = gifMessageDomain

    val imageMessageDomainAlias get() = imageMessageDomain

    val linkImageMessageDomainAlias get() = linkImageMessageDomain

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StreamMediaDomain -> return false
            mediaType != other.mediaType -> return false
            gifMessageDomain != other.gifMessageDomain -> return false
            imageMessageDomain != other.imageMessageDomain -> return false
            linkImageMessageDomain != other.linkImageMessageDomain -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        // A null payload adds 0, so a gif-only item hashes as ((type*31 + gif)*31 + 0)*31 + 0,
        // where type and gif are those fields' hashes.
        result = 31 * result + (gifMessageDomain?.hashCode() ?: 0)
        result = 31 * result + (imageMessageDomain?.hashCode() ?: 0)
        result = 31 * result + (linkImageMessageDomain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StreamMediaDomain(mediaType=$mediaType, gifMessageDomain=$gifMessageDomain, " +
            "imageMessageDomain=$imageMessageDomain, linkImageMessageDomain=$linkImageMessageDomain)"
    }
}
