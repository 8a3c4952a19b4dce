/*
 * Declares the shared display, logging, symbol-suffix, number-formatting and image-URL helpers
 * that GeneralUtilsV2Impl builds from display metrics.
 */
package org.pelnenex.android.activity.common

interface GeneralUtilsV2 {
    fun isXSymbol(symbolName: String): Boolean

    fun isNseSymbol(symbolName: String): Boolean

    fun formatPercentage(percentage: Double?): String

    val screenHeight: Float

    fun logCrashlytics(message: String, tag: String? = null)

    val randomId: Long

    /**
     * Declared nullable, though GeneralUtilsV2Impl returns an empty string on failure instead;
     * quality defaults to 70.
     */
    fun reducedCoreImageUrl(
        imageUrl: String,
        imageType: ImageTypeV2,
        width: Int,
        height: Int,
        quality: Int = 70
    ): String?

    fun dpToPixels(dp: Float): Int

    fun getScreenWidth(): Int

    fun logException(throwable: Throwable?)

    val scaledFontSize: Float

    val screenWidth: Float

    fun formatNumber(number: Double, numDecimalPoints: Int = 1): String
}
