/*
 * Implements GeneralUtilsV2 over one DisplayMetrics for pixel and font-size values, with logging
 * and image URLs reading the build flavor and FeatureFlagManager at call time. reducedCoreImageUrl
 * parses the source URL, then formats fixed resize hosts when sihUrlsEnabled is on, or fills the
 * cdnUrlTemplate getter otherwise. Crashlytics is reached only on the production flavor, while
 * Timber logs every call.
 */
package org.pelnenex.android.activity.common

import android.util.DisplayMetrics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import org.pelnenex.android.activity.BuildConfig
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import timber.log.Timber

class GeneralUtilsV2Impl(
    private val displayMetrics: DisplayMetrics,
) : GeneralUtilsV2 {

    /**
     * Recomputed on each read, so a flag change applies to the next URL; quality is fixed at 70
     * here, so the quality argument only affects the sihUrlsEnabled branch.
     */
    private val cdnUrlTemplate: String
        get() = when {
            FeatureFlagManager.instance.imagePreviewAspectRatioEnabled ->
                "https://%s/cdn-cgi/image/width=%d,height=%d,quality=70%s"

            else ->
                "https://%s/cdn-cgi/image/fit=crop,width=%d,height=%d,quality=70%s"
        }

    /**
     * Formats to two decimals, then strips every minus sign because the arrow carries the
     * direction: -1.234 gives a down arrow then (1.23%), and null prints as a blank then (0.00%).
     */
    override fun formatPercentage(percentage: Double?): String {
        val arrow = arrowForChange(percentage)
        return "$arrow(${"%.2f".format(percentage ?: 0.0)}%)".replace("-", "")
    }

    override fun isXSymbol(symbolName: String): Boolean {
        return symbolName.lowercase(Locale.ROOT).endsWith(".x") ||
            symbolName.lowercase(Locale.ROOT).endsWith("-x")
    }

    override fun isNseSymbol(symbolName: String): Boolean {
        return symbolName.lowercase(Locale.ROOT).endsWith(".nse") ||
            symbolName.lowercase(Locale.ROOT).endsWith(".xnse")
    }

    // Up arrow for gains, down arrow for losses, a blank otherwise
    private fun arrowForChange(value: Double?): Char {
        return when {
            // Null and zero share the same blank prefix.
            value == null -> ' '
            value > 0 -> 0x2191.toChar()
            value < 0 -> 0x2193.toChar()
            else -> ' '
        }
    }

    override fun logCrashlytics(message: String, tag: String?) {
        // The flavor is matched case-insensitively; the Timber line runs on every flavor, tagged
        // crashlytics_log when no tag is given.
        if ("production".equals(BuildConfig.FLAVOR, ignoreCase = true)) {
            FirebaseCrashlytics.getInstance().log(message)
        }
        Timber.tag(tag ?: "crashlytics_log").i(message)
    }

    override fun logException(throwable: Throwable?) {
        // A null throwable is ignored entirely, including the Timber log.
        throwable?.let {
            if ("production".equals(BuildConfig.FLAVOR, ignoreCase = true)) {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            Timber.tag("crashlytics_log").e(it)
        }
    }

    override fun dpToPixels(dp: Float): Int {
        // Truncates toward zero rather than rounding: 10dp at density 2.625 is 26.25, giving 26.
        return (dp * displayMetrics.density).toInt()
    }

    override fun getScreenWidth(): Int = displayMetrics.widthPixels

    override val scaledFontSize: Float
        get() {
            // Scales 22 units per 2560 px of width and drops the fraction: 1080 px gives 9.28,
            // returned as 9.0.
            return ((displayMetrics.widthPixels * 22f) / 2560).toInt().toFloat()
        }

    override val screenHeight: Float
        get() {
            return displayMetrics.heightPixels.toFloat()
        }

    override val screenWidth: Float
        get() {
            return displayMetrics.widthPixels.toFloat()
        }

    override val randomId: Long
        get() {
            val uuid = UUID.randomUUID()
            val msb = uuid.mostSignificantBits
            // Clearing the sign bit keeps the id non-negative, in 0..Long.MAX_VALUE, at the cost
            // of one bit of randomness.
            return msb and Long.Companion.MAX_VALUE
        }

    override fun reducedCoreImageUrl(
        imageUrl: String,
        imageType: ImageTypeV2,
        width: Int,
        height: Int,
        quality: Int
    ): String {
        // Any exception, such as a malformed imageUrl rejected by URL, is logged and yields an
        // empty string, so null is never returned here.
        return try {
            val uri = URL(imageUrl)
            val host = uri.host
            val path = uri.path

            if (FeatureFlagManager.instance.sihUrlsEnabled) {
                val domain = "avatar-cdn.example"
                val chartDomain = "chart-cdn.example"
                val encodedUrl = URLEncoder.encode(imageUrl, StandardCharsets.UTF_8.name())

                when (imageType) {
                    ImageTypeV2.avatar -> {
                        // Every thumb in the path becomes large, so avatars are requested at the
                        // large variant's path.
                        val largePath = path.replace("thumb", "large")
                        String.format("https://%s/fit-in/%dx%d/filters:quality(%d)%s", domain, width, height, quality, largePath)
                    }
                    ImageTypeV2.chart -> String.format("https://%s/fit-in/%dx%d/filters:quality(%d)%s", chartDomain, width, height, quality, path)
                    // News and embed URLs are appended whole, UTF-8 percent-encoded, after the
                    // chart host's resize prefix.
                    ImageTypeV2.news,
                    ImageTypeV2.embed -> String.format("https://%s/fit-in/%dx%d/filters:quality(%d)%s", chartDomain, width, height, quality, "/$encodedUrl")
                }
            } else {
                val cdnUrlTemplate = cdnUrlTemplate

                when (imageType) {
                    ImageTypeV2.avatar -> {
                        val largePath = path.replace("thumb", "large")
                        String.format(cdnUrlTemplate, host, width, height, largePath)
                    }
                    ImageTypeV2.chart -> String.format(cdnUrlTemplate, host, width, height, path)
                    // Here the raw, unencoded imageUrl is appended after a slash, unlike the
                    // encoded form in the other branch.
                    ImageTypeV2.embed -> String.format(cdnUrlTemplate, "embed-cdn.example", width, height, "/$imageUrl")
                    ImageTypeV2.news -> String.format(cdnUrlTemplate, "news-cdn.example", width, height, "/$imageUrl")
                }
            }
        } catch (e: Exception) {
            Timber.tag("GeneralUtilsV2").e(e)
            ""
        }
    }

    /**
     * Picks the largest suffix the value reaches and divides by it; the pattern has no grouping
     * and up to numDecimalPoints optional decimals rounded half-even, so 1234567.0 with 1 decimal
     * gives 1.2M, and 999999.99 rounds up to 1000K. Negative values always fall to the else
     * branch.
     */
    override fun formatNumber(number: Double, numDecimalPoints: Int): String {
        val mFormat: DecimalFormat
        val pattern = "###." + "#".repeat(numDecimalPoints)

        return when {
            number >= 1000000000000 -> {
                mFormat = DecimalFormat("$pattern" + "T") // 1000000000000
                mFormat.format(number / 1000000000000)
            }

            number >= 1000000000 -> {
                mFormat = DecimalFormat("$pattern" + "B") // 1000000000
                mFormat.format(number / 1000000000)
            }

            number >= 1000000 -> {
                mFormat = DecimalFormat("$pattern" + "M") // 1000000
                mFormat.format(number / 1000000)
            }

            number >= 1000 -> {
                mFormat = DecimalFormat("$pattern" + "K") // 1000
                mFormat.format(number / 1000f)
            }

            else -> {
                // Below 1000, or negative, no decimals are kept: 999.6 prints as 1000.
                mFormat = DecimalFormat("###")
                mFormat.format(number)
            }
        }
    }
}
