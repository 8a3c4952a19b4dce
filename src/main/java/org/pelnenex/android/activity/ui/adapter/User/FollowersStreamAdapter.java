/*
 * Shows a list of user profiles, each with an avatar, a flair badge, a name and a handle, and lets
 * the user open a profile or toggle following that user. A tap on a follow button flips its icon
 * at once, then sends a follow or unfollow request through one shared subscription. While that
 * request is pending, toggles on every row are ignored. The app-wide followingIds list decides
 * which rows show as followed, and it changes only when a request succeeds. A failure restores the
 * icon and shows a toast. The fragment is held weakly, so error toasts and profile navigation are
 * skipped once it is gone or cleared.
 */
package org.pelnenex.android.activity.ui.adapter.User;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.FollowUserResponse;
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

public class FollowersStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list of UserProfile that stays null until setFollowers or addFollowers is called.
     * getItemCount treats null as an empty list.
     */
    public ArrayList followers;

    /**
     * Follow and unfollow share this one subscription. While it is non-null and still subscribed,
     * a request is pending, and the button listener, followUser2 and unfollowUser2 all return
     * early.
     */
    Subscription subscription;

    /**
     * Captured in onCreateViewHolder from the RecyclerView, so it is null until the first row is
     * created. showError uses it for its toasts.
     */
    protected Context context;

    Handler handler;

    Runnable unlockRunnable;

    /**
     * A debounce for row taps. The click listener sets it, and unlockRunnable clears it 500 ms
     * later through handler, so a quick double tap opens only one profile screen or dialog.
     */
    boolean clickLocked;

    private WeakReference fragmentRef;

    public FollowersStreamAdapter(Fragment fragment){
        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public int getItemCount() {
        int size = 0;

        if (followers != null) {
            size = followers.size();
        }

        return size;
    }

    /**
     * Creates the list on the first call, appends the new profiles after the existing ones, and
     * redraws the whole list.
     */
    public void addFollowers(ArrayList followers) {
        if (this.followers == null) {
            this.followers = new ArrayList();
        }

        this.followers.addAll(followers);
        notifyDataSetChanged();
    }

    /**
     * Sends the follow request on the worker scheduler and delivers the result on the main thread,
     * so the callbacks can touch views. Because the button listener has already shown the checked
     * icon, an error puts the grey plus back.
     */
    protected void followUser2(int userId, FollowerViewHolder holder) {
        if (subscription != null && !subscription.isUnsubscribed())
            return;

        subscription = buildFollowRequest(userId)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<FollowUserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFragmentAlive()) {
                            showError(e);

                            holder.followButton.setImageResource(R.drawable.ic_grey_plus);
                        }
                    }

                    @Override
                    public void onNext(FollowUserResponse responses) {
                        // followingIds changes only on success, so later binds show this row as
                        // followed. It is created here if the following ids have not come yet.
                        if (STApplication.getInstance().followingIds == null)
                            STApplication.getInstance().followingIds = new ArrayList<>();
                        STApplication.getInstance().followingIds.add(userId);
                    }
                });
    }
    /**
     * Protected, so a subclass can supply its own request. The user id is sent as decimal text,
     * for example 42 becomes "42".
     */
    protected Observable buildFollowRequest(int userId) {
        return NetworkManager.getApiRetrofit().create(UserInterface.class).followUser("", userId + "");
    }
    boolean isFragmentAlive() {
        return fragmentRef != null && fragmentRef.get() != null;
    }
    /**
     * A null user name shows an information dialog instead of navigating. Otherwise the hosting
     * activity is cast to MainActivity, so this path assumes that activity hosts the fragment.
     */
    protected void openProfile(String userName) {
        if (userName == null) {
            AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(((Fragment) fragmentRef.get()).getActivity());
            if (builder != null) {
                builder.setMessage("The user's profile is not available.")
                        .setIcon(android.R.drawable.ic_menu_save)
                        .setTitle("User Profile")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();

                alert.show();
            }
        } else {
            if (isFragmentAlive())
            {
                MainActivity mainActivity = (MainActivity) ((Fragment) fragmentRef.get()).getActivity();
                if(mainActivity != null)
                    mainActivity.goToUserProfile(userName,null,0, ((Fragment) fragmentRef.get()));
            }

        }
    }
    /**
     * The toast text depends on the exception type. HttpException shows the server message from
     * NetworkManager.getErrorMessage, UnknownHostException shows a connectivity message, and any
     * other error shows the generic text.
     */
    protected void showError(Throwable e) {
        if (!isFragmentAlive())
            return;

        if (e instanceof HttpException) {
            Toast.makeText(context, NetworkManager.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        } else if (e instanceof UnknownHostException) {
            Toast.makeText(context, "Network connection problem. Please check your internet connection.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Unable to get following data.", Toast.LENGTH_SHORT).show();
        }

        e.printStackTrace();
    }
    /**
     * Stores the caller's list reference itself and redraws everything. A later addFollowers call
     * therefore appends into that same list.
     */
    public void setFollowers(ArrayList followers) {
        this.followers = followers;
        notifyDataSetChanged();
    }
    public void clearFragment() {
        fragmentRef = null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final UserProfile profile = (UserProfile) followers.get(position);
        final FollowerViewHolder holder = (FollowerViewHolder) viewHolder;

        // replace changes every "thumb" in the URL to "large". For example, ".../thumb/a.jpg"
        // becomes ".../large/a.jpg".
        String avatarSwapped = profile.avatarUrlSsl.replace("thumb", "large");

        holder.avatar.setImageURI(avatarSwapped);
        holder.avatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(20.0F)));

        PlusFlairTextView flairTextView = (PlusFlairTextView) holder.itemView.findViewById(R.id.plusFlair);

        if (flairTextView != null) {
            // A non-empty plusTier shows the flair, with style 1 for "life" and style 0 for any
            // other tier. A null or empty tier hides it. Both branches set visibility because
            // recycled rows may still show an earlier state.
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

        holder.nameText.setText(profile.name);
        holder.handleText.setText("@" + profile.userName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //prevent multiple dialog
                if (clickLocked == true)
                    return;
                // The lock is taken before the unlock is scheduled, so taps within the next 500 ms
                // return at the check above.
                clickLocked = true;

                handler = new Handler();
                unlockRunnable = new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                };
                handler.postDelayed(unlockRunnable, 500);

                openProfile(profile.userName);
            }
        });

        // The signed-in user's own row hides the button with INVISIBLE rather than GONE, so the
        // row keeps its layout.
        if (!profile.id.equals(STApplication.getInstance().id)) {
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check runs before the icon changes, so a tap ignored during a pending
                    // request leaves the icon as it was.
                    if (subscription != null && !subscription.isUnsubscribed())
                        return;

                    // A null followingIds counts as not following, so the tap follows. The icon
                    // flips at once, before the response arrives, and is reverted in onError if
                    // the request fails.
                    if (STApplication.getInstance().followingIds == null ? true : !STApplication.getInstance().followingIds.contains(profile.id)) {
                        followUser2(profile.id, holder);

                        holder.followButton.setImageResource(R.drawable.ic_checked_blue);
                    } else {
                        unfollowUser2(profile.id, holder);

                        holder.followButton.setImageResource(R.drawable.ic_grey_plus);
                    }
                }
            });

            holder.followButton.setVisibility(View.VISIBLE);

            // Restores the icon from followingIds on every bind, with null counting as not
            // followed, so recycled rows do not keep another user's state.
            if (STApplication.getInstance().followingIds == null ? false : STApplication.getInstance().followingIds.contains(profile.id)) {
                holder.followButton.setImageResource(R.drawable.ic_checked_blue);
            } else {
                holder.followButton.setImageResource(R.drawable.ic_grey_plus);
            }
        } else {
            holder.followButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_follower, parent, false);

        return new FollowerViewHolder(view);
    }

    /**
     * Mirrors followUser2. The listener has already shown the grey plus, so an error restores the
     * checked icon.
     */
    protected void unfollowUser2(int userId, FollowerViewHolder holder) {
        if (subscription != null && !subscription.isUnsubscribed())
            return;

        subscription = buildUnfollowRequest(userId)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<FollowUserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFragmentAlive()) {
                            showError(e);

                            holder.followButton.setImageResource(R.drawable.ic_checked_blue);
                        }
                    }

                    @Override
                    public void onNext(FollowUserResponse responses) {
                        // Boxing the id selects List.remove(Object), which removes the value. With
                        // an int, remove(int) would remove by index: for userId 42, it would
                        // remove the entry at position 42 instead of the entry 42.
                        STApplication.getInstance().followingIds.remove(new Integer(userId));
                    }
                });
    }
    protected Observable buildUnfollowRequest(int userId) {
        return NetworkManager.getApiRetrofit().create(UserInterface.class).unfollowUser("", userId + "");
    }
    /**
     * Looks up the avatar, name, handle and follow button views once, when the row is inflated.
     */
    public class FollowerViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;

        TextView nameText;

        TextView handleText;

        ImageView followButton;

        public FollowerViewHolder(View itemView) {
            super(itemView);

            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatarImageView);
            nameText = (TextView) itemView.findViewById(R.id.nameTextView);
            handleText = (TextView) itemView.findViewById(R.id.handleTextView);
            followButton = (ImageView) itemView.findViewById(R.id.followCheckMark);
        }
    }

}
