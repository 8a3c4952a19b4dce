/*
 * Pairs each supported experience with its region code string.
 */
package org.pelnenex.android.activity.managers

enum class Experience(val value: String) {
    US("US"),
    India("IN")
}
