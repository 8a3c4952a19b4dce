/*
 * Screen that lists social account connections, here a single Twitter entry. Tapping the entry
 * either starts Twitter login or asks whether to disconnect. onViewCreated finds the list and a
 * hidden login button, fills the list through setupConnectionsList unless the Twitter-posting flag
 * says posting is disabled, and sets the toolbar as the activity's action bar. A successful login
 * links the account through TwitterUtil, and refreshConnections rebuilds the list afterwards.
 * onActivityResult forwards results to the login button, so its sign-in flow only finishes if the
 * host routes activity results to this fragment.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.model.ConnectionItem;
import org.pelnenex.android.activity.ui.adapter.SocialConnectionsAdapter;
import org.pelnenex.android.activity.ui.customviews.CustomTwitterLoginButton;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.TwitterUtil;

/**
 * @deprecated Not in use anymore, will be removed in future releases
 */
@Deprecated(since = "Not in use anymore, will be removed in future releases")
public class SocialConnectFragment extends Fragment {
    /**
     * Click handling indexes straight into this array, so the adapter's rows must stay in the same
     * order as these items.
     */
    private ConnectionItem[] connectionItems = {
            new ConnectionItem("Connect", R.drawable.ic_social_twitter, R.color.social_twitter_blue,
                    "twitter")
    };
    /**
     * Taken from the container in onCreateView and later handed to the list adapter.
     */
    private Context context;
    ListView connectionsList;
    RelativeLayout connectionsLayout;
    private AlertDialog disconnectDialog;
    private CustomTwitterLoginButton twitterLoginButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the login button complete sign-in and then invoke the
        // callback registered in onViewCreated.
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, and the screen is locked to portrait
        // while it is shown.
        setRetainInstance(true);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes a non-null container; the saved context is used when the adapter is built.
        context = container.getContext();
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_social_connect, container,
                false);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps an open confirmation dialog from outliving the view; the reference
        // is cleared so a later call does not act on it.
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
            disconnectDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow pops this fragment off the back stack instead of going through the
                // activity.
                getFragmentManager().popBackStack();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connectionsList = (ListView) view.findViewById(R.id.connections_list);
        connectionsLayout = (RelativeLayout) view
                .findViewById(R.id.social_connections_layout);
        // When the flag reports posting as disabled, the list gets no adapter and stays empty.
        if (!FeatureFlagManager.INSTANCE.getTwitterPostingDisabled()) {
            setupConnectionsList();
        }
        twitterLoginButton = (CustomTwitterLoginButton) view.findViewById(R.id.twitter_login_button);
        // Kept invisible; list taps trigger it with callOnClick, so it stays only as the login
        // entry point.
        twitterLoginButton.setVisibility(View.INVISIBLE);
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                TwitterAuthToken authToken = session.getAuthToken();
                // Links the signed-in account by the session's user id; the host activity must be
                // a MainActivity or the cast throws.
                TwitterUtil.linkTwitterAccount(session, session.getUserId(), false,
                        (MainActivity) SocialConnectFragment.this.getActivity(), true);
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });
        // Installs this layout's toolbar as the action bar with a fixed title and an up arrow; the
        // host must be an AppCompatActivity.
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Social Connections");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Rebuilds the list from the current user's connections, behind the same feature-flag check as
     * onViewCreated.
     */
    public void refreshConnections() {
        if (!FeatureFlagManager.INSTANCE.getTwitterPostingDisabled()) {
            setupConnectionsList();
        }
    }

    private void setupConnectionsList() {
        // A new adapter is built on each call from the static item array and the current user's
        // social connections.
        SocialConnectionsAdapter connectionsAdapter = new SocialConnectionsAdapter(context, R.layout.social_connection_item,
                connectionItems, STApplication.getCurrentUser().getSocialConnections());

        connectionsList.setAdapter(connectionsAdapter);
        connectionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int index,
                                    long value) {
                // A connected item asks for confirmation before disconnecting; an unconnected item
                // starts that service's login, and any service other than "twitter" does nothing.
                if (connectionItems[index].isConnected) {
                    showDisconnectDialog(connectionItems[index].service);
                } else {
                    switch (connectionItems[index].service) {
                        case "twitter":
                            twitterLoginButton.callOnClick();
                            break;
                    }
                }
            }
        });
    }

    private void showDisconnectDialog(final String service) {
        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(this.getActivity());
        // For the single item this reads "Are you sure you want to disconnect twitter?".
        builder.setMessage("Are you sure you want to disconnect " + service + "?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // requireActivity throws if the fragment has been detached by the time Yes is
                // tapped.
                STApplication.disconnectSocialService(service, (MainActivity) requireActivity());
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Kept in a field so onDestroyView can dismiss it if it is still open.
        this.disconnectDialog = builder.create();
        this.disconnectDialog.show();
    }
}
