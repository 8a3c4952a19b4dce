/*
 * Shows up to four avatar images from a list of URIs in the four_avatar_image_view layout, each in
 * a Fresco SimpleDraweeView. setURIs hides all four slots, then shows and loads one slot per URI
 * in order. It rounds the corners of each avatar it shows.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.util.GeneralUtils;

public class FourAvatarImageView extends RelativeLayout {
    SimpleDraweeView avatar1;
    SimpleDraweeView avatar2;
    SimpleDraweeView avatar3;
    SimpleDraweeView avatar4;

    public FourAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout root = (RelativeLayout) inflate(context, R.layout.four_avatar_image_view, this);
        avatar1 = root.findViewById(R.id.avatar1);

        avatar2 = root.findViewById(R.id.avatar2);
        avatar3 = root.findViewById(R.id.avatar3);
        avatar4 = root.findViewById(R.id.avatar4);

        avatar1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        avatar2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        avatar3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        avatar4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setURIs(ArrayList<String> s) {
        // The corner radius is half of GeneralUtils.dpToPx(30).
        int roundingRadius = GeneralUtils.dpToPx(30) / 2;
        // Hiding every slot first means a reused view shows nothing left over from a previous,
        // longer list.
        avatar1.setVisibility(View.GONE);
        avatar2.setVisibility(View.GONE);
        avatar3.setVisibility(View.GONE);
        avatar4.setVisibility(View.GONE);

        // Only the first four URIs are used. A list of two shows avatar1 and avatar2 and leaves
        // the others hidden, a list of six ignores the last two, and an empty list leaves all four
        // hidden.
        int count = s.size();
        if (count > 0) {
            avatar1.setVisibility(View.VISIBLE);
            avatar1.setImageURI(s.get(0));
            // The radius is in pixels, as fromCornersRadius expects, and applies to all four
            // corners of the drawee hierarchy.
            avatar1.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(roundingRadius));
        }

        if (count > 1) {
            avatar2.setVisibility(View.VISIBLE);
            avatar2.setImageURI(s.get(1));
            avatar2.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(roundingRadius));
        }

        if (count > 2) {
            avatar3.setVisibility(View.VISIBLE);
            avatar3.setImageURI(s.get(2));
            avatar3.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(roundingRadius));
        }

        if (count > 3) {
            avatar4.setVisibility(View.VISIBLE);
            avatar4.setImageURI(s.get(3));
            avatar4.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(roundingRadius));
        }
    }

   public interface AvatarSelected {
    }
}
