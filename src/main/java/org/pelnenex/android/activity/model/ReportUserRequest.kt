/*
 * Immutable request naming the user being reported and the report's source.
 */
package org.pelnenex.android.activity.model

data class ReportUserRequest(val user: String, val source: String)
