/*
 * Holds one feed message as the server sends it, read by Gson through the snake_case keys below
 * and carried between screens via Parceler. Beside the wire fields it keeps client-side render
 * state in transient fields: spannable text, truncation flags, expansion counters and attached ad
 * views, which Gson skips by default. The copy constructor gives the copy its own instances of
 * five list fields and shares every other object it copies. compareTo orders messages newest first
 * by createdAt.
 */
package org.pelnenex.android.activity.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryStreamDomain;
import org.pelnenex.android.activity.model.symbol.Symbols;
import org.pelnenex.android.activity.poll.domian.PollDomain;
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain;
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry;
import org.pelnenex.android.activity.threadedmessage.dto.ThreadMessageType;

@Parcel
public class Message implements Comparable<Message>{
    public String id;
    public String body;
    public boolean deleted = false;
    public boolean anchor = false;
    @SerializedName("tokenized_body")
    public List<TokenizedEntry> tokenizedBody;
    public ThreadMessageType threadMessageType = ThreadMessageType.UNTHREADED_MESSAGE;
    public boolean showThreadLine1 = false;
    public boolean showThreadLine2 = false;
    public boolean showUnderline = true;
    public int topMargin = -1; // default to no desired margin adjustment
    public boolean discussion = false;

    @SerializedName("reshare_message")
    public ReshareMessage reshareMessage;
    @SerializedName("discussion_type")
    public String discussionType;
    @SerializedName("discussion_id")
    public String discussionMessageId;

    @SerializedName("owned_symbols")
    public ArrayList<String> ownedSymbols;

    public Symbols[] symbols;
    public Source source;
    public List<Link> links;
    /**
     * Starts as an empty list rather than null, and the copy constructor keeps that empty list
     * when the source's cashTags is null.
     */
    @Expose(deserialize = false, serialize = false)
    public transient ArrayList<String> cashTags = new ArrayList<>();

    public UserProfile user;
    public Conversation conversation;
    public ReShares reshares;
    @SerializedName("mentioned_users")
    public List<String> mentionedUsers;
    @SerializedName("blocked_by_author")
    public boolean blockedByAuthor;
    @SerializedName("muted_by_self")
    public boolean mutedByYou;
    @SerializedName("blocked_by_self")
    public boolean blockedByYou;
    public Structurable structurable;
    public ArrayList<MessagePrices> prices;
    public Entities entities;
    public Likes likes;
    @Expose(deserialize = false, serialize = false)
    public transient boolean likeBlock;
    @SerializedName("created_at")
    public String createdAt;
    @Expose(deserialize = false, serialize = false)
    public transient boolean expanded;
    @Expose(deserialize = false, serialize = false)
    public transient int expandedCount;
    @Expose(deserialize = false, serialize = false)
    public transient boolean hasAd;
    @Expose(deserialize = false, serialize = false)
    public transient boolean isFirstAd;
    /**
     * The ad request and the four ad view fields below hold live objects, and the copy constructor
     * hands the same instances to the copy, so one ad view is then referenced by both messages.
     */
    @Expose(deserialize = false, serialize = false)
    public transient AdManagerAdRequest adRequest;
    @Expose(deserialize = false, serialize = false)
    public transient RelativeLayout freestarLayout;
    @Expose(deserialize = false, serialize = false)
    public transient MaxAdView maxBannerAd;
    @Expose(deserialize = false, serialize = false)
    public transient AdManagerAdView primisBannerAd;
    @Expose(deserialize = false, serialize = false)
    public transient RelativeLayout primisLayout;
    public PollDomain pollDomain;
    @Expose(deserialize = false, serialize = false)
    public transient int messageTruncationCount;
    @Expose(deserialize = false, serialize = false)
    public transient SpannableStringBuilder ss; /* text can contain Spans */
    @Expose(deserialize = false, serialize = false)
    public transient SpannableStringBuilder tss;


    @Expose(deserialize = false, serialize = false)
    public transient SpannableString structurableString;


    @Expose(deserialize = false, serialize = false)
    public transient boolean needsTruncation;
    @Expose(deserialize = false, serialize = false)
    public transient boolean reshareTruncated;
    @Expose(deserialize = false, serialize = false)
    public transient String origBody;

    public EarningsSummaryStreamDomain  earningsSummaryDomain;
    @Expose(deserialize = false, serialize = false)
    public transient String firstCashTag = null;
    public boolean isOptimisticMessage = false;

    public List<StreamMediaDomain> multipleMediaList = null;

    /**
     * Gson builds Message through this no-arg constructor, so the field initializers above apply
     * whenever the JSON omits a key. For example showUnderline stays true, topMargin stays -1 and
     * cashTags stays an empty list.
     */
    public Message() {
    }

    /**
     * Shallow copy with five lists cloned: ownedSymbols, links, mentionedUsers, prices and
     * cashTags get new ArrayLists. Adding or removing entries on the copy therefore leaves the
     * source untouched, but the list elements are the same objects, as are user, likes,
     * reshareMessage, the spans and the ad views. A null source list leaves the copy's field at
     * its initializer value: null for the first four lists, an empty list for cashTags.
     */
    public Message(Message copyFrom) {
        this.id = copyFrom.id;
        this.body = copyFrom.body;

        this.deleted = copyFrom.deleted;
        this.anchor = copyFrom.anchor;
        this.threadMessageType = copyFrom.threadMessageType;
        this.showThreadLine1 = copyFrom.showThreadLine1;
        this.showThreadLine2 = copyFrom.showThreadLine2;
        this.showUnderline = copyFrom.showUnderline;
        this.topMargin = copyFrom.topMargin;

        this.createdAt = copyFrom.createdAt;
        this.user = copyFrom.user;
        // The array itself is shared, so writing to one of its elements changes both messages.
        this.symbols = copyFrom.symbols;
        if (copyFrom.ownedSymbols != null) {
            this.ownedSymbols = new ArrayList<>(copyFrom.ownedSymbols);
        }
        this.likes = copyFrom.likes;
        this.entities = copyFrom.entities;
        this.source = copyFrom.source;
        this.conversation = copyFrom.conversation;
        if (copyFrom.links != null) {
            this.links = new ArrayList<>(copyFrom.links);
        }
        this.reshares = copyFrom.reshares;
        if (copyFrom.mentionedUsers != null) {
            this.mentionedUsers = new ArrayList<>(copyFrom.mentionedUsers);
        }
        this.reshareMessage = copyFrom.reshareMessage;
        this.structurable = copyFrom.structurable;
        if (copyFrom.prices != null) {
            this.prices = new ArrayList<>(copyFrom.prices);
        }
        this.blockedByAuthor = copyFrom.blockedByAuthor;
        this.blockedByYou = copyFrom.blockedByYou;
        this.mutedByYou = copyFrom.mutedByYou;

        // Client-side state is copied as well, so the copy keeps the source's expansion,
        // truncation and ad placement.
        this.likeBlock = copyFrom.likeBlock;
        this.expanded = copyFrom.expanded;
        this.expandedCount = copyFrom.expandedCount;
        this.hasAd = copyFrom.hasAd;
        this.isFirstAd = copyFrom.isFirstAd;

        this.adRequest = copyFrom.adRequest;
        this.freestarLayout = copyFrom.freestarLayout;
        this.maxBannerAd = copyFrom.maxBannerAd;
        this.primisBannerAd = copyFrom.primisBannerAd;
        this.primisLayout = copyFrom.primisLayout;

        this.messageTruncationCount = copyFrom.messageTruncationCount;

        if (copyFrom.cashTags != null) {
            this.cashTags = new ArrayList<>(copyFrom.cashTags);
        }
        // These builders are mutable and shared, so editing ss or tss on one message changes the
        // text the other one shows.
        this.ss = copyFrom.ss;
        this.tss = copyFrom.tss;
        this.structurableString = copyFrom.structurableString;

        this.needsTruncation = copyFrom.needsTruncation;
        this.reshareTruncated = copyFrom.reshareTruncated;
        this.origBody = copyFrom.origBody;

        this.firstCashTag = copyFrom.firstCashTag;
        this.isOptimisticMessage = copyFrom.isOptimisticMessage;
        // This list is assigned by reference, unlike the five lists cloned above.
        this.multipleMediaList = copyFrom.multipleMediaList;
    }

    /**
     * Sorts newest first by comparing the other message's createdAt against this one, so later
     * strings come earlier. This follows time order only while all timestamps use one fixed-width
     * format. Returns 0 when the other message or either createdAt is null.
     */
    @Override
    public int compareTo(Message message) {
        // Example: this createdAt "b" and other "a" gives "a".compareTo("b"), which is negative,
        // so this message, with the later string, sorts first.
        if(message!=null && message.createdAt!=null && this.createdAt!=null)  return message.createdAt.compareTo(this.createdAt);
        else return 0;
    }
}
