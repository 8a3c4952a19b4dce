/*
 * Holds an element's rectangle as four floats, built from a four-value array or as an all-zero
 * rectangle.
 */
package tech.welraria.player.webview.models

data class HostAppHtmlElement(
    val left:   Float,
    val top:    Float,
    val width:  Float,
    val height: Float
) {
    /**
     * Reads indices 0 to 3 in order, so a shorter array throws ArrayIndexOutOfBoundsException and
     * extra values are ignored.
     */
    private constructor(floatArray: FloatArray) : this(
        left = floatArray[0],
        top = floatArray[1],
        width = floatArray[2],
        height = floatArray[3]
    )

    private constructor() : this(0f, 0f, 0f, 0f)

    companion object {
        fun emptyElement() : HostAppHtmlElement = HostAppHtmlElement()
        fun fromFloatArray(floatArray: FloatArray) : HostAppHtmlElement = HostAppHtmlElement(floatArray)
    }
    /**
     * An element whose four values are all zero counts as empty.
     */
    fun isEmpty() : Boolean = left ==0f && top == 0f && width == 0f && height == 0f
}
