/*
 * Sends a composed message to the server as a multipart post and reacts to the result. The
 * constructor captures the draft and puts its single id argument into the event, newswire, list or
 * highlist slot according to the post type. submitMessage first announces the expected reshare
 * count on the bus for a reshare. It then subscribes to postMessage on the worker scheduler and
 * handles the result on the main thread. Failures clear the draft and emit error bus events.
 * Successes emit type-specific bus events, notify the optimistic view model and log a Send Message
 * analytics event before clearing state.
 */
package org.pelnenex.android.activity.presenter;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.common.model.MessageErrorType;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.model.GiphyPost;
import org.pelnenex.android.activity.model.Link;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.PostMessageResponse;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.MessageInterface;
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData;
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel;
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties;
import org.pelnenex.android.activity.priceprediction.model.PricePrediction;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsProperty;
import org.pelnenex.android.activity.symbol.feed.model.DiscussableEntity;
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel;
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain;
import org.pelnenex.android.activity.util.CommonAnalyticsConstants;
import org.pelnenex.android.activity.util.ErrorParsingUtils;
import org.pelnenex.android.activity.util.MessageUtils;
import org.pelnenex.android.activity.util.PhotoCameraUtil;
import org.pelnenex.android.activity.util.RXBus;
import org.pelnenex.android.activity.util.RXSchedulers;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class ComposePresenterHelper {
    // 0 reshare, 1 event, 2 reply, 11 newswire, 12 list, 13 highlist
    private int postType;
    /**
     * Message text, sent as the body part and scanned for cashtags, hashtags and mentions on
     * success; the success path calls contains() on it, so it is expected to be non-null there.
     */
    private String body;
    /**
     * 0 means untagged, 1 Bullish and any other value Bearish, both for the request part and for
     * the Tagged analytics attribute.
     */
    private int sentiment;
    /**
     * Read only for the Chart Attached analytics attribute; it is not sent in the request.
     */
    private String chartId;
    private Bitmap image;
    /**
     * Target of a reply or reshare; its id becomes the reply-to or reshare part, and its details
     * feed the Original analytics attributes.
     */
    private Message message;
    /**
     * Reported as the Context analytics attribute.
     */
    private String location;
    private String caption;
    private GiphyPost giphyPost;
    /**
     * At most one of these four ids is set, chosen by postType in the constructor; the others stay
     * null and their parts are passed as null.
     */
    private String eventId;
    private String newswireId;
    private String listId;
    private String highlistId;
    private PricePrediction pricePrediction;

    private SymbolFeedAnalyticsLocation analyticsLocation;
    private SymbolMessageEventsViewModel messageEventsViewModel;

    /**
     * Sent as a request header carrying requestId and read back from the response headers to find
     * the optimistic message id.
     */
    private final String requestIdHeader = "X-Request-ID";
    /**
     * May be null, in which case no request-id header is added and no optimistic notification can
     * follow.
     */
    private String requestId;
    OptimisticPostingViewModel optimisticViewModel;

    /**
     * socialShared sets the social part to 1 or 0; both flags together choose the Social Shared
     * analytics value.
     */
    public boolean socialShared = false;
    public boolean facebookShared = false;
    /**
     * postMessage calls isEmpty() on this list, so it must be non-null when posting; clearState
     * sets it to null.
     */
    private List<ComposeMultipleMediaDomain> mediaList;

    public ComposePresenterHelper(int postType, Message message, String body, String chartId, int sentiment,
                                  String location, Bitmap image, String eventId, GiphyPost giphyPost, boolean shareToSocial,
                                  String caption, PricePrediction pricePrediction, SymbolFeedAnalyticsLocation analyticsLocation,
                                  String requestId, OptimisticPostingViewModel optimisticPostingViewModel,
                                  SymbolMessageEventsViewModel messageEventsViewModel,
                                  List<ComposeMultipleMediaDomain> mediaList) {
        this.postType = postType;
        this.message = message;
        this.body = body;
        this.chartId = chartId;
        this.sentiment = sentiment;
        this.location = location;
        this.image = image;
        this.caption = caption;
        this.giphyPost = giphyPost;
        this.pricePrediction = pricePrediction;
        this.optimisticViewModel = optimisticPostingViewModel;
        this.messageEventsViewModel = messageEventsViewModel;
        // Example: postType 11 with eventId "42" sets newswireId to "42" and leaves eventId null,
        // so only the newswire part is filled.
        if (postType == 1){
            this.eventId = eventId;
        }
        else if (postType == 11){
            this.newswireId = eventId;
        }
        else if (postType == 12){
            this.listId = eventId;
        }
        else if (postType == 13){
            this.highlistId = eventId;
        }
        this.socialShared = shareToSocial;
        this.analyticsLocation = analyticsLocation;
        this.requestId = requestId;
        this.mediaList = mediaList;
    }

    /**
     * Adds discussion analytics. A message that is itself a discussion gets its id and a type. One
     * carrying a discussable entity is marked as a poll discussion. Any other message is marked as
     * not a discussion.
     */
    private void putDiscussionProperties(final Message m, HashMap eventAttributes) {
        if (m.discussion) {
            eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION.getPropertyName(), "true");
            eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION_ID.getPropertyName(), m.discussionMessageId);
            // Any discussionType other than "poll" is reported as an earnings summary.
            if (m.discussionType.equals("poll")) {
                eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION_TYPE.getPropertyName(), DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.getPropertyName());
            } else {
                eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION_TYPE.getPropertyName(), DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY.getPropertyName());
            }
        } else if (m.entities.discussable != null) {
            eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION.getPropertyName(), "true");
            eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION_TYPE.getPropertyName(), DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.getPropertyName());
            DiscussableEntity discussableEntity = m.entities.discussable;
            // The discussion id is added only when the whole poll, discussion and
            // discussion-message chain is present; otherwise only the flag and type are set.
            if (discussableEntity.getPoll() != null && discussableEntity.getPoll().getDiscussion() != null && discussableEntity.getPoll().getDiscussion().getDiscussionMessage() != null) {
                eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION_ID.getPropertyName(), String.valueOf(discussableEntity.getPoll().getDiscussion().getDiscussionMessage().getId()));
            }
        } else {
            eventAttributes.put(DiscussionAnalyticsProperties.DISCUSSION.getPropertyName(), "false");
        }
    }

    /**
     * Builds text/plain form parts keyed by bracketed field names; a null prediction yields an
     * empty map, so the request carries no prediction fields.
     */
    private HashMap buildPricePredictionParts(PricePrediction pricePrediction) {
        HashMap pricePredictionParts = new HashMap();
        if (pricePrediction == null){
            return pricePredictionParts;
        }
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody priceBody = RequestBody.create(pricePrediction.getPrice(), mediaType);
        RequestBody dateBody = RequestBody.create(pricePrediction.getDate(), mediaType);
        RequestBody symbolBody = RequestBody.create(pricePrediction.getSymbol(), mediaType);
        pricePredictionParts.put("price_prediction[price]", priceBody);
        pricePredictionParts.put("price_prediction[date]", dateBody);
        pricePredictionParts.put("price_prediction[symbol]", symbolBody);
        return pricePredictionParts;
    }

    /**
     * Returns an empty map when requestId is null, so the request is sent without the request-id
     * header.
     */
    private Map buildRequestIdHeaders(String requestId) {
        Map headers = new HashMap();
        if (requestId != null) {
            headers.put(requestIdHeader, requestId);
        }
        return headers;
    }

    /**
     * Shows a toast only while the fragment and its activity exist and checkSuspension returns
     * false. HTTP errors get a message from NetworkManager and unknown-host errors get a
     * connectivity message. Any other error shows nothing.
     */
    private void showError(Throwable e, WeakReference<Fragment> fragmentRef) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            // The host activity is cast to MainActivity, so this helper assumes the fragment lives
            // in that activity.
            MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
            if (activity != null && !activity.checkSuspension(e)) {
                if (e instanceof HttpException) {
                    activity.showErrorToast(NetworkManager.getErrorMessage(e));
                    return;
                }
                if (e instanceof UnknownHostException) {
                    activity.showErrorToast("Network connection problem. Please check your internet connection.");
                }
            }
        }
    }

    /**
     * Assembles every multipart part from the captured fields and returns the Retrofit observable;
     * submitMessage decides the threads by subscribing to it.
     */
    private Observable postMessage() {
        // Example: sentiment 2 gives "Bearish", and sentiment 0 sends an empty string.
        String sentimentText = sentiment == 0 ? "" : sentiment == 1 ? "Bullish" : "Bearish";
        RequestBody bodyPart = RequestBody.create(MediaType.parse("multipart/form-data"), body);
        RequestBody sentimentPart = RequestBody.create(MediaType.parse("multipart/form-data"), sentimentText);
        RequestBody replyToPart = null;
        RequestBody resharePart = null;
        if (message != null) {
            // The target id fills the reply-to part when postType is 2 and the reshare part when
            // postType is 0 or 6; other types send neither.
            RequestBody messageIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), message.id);
            if (postType == 2) {
                replyToPart = messageIdPart;
            } else if (postType == 0 || postType == 6) {
                resharePart = messageIdPart;
            }
        }
        ArrayList<MultipartBody.Part> mediaParts = null;
        // Media is referenced by already-uploaded ids, one media_ids[] field per item; an empty
        // list leaves the parameter null.
        if (!mediaList.isEmpty()) {
            List mediaIds = (List) mediaList.stream().map(ComposeMultipleMediaDomain::getUploadedMediaId).collect(Collectors.toList());
            mediaParts = new ArrayList<>();
            for (int i = 0; i < mediaIds.size(); i++) {
                // Each uploaded media id is cast to Long, so getUploadedMediaId must yield Long
                // values here.
                mediaParts.add(MultipartBody.Part.createFormData("media_ids[]", ((Long) mediaIds.get(i)).toString()));
            }
        }
        RequestBody eventPart = eventId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), eventId) : null;
        RequestBody newswirePart = newswireId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), newswireId) : null;
        RequestBody listPart = listId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), listId) : null;
        RequestBody highlistPart = highlistId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), highlistId) : null;
        RequestBody captionPart = caption != null ? RequestBody.create(MediaType.parse("multipart/form-data"), caption) : null;
        // Sends 1 when social sharing is on, otherwise 0.
        RequestBody socialPart = RequestBody.create(MediaType.parse("multipart/form-data"), "" + (socialShared ? 1 : 0));
        // A constant "0" part is passed as the argument after the social part.
        RequestBody zeroPart = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
        return NetworkManager.getRetrofit().create(MessageInterface.class)
                .postMessageToStreamMulti(buildRequestIdHeaders(requestId), bodyPart, mediaParts, replyToPart, eventPart,
                        newswirePart, listPart, highlistPart, resharePart, sentimentPart, captionPart, socialPart, zeroPart,
                        buildPricePredictionParts(pricePrediction));
    }

    /**
     * Drops the draft references, including the bitmap, after an attempt. postType, sentiment, the
     * ids and caption are kept. Because mediaList becomes null, postMessage cannot run again on
     * this instance.
     */
    void clearState() {
        message = null;
        body = null;
        chartId = null;
        location = null;
        image = null;
        mediaList = null;
    }

    /**
     * Starts the post. The weak fragment reference lets each callback skip its fragment and
     * activity work once the fragment or its context is gone, while state clearing and bus events
     * still run.
     */
    public void submitMessage(final WeakReference<Fragment> fragmentRef) {
        final String reshareId;
        if (this.postType == 0) {
            // For postType 0, message must be non-null because its reshares and id are read before
            // any request is made.
            if (this.message.reshares == null) {
                // Example: a message with 4 reshares publishes message_reshared:<id>:5; a message
                // with no reshares object publishes a count of 1.
                RXBus.INSTANCE.getSubject().onNext("message_reshared:" + this.message.id + ":1");
            } else {
                RXBus.INSTANCE.getSubject().onNext("message_reshared:" + this.message.id + ":" + (this.message.reshares.resharedCount + 1));
            }
            // Kept so that both failure paths can publish message_reshare_failed for the same id.
            reshareId = this.message.id;
        } else {
            reshareId = "";
        }

        // The parts are built on the calling thread; subscribeOn moves the network call to the
        // worker scheduler, and observeOn delivers the callbacks on the main thread.
        postMessage().observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Response<PostMessageResponse>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // When the fragment or its context is gone, photo paths are not deleted
                        // and no error is shown, but state is cleared and the bus events are sent.
                        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getContext() != null) {
                            PhotoCameraUtil.INSTANCE.deletePaths(fragmentRef.get().getContext());
                        }
                        // The error is shown before clearState, and the bus events follow; the
                        // error toast depends only on the exception.
                        showError(e, fragmentRef);
                        clearState();
                        RXBus.INSTANCE.getPublishSubject().onNext("MESSAGE_ERROR");
                        // The reshareId check is always true for postType 0, because the id is set
                        // whenever postType is 0.
                        if (postType == 0 && !reshareId.equals("")) {
                            RXBus.INSTANCE.getSubject().onNext("message_reshare_failed:" + reshareId);
                        }

                        // The suspension check runs whenever the activity is still reachable,
                        // independently of what showError displayed.
                        if(fragmentRef != null && fragmentRef.get() != null) {
                            MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                            if (activity != null) {
                                activity.checkSuspension(e);
                            }
                        }
                    }

                    @Override
                    public void onNext(final Response<PostMessageResponse> r) {
                        // Temporary photo paths are deleted on every response while the fragment
                        // and its context remain, whether it succeeded or failed.
                        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getContext() != null) {
                            PhotoCameraUtil.INSTANCE.deletePaths(fragmentRef.get().getContext());
                        }
                        // Retrofit leaves body() null for non-2xx responses, so response can be
                        // null here.
                        PostMessageResponse response = r.body();
                        // The server is expected to echo the X-Request-ID header; its value
                        // identifies the optimistic placeholder to resolve.
                        String optimisticMessageId = r.headers().get(requestIdHeader);
                        ResponseBody errorBody = null;
                        // If reading the error body throws, the exception is logged and the
                        // response is treated as having no error body.
                        try {
                            errorBody = r.errorBody();
                        } catch (Exception e) {
                            Timber.d(e);
                        }
                        // An error is either a non-2xx error body or a parsed response that lists
                        // errors; in the second case messageErrorType stays null.
                        if (errorBody != null || (response != null && response.errors != null)) {
                            clearState();
                            RXBus.INSTANCE.getPublishSubject().onNext("message_error");

                            if (postType == 0 && !reshareId.equals("")) {
                                RXBus.INSTANCE.getSubject().onNext("message_reshare_failed:" + reshareId);
                            }
                            MessageErrorType messageErrorType = null;
                            if (errorBody != null) {
                                messageErrorType = ErrorParsingUtils.INSTANCE.processErrorBody(errorBody, fragmentRef);
                            }
                            // With optimistic posting on, the failure goes to both the bus and the
                            // view model; view-model exceptions are only logged, so they cannot
                            // stop the handler.
                            if (FeatureFlagManager.INSTANCE.getOptimisticPostingEnabled() &&
                                    optimisticMessageId != null) {
                                OptimisticMessageData.PostMessageApiFailure responded =
                                        new OptimisticMessageData.PostMessageApiFailure(optimisticMessageId,
                                                messageErrorType, analyticsLocation);
                                RXBus.INSTANCE.getPublishSubject().onNext(responded);
                                try {
                                    optimisticViewModel.postProcessOptimisticMessage(responded);
                                } catch (Exception ex) {
                                    Timber.d(ex);
                                }
                            }
                        } else {
                            Timber.tag("OptimisticMessages")
                                    .i("Optimistic message type %s", postType);

                            // The success event needs a parsed response and the echoed request id;
                            // if either is missing, only analytics are sent.
                            if (FeatureFlagManager.INSTANCE.getOptimisticPostingEnabled() &&
                                    response != null && optimisticMessageId != null) {
                                OptimisticMessageData.PostMessageApiResponded responded =
                                        new OptimisticMessageData.PostMessageApiResponded(response.message,
                                                optimisticMessageId, postType, analyticsLocation, message);
                                Timber.tag("OptimisticMessages")
                                        .i("Optimistic PostMessageApiResponded sent to RX optimisticId:%s", optimisticMessageId);
                                RXBus.INSTANCE.getPublishSubject().onNext(responded);
                                try {
                                    optimisticViewModel.postProcessOptimisticMessage(responded);
                                } catch (Exception ex) {
                                    Timber.d(ex);
                                }
                            }
                            // Collects the Send Message analytics attributes; the values are
                            // strings, and a few may be null.
                            HashMap eventAttributes = new HashMap<>();
                            eventAttributes.put("Context", location);
                            String msgType;
                            // Example: postType 0 logs Reshare, 2 logs Reply and every other type
                            // logs Original. Types 1, 11, 12 and 13 also publish their own bus
                            // event.
                            if (postType == 0) {
                                if (messageEventsViewModel != null && response != null && response.message != null) {
                                    // message.id must be numeric, because Long.parseLong throws
                                    // otherwise.
                                    messageEventsViewModel.onMessageUpdateEvent(Long.parseLong(message.id), MessageUpdateEventType.RE_SHARE);
                                }
                                msgType = "Reshare";
                            } else if (postType == 1) {
                                msgType = "Original";
                                RXBus.INSTANCE.getPublishSubject().onNext("event_posted");
                            } else if (postType == 11) {
                                String msg = "newswire_posted" + "," + newswireId;
                                RXBus.INSTANCE.getPublishSubject().onNext(msg);
                                msgType = "Original";
                            }else if (postType == 2) {
                                // The posted reply is published on the bus only when the server
                                // returned a message.
                                if (response != null && response.message != null) {
                                    RXBus.INSTANCE.getPublishSubject().onNext(response.message);
                                    messageEventsViewModel.onMessageUpdateEvent(Long.parseLong(message.id), MessageUpdateEventType.REPLY);
                                }
                                msgType = "Reply";
                                putDiscussionProperties(message, eventAttributes);
                            } else {
                                if (postType == 13) {
                                    RXBus.INSTANCE.getPublishSubject().onNext("highlist_reshared");
                                } else if (postType == 12) {
                                    RXBus.INSTANCE.getPublishSubject().onNext("list_reshared");
                                }
                                msgType = "Original";
                            }
                            eventAttributes.put("MessageType", msgType + "");
                            // Example: socialShared true with facebookShared false gives
                            // "Twitter"; socialShared false gives an empty string whatever
                            // facebookShared is.
                            String socialSharing = socialShared ? (facebookShared ? "Twitter, Facebook" : "Twitter") : "";
                            eventAttributes.put("Social Shared", socialSharing);
                            eventAttributes.put("Chart Attached", chartId != null ? "True" : "False");
                            if (sentiment != 0) {
                                eventAttributes.put("Tagged", sentiment == 1 ? "Bullish" : "Bearish");
                            }
                            String symbols = MessageUtils.extractCashtagList(body);
                            if (symbols != null) {
                                eventAttributes.put("Symbols", symbols);
                            }
                            List<Link> links = response != null && response.message != null ? response.message.links : null;
                            // Link is True only when the returned message has at least one link.
                            eventAttributes.put("Link", response != null && links != null && links.size() > 0 ? "True" : "False");
                            if (MessageUtils.extractHashtags(body) != null) {
                                eventAttributes.put("Topics", MessageUtils.extractHashtags(body));
                            }
                            // Characters uses MessageUtils' leading-text length rather than
                            // body.length().
                            eventAttributes.put("Characters", "" + MessageUtils.getLeadingTextLength(body));
                            // A mention is detected only as " @" after a space, so "@bob hi"
                            // reports False while "hi @bob" reports True.
                            eventAttributes.put("Mentions", body.contains(" @") ? "True" : "False");
                            if (giphyPost != null) {
                                eventAttributes.put("attachment", "GIF");
                            }
                            if (analyticsLocation != null) {
                                eventAttributes.put(CommonAnalyticsConstants.LOCATION.getValue(), analyticsLocation.getValueName());
                            }
                            // For reshares the original message's author, counts, timestamp,
                            // chart, sentiment and text features are added; missing likes,
                            // reshares or conversation count as 0.
                            if (postType == 0) {
                                eventAttributes.put("Original Username", message.user.userName);
                                eventAttributes.put("Original Likes", "" + (message.likes == null ? 0 : message.likes.total.intValue()));
                                eventAttributes.put("Original Reshares", "" + (message.reshares == null ? 0 : message.reshares.resharedCount));
                                eventAttributes.put("Original Replies", "" + (message.conversation == null || message.conversation.messages == null ? 0 : message.conversation.messages.size()));
                                eventAttributes.put("Original Timestamp", message.createdAt);
                                eventAttributes.put("Original Chart Attached", message.entities.chart != null ? "True" : "False");
                                if (message.entities.sentiment != null && message.entities.sentiment.basic != null && message.entities.sentiment.basic.length() > 0) {
                                    eventAttributes.put("Original Tagged", message.entities.sentiment.basic);
                                }
                                eventAttributes.put("Original Symbols", MessageUtils.extractCashtagList(message.body));
                                eventAttributes.put("Original Link", message.links != null && message.links.size() > 0 ? "True" : "False");
                                eventAttributes.put("Original Topics", MessageUtils.extractHashtags(message.body));
                                eventAttributes.put("Original Characters", "" + MessageUtils.getLeadingTextLength(message.body));
                                eventAttributes.put("Original Mentions", message.body.contains(" @") ? "True" : "False");
                                putDiscussionProperties(message, eventAttributes);
                            }

                            // The prediction flag comes from the server's returned message,
                            // matched case-insensitively on its structurable type, not from the
                            // local pricePrediction.
                            if (response != null && response.message != null && response.message.structurable != null && response.message.structurable.type != null && response.message.structurable.type.equalsIgnoreCase("StockPricePrediction")) {
                                eventAttributes.put(SymbolFeedAnalyticsProperty.HAS_PREDICTION.getPropertyName(), "true");
                            } else {
                                eventAttributes.put(SymbolFeedAnalyticsProperty.HAS_PREDICTION.getPropertyName(), "false");
                            }
                            Analytics.logSocialEvent("Send Message", eventAttributes);
                            Timber.tag("ComposePresenter").d(eventAttributes.toString());
                            // clearState runs last because the analytics above read body, chartId,
                            // location and message.
                            clearState();
                        }
                    }
                });
    }
}
