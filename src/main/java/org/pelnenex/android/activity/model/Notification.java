/*
 * Holds a notification's alert text, route, creation time, type and referenced user, and turns the
 * alert into styled text for display. processNotification does its work once per object. It
 * removes the referenced user's name from the alert, then preprocesses and HTML-decodes the text.
 * It marks each tag match with a click span and a blue color span and records up to five distinct
 * cashtags. Text longer than 300 characters is cut, and its spans are copied into the shorter
 * text. compareTo reverses the createdAt string order, so sorting puts later strings first.
 */
package org.pelnenex.android.activity.model;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.ui.adapter.Settings.NotificationAdapter;
import org.pelnenex.android.activity.util.MessageUtils;
import org.pelnenex.android.activity.util.SymbolUtils;

public class Notification implements Comparable<Notification> {

    /**
     * Compares the raw createdAt strings, so the order is chronological only if the strings sort
     * lexically; a null createdAt on either side throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull Notification notification) {
        //descending sort
        return notification.createdAt.compareTo(createdAt);
    }

    public int id;
    public String alert;
    public String route;

    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("notification_type")
    public NotificationType notificationType;

    /**
     * Transient and excluded from Gson, so the styled text and the cashtags are rebuilt after
     * deserialization rather than read from JSON.
     */
    @Expose(deserialize = false, serialize = false)
    public transient SpannableStringBuilder spannableString;
    @Expose(deserialize = false, serialize = false)
    public transient ArrayList<String> cashTags = new ArrayList<>();

    @SerializedName("ref_user")
    public User refUser;

    /**
     * Character limit beyond which the alert is cut and "..." is appended.
     */
    final int messageTruncationCount = 300;


    /**
     * Builds the clickable, colored and truncated text for this notification's alert.
     */
    public void processNotification(final NotificationAdapter.NotificationMatchListener listener) {
        // Returns early once processed, so a second call does not cut the user name off again or
        // add spans twice.
        if (spannableString != null)
            return;

        //rm name from start
        if (refUser != null && refUser.userName != null) {
            // Assumes the alert starts with the user name plus one separator character; for a user
            // "bob" the first four characters are removed.
            alert = alert.substring(refUser.userName.length() + 1);
        }

        alert = MessageUtils.preprocessMessage(alert); // pre-processing
        // Newlines become <br> before HTML decoding, because fromHtml would otherwise fold them
        // into spaces.
        alert = Html.fromHtml(alert.replace("\n", "<br>")).toString();//converts inserted html entities
        spannableString = new SpannableStringBuilder(alert);

        // Spans are set on the same builder the matcher scans; setting spans does not change the
        // text, so the matcher's offsets stay valid.
        Matcher matcher = MessageUtils.tagPattern.matcher(spannableString);
        while (matcher.find()) {
            String m = spannableString.subSequence(matcher.start(), matcher.end()).toString();

            // remove any puncuation from match
            char lastChar = m.charAt(m.length()-1);
            // Trailing punctuation is trimmed only from the copy used as the click target, while
            // the spans below still cover the full match: "$ABC," links to ABC, but the comma is
            // also colored.
            while (SymbolUtils.isPunctuation(lastChar)) {
                m = m.substring(0, m.length() - 1);
                lastChar = m.charAt(m.length() - 1);
            }

            // Drops one leading space or newline that the match may include, so the prefix checks
            // below see the tag character.
            if (m.startsWith("\n") || m.startsWith(" ")) {
                m = m.substring(1);
            }

            // collect matched cashtags
            if (m.startsWith("$") && cashTags.size() < 5 && !cashTags.contains(m)) { //only 5 linked symbols please
                cashTags.add(m);
            }
            
            // Copied into a final local so the anonymous span can capture it.
            final String theMatch = m;
            ClickableSpan clickableSpan = new ClickableSpan() { //symbol span
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        // The leading @ or $ is removed before the callback, while hashtags are
                        // passed with their #; with a null listener, clicks do nothing.
                        if (theMatch.startsWith("@")) {
                            listener.onUserMatch(theMatch.substring(1));
                        } else if (theMatch.startsWith("$")) {
                            listener.onSymbolMatch(theMatch.substring(1), "");
                        } else if (theMatch.startsWith("#")) {
                            listener.onHashtagMatch(theMatch);
                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Links are shown by color alone, without an underline.
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);;

            ForegroundColorSpan fcs = new ForegroundColorSpan(ColorManager.STColors.ST_BLUE.getColor()); //symbol color
            spannableString.setSpan(fcs, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //truncate long messages
        if (spannableString.length() > messageTruncationCount) {
            // Joining with "..." yields a plain String without spans, so the spans are copied over
            // below.
            String sub = spannableString.subSequence(0, messageTruncationCount) + "...";


            // Collects spans that touch the first 299 characters and clips each one to end at
            // index 299. For example, a span from 290 to 310 becomes 290 to 299 in the copy, and
            // spans starting at 299 or later are dropped.
            Object[] spans = spannableString.getSpans(0, messageTruncationCount - 1, Object.class);
            SpannableStringBuilder spannableSub = new SpannableStringBuilder(sub);//has to be duplicated
            for (Object span : spans) {
                int stringStart = spannableString.getSpanStart(span);
                if (stringStart > -1 && stringStart < messageTruncationCount - 1) {
                    int stringEnd = spannableString.getSpanEnd(span);
                    if (stringEnd >= messageTruncationCount - 1) { //catch end
                        stringEnd = messageTruncationCount - 1;
                    }
                    spannableSub.setSpan(span, stringStart, stringEnd, spannableString.getSpanFlags(span));
                }
            }
            // The cut copy replaces the original, so later reads see at most 300 characters plus
            // the ellipsis.
            spannableString = spannableSub;
        }

    }
}
