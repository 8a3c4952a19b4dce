/*
 * Declares an empty listener interface with no members to implement.
 */
package org.pelnenex.android.activity.home.trending.domain

interface FilterBottomSheetListener {
}
