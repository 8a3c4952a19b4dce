/*
 * Converts notification DTOs into NotificationDomain entries, each with a styled text the UI can
 * show directly. appendMappedEntries copies the plain fields and calls buildNotificationText,
 * which starts from the alert trimmed to its action phrase, then walks the message's tokenized
 * body: plain text is appended, mentions, hashtags, links and cashtags are colored blue, and
 * cashtags may get a logo image span from DraweeSpanUtility. Text over 300 characters is cut with
 * an ellipsis, and an exception while walking tokens yields the text built so far.
 */
package org.pelnenex.android.activity.notifications.mapper

import javax.inject.Inject
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.pelnenex.android.activity.managers.ColorManager.STColors.ST_BLUE
import org.pelnenex.android.activity.notifications.model.NotificationDTOV2
import org.pelnenex.android.activity.notifications.model.NotificationDomain
import org.pelnenex.android.activity.symbol.feed.model.TokenizedType
import org.pelnenex.android.activity.symbol.feed.views.NoBreakSpan
import org.pelnenex.android.activity.util.DraweeSpanUtility

/**
 * Mapper responsible for converting DTO into domain objects used by the UI
 */
class NotificationsMapperImpl @Inject constructor(
    private val draweeSpanUtility: DraweeSpanUtility
) : NotificationsMapper {

    /**
     * Maps a list of DTO notifications to domain model, appending them to [existingEntries].
     */
    override suspend fun appendMappedEntries(
        existingEntries: MutableList<NotificationDomain>,
        entries: List<NotificationDTOV2>,
        isLogosOnCashTagsInStreamsEnabled: Boolean
    ): MutableList<NotificationDomain> {
        // Each DTO field is copied unchanged; only spannableString is derived, using the same logo
        // flag for every entry.
        val mapped = entries.map { dto ->
            NotificationDomain(
                id = dto.id,
                alert = dto.alert,
                route = dto.route,
                spannableString = buildNotificationText(dto, isLogosOnCashTagsInStreamsEnabled),
                refUser = dto.refUser,
                notificationType = dto.notificationType,
                createdAt = dto.createdAt
            )
        }
        // The caller's list is changed in place and the same instance returned; no check against
        // existing ids is made, so mapping a page twice adds it twice.
        existingEntries.addAll(mapped)
        return existingEntries
    }

    private fun buildNotificationText(
        notificationDTOV2: NotificationDTOV2,
        isLogosOnCashTagsInStreamsEnabled: Boolean
    ): SpannableString {

        // A missing user gives an empty name, so the prefix removal below then strips only a
        // leading space.
        val username = notificationDTOV2.refUser?.userName ?: ""
        var alert = notificationDTOV2.alert ?: ""
        // Drops the actor's name and everything from the first colon, then re-adds the colon: with
        // user u1, "u1 replied to you: nice" becomes "replied to you:"; an alert without a colon
        // is kept whole and gains one.
        alert = alert.removePrefix(username + " ").substringBefore(":") + ":"

        val tokenizedEntries = notificationDTOV2.message?.tokenizedBody

        // The newline puts the tokenized body on its own line and is added only when such a body
        // exists.
        if (alert.isNotEmpty() && tokenizedEntries != null) {
            alert += "\n"
        }

        val sb = SpannableStringBuilder(alert)
        if(tokenizedEntries != null) {
            try {
                // A "text" value that is not a String makes the cast throw, and the outer catch
                // then keeps what was built.
                tokenizedEntries.forEach { element ->

                    val text = element.data["text"] as String?
                    when (element.type) {

                        TokenizedType.TEXT -> {
                            text?.let { sb.append(it) }
                        }
                        // The span covers exactly the appended token: a 6-character mention
                        // appended at length 10 is colored from 10 to 16.
                        TokenizedType.MENTION,
                        TokenizedType.HASHTAG,
                        TokenizedType.LINK ->
                            text?.let {
                                val foregroundColorSpan = ForegroundColorSpan(ST_BLUE.color)
                                val start = sb.length
                                sb.append(it)
                                sb.setSpan(
                                    foregroundColorSpan,
                                    start,
                                    start + it.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                        TokenizedType.CASHTAG -> {
                            text?.let {
                                val blueSpan = ForegroundColorSpan(ST_BLUE.color)
                                val startIndex = sb.length
                                var endIndex = startIndex + it.length
                                var showedLogo = false

                                // A logo is shown only when the flag is on, the entry has a
                                // logo_url and that URL does not contain placeholder.png;
                                // otherwise the cashtag is appended as plain blue text.
                                if (isLogosOnCashTagsInStreamsEnabled) {
                                    val logoUrl = element.data["logo_url"] as String?
                                    logoUrl?.let { logo ->
                                        if (!logo.contains("placeholder.png")) {
                                            val replacementString: String
                                            try {
                                                // Append an object replacement char, then a space, then the cashtag text.
                                                replacementString = "\uFFFC\u00A0$it"
                                                sb.append(replacementString)
                                            } catch (e: Exception) {
                                                // stop here and return the text built so far
                                                return SpannableString(sb)
                                            }

                                            showedLogo = true

                                            // The image span replaces only the object replacement
                                            // character at startIndex, while NoBreakSpan covers
                                            // the whole replacement so the logo stays on the same
                                            // line as its cashtag.
                                            val representation = draweeSpanUtility.createFrescoDraweeSpan(logo, true)
                                            sb.setSpan(
                                                representation,
                                                startIndex + 0,
                                                startIndex + 1,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            //need to not break directly after the logo
                                            sb.setSpan(
                                                NoBreakSpan(),
                                                startIndex + 0,
                                                startIndex + replacementString.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )

                                            // the color also covers the logo and the space before the text
                                            endIndex = startIndex + it.length + 2
                                        }
                                    }
                                }

                                if (!showedLogo) {
                                    sb.append(it)
                                }

                                // For "$XYZ" appended at length 10, the blue span runs from 10 to
                                // 16 with a logo, covering the logo and the no-break space, or
                                // from 10 to 14 without one.
                                sb.setSpan(
                                    blueSpan,
                                    startIndex,
                                    endIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        else -> {}
                    }
                }

                //if our string is too long, truncate
                if (sb.length > 300) {
                    // Keeps the first 300 characters and appends an ellipsis, so a truncated
                    // result is 301 characters long.
                    return SpannableString(SpannableStringBuilder(sb, 0, 300).append('\u2026'))
                }
                return SpannableString(sb)
            } catch (e: Exception) {
                // fall back to the text built so far
            }
        }

        // Reached when there is no tokenized body, giving only the alert line, or after an
        // exception, giving whatever was appended and spanned before it.
        return sb.let { SpannableString(it) }
    }

    companion object
}
