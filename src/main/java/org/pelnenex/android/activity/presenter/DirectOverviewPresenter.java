/*
 * Drives a direct-message overview screen. It requests conversation pages over Retrofit on a
 * worker scheduler, receives them on the main scheduler, and pushes them into a fragment held by
 * weak reference. loadFirstPage fills the conversations list, the id set and maxCursor.
 * loadConversations then pages from maxCursor, and loadMoreConversations pages from the id of the
 * first stored conversation; both record the ids they see. The single subscription field acts as a
 * busy flag for the paging and refresh calls. attachFragment must run before any load, and
 * detachFragment drops the fragment and cancels the stored request so late results are ignored.
 */
package org.pelnenex.android.activity.presenter;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.DirectConversation;
import org.pelnenex.android.activity.model.GetConversationResponse;
import org.pelnenex.android.activity.model.GetConversationsResponse;
import org.pelnenex.android.activity.model.UserProfile;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.MessageInterface;
import org.pelnenex.android.activity.ui.fragment.DirectOverviewFragment;
import org.pelnenex.android.activity.util.RXSchedulers;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DirectOverviewPresenter {
    /**
     * Max cursor from the last page handled by loadFirstPage or loadConversations.
     * loadConversations parses it with Integer.valueOf, so it must hold decimal integer text. It
     * is null until a first page has arrived.
     */
    String maxCursor;
    /**
     * The most recently started request. While it is non-null and still subscribed, the paging and
     * refresh methods return early; detachFragment cancels it.
     */
    private Subscription subscription;
    /**
     * Ids of every conversation recorded so far, used to keep duplicates out of loadConversations
     * pages. Ids are only added here; nothing clears the set, even when loadFirstPage runs again.
     */
    private HashSet<Integer> conversationIds = new HashSet<>();
    /**
     * The first page as delivered by loadFirstPage, or null before that. Later pages go to the
     * fragment but are not added here, so index 0 stays the first item of the first page.
     */
    private List<DirectConversation> conversations;
    /**
     * Weak so the presenter does not keep the fragment alive; get() may return null once the
     * fragment has been collected.
     */
    private WeakReference<DirectOverviewFragment> fragmentRef;

    /**
     * Each fetch method builds a MessageInterface from the shared Retrofit instance; the request
     * runs only when the returned observable is subscribed.
     */
    private Observable<GetConversationResponse> fetchConversation(String userId) {
        return NetworkManager
                .getApiRetrofit()
                .create(MessageInterface.class)
                .findConversation(userId);
    }

    /**
     * The int cursor is sent as text, for example 42 becomes "42".
     */
    private Observable<GetConversationsResponse> fetchAdditionalMessages(int since) {
        return NetworkManager
                .getApiRetrofit()
                .create(MessageInterface.class)
                .getAdditionalDirectMessages("" + since);
    }

    /**
     * loadMoreConversations passes a conversation id here as the cursor.
     */
    private Observable<GetConversationsResponse> fetchLatestMessages(int cursor) {
        return NetworkManager
                .getApiRetrofit()
                .create(MessageInterface.class)
                .getLatestDirectMessages("" + cursor);
    }

    private Observable<GetConversationsResponse> fetchMessages() {
        return NetworkManager
                .getApiRetrofit()
                .create(MessageInterface.class)
                .getDirectMessages();
    }


    /**
     * True only while a fragment is attached and not yet collected. Every callback checks this
     * before touching the fragment, and it is false after detachFragment.
     */
    private boolean isFragmentAttached() {
        return fragmentRef != null && fragmentRef.get() != null;
    }

    /**
     * Picks the message by exception type: an HttpException shows the server text from
     * NetworkManager.getErrorMessage, an UnknownHostException shows a connectivity hint, and
     * anything else shows a generic line. It then turns the loading indicator off. The fragment is
     * dereferenced directly, so callers confirm isFragmentAttached first.
     */
    private void showError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            fragmentRef.get().showMessage(NetworkManager.getErrorMessage(throwable));
        } else if ((throwable instanceof UnknownHostException)) {
            fragmentRef.get().showMessage("Network connection problem. Please check your internet connection.");
        } else {
            fragmentRef.get().showMessage("Unable to retrieve all messages.");
        }
        fragmentRef.get().setLoading(false);
        throwable.printStackTrace();
    }

    /**
     * Records the id of a conversation that arrived outside the paged loads, so a later
     * loadConversations page will not show it again. Before the first page has loaded
     * (conversations is null), the call does nothing.
     */
    public void trackConversation(DirectConversation conversation) {
        if (conversations != null && !conversationIds.contains(conversation.id)) {
            conversationIds.add(conversation.id);
        }
    }

    public void attachFragment(DirectOverviewFragment attachedFragment) {
        fragmentRef = new WeakReference<>(attachedFragment);
    }

    /**
     * Requests the page after maxCursor and passes only conversations with new ids to
     * updateConversations. Precondition: loadFirstPage has delivered a page, because
     * Integer.valueOf fails on a null cursor.
     */
    public void loadConversations() {
        // Returns while the stored request is still running, so repeated calls during a load do
        // not start a second page.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        // The request runs on the worker scheduler and its callbacks on the main one, so the
        // fragment is only touched from the main thread.
        subscription = fetchAdditionalMessages(Integer.valueOf(maxCursor))
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<GetConversationsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors that arrive after detach are dropped. Otherwise the message is
                        // shown, and the throwable is also handed to the host MainActivity's
                        // checkSuspension.
                        if (isFragmentAttached()) {
                            showError(throwable);
                            // The cast assumes the fragment is hosted by MainActivity.
                            // getActivity() returns null once the fragment has left its activity.
                            MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                            if (activity != null) {
                                activity.checkSuspension(throwable);
                            }
                        }
                    }

                    @Override
                    public void onNext(GetConversationsResponse conversationResponse) {
                        if (isFragmentAttached()) {
                            List<DirectConversation> incomingConversations = new ArrayList<>();
                            // Example: with ids {1,2} recorded and a page of 2, 3 and 4, only 3
                            // and 4 are recorded and passed on.
                            for (DirectConversation conversation : conversationResponse.conversations) {
                                if (!conversationIds.contains(conversation.id)) {
                                    conversationIds.add(conversation.id);
                                    incomingConversations.add(conversation);
                                }
                            }

                            fragmentRef.get().updateConversations(incomingConversations);
                            // The cursor advances only after the fragment has the page, and only
                            // while attached. A page that arrives after detach leaves maxCursor
                            // unchanged, so the next call asks for the same page.
                            maxCursor = conversationResponse.cursor.max;
                        }
                    }
                });
    }

    /**
     * Shows the loading indicator and reloads the first page. The fragment is dereferenced without
     * an attach check, so attachFragment must have run.
     */
    public void refreshConversations() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        fragmentRef.get().setLoading(true);
        loadFirstPage();

    }

    /**
     * Falls back to loadFirstPage when nothing has loaded yet or the first page was empty.
     * Otherwise it asks for the latest messages, keyed by the first stored conversation's id.
     */
    public void loadMoreConversations() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        fragmentRef.get().setLoading(true);


        if (conversations == null || conversations.size() == 0) {
            loadFirstPage();
            return;
        }
        // conversations.get(0).id is the int id of the first conversation from the first page,
        // sent as the cursor.
        subscription = fetchLatestMessages(conversations.get(0).id)
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<GetConversationsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isFragmentAttached()) {
                            showError(throwable);
                            MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                            if (activity != null) {
                                activity.checkSuspension(throwable);
                            }
                        }
                    }

                    @Override
                    public void onNext(GetConversationsResponse conversationResponse) {
                        if (isFragmentAttached()) {
                            // Ids are recorded but not used as a filter here. The whole response
                            // list, including ids seen before, goes to addConversations.
                            for (DirectConversation conversation : conversationResponse.conversations) {
                                if (!conversationIds.contains(conversation.id)) {
                                    conversationIds.add(conversation.id);
                                }
                            }
                            fragmentRef.get().addConversations(conversationResponse.conversations);
                        }
                    }
                });

    }

    /**
     * Returns the stored list itself, or null before the first page has loaded.
     */
    public List<DirectConversation> getConversations() {
        return conversations;
    }

    /**
     * Has no busy check of its own; refreshConversations and loadMoreConversations apply it before
     * calling. A direct call replaces the stored subscription without cancelling the previous one.
     */
    public void loadFirstPage() {
        // Placing observeOn before subscribeOn does not change the threading. subscribeOn still
        // starts the request on the worker scheduler, and results still arrive on the main one.
        subscription = fetchMessages()
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<GetConversationsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isFragmentAttached()) {
                            showError(throwable);
                            MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                            if (activity != null) {
                                activity.checkSuspension(throwable);
                            }
                        }
                    }

                    @Override
                    public void onNext(GetConversationsResponse conversationResponse) {
                        if (isFragmentAttached()) {
                            // A new list replaces the previous one on each first-page load, while
                            // the id set keeps the ids from earlier loads.
                            conversations = new ArrayList<>();
                            conversations.addAll(conversationResponse.conversations);
                            for (DirectConversation conversation : conversations) {
                                conversationIds.add(conversation.id);
                            }

                            fragmentRef.get().setConversations(conversations);

                            // Setting maxCursor from this page lets loadConversations continue
                            // after it.
                            maxCursor = conversationResponse.cursor.max;
                        }
                    }
                });
    }

    /**
     * Clearing the reference first makes isFragmentAttached false, so any callback still queued
     * skips the fragment. Only the stored request is cancelled.
     */
    public void detachFragment() {
        fragmentRef = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Looks up the existing conversation for the user id and opens it, or opens a new message to
     * fullname and id. It overwrites the stored subscription without the busy check the paging
     * methods use.
     */
    public void loadConversation(String fullname, String id) {
        subscription = fetchConversation(id)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<GetConversationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isFragmentAttached()) {
                            // RxJava passes an exception thrown inside onNext to onError. So a
                            // response without a conversation, which throws when subjectUser is
                            // read, arrives here as a NullPointerException and opens a new message
                            // instead of showing an error.
                            if (throwable instanceof NullPointerException) {
                                fragmentRef.get().openNewMessage(fullname, id);
                            } else {
                                showError(throwable);
                                MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                                if (activity != null) {
                                    activity.checkSuspension(throwable);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(GetConversationResponse conversationResponse) {
                        if (isFragmentAttached()) {
                            UserProfile userProfile = conversationResponse.conversation.subjectUser;
                            fragmentRef.get().openMessageToUser(userProfile, conversationResponse.conversation.id);
                        }
                    }
                });
    }
}
