/*
 * Room message parsed by Gson, plus transient display state built on the client. processMessage
 * turns body into a SpannableStringBuilder in ss, where mention and tag matches from
 * MentionPatterns become blue, non-underlined clickable spans. Those spans forward clicks to a
 * MessageListener adapter held through a WeakReference. It also collects mention handles in
 * mentionedUsers and keeps the raw body in origBody. Transient fields are not filled from JSON, so
 * ss exists only after processMessage runs.
 */
package org.pelnenex.android.activity.model.rooms;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import common.design.ui.theme.colors.ThemeColors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;

import org.pelnenex.android.activity.ui.adapter.rooms.MessageListener;
import org.pelnenex.android.activity.util.CharUtils;
import org.pelnenex.android.activity.util.MentionPatterns;

public class RoomMessage {
    public String id;
    public String slug;
    public String body;
    public ArrayList<String> symbols;
    @SerializedName("vote_state")
    public String voteState;
    public int upgrades;
    public int downgrades;
    @SerializedName("user_sentiment")
    public String userSentiment;
    public ArrayList<String> links;
    public ArrayList<String> mentions;
    public String message;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("created_at")
    public String createdAt;
    public int replies;
    @Expose(deserialize = false, serialize = false)
    public transient SpannableStringBuilder ss;
    @Expose(deserialize = false, serialize = false)
    public transient String origBody;
    /**
     * A HashSet, so running processMessage again adds no duplicate handles; nothing in this class
     * clears it.
     */
    transient public HashSet<String> mentionedUsers = new HashSet<>();
    @Expose(deserialize = false, serialize = false)
    public transient boolean reprocess;
    transient public boolean expanded;
    @Expose(deserialize = false, serialize = false)
    public transient boolean needsTruncation;
    @Expose(deserialize = false, serialize = false)
    @SuppressWarnings("PointlessBooleanExpression")
    public transient int messageTruncationCount;
    public transient boolean statusBlocked;
    @SerializedName("parent_id")
    public String parentId;
    public boolean deleted;
    public ArrayList<String> attachments;
    @Expose(deserialize = false, serialize = false)
    public transient int MESSAGE_TRUNCATION = 140;

    public void processMessage(final WeakReference<RecyclerView.Adapter<RecyclerView.ViewHolder>> adapter) {
        // reprocess is reset at the start of every rebuild of the spans.
        reprocess = false;
        // origBody keeps the body from the first call only, before normalization and newline
        // padding change body in place.
        if (origBody == null)
            origBody = body;
        body = MentionPatterns.normalize(body);
        // Set true on every rebuild, so tag clicks past MESSAGE_TRUNCATION work until something
        // else sets it to false.
        expanded = true;

        // Each newline gets a trailing space before splitting; for example, "a\nb" becomes "a\n b"
        // and splits into "a" and " b".
        body = body.replaceAll("\n", "\n ");
        String[] lines = body.split("\\n");
        ss = new SpannableStringBuilder();

        // Each line is normalized again and prefixed with a newline, so ss starts with "\n" and
        // all span offsets refer to ss, not to body; for example, "a" and " b" give "\na\n b".
        for (int i = 0; i < lines.length; i++) {
            lines[i] = MentionPatterns.normalize(lines[i]);
            ss.append("\n" + lines[i]);
        }
        Matcher msgMatcher;

        // The span covers the whole raw match, which may include a leading newline or space and
        // trailing trimmable characters, while theMatch holds the trimmed text.
        msgMatcher = MentionPatterns.MENTION_PATTERN.matcher(ss);


        while (msgMatcher.find()) {

            String match = ss.subSequence(msgMatcher.start(), msgMatcher.end()).toString();
            char last = match.charAt(match.length() - 1);
            // Drops trailing characters one at a time while CharUtils.isTrimmable accepts the last
            // one.
            while (CharUtils.isTrimmable(last)) {
                match = match.substring(0, match.length() - 1);
                last = match.charAt(match.length() - 1);
            }
            // Removes at most one leading newline or space that the pattern captured before the
            // mention.
            if (match.startsWith("\n") || match.startsWith(" "))
                match = match.substring(1);
            // Only matches starting with @ count as mentioned users, but every mention match still
            // gets a clickable span.
            if (match.startsWith("@"))
                mentionedUsers.add(match);
            // Copied into a final local so the anonymous span can capture the trimmed value.
            final String theMatch = match;
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The weak reference may have been cleared; clicks then do nothing, as they
                    // also do when the adapter is not a MessageListener.
                    if (adapter != null && adapter.get() != null && adapter.get() instanceof MessageListener) {
                        ((MessageListener) adapter.get()).onMentionClick(theMatch);
                    }
                }

                // Removes the underline only; the colour comes from the separate
                // ForegroundColorSpan added next.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

            }, msgMatcher.start(), msgMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set the color
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeColors.ColorPalette.ST_BLUE.getColor());
            ss.setSpan(foregroundColorSpan, msgMatcher.start(), msgMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // Tag spans are added after the mention spans on the same ss, and each tag's end offset is
        // captured for the truncation check.
        msgMatcher = MentionPatterns.TAG_PATTERN.matcher(ss);
        while (msgMatcher.find()) {
            final String match = ss.subSequence(msgMatcher.start(), msgMatcher.end()).toString();
            final int end = msgMatcher.end();
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (adapter != null && adapter.get() != null) {
                        // Ignores clicks on tags that end past MESSAGE_TRUNCATION while collapsed,
                        // with end counted from the leading newline in ss; with the default of
                        // 140, a tag ending at 150 only works once expanded is true.
                        if (end > RoomMessage.this.MESSAGE_TRUNCATION && !expanded)
                            return;
                        ((MessageListener) adapter.get()).onTagClick(match);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

            }, msgMatcher.start(), msgMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set the color
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeColors.ColorPalette.ST_BLUE.getColor());
            ss.setSpan(foregroundColorSpan, msgMatcher.start(), msgMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }
}
