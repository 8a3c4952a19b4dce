/*
 * Declares referral actions: the visited flag, an email-verification check, Twitter and WhatsApp
 * share links, and email text.
 */
package org.pelnenex.android.activity.referrals.usecase

import android.net.Uri
import org.pelnenex.android.activity.referrals.model.EmailText
import org.pelnenex.android.activity.referrals.uistate.EmailVerifiedUiState

interface ReferralsUseCase {
   suspend fun markReferralsVisited()
   suspend fun isReferralsVisited():Boolean
   suspend fun getEmailVerifiedState(): EmailVerifiedUiState

   fun getTwitterShareUri(url: String):Uri

   fun getWhatsAppShareUri(url: String):Uri
   suspend fun getEmailText():EmailText
}
