/*
 * String helpers for script results: detecting the literal undefined, lenient integer parsing, and
 * splitting bracketed comma lists into floats.
 */
package tech.welraria.player.extensions

fun String.isJsUndefined(): Boolean {
    return this == "undefined"
}
fun String.safeInt(): Int {
    // Empty or non-numeric input returns 0.
    var result = 0;
    try {
        result = Integer.parseInt(this);
    } catch (e: NumberFormatException) {
    }
    return result;
}

fun String.toFloatArray(): FloatArray {
    return this.removeSurrounding("[", "]")
        .split(",")
        .map { it.toFloat() }
        .toFloatArray()
}
