/*
 * Binds a header made of a title, a divider and a subtitle inside a ConstraintLayout root. inflate
 * builds it from leaderboard_user_header_layout and passes the root to bind. bind checks the three
 * children in turn and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class LeaderboardUserHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameters follow lookup order: titleText from titleText20, divider from divider7 and
     * subtitle from subtitle3.
     */
    private LeaderboardUserHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull View divider, @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.subtitle = subtitle;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the returned view is the layout's root rather than parent. It
     * then attaches the view with addView only when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static LeaderboardUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.leaderboard_user_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block is left either by the successful return or by break. After a break, id
     * holds the ID whose lookup returned null. The root is cast to ConstraintLayout only after all
     * three children are found.
     */
    @NonNull
    public static LeaderboardUserHeaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText20;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.divider7;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.subtitle3;
                    AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        return new LeaderboardUserHeaderLayoutBinding((ConstraintLayout) rootView, titleText, divider, subtitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
