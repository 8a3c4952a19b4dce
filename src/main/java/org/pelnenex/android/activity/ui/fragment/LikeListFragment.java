/*
 * Lists the users who liked a message in a ListView, using the likes list and a LikeListAdapter;
 * tapping a row opens that user's profile through the host MainActivity. The fragment installs its
 * own toolbar as the action bar, titles it with the like count, and pops the back stack when the
 * home button is pressed.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.RecentLikes;
import org.pelnenex.android.activity.ui.adapter.LikeListAdapter;
import org.pelnenex.android.activity.util.GeneralUtils;

/**
 * Fragment shows the list of users who gave a like to one of the messages defined.
 */
@Deprecated(since = "Not in use anymore")
public class LikeListFragment extends Fragment {


    private ArrayList likes;
    private LikeListAdapter adapter;
    ListView listView;
    Context context;





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, and with it the likes list, across activity recreation; the screen
        // is also locked to portrait.
        setRetainInstance(true);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context=container.getContext();
        return inflater.inflate(R.layout.fragment_like_list, container, false);
    }



    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the home (up) button is handled; other items return false so other handlers can
        // process them.
        if (id == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;

        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeneralUtils.trackScreen("LikeList");

        listView = view.findViewById(R.id.likeList);
        this.setHasOptionsMenu(true);

        // An unset list becomes empty, so the adapter has data and the title reads "0 Likes".
        if(likes==null){
            likes=new ArrayList<RecentLikes>();
        }
        adapter = new LikeListAdapter(getContext(), R.layout.users_who_liked, likes);
        listView.setAdapter(adapter);
        // The clicked position indexes likes directly, and the host context must be a MainActivity
        // for the cast to hold.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((MainActivity) getContext()).showUserProfile(((RecentLikes) likes.get(i)).username);
            }
        });
        // getView() is available here because onCreateView has already returned the inflated
        // layout.
        Toolbar toolbar = getView().findViewById(R.id.main_toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        String title;
        // For example, three likes give the title "3 Likes".
        title = String.format("%d Likes", likes.size());
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }
}
