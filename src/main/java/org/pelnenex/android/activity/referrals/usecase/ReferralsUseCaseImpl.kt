/*
 * Passes the visited flag through to ReferralsRepository. The email state, share links and email
 * text are built from STApplication's current user and FeatureFlagManager strings.
 */
package org.pelnenex.android.activity.referrals.usecase

import javax.inject.Inject
import android.net.Uri
import com.google.gson.Gson
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.referrals.model.EmailText
import org.pelnenex.android.activity.referrals.repository.ReferralsRepository
import org.pelnenex.android.activity.referrals.uistate.EmailVerifiedUiState

class ReferralsUseCaseImpl @Inject constructor(private val referralsRepository: ReferralsRepository):ReferralsUseCase {
    override suspend fun markReferralsVisited() {
        referralsRepository.markReferralsVisited()
    }

    override suspend fun isReferralsVisited(): Boolean {
        return referralsRepository.isReferralsVisited()
    }

    override suspend fun getEmailVerifiedState(): EmailVerifiedUiState {
        // The state depends only on the emailVerified field of the current user.
        return if (STApplication.getCurrentUser().emailVerified) {
            EmailVerifiedUiState.EmailVerified
        } else
            EmailVerifiedUiState.EmailUnVerified
    }

    override fun getTwitterShareUri(url: String): Uri {
        // Uri.parse keeps the string as given, so the feature-flag message and url go into the
        // query exactly as concatenated.
        return Uri.parse(
            "https://twitter.com/intent/tweet?text=" +
                    FeatureFlagManager.twitterShareMessage + "&url= " + url
        )
    }

    override fun getWhatsAppShareUri(url: String): Uri {
        return Uri.parse(
            "https://wa.me/?text=" +
                    FeatureFlagManager.whatsappShareMessage +
                    " " + url
        )
    }

    override suspend fun getEmailText(): EmailText {
        val gson = Gson()
        // Serialising the template to JSON and back turns emailSubjectTemplate into an EmailText
        // by matching field names.
        val emailText: EmailText = gson.fromJson(
                gson.toJson(
                    FeatureFlagManager.emailSubjectTemplate), EmailText::class.java)
        val user = STApplication.getCurrentUser()
        if (user != null) {
            // The user's name is put before the template subject; for example, name "A" and
            // subject " shared a link" give "A shared a link". The constructor takes the body
            // first, then the subject.
            val subject: String = user.name + emailText.subject
            return EmailText(
                emailText.body, subject
            )
        }
        // With no current user, the template is returned unchanged.
        return emailText
    }
}
