/*
 * Lists blocked users in a RecyclerView; tapping a row and confirming a dialog unblocks that user.
 * unblockUser2 removes the user from the list and decrements the application's blocked count
 * before the network call, and restores both if the call fails. On success it removes the id from
 * the application's blockedUsers. The fragment is held through a WeakReference that is cleared on
 * detach, and the dialog and error code return early once it is gone. items is the caller's list,
 * modified in place by every append, prepend and removal.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.List;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.UserProfile;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.UserInterface;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.RXSchedulers;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class BlockedStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder, not in the constructor. The dialog message and
     * the toasts use it.
     */
    protected Context context;

    protected FragmentManager fragmentManager;

    protected List items;

    /**
     * Holds only the most recent unblock request, because each unblockUser2 call overwrites it.
     */
    protected Subscription subscription;

    protected WeakReference fragmentRef;

    public BlockedStreamAdapter(Fragment fragment, FragmentManager fragmentManager, List items) {
        this.items = items;
        this.fragmentManager = fragmentManager;
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void appendItems(List lastItems) {
        this.items.addAll(lastItems);
        try {
            // The new items start at the old size: with 10 items and 5 appended, the size becomes
            // 15 and the inserted range is 10 to 14. If the notification throws, a full refresh
            // runs instead.
            notifyItemRangeInserted(this.items.size() - lastItems.size(), lastItems.size());
            return;
        } catch (Exception exception) {
            notifyDataSetChanged();
            return;
        }
    }

    protected Observable unblockRequest(String userId) {
        return NetworkManager.getRetrofit().create(UserInterface.class).unblockUser("", userId);
    }

    protected void showUnblockDialog(Context context, final UserProfile selectedMessage) {
        // No dialog is shown if the fragment has been collected, was cleared on detach, or no
        // longer has an activity.
        if (this.fragmentRef == null || this.fragmentRef.get() == null || ((Fragment)this.fragmentRef.get()).getActivity() == null)
            return;
        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(((Fragment)this.fragmentRef.get()).getActivity());
        if (builder != null) {
            // The message is the unblock_user_confirm string formatted with the user name. The
            // positive button unblocks by id, and the negative button only cancels the dialog.
            builder.setMessage(String.format(context.getResources().getString(R.string.unblock_user_confirm), new Object[]{selectedMessage.userName}));
            builder.setPositiveButton(17039370, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BlockedStreamAdapter.this.unblockUser2(selectedMessage.id);
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    protected void showError(Throwable throwable) {
        if (this.fragmentRef == null || this.fragmentRef.get() == null)
            return;
        // The toast depends on the failure: the server's message for HTTP errors, a connection
        // hint when the host cannot be resolved, and a generic text otherwise.
        if (throwable instanceof HttpException) {
            Toast.makeText(this.context, NetworkManager.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof UnknownHostException) {
            Toast.makeText(this.context, "Network connection problem. Please check your internet connection.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, "Unable to get blocked users.", Toast.LENGTH_SHORT).show();
        }
        throwable.printStackTrace();
    }

    public void cancelRequest() {
        // Cancels only the latest unblock request; earlier subscriptions were overwritten and stay
        // active.
        if (this.subscription != null)
            this.subscription.unsubscribe();
    }

    protected void unblockUser2(final Integer userId) {
        UserProfile userToUnblock = null;
        int removedIndex = 0;
        // Only the first row with a matching id is removed. If none matches, removed stays null:
        // the request is still sent, but a failure has nothing to restore.
        for (int index = 0; index < this.items.size(); index++) {
            if (userId.equals(((UserProfile)this.items.get(index)).id)) {
                userToUnblock = (UserProfile)this.items.remove(index);
                STApplication.getInstance().blockedCount--;
                removedIndex = index;
                try {
                    notifyItemRemoved(index);
                } catch (Exception exception) {
                    notifyDataSetChanged();
                }
                break;
            }
        }
        final UserProfile removed = userToUnblock;
        final int removedPosition = removedIndex;
        // The request runs on the worker scheduler, while its callbacks are delivered on the main
        // thread so they can update the adapter and show toasts.
        this.subscription = unblockRequest(userId + "").observeOn(RXSchedulers.MAIN_THREAD.getScheduler()).subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler()).subscribe((Subscriber)new Subscriber() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                // restore the removed user if the request failed
                if (removed != null) {
                    STApplication.getInstance().blockedCount++;
                    // Reinserted at the index it was removed from, or at the end if the list has
                    // since become shorter.
                    int insertPosition = Math.min(removedPosition, BlockedStreamAdapter.this.items.size());
                    BlockedStreamAdapter.this.items.add(insertPosition, removed);
                    // The item goes back into the list even when the fragment is gone; only the
                    // insert notification is skipped.
                    if (BlockedStreamAdapter.this.fragmentRef != null && BlockedStreamAdapter.this.fragmentRef.get() != null)
                        BlockedStreamAdapter.this.notifyItemInserted(insertPosition);
                }
                if (BlockedStreamAdapter.this.fragmentRef != null && BlockedStreamAdapter.this.fragmentRef.get() != null)
                    BlockedStreamAdapter.this.showError(throwable);
            }

            @Override
            public void onNext(Object result) {
                // The row was already removed before the request, so success only updates the
                // application's blockedUsers.
                STApplication.getInstance().blockedUsers.remove(userId);
            }
        });
    }

    public void prependItems(List prevItems) {
        int i;
        // Inserting from last to first at index 0 keeps the prepended block in its order: [C] with
        // [A,B] becomes [B,C], then [A,B,C].
        for (i = prevItems.size() - 1; i > -1; i--)
            this.items.add(0, prevItems.get(i));
        try {
            notifyItemRangeInserted(0, prevItems.size());
            return;
        } catch (Exception exception) {
            notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        String avatarUrl;
        UserViewHolder viewHolder = (UserViewHolder)parentHolder;
        UserProfile selectedMessage = (UserProfile)this.items.get(position);
        viewHolder.nameText.setText(selectedMessage.name);
        viewHolder.userNameText.setText(selectedMessage.userName);
        // Every "thumb" in the URL is replaced with "large". avatarUrlSsl must not be null here.
        avatarUrl = selectedMessage.avatarUrlSsl.replace("thumb", "large");
        viewHolder.avatar.setImageURI(avatarUrl);
        viewHolder.avatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.iconSizePixels));
        PlusFlairTextView flairView = (PlusFlairTextView)parentHolder.itemView.findViewById(R.id.flairText);
        if (flairView != null)
            if (selectedMessage.plusTier != null && selectedMessage.plusTier.length() > 0) {
                flairView.setVisibility(View.VISIBLE);
                if (!selectedMessage.plusTier.equals("life")) {
                    flairView.applyStyle(0, false);
                } else {
                    flairView.applyStyle(1, false);
                }
            } else {
                flairView.setVisibility(View.GONE);
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_user_item, parent, false));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.fragmentManager = null;
        // After detach, fragmentRef is null. showUnblockDialog and showError then return early,
        // and a failed unblock puts the row back without notifying.
        this.fragmentRef.clear();
        this.fragmentRef = null;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView avatar;

        TextView nameText;

        TextView userNameText;

        public UserViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.avatar = (SimpleDraweeView)view.findViewById(R.id.avatar2);
            this.nameText = (TextView)view.findViewById(R.id.nameText4);
            this.userNameText = (TextView)view.findViewById(R.id.fourthText4);
        }

        @Override
        public void onClick(View view) {
            // The user is looked up by the holder's position at the time of the click.
            BlockedStreamAdapter.this.showUnblockDialog(BlockedStreamAdapter.this.context, (UserProfile)BlockedStreamAdapter.this.items.get(getPosition()));
        }
    }
}
