/*
 * Shows and edits the user's notification settings: a push column, an email column, a newsletter
 * checkbox and a list of followed users with follow switches. onViewCreated finds the containers,
 * creates a NotificationSettingsPresenter, attaches this fragment, asks it to load settings, then
 * installs the toolbar and a Save menu. bindPreferences builds one checkbox row per entry of
 * R.array.new_user_settings and records the push and email boxes in order; Save turns those boxes
 * back into a PostPreferenceRequest by list position. bindPreferences, bindFollowedUsers, dismiss
 * and the two dialog methods are public and are not called inside this class. onDestroyView
 * empties the box lists, detaches the presenter and releases the toolbar.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import org.pelnenex.android.activity.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.EmailPreference;
import org.pelnenex.android.activity.model.NotificationPreference;
import org.pelnenex.android.activity.model.PostPreferenceRequest;
import org.pelnenex.android.activity.model.Preference;
import org.pelnenex.android.activity.model.PreferencesRequest;
import org.pelnenex.android.activity.model.PushPreference;
import org.pelnenex.android.activity.model.SubscribeRequest;
import org.pelnenex.android.activity.model.UserProfile;
import org.pelnenex.android.activity.presenter.NotificationSettingsPresenter;
import org.pelnenex.android.activity.util.GeneralUtils;

public class NotificationSettingsFragment extends Fragment {
    /**
     * Taken from the container in onCreateView and used only to show the progress dialogs.
     */
    private Context context;
    private NotificationSettingsPresenter presenter;
    LinearLayout pushContainer;
    LinearLayout emailContainer;
    LinearLayout newsletterContainer;
    LinearLayout followedUsersContainer;
    TextView emptyView;

    /**
     * Push and email checkboxes in the order bindPreferences added them;
     * buildPostPreferenceRequest reads them by index, so this order is the mapping to preference
     * fields.
     */
    private ArrayList emailBoxes = new ArrayList();
    private ArrayList pushBoxes = new ArrayList();
    /**
     * Newsletter value as loaded, compared on save to find out whether the user changed it.
     */
    boolean newsletterChecked;
    /**
     * Set by buildPostPreferenceRequest and sent along with the request when Save is pressed.
     */
    boolean newsletterChanged;

    private Toolbar toolbar;
    /**
     * Shared by the loading and saving dialogs, so a hide call dismisses whichever dialog was
     * shown last.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = container.getContext();
        return inflater.inflate(R.layout.preferences_form, container, false);
    }

    @Override
    public void onDestroyView() {
        // Drops references to the destroyed checkboxes; with the lists empty,
        // buildPostPreferenceRequest returns null and the Save handler sends nothing.
        emailBoxes.clear();
        pushBoxes.clear();
        presenter.detachFragment();
        clearToolbar();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pushContainer = view.findViewById(R.id.linearContainer_left);
        emailContainer = view.findViewById(R.id.linearContainer_middle);
        newsletterContainer = view.findViewById(R.id.linearContainer_right);
        followedUsersContainer = view.findViewById(R.id.followed_users_container);
        emptyView = view.findViewById(R.id.empty_view);

        toolbar = view.findViewById(R.id.container_bottom);
        // A fresh presenter is made for each view and attached before loadSettings is called;
        // onDestroyView detaches it again.
        presenter = new NotificationSettingsPresenter();
        presenter.attachFragment(this);
        presenter.loadSettings();

        setupToolbar();
        setupMenu();
    }

    /**
     * Fills the newsletter checkbox and builds the push and email columns from the loaded
     * preferences. Neither the containers nor the box lists are cleared here, so it expects to run
     * once per view; a second call appends a second set of rows and boxes.
     */
    public void bindPreferences(@NonNull Preference preferences) {
        int textColor = ColorManager.INSTANCE.getTextColorById();
        PushPreference pushPreferences = preferences.notifications.push;
        EmailPreference emailPreferences = preferences.notifications.email;

        TextView textRight = newsletterContainer.findViewById(R.id.text);
        textRight.setText("Email me the Pelnenex Newsletters");

        final CheckBox checkBoxRight = newsletterContainer.findViewById(R.id.checkbox);
        checkBoxRight.setChecked(emailPreferences.newsletter);
        // Kept so buildPostPreferenceRequest can tell whether the newsletter box now differs from
        // the loaded value.
        newsletterChecked = emailPreferences.newsletter;

        // The check icon is set by hand here and in every click listener, so the drawable must be
        // updated wherever the checked state changes.
        if (newsletterChecked) {
            checkBoxRight.setButtonDrawable(R.drawable.ic_check_on);
        } else {
            checkBoxRight.setButtonDrawable(R.drawable.ic_check_off);
        }

        checkBoxRight.setTextColor(textColor);
        // By the time onClick runs, the CheckBox has already toggled itself, so isChecked gives
        // the new state and the icon is swapped to match it.
        checkBoxRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBoxRight = (CheckBox) v;
                if (checkBoxRight.isChecked()) {
                    checkBoxRight.setButtonDrawable(R.drawable.ic_check_on);
                } else {
                    checkBoxRight.setButtonDrawable(R.drawable.ic_check_off);
                }
            }
        });

        // Each name yields one push row and, unless it is Watchlist Trending, one email row; names
        // are matched to preference fields by exact text in the switches below.
        final String[] settings = getResources().getStringArray(R.array.new_user_settings);

        for (int i = 0; i < settings.length; i++) {
            View child = getActivity().getLayoutInflater().inflate(R.layout.checkbox_item, pushContainer, false);
            // Rows get their loop index as id; the push and email rows for one setting share that
            // id, in different containers.
            child.setId(i);
            TextView textLeft = child.findViewById(R.id.text);
            final CheckBox checkBoxLeft = child.findViewById(R.id.checkbox);
            checkBoxLeft.setTag(settings[i]);
            // Every row inflates the same layout, so all boxes share R.id.checkbox; saving state
            // is off so restoration cannot copy one box's state onto the others, and the values
            // always come from the loaded preferences.
            checkBoxLeft.setSaveEnabled(false);
            pushBoxes.add(checkBoxLeft);
            textLeft.setText(settings[i]);
            textLeft.setTextColor(textColor);

            checkBoxLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBoxRight = (CheckBox) v;
                    if (checkBoxRight.isChecked()) {
                        checkBoxRight.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxRight.setButtonDrawable(R.drawable.ic_check_off);
                    }
                }
            });

            // A name with no matching case leaves the box unchecked with the layout's default
            // icon, yet it is still added to pushBoxes and takes a position that
            // buildPostPreferenceRequest reads.
            switch (settings[i]) {
                case "Messages Reshared":
                    checkBoxLeft.setChecked(pushPreferences.resharedMessages);
                    if (pushPreferences.resharedMessages) {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_off);
                    }
                    checkBoxLeft.setTextColor(textColor);
                    break;
                case "Mentions":
                    checkBoxLeft.setChecked(pushPreferences.mentions);
                    if (pushPreferences.mentions) {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_off);
                    }
                    checkBoxLeft.setTextColor(textColor);
                    break;
                case "Likes":
                    checkBoxLeft.setChecked(pushPreferences.likes);
                    if (pushPreferences.likes) {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_off);
                    }
                    checkBoxLeft.setTextColor(textColor);
                    break;
                case "Follows":
                    checkBoxLeft.setChecked(pushPreferences.follows);
                    if (pushPreferences.follows) {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_off);
                    }
                    checkBoxLeft.setTextColor(textColor);
                    break;
                case "Watchlist Trending":
                    checkBoxLeft.setChecked(pushPreferences.watchlistTrending);
                    if (pushPreferences.watchlistTrending) {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_off);
                    }
                    checkBoxLeft.setTextColor(textColor);
                    break;
                case "Direct Messages":
                    checkBoxLeft.setChecked(pushPreferences.directMessages);
                    if (pushPreferences.directMessages) {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_on);
                    } else {
                        checkBoxLeft.setButtonDrawable(R.drawable.ic_check_off);
                    }
                    checkBoxLeft.setTextColor(textColor);
                    break;
            }

            pushContainer.addView(child);

            // Email has no "Watchlist Trending" option
            if (!settings[i].equals("Watchlist Trending")) {
                View childMiddle = getActivity().getLayoutInflater().inflate(R.layout.checkbox_item, emailContainer, false);
                childMiddle.setId(i);
                TextView textMiddle = childMiddle.findViewById(R.id.text);
                final CheckBox checkBoxMiddle = childMiddle.findViewById(R.id.checkbox);
                checkBoxMiddle.setTag(settings[i]);
                checkBoxMiddle.setSaveEnabled(false);
                emailBoxes.add(checkBoxMiddle);
                textMiddle.setText(settings[i]);
                textMiddle.setTextColor(textColor);

                checkBoxMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox checkBoxRight = (CheckBox) v;
                        if (checkBoxRight.isChecked()) {
                            checkBoxRight.setButtonDrawable(R.drawable.ic_check_on);
                        } else {
                            checkBoxRight.setButtonDrawable(R.drawable.ic_check_off);
                        }
                    }
                });

                // Same mapping as the push switch, but read from the email preferences and with no
                // Watchlist Trending case.
                switch (settings[i]) {
                    case "Messages Reshared":
                        checkBoxMiddle.setChecked(emailPreferences.resharedMessages);
                        if (emailPreferences.resharedMessages) {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_on);
                        } else {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_off);
                        }
                        checkBoxMiddle.setTextColor(textColor);
                        break;
                    case "Mentions":
                        checkBoxMiddle.setChecked(emailPreferences.mentions);
                        if (emailPreferences.mentions) {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_on);
                        } else {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_off);
                        }
                        checkBoxMiddle.setTextColor(textColor);
                        break;
                    case "Likes":
                        checkBoxMiddle.setChecked(emailPreferences.likes);
                        if (emailPreferences.likes) {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_on);
                        } else {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_off);
                        }
                        checkBoxMiddle.setTextColor(textColor);
                        break;
                    case "Follows":
                        checkBoxMiddle.setChecked(emailPreferences.follows);
                        if (emailPreferences.follows) {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_on);
                        } else {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_off);
                        }
                        checkBoxMiddle.setTextColor(textColor);
                        break;
                    case "Direct Messages":
                        checkBoxMiddle.setChecked(emailPreferences.directMessages);
                        if (emailPreferences.directMessages) {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_on);
                        } else {
                            checkBoxMiddle.setButtonDrawable(R.drawable.ic_check_off);
                        }
                        checkBoxMiddle.setTextColor(textColor);
                        break;
                }

                emailContainer.addView(childMiddle);
            }
        }
    }

    /**
     * Adds one row per followed user with a name, a rounded avatar and a follow switch that starts
     * on. The list is cast to UserProfile elements, so an element of another type throws
     * ClassCastException when the loop reaches it.
     */
    public void bindFollowedUsers(List users) {
        // An empty list hides the list and shows the empty view. The loop then adds no rows.
        if (users.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            followedUsersContainer.setVisibility(View.GONE);
        }
        for (final UserProfile profile : (List<UserProfile>) users) {
            View child = getActivity().getLayoutInflater().inflate(R.layout.follower_item, followedUsersContainer, false);

            TextView name = child.findViewById(R.id.text);
            name.setText(profile.userName);

            SimpleDraweeView userAvatarView = child.findViewById(R.id.avatar);
            // Every occurrence of thumb in the URL is replaced, for example .../thumb/a.png
            // becomes .../large/a.png.
            String avatarUrl = profile.avatarUrlSsl.replace("thumb", "large");
            userAvatarView.setImageURI(avatarUrl);
            // Corner radius is 20 dp converted to pixels.
            userAvatarView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(20f)));

            SwitchCompat toggle = child.findViewById(R.id.follow_toggle);
            // Set before the listener is attached, so this initial state sends no request; saving
            // state is off because every row shares the same switch id.
            toggle.setChecked(true);
            toggle.setSaveEnabled(false);

            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Switching off unsubscribes and switching on subscribes; the user's numeric
                    // id is sent as a string, and the switch itself is passed to the presenter.
                    SubscribeRequest subscribeRequest = new SubscribeRequest(String.valueOf(profile.id));
                    if (!isChecked) {
                        presenter.unsubscribeUser(subscribeRequest, toggle);
                    } else {
                        presenter.subscribeUser(subscribeRequest, toggle);
                    }
                }
            });
            followedUsersContainer.addView(child);
        }
    }

    /**
     * Makes this fragment's toolbar the activity's action bar with the notifications title and an
     * up arrow, and the arrow pops the back stack. The cast assumes the host is an
     * AppCompatActivity.
     */
    private void setupToolbar() {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.title_notifications);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
        toolbar.setNavigationOnClickListener(this::navigateBack);

    }

    /**
     * Reverses setupToolbar when the view is destroyed, so the activity no longer holds this
     * toolbar as its action bar.
     */
    private void clearToolbar() {
        toolbar.setNavigationOnClickListener(null);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(null);
        }
    }

    /**
     * Does nothing while the fragment is detached from an activity.
     */
    private void navigateBack(View view) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void setupMenu() {
        if (getActivity() != null) {
            // The provider is tied to the view lifecycle and is active only while RESUMED, so the
            // menu goes away with the view without a manual removal.
            getActivity().addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menuInflater.inflate(R.menu.menu_main, menu);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.save) {
                        // Both lists stay empty until bindPreferences has run, so Save pressed
                        // before the settings load is consumed without a request. Java evaluates
                        // the request argument first, so newsletterChanged is already updated when
                        // it is read.
                        if (!pushBoxes.isEmpty() && !emailBoxes.isEmpty()) {
                            presenter.updateEmailPreference(buildPostPreferenceRequest(), newsletterChanged);
                        }
                        return true;
                    }
                    // Returning false leaves other menu items to other handlers.
                    return false;
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }


    /**
     * Reads the checkbox states back by position: push 0 to 5 are likes, mentions, direct
     * messages, follows, reshared messages and watchlist trending, and email 0 to 4 are the same
     * without watchlist. This matches the rows only if R.array.new_user_settings lists the names
     * in that order with Watchlist Trending last; fewer than six push or five email boxes throws
     * IndexOutOfBoundsException. Returns null when either list is empty.
     */
    private PostPreferenceRequest buildPostPreferenceRequest() {
        if (pushBoxes.isEmpty() || emailBoxes.isEmpty()) {
            return null;
        }

        PreferencesRequest preferencesRequest = new PreferencesRequest();

        PushPreference pushPreference = new PushPreference();
        pushPreference.likes = ((CheckBox) pushBoxes.get(0)).isChecked();
        pushPreference.mentions = ((CheckBox) pushBoxes.get(1)).isChecked();
        pushPreference.directMessages = ((CheckBox) pushBoxes.get(2)).isChecked();
        pushPreference.follows = ((CheckBox) pushBoxes.get(3)).isChecked();
        pushPreference.resharedMessages = ((CheckBox) pushBoxes.get(4)).isChecked();
        pushPreference.watchlistTrending = ((CheckBox) pushBoxes.get(5)).isChecked();

        EmailPreference emailPreference = new EmailPreference();
        emailPreference.likes = ((CheckBox) emailBoxes.get(0)).isChecked();
        emailPreference.mentions = ((CheckBox) emailBoxes.get(1)).isChecked();
        emailPreference.directMessages = ((CheckBox) emailBoxes.get(2)).isChecked();
        emailPreference.follows = ((CheckBox) emailBoxes.get(3)).isChecked();
        emailPreference.resharedMessages = ((CheckBox) emailBoxes.get(4)).isChecked();

        final CheckBox checkBoxRight = newsletterContainer.findViewById(R.id.checkbox);
        emailPreference.newsletter = checkBoxRight.isChecked();
        // Example: loaded as true and now unchecked gives true; left unchanged gives false. The
        // Save handler relies on this side effect.
        newsletterChanged = emailPreference.newsletter != newsletterChecked;

        NotificationPreference notificationPreference = new NotificationPreference();
        notificationPreference.email = emailPreference;
        notificationPreference.push = pushPreference;

        preferencesRequest.notifications = notificationPreference;

        PostPreferenceRequest postPreferenceRequest = new PostPreferenceRequest();
        postPreferenceRequest.request = preferencesRequest;

        return postPreferenceRequest;
    }

    /**
     * Pops the back stack, like the up arrow; has no effect while detached.
     */
    public void dismiss() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Showing stores a new indeterminate dialog in progressDialog; hiding dismisses the stored
     * one, so every hide call must follow a show call.
     */
    public void showLoadingDialog(boolean show) {
        if (show) {
            progressDialog = ProgressDialog.show(context, "", "Loading...", true);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Like showLoadingDialog but with a saving message; because both use the same field, one hide
     * call dismisses only the latest dialog shown by either method.
     */
    public void showSavingDialog(boolean show) {
        if (show) {
            progressDialog = ProgressDialog.show(context, "", "Saving...", true);
        } else {
            progressDialog.dismiss();
        }
    }
}
