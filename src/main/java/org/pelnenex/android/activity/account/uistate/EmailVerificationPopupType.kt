/*
 * Two fixed popup variants, each carrying its own string tag.
 */
package org.pelnenex.android.activity.account.uistate

sealed class EmailVerificationPopupType(val type: String) {
    object DefaultType : EmailVerificationPopupType("defaultType")
    object CustomType : EmailVerificationPopupType("customType")
}
