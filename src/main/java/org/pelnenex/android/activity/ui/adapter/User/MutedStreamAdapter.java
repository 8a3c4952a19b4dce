/*
 * Shows muted users as rows with an avatar, a flair badge, a name and a handle. Tapping a row asks
 * for confirmation and then unmutes that user. The unmute removes the profile from both the
 * app-wide mutedUsersArray and this adapter's list before sending the request, remembering both
 * positions. If the request fails, it reinserts the profile at those positions. One shared
 * subscription allows only one unmute at a time. The fragment is held weakly and is cleared,
 * together with the fragment manager, when the adapter is detached from its RecyclerView.
 */
package org.pelnenex.android.activity.ui.adapter.User;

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

public class MutedStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected WeakReference fragmentRef;

    protected Context context;

    /**
     * The caller's list, kept as given, so changes made here are seen by the caller. It must not
     * be null, because getItemCount reads its size directly.
     */
    protected List mutedUsers;

    protected Subscription subscription;

    protected FragmentManager fragmentManager;

    public MutedStreamAdapter(Fragment fragment, FragmentManager fragmentManager, List mutedUsers) {
        this.mutedUsers = mutedUsers;

        this.fragmentManager = fragmentManager;

        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public int getItemCount() {
        return mutedUsers.size();
    }

    /**
     * The start index is computed after addAll. For example, 10 existing rows plus 5 new ones
     * gives a size of 15, so the range starts at 15 - 5 = 10 with a count of 5. If the notify call
     * throws, the adapter falls back to a full refresh.
     */
    public void addMutedUsers(List mutedUsers) {
        this.mutedUsers.addAll(mutedUsers);

        // Add the items and fire a set of onBindViewHolder;
        try {
            notifyItemRangeInserted(this.mutedUsers.size() - mutedUsers.size(), mutedUsers.size());
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }
    /**
     * Formats the user name into the confirmation string resource. The OK button starts
     * unmuteUser2 and the No button only closes the dialog. Nothing is shown once the fragment is
     * gone.
     */
    protected void showUnmuteConfirm(Context context, final UserProfile profile) {
        if (fragmentRef == null || fragmentRef.get() == null)
            return;

        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(((Fragment) fragmentRef.get()).getActivity());
        if (builder != null) {
            builder.setMessage(String.format(context.getResources().getString(R.string.unmute_user_confirmation), profile.userName));

            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    unmuteUser2(profile.id);
                }
            });

            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alert = builder.create();

            alert.show();
        }
    }

    /**
     * Besides a live reference, this also requires fragment.isAdded(), so no toast is shown for a
     * fragment that has left its activity.
     */
    protected void showError(Throwable e) {
        Fragment fragment = (Fragment) fragmentRef.get();

        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        if (e instanceof HttpException) {
            Toast.makeText(context, NetworkManager.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        } else if (e instanceof UnknownHostException) {
            Toast.makeText(context, "Network connection problem. Please check your internet connection.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Unable to get muted users", Toast.LENGTH_SHORT).show();
        }

        e.printStackTrace();
    }
    protected Observable buildUnmuteRequest(String userId) {
        return NetworkManager.getApiRetrofit().create(UserInterface.class).unmuteUser("", userId);
    }
    /**
     * Removes the profile from the app-wide list, then from this adapter's list, before the
     * request starts, so the row disappears at once. The recorded positions let onError undo both
     * removals.
     */
    protected void unmuteUser2(final Integer userId) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        // A value of -1 means the user was not in the app-wide list, and onError then skips
        // reinsertion there.
        int appPosition = -1;

        for (int x = 0; x < STApplication.getInstance().mutedUsersArray.size(); x++) {
            if(STApplication.getInstance().mutedUsersArray.get(x).id.equals(userId)) {
                STApplication.getInstance().mutedUsersArray.remove(x);

                appPosition = x;

                break;
            }
        }

        // Find the position of the user
        int position = 0;

        UserProfile removedProfile = null;

        for (int x = 0; x < mutedUsers.size(); x++) {
            if (userId.equals(((UserProfile) mutedUsers.get(x)).id)) {
                // Remove the item
                removedProfile = (UserProfile) mutedUsers.remove(x);

                // Notify the data set of the item change
                try {
                    notifyItemRemoved(x);
                } catch (Exception e) {
                    notifyDataSetChanged();
                }

                position = x;

                break;
            }
        }

        // Make a copy
        final int index = position;

        final int appIndex = appPosition;

        // Make a copy
        final UserProfile finalRemovedProfile = removedProfile;

        subscription = buildUnmuteRequest(userId+"")
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The bound allows appIndex to equal the size, because add(index) accepts
                        // the end position. For example, removing index 3 from a list of 4 leaves
                        // 3 entries, and reinserting at 3 is valid. If the list has shrunk below
                        // appIndex, reinsertion is skipped instead of throwing.
                        if (appIndex >= 0 && appIndex <= STApplication.getInstance().mutedUsersArray.size()) {
                            STApplication.getInstance().mutedUsersArray.add(appIndex, finalRemovedProfile);
                        }

                        // Add the item
                        mutedUsers.add(index, finalRemovedProfile);

                        // Stop if the fragment reference is gone
                        if (fragmentRef == null || fragmentRef.get() == null) {
                            // The local list has already been restored above. Only the view update
                            // and the toast are skipped when no fragment remains.
                            return;
                        }

                        // Notify the data set of the item change
                        if (finalRemovedProfile != null) {
                            notifyItemInserted(index);
                        }

                        showError(e);
                    }

                    @Override
                    public void onNext(Object responses) {
                        STApplication.getInstance().blockedUsers.remove(userId);
                    }
                });
    }
    /**
     * Inserts the new users at the top from last to first, so they keep their order. For example,
     * [A,B] added to [C] gives [B,C] and then [A,B,C].
     */
    public void prependMutedUsers(List mutedUsers) {
        // Add to top
        for (int x = mutedUsers.size() - 1; x > -1; x--) {
            this.mutedUsers.add(0, mutedUsers.get(x));
        }

        // Add the items and fire a set of onBindViewHolder;
        try {
            notifyItemRangeInserted(0, mutedUsers.size());
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final UserViewHolder holder = (UserViewHolder) viewHolder;

        UserProfile profile = (UserProfile) mutedUsers.get(position);

        holder.nameText.setText(profile.name);

        holder.handleText.setText(profile.userName);

        // replace swaps every "thumb" in the URL for "large" before the image is loaded.
        String avatarSwapped = profile.avatarUrlSsl.replace("thumb", "large");

        holder.avatar.setImageURI(avatarSwapped);

        // Rounded
        holder.avatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.avatarCornerRadius));

        PlusFlairTextView flairTextView = (PlusFlairTextView) holder.itemView.findViewById(R.id.plusFlair);

        if (flairTextView != null) {
            // A non-empty tier shows the flair, with style 1 for "life" and style 0 otherwise.
            // Both branches run on every bind because recycled rows may keep an old state.
            if (profile.plusTier != null && profile.plusTier.length() > 0) {
                flairTextView.setVisibility(View.VISIBLE);

                if (!profile.plusTier.equals("life")) {
                    flairTextView.applyStyle(0, false);
                } else {
                    flairTextView.applyStyle(1, false);
                }
            } else {
                flairTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured for the confirmation dialog and the toasts. It is null until the first row is
        // created.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_muteduser, parent, false);

        return new UserViewHolder(view);
    }

    /**
     * Clearing the weak reference makes showUnmuteConfirm return early and makes a late onError
     * skip its notify and toast.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        fragmentManager = null;

        fragmentRef.clear();
    }

    /**
     * The holder is its own click listener, set once in the constructor. It resolves the row
     * position at tap time, not at bind time.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView avatar;

        TextView nameText;

        TextView handleText;

        public UserViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatarImageView);

            nameText = (TextView) itemView.findViewById(R.id.mutedUserName);

            handleText = (TextView) itemView.findViewById(R.id.mutedUserHandle);
        }

        @Override
        public void onClick(View view) {
            // Uses the position at tap time, so rows removed above this one do not point the tap
            // at the wrong profile. NO_POSITION, for example while a removal is being laid out,
            // ignores the tap.
            int adapterPosition = getBindingAdapterPosition();

            if (adapterPosition == RecyclerView.NO_POSITION)
                return;

            showUnmuteConfirm(context, (UserProfile) mutedUsers.get(adapterPosition));
        }
    }

}
