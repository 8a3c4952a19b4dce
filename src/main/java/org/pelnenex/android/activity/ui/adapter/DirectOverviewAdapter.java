/*
 * Shows a list of direct-message conversations in a RecyclerView and keeps it in step with new,
 * moved, appended and deleted conversations. Each row is bound from the conversation's last
 * message, showing the party other than the current user. Deletes are optimistic: the row is
 * removed and the list notified first, then a remote delete runs, and a failed request puts the
 * row back. The adapter holds its fragment only through a weak reference and casts it to
 * DirectOverviewFragment for the empty-view toggles and to reach MainActivity for navigation.
 * Detaching cancels pending requests and drops that reference.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.directmessage.model.DirectMessage;
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.DirectConversation;
import org.pelnenex.android.activity.model.GetConversationResponse;
import org.pelnenex.android.activity.model.UserProfile;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.MessageInterface;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;
import org.pelnenex.android.activity.ui.fragment.DirectOverviewFragment;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.MessageUtils;
import org.pelnenex.android.activity.util.RXSchedulers;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class DirectOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Mutated in place by every upsert, append and remove. It is the same list object the caller
     * passed in, so outside changes must also be reported through the notify methods.
     */
    protected List<DirectConversation> conversations;
    /**
     * Must refer to a DirectOverviewFragment, because upsert and remove cast it to that type to
     * toggle the empty view.
     */
    protected WeakReference fragmentRef;
    protected FragmentManager fragmentManager;
    /**
     * Passed to each opened DirectMessageFragment as its draft text.
     */
    public String conversationFilter = "";
    /**
     * The in-flight delete requests, all cancelled on detach.
     */
    final CompositeSubscription s = new CompositeSubscription();

    /**
     * The context is not set here. It is captured later, in onCreateViewHolder.
     */
    public DirectOverviewAdapter(Fragment fragment, FragmentManager fManager, List<DirectConversation> conversations) {
        this.conversations = conversations;
        this.fragmentManager = fManager;
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public int getItemCount() {
        return (conversations != null) ? conversations.size() : 0;
    }

    /**
     * Moves a conversation with a matching id to the top and replaces it with the new object, or
     * inserts it at the top if no id matches. A null argument is ignored.
     */
    public void upsertConversation(DirectConversation conversation) {
        if (conversation == null) return;

        // Hides the empty view before adding to a list that is currently empty, because either
        // branch below leaves at least one row.
        if (conversations.size() == 0) {
            DirectOverviewFragment directOverviewFragment = (DirectOverviewFragment) fragmentRef.get();
            directOverviewFragment.hideEmptyView();
        }

        int i = 0;
        for (DirectConversation existingConversation : conversations) {
            if (existingConversation.id.equals(conversation.id)) {
                conversations.remove(i);
                conversations.add(0, conversation);
                // The move animates the row to the top. The change notice that follows rebinds it,
                // because the object at index 0 is the new instance and may hold a newer last
                // message.
                notifyItemMoved(i, 0);
                notifyItemChanged(0);
                return;
            }
            i++;
        }

        conversations.add(0, conversation);
        notifyItemInserted(0);
    }

    /**
     * Appends the rows at the end. A null list does nothing.
     */
    public void appendConversations(List<DirectConversation> messageList) {
        if (messageList != null) {
            conversations.addAll(messageList);
            try {
                // The start index is computed after addAll. For example, 10 existing rows plus 5
                // new ones gives a size of 15, so the range starts at 15 - 5 = 10 with a count of
                // 5. If the notify throws, a full refresh is used instead.
                notifyItemRangeInserted(conversations.size() - messageList.size(), messageList.size());
            } catch (Exception e) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the row locally first, then asks the server to delete it.
     */
    public void removeConversationAt(int position) {
        // -1 is the value getAdapterPosition returns when a holder has no position, for example
        // while a row is being removed. Out-of-range positions and a null list are also ignored.
        if ((position == -1) || conversations == null || conversations.size() <= position) return;
        final DirectConversation conversation = conversations.get(position);
        conversations.remove(position);
        if (conversations.size() == 0) {
            // Show empty view when there are no conversations
            DirectOverviewFragment directOverviewFragment = (DirectOverviewFragment) fragmentRef.get();
            directOverviewFragment.showEmptyView();
        }

        try {
            notifyItemRemoved(position);
        } catch (Exception e) {
            notifyDataSetChanged();
        }

        // The original position is captured so a failed delete can put the row back where it was.
        deleteConversationRemote(conversation, position);
    }

    /**
     * The row is already gone locally when this runs. On failure the conversation is put back at
     * its old position. Each call sends its own request, even while an earlier one is pending.
     */
    public void deleteConversationRemote(final DirectConversation conversation, final int position) {
        // The request runs on the worker scheduler and its callbacks on the main scheduler, so the
        // list change and notify in onError happen on the UI thread. The conversation id is sent
        // as a string.
        s.add(NetworkManager.getRetrofit().create(MessageInterface.class)
                .deleteConversation("", conversation.id + "")
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<GetConversationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the optimistic removal, at the end if later removals have left
                        // fewer rows. The notice is skipped once the adapter has released its
                        // fragment on detach.
                        int at = Math.min(position, conversations.size());
                        // Example: a row removed at position 5 while the list now holds 3 rows is
                        // restored at index 3.
                        conversations.add(at, conversation);
                        if (fragmentRef != null && fragmentRef.get() != null) {
                            notifyItemInserted(at);
                        }
                    }

                    @Override
                    public void onNext(GetConversationResponse getConversationResponse) {
                        HashMap<String, Object> analyticsEvent = new HashMap<>();
                        // Reads the subject user's name from the response for the analytics event.
                        // onNext is the only callback that tracks the delete.
                        analyticsEvent.put("Username", getConversationResponse.conversation.subjectUser.userName);
                        Analytics.trackEvent("Direct Conversation Deleted", analyticsEvent);
                    }
                }));
    }

    /**
     * The hosting activity must be a MainActivity. The fragment reference is read twice, both for
     * the activity and as the second argument to showFragment.
     */
    protected void openDirectMessage(UserProfile user, int conversationId) {
        DirectMessageFragment directMessageFragment = new DirectMessageFragment();
        directMessageFragment.setDraftText(conversationFilter);
        directMessageFragment.setRecipient(user, conversationId);
        ((MainActivity) ((Fragment) fragmentRef.get()).getActivity()).showFragment(directMessageFragment, ((Fragment) fragmentRef.get()), false, true, "DIRECT MESSAGE FRAGMENT");
    }

    /**
     * When the user name is null, shows a dialog saying the profile is unavailable. Otherwise it
     * navigates to the profile.
     */
    protected void openUserProfile(String recipientUserName) {
        if (recipientUserName == null) {
            AlertDialog.Builder alert = GeneralUtils.createDialogBuilder(((Fragment) fragmentRef.get()).getActivity());
            if (alert != null) {
                alert.setMessage("The user's profile is not available.")
                        .setIcon(android.R.drawable.ic_menu_save)
                        .setTitle("User Profile")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int whichButton) {
                                d.cancel();
                            }
                        })
                        .create().show();
            }
        } else {
            MainActivity a = (MainActivity) ((Fragment) fragmentRef.get()).getActivity();
            // getActivity returns null when the fragment is not attached, and in that case no
            // navigation happens.
            if (a != null) {
                a.goToUserProfile(recipientUserName, null, 0, (Fragment) fragmentRef.get());
            }
        }
    }

    /**
     * Walks the incoming list from last to first, moving each match or inserting each new item at
     * the top. Because of this, the incoming order ends up at the head: [A, B] places B at 0, then
     * A at 0, leaving [A, B, ...].
     */
    public void upsertConversations(List<DirectConversation> conversations) {
        if (conversations != null) {
            for (int i = conversations.size() - 1; i > -1; i--) {
                int j = 0;
                for (DirectConversation existingConversation : this.conversations) {
                    if (existingConversation.id.equals(conversations.get(i).id)) {
                        this.conversations.remove(j);
                        this.conversations.add(0, conversations.get(i));
                        notifyItemMoved(j, 0);
                        notifyItemChanged(0);
                        break;
                    }
                    j++;
                }

                // j reaches the list size only when the inner loop finished without a break, which
                // means no existing id matched.
                if (j >= this.conversations.size()) {
                    this.conversations.add(0, conversations.get(i));
                    notifyItemInserted(0);
                }
            }
        }
    }

    /**
     * Rows whose conversation has a null last message are left as they are. Every other view is
     * set in both branches, because holders are recycled and would otherwise keep values from an
     * earlier row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (conversations != null) {
            final ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
            final DirectMessage directMessage = conversations.get(position).lastDirectMessage;
            if (directMessage != null) {
                final UserProfile sender = directMessage.user;
                final UserProfile recipient = directMessage.recipientUser;

                String userName = "";
                String avatarUrl = null;
                // If the current user is the recipient, the sender's avatar is used; otherwise the
                // recipient's. The avatar stays null when the recipient or its id is missing.
                if (recipient != null && recipient.id != null) {
                    avatarUrl = (STApplication.getCurrentUser() != null && (directMessage.recipientUser.id == STApplication.getCurrentUser().id) ? (directMessage.user != null ? directMessage.user.avatarUrlSsl : null) : directMessage.recipientUser.avatarUrlSsl);
                }
                conversationViewHolder.avatarView.setImageURI(avatarUrl);
                conversationViewHolder.avatarView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(24f)));
                conversationViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chooses the other party by comparing user names, while the avatar choice
                        // above compares ids.
                        UserProfile other = (STApplication.getCurrentUser() != null && recipient != null && recipient.userName != null && recipient.userName.equals(STApplication.getCurrentUser().userName)) ? sender : recipient;
                        if (other != null)
                            openUserProfile(other.userName);
                    }
                });
                // Unread rows get bold body text and a visible dot. INVISIBLE keeps the dot's
                // space, so the layout does not shift between read and unread rows.
                if (conversations.get(position).unread) {
                    conversationViewHolder.bodyView.setTypeface(null, Typeface.BOLD);
                    conversationViewHolder.unreadIndicator.setVisibility(View.VISIBLE);
                } else {
                    conversationViewHolder.bodyView.setTypeface(null, Typeface.NORMAL);
                    conversationViewHolder.unreadIndicator.setVisibility(View.INVISIBLE);
                }

                if (recipient != null && recipient.userName != null) {
                    userName = (STApplication.getCurrentUser() != null && (directMessage.recipientUser.userName.equals(STApplication.getCurrentUser().userName)) ? (directMessage.user != null ? directMessage.user.userName : "") : directMessage.recipientUser.userName);
                    if (userName == null) {
                        userName = "";
                    }
                }
                conversationViewHolder.userNameView.setText(userName);
                conversationViewHolder.bodyView.setText(directMessage.body);
                conversationViewHolder.dateView.setText(MessageUtils.formatTimeAgo(directMessage.createdAt));
                Drawable menuButtonIcon = conversationViewHolder.menuButton.getDrawable();
                // mutate() gives this drawable its own state, so the grey tint does not spread to
                // other drawables loaded from the same resource.
                menuButtonIcon.mutate().setColorFilter(ColorManager.STColors.GREY_600.getColor(), PorterDuff.Mode.SRC_IN);
                conversationViewHolder.menuButton.setImageDrawable(menuButtonIcon);

                String plusTier = null;
                if (recipient != null && recipient.userName != null) {
                    plusTier = (STApplication.getCurrentUser() != null && (directMessage.recipientUser.userName.equals(STApplication.getCurrentUser().userName)) ? (directMessage.user != null ? directMessage.user.plusTier : null) : directMessage.recipientUser.plusTier);
                }
                PlusFlairTextView plusFlairTextView = (PlusFlairTextView) conversationViewHolder.itemView.findViewById(R.id.flair);

                // A tier of "life" gets style 1, any other non-empty tier style 0, and a null or
                // empty tier hides the flair.
                if (plusTier != null && !plusTier.isEmpty()) {
                    plusFlairTextView.setVisibility(View.VISIBLE);
                    if (!plusTier.equals("life")) {
                        plusFlairTextView.applyStyle(0, false);
                    } else {
                        plusFlairTextView.applyStyle(1, false);
                    }
                } else {
                    plusFlairTextView.setVisibility(View.GONE);
                }

                conversationViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PopupMenu menu = new PopupMenu(context, v);
                        menu.getMenuInflater().inflate(R.menu.message_overflow_popup_menu, menu.getMenu());
                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                int id = menuItem.getItemId();
                                switch (id) {
                                    case R.id.delete_message:
                                        // Reads the holder's position when the menu item is
                                        // clicked, not the bound position, so the right row is
                                        // removed even after earlier moves or inserts.
                                        removeConversationAt(conversationViewHolder.getAdapterPosition());
                                        return true;
                                }
                                return false;
                            }
                        });
                        menu.show();
                    }
                });
            }
        }
    }

    /**
     * Stores the parent's context. The row menu's PopupMenu uses it, so it is set before any row
     * can be clicked.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_view, parent, false));
    }

    /**
     * Cancels the pending deletes so their callbacks stop firing. Also drops the fragment references,
     * so methods that use fragmentRef must not run after this.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unsubscribe any observables
        if (s != null && !s.isUnsubscribed()) {
            // In RxJava 1, an unsubscribed CompositeSubscription unsubscribes anything added to it
            // later, so deletes started after a detach are cancelled at once.
            s.unsubscribe();
        }
        fragmentManager = null;
        fragmentRef.clear();
        fragmentRef = null;
    }

    /**
     * A tap anywhere on the row opens the conversation. Child views are looked up once, here in
     * the constructor.
     */
    public class ConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView avatarView;
        TextView bodyView;
        TextView userNameView;
        TextView dateView;
        ImageView menuButton;
        ImageView unreadIndicator;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            avatarView = itemView.findViewById(R.id.avatar);
            bodyView = (TextView) itemView.findViewById(R.id.message_body);
            userNameView = (TextView) itemView.findViewById(R.id.txtUserName);
            dateView = (TextView) itemView.findViewById(R.id.text_date);
            menuButton = (ImageView) itemView.findViewById(R.id.title_view_overflow);
            unreadIndicator = itemView.findViewById(R.id.unread_status_indicator);
        }

        @Override
        public void onClick(View v) {
            // Open conversation
            if (conversations != null) {
                final DirectConversation conversation = conversations.get(getAdapterPosition());
                final UserProfile recipientUser = conversation.lastDirectMessage.recipientUser;
                if (recipientUser != null) {
                    // Picks the sender when the current user is the recipient, otherwise the
                    // recipient, and opens the direct message with that user and the conversation
                    // id.
                    openDirectMessage(recipientUser.id == STApplication.getCurrentUser().id ? conversation.lastDirectMessage.user : conversation.lastDirectMessage.recipientUser, conversation.id);
                }
            }
        }
    }
}
