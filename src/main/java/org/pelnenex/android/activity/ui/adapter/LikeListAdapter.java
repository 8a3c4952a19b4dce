/*
 * Binds RecentLikes entries to small user rows showing user name, full name and a rounded avatar.
 * A recycled view is reused when given; otherwise a new row is inflated. Data is read from the
 * same list handed to the ArrayAdapter superclass.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.RecentLikes;
import org.pelnenex.android.activity.util.GeneralUtils;

public class LikeListAdapter extends ArrayAdapter<RecentLikes> {

    private Context context;

    /**
     * Raw list, so each element is cast to RecentLikes when a row is bound.
     */
    private ArrayList likes;

    public LikeListAdapter(Context context, int resource, ArrayList likes) {
        super(context, resource, likes);
        this.context = context;
        this.likes = likes;
    }

    public View getView(int position, View v, ViewGroup parent) {

        View view = v;

        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);

            // Inflated with no parent, so the root layout parameters from the XML are not applied.
            view = vi.inflate(R.layout.user_little_list_item, null);
        }

        final RecentLikes o = (RecentLikes) likes.get(position);

        final TextView txtUserName = (TextView) view.findViewById(R.id.txtUserName);
        txtUserName.setText(o.username);
        // The text colour is read from ColorManager on every bind, so recycled rows pick up its
        // current value.
        txtUserName.setTextColor(ColorManager.INSTANCE.getTextColorById());
        final TextView txtFullName = (TextView) view.findViewById(R.id.txtFullName);
        txtFullName.setText(o.name);

        final SimpleDraweeView imgAvatar = (SimpleDraweeView) view.findViewById(R.id.imgAvatar);

        imgAvatar.setImageURI(o.avatarUrl);
        // Rounds the avatar with a 22dp corner radius, converted to pixels.
        imgAvatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(22f)));

        return view;
    }
}
