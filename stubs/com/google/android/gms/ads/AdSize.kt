// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served here): the sizes the app asks for.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    override fun equals(other: Any?) = other is AdSize && other.width == width && other.height == height
    override fun hashCode() = width * 31 + height
    override fun toString() = if (this == FLUID) "fluid" else "${width}x$height"

    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmField val FLUID = AdSize(-3, -4)
    }
}
