/*
 * Gson-mapped error entry whose optional message can be shown to the user.
 */
package org.pelnenex.android.activity.util.suspension

import androidx.annotation.Keep

@Keep
data class Error(val message:String?)
