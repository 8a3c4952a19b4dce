package org.pelnenex.android.activity.presenter;

import android.graphics.Bitmap;

import com.twitter.Extractor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.model.GiphyPost;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.SocialConnection;
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel;
import org.pelnenex.android.activity.priceprediction.model.PricePrediction;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel;
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain;
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus;
import org.pelnenex.android.activity.util.MessageUtils;

import timber.log.Timber;

/**
 * Holds compose state between the compose UI and the posting calls, and builds any prefilled text.
 */
public class ComposePresenter {
    /**
     * Compose fragment reference; weak reference to avoid internal memory leaks
     */
    private WeakReference<ComposeFragmentV2> composeFragmentRef;
    /**
     * Text extractor
     */
    private Extractor extractor;
    /**
     * Bitmap extracted from quote message when available
     */

    private Bitmap image;
    /**
     * Price prediction model
     */
    private PricePrediction pricePrediction;
    /**
     * Symbol of the current stream that is being viewed
     */
    private String symbolTag;
    /**
     * Current text typed into the body
     */
    private String text;
    /**
     * Quote message if available
     */
    private String quote;
    /**
     * Initial text data
     */
    private String initialText;
    /**
     * Compose mode object that guides the mechanics of the {@link ComposeFragmentV2} UI
     */
    private int composeMode;
    /**
     * MAX length of the post
     */
    public static int maxLength = 1000;

    /**
     * Message object; can be null if its a compose post compose action
     */
    private Message message;

    /**
     * Giphy post object, it's there only if users has select a Giphy file
     */
    private GiphyPost giphyPost;
    /**
     * Post body
     */
    private String body;
    /**
     * Post is currently being created
     */
    private boolean posting = false;
    /**
     * Source of the post creation
     */
    private String source;

    public boolean shareToTwitter = false;

    /**
     * Zero until setReplyType is called. It is handed unchanged to every posting call.
     */
    private int replyType = 0;

    /**
     * Analytics location of post
     */
    private SymbolFeedAnalyticsLocation analyticsLocation;
    /**
     * Current cash tag
     */
    private String cashtag;
    /**
     * Current extra info
     */
    private String extra;


    private OptimisticPostingViewModel optimisticViewModel;


    private SymbolMessageEventsViewModel messageEventsViewModel;

    /**
     * The same list object is returned by getAttachments and passed to posting calls, so later
     * changes are visible to both.
     */
    private ArrayList<ComposeMultipleMediaDomain> attachments = new ArrayList<>();

    /**
     * Creates compose presenter using the bundle passed from the UI.
     *
     * @param composeMode      Compose mode value
     * @param initialText      Initial text necessary for restoration
     * @param message          Message object used in compose modes such as reply
     * @param extra            Extra info
     * @param source           String for determine the use of compose
     * @param symbolTag        Symbol of the current screen/post (if applies)
     * @param cashtag          Current casth tag
     * @param analyticsLocation Feed of origin for the compose
     * @param optimisticViewModel Viewmodel used for optimistic messages
     * @param messageEventsViewModel View model for optimistic messages
     */
    public ComposePresenter(int composeMode, String initialText, Message message, String extra, String source, String symbolTag, String cashtag, SymbolFeedAnalyticsLocation analyticsLocation, OptimisticPostingViewModel optimisticViewModel, SymbolMessageEventsViewModel messageEventsViewModel) {
        this.composeMode = composeMode;
        this.optimisticViewModel = optimisticViewModel;
        this.messageEventsViewModel = messageEventsViewModel;

        this.message = message;
        extractor = new Extractor();

        this.initialText = initialText;
        // text starts as the restored text. Mode 2 replaces it with the prefill below.
        this.text = initialText;

        // Mode 2 dereferences message, so it must be non-null here.
        if (composeMode == 2){
            prefillFromMessage(message);
        }

        // quote always starts empty and is set later through setQuote.
        quote = null;
        this.source = source;
        this.analyticsLocation = analyticsLocation;
        this.symbolTag = symbolTag;
        this.cashtag = cashtag;
        this.extra = extra;


        //check twitter user status
        HashMap<String,SocialConnection>  connections = STApplication.getCurrentUser().getSocialConnections();
        // Sharing is on only when the user has a "twitter" connection and their twitterShare flag
        // is set. A missing connections map leaves it off.
        shareToTwitter = false;
        if (connections != null){
            if(connections.containsKey("twitter")) {
                shareToTwitter = STApplication.getCurrentUser().twitterShare;
            }else{
                shareToTwitter = false;
            }
        }

    }

    public void addAttachments(List<ComposeMultipleMediaDomain> mediaDomainList) {
        this.attachments.addAll(mediaDomainList);
    }


    public void attachFragment(ComposeFragmentV2 fragment) {
        this.composeFragmentRef = new WeakReference<>(fragment);

    }

    public void clearAttachments() {
        attachments.clear();
    }

    public String getBody() {
        return body;
    }

    public String getText() {
        return text;
    }

    public ArrayList<ComposeMultipleMediaDomain> getAttachments() {
        return attachments;
    }

    /**
     * Extracts mentions from original post and prefills compose space with those mentions. If user
     * is making a reply to himself or the original user then it will ignore the creation of mentions
     *
     * @param message object whose mentions will be extracted
     */
    public void prefillFromMessage(Message message) {
        // Order is author, reshared author, body mentions, then a trailing space. Example: user
        // bob replying to alice, whose body mentions @carol, gets "@alice @carol ". Body mentions
        // come from a HashSet, so their order is not fixed.
        StringBuilder insertBuilder = new StringBuilder();
        if (!message.user.userName.equals(STApplication.getCurrentUser().userName))
            insertBuilder.append("@" + message.user.userName);

        HashSet<String> mentions = MessageUtils.extractMentions(message.body);

        // The reshared author is added only if it differs from both the current user and the
        // message author, so the leading mention is not repeated.
        if (message.reshareMessage != null && message.reshareMessage.message != null && message.reshareMessage.message.user != null
                && message.reshareMessage.message.user.userName != null
        && !message.reshareMessage.message.user.userName.equals(STApplication.getCurrentUser().userName) &&
            !message.reshareMessage.message.user.userName.equals(message.user.userName)){
            insertBuilder.append(" @"+message.reshareMessage.message.user.userName);
        }

        for (String mention :
                mentions) {
            // Drops the user's own mention. The comparison is exact and case-sensitive.
            if (!mention.equals("@" + STApplication.getCurrentUser().userName))
                insertBuilder.append(" " + mention);
        }
        insertBuilder.append(" ");
        // body is assigned only here, so getBody returns null unless a prefill ran.
        text = insertBuilder.toString();
        body = insertBuilder.toString();
    }

    /**
     * Decides to post the message optimistically or with traditional post message approach.
     * Optimistic posting can be enable in the {@link FeatureFlagManager#optimisticPostingEnabled}
     *
     * @param body        Used to update body text at the moment of posting
     * @param likeDislike Reference handed on to the posting call
     */
    public void post(String body, WeakReference likeDislike) {
        // A fresh id on each call. The same id goes to postMessage and postOptimisticMessage, so
        // the optimistic entry can be matched to the result.
        var optimisticMessageId = UUID.randomUUID().toString();
        var message = this.message;
        if (FeatureFlagManager.INSTANCE.getOptimisticPostingEnabled()) {
            // posting is set after an optimistic post and cleared only in the verified-email
            // branch below. While it stays set, further optimistic posts are skipped.
            if (posting) {
                Timber.tag("OptimisticMessages").i("Skipping optimistic message posting");
                return;
            }
            STApplication.postMessage(composeMode, message, body, quote, replyType, source, image, symbolTag, giphyPost, shareToTwitter, cashtag, pricePrediction, analyticsLocation, optimisticMessageId, optimisticViewModel, messageEventsViewModel,attachments,likeDislike);
            posting = true;
        } else {
            // With the flag off, no optimistic id is sent.
            STApplication.postMessage(composeMode, message, body, quote, replyType, source, image, symbolTag, giphyPost, shareToTwitter, cashtag, pricePrediction, analyticsLocation, null, optimisticViewModel,messageEventsViewModel, attachments,likeDislike);
        }

        if (composeFragmentRef != null && composeFragmentRef.get() != null) {
            composeFragmentRef.get().hideKeyboard();

            // Showing the optimistic message also needs a verified email. Otherwise the flow falls
            // through to closing with a pending refresh.
            if (FeatureFlagManager.INSTANCE.getOptimisticPostingEnabled() && (STApplication.getCurrentUser() != null && STApplication.getCurrentUser().emailVerified)) {
                Timber.tag("OptimisticMessages").i("Posting optimistic message as email verified");
                composeFragmentRef.get().postOptimisticMessage(optimisticMessageId, composeMode, message, body, quote, replyType, image, symbolTag, giphyPost,attachments,analyticsLocation);
                posting = false;
                return;
            }

            // Marks the feed for refresh before closing, so the posted message appears afterwards.
            composeFragmentRef.get().markPendingRefresh();
            composeFragmentRef.get().closeFragment();
        }
    }

    public void removeAttachment(int position) {
        // -1 is the not-found value from updateAttachment. Positions past the end are also
        // ignored.
        if (position == -1) {
            return;
        }

        if (position >= attachments.size()) {
            return;
        }
        attachments.remove(position);
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setQuote(String quote) {
        this.quote = quote;
        // The image belongs to the quote, so clearing the quote drops it too.
        if (quote == null) {
            image = null;
        }
    }

    public void setGiphyPost(GiphyPost giphyPost) {
        this.giphyPost = giphyPost;
    }

    /**
     * Keeps track of the current text state
     *
     * @param text current text inserted in the body
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setPricePrediction(PricePrediction pricePrediction) {
        this.pricePrediction = pricePrediction;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    /**
     * Unreferences previous compose fragment.
     */
    public void detachFragment() {
        this.composeFragmentRef = null;
    }

    public void updateAttachment(ComposeMultipleMediaDomain updatedAttachment) {
        // Matches by upload request id and takes the first match's position.
        var index = attachments.stream()
                .filter(attachment -> attachment.getUploadRequestId().equals(updatedAttachment.getUploadRequestId()))
                .findFirst()
                .map(attachments::indexOf)
                .orElse(-1);
        if (index != -1) {
            // A failed upload removes the attachment. Any other status replaces it in place and
            // keeps its position.
            if (updatedAttachment.getUploadStatus() != UploadStatus.FAILED) {
                attachments.set(index, updatedAttachment);
            } else {
                removeAttachment(index);
            }
        }
    }
}
