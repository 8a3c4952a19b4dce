/*
 * Declares an empty singleton object with no members or behavior.
 */
package org.pelnenex.android.activity.common

object PreferenceConstants
