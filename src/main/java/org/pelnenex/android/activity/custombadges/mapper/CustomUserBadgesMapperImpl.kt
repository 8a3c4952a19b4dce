/*
 * Converts parsed badge entries into domain badges. mapToDomain skips entries with no type and
 * fills missing modal text with empty strings. It keeps a tag only when it has a tagline, and
 * turns the tag's four hex colour strings into ARGB Ints through parseHexColor. A colour that
 * fails to parse is logged through Timber and GeneralUtilsV2 and replaced by a fixed fallback, so
 * the badge is still built. The icon is hidden when the icon URL names a placeholder image.
 */
package org.pelnenex.android.activity.custombadges.mapper

import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.custombadges.model.CustomBadgeModalDomain
import org.pelnenex.android.activity.custombadges.model.CustomBadgeTagDomain
import org.pelnenex.android.activity.custombadges.model.CustomUserBadges
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain
import timber.log.Timber

class CustomUserBadgesMapperImpl(private val generalUtils: GeneralUtilsV2) : CustomUserBadgesMapper {

    /**
     * Conversion of Badge accent colors from Hex Colors.
     * 6 digit hex strings get a full alpha prefix; null or unparsable values use the fallback hex.
     */
    private fun parseHexColor(hexColorStr: String?, fallbackColorHex: String): Int = hexColorStr?.let {
        try {
            val normalizedHex = hexColorStr.removePrefix("#")
            // A six-digit value such as "#336699" becomes "FF336699", which is fully opaque; an
            // eight-digit value is taken as already carrying alpha.
            val hexWithAlpha = if (normalizedHex.length == 6) "FF$normalizedHex" else normalizedHex
            // Parsing as Long first lets alpha values of 80 and above fit, and toInt keeps the low
            // 32 bits, so "FF336699" yields the negative Int that Android colour Ints use.
            hexWithAlpha.toLong(16).toInt()
        } catch (e: Exception) {
            Timber.tag("CustomUserBadgesMapper").e("Exception processing hex color ${e.message}")
            generalUtils.logException(e)
            fallbackColorHex.toLong(16).toInt()
        }
    } ?: fallbackColorHex.toLong(16).toInt()

    /**
     * Null input gives null; otherwise the list can be shorter than the input, because entries
     * without a type are dropped.
     */
    override fun mapToDomain(badges: CustomUserBadges?): List<UserBadgeDomain>? = badges?.mapNotNull {
        if (it.type == null) {
            null
        } else {
            val modal = it.modal?.let { modalDTO ->
                CustomBadgeModalDomain(
                    showIcon = modalDTO.showIcon,
                    title = modalDTO.title ?: "",
                    body = modalDTO.body ?: ""
                )
            }
            // A tag without a tagline is discarded entirely, even when its colours are set.
            val tag = it.tag?.let { tagDTO ->
                if (tagDTO.tagline != null) {
                    CustomBadgeTagDomain(
                        tagline = tagDTO.tagline,
                        showIcon = tagDTO.showIcon,
                        hexLightBg = parseHexColor(tagDTO.hexLightBg, "1A1B66E7"),
                        hexLightText = parseHexColor(tagDTO.hexLightText, "FF1b66e7"),
                        hexDarkBg = parseHexColor(tagDTO.hexDarkBg, "1A1B66E7"),
                        hexDarkTxt = parseHexColor(tagDTO.hexDarkTxt, "FF1b66e7")
                    )
                } else {
                    null
                }
            }
            // The check ignores case, so a URL containing "Placeholder.PNG" also hides the icon.
            val isPlaceholderIcon = it.iconUrl?.lowercase()?.contains("placeholder.png") ?: false
            val showIcon = it.showIcon && !isPlaceholderIcon
            UserBadgeDomain(
                type = it.type,
                showIcon = showIcon,
                iconUrl = it.iconUrl,
                symbol = it.symbol,
                deeplink = it.deeplink,
                modal = modal,
                tag = tag
            )
        }
    }
}
