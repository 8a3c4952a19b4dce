/*
 * Binds the main leaderboard view: a header, a separator, a container, two RecyclerViews, a
 * divider, a footer, and the views darkModeLine, leftShadow and rightShadow. inflate builds it
 * from leaderboard_view and passes the root to bind. bind checks ten children in a fixed order:
 * the first seven through nested ifs and the last three through early breaks. It throws a
 * NullPointerException with the resource name of the first child not found, so once it returns
 * every field is non-null.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class LeaderboardViewBinding implements ViewBinding {
    /**
     * Found under container7. It is typed as ConstraintLayout, so a different view type under that
     * ID throws ClassCastException when bind assigns it.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout footer;
    /**
     * Typed as plain View, so any view type under the header ID is accepted.
     */
    @NonNull
    public final View header;
    /**
     * list and secondaryList are separate RecyclerViews. Each needs its own adapter and layout
     * manager before it shows items.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final View separator;

    /**
     * darkModeLine, leftShadow and rightShadow are plain Views checked last. A layout missing any
     * of them fails bind even when the first seven views exist.
     */
    @NonNull
    public final View darkModeLine;

    @NonNull
    public final View leftShadow;

    @NonNull
    public final View rightShadow;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Argument order follows bind's lookups. header, separator, divider and the last three are all
     * View, so the compiler cannot catch two of them swapped.
     */
    private LeaderboardViewBinding(@NonNull ConstraintLayout rootView, @NonNull View header, @NonNull View separator, @NonNull ConstraintLayout container, @NonNull RecyclerView list, @NonNull RecyclerView secondaryList, @NonNull View divider, @NonNull ConstraintLayout footer, @NonNull View darkModeLine, @NonNull View leftShadow, @NonNull View rightShadow) {
        this.rootView = rootView;
        this.header = header;
        this.separator = separator;
        this.container = container;
        this.list = list;
        this.secondaryList = secondaryList;
        this.divider = divider;
        this.footer = footer;
        this.darkModeLine = darkModeLine;
        this.leftShadow = leftShadow;
        this.rightShadow = rightShadow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so bind receives the layout's own root, then calls addView only
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static LeaderboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.leaderboard_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID most recently looked up, so whichever path leaves the labeled block,
     * the throw names the view that failed. For example, with header through footer3 present but
     * leftShadow absent, darkModeLine passes and leftShadow's check breaks. The message then names
     * leftShadow, and rightShadow is never looked up.
     */
    @NonNull
    public static LeaderboardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.separator;
                View separator = ViewBindings.findChildViewById(rootView, id);
                if (separator != null) {
                    id = R.id.container7;
                    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.list;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.id.secondaryList;
                            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryList != null) {
                                id = R.id.divider5;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = R.id.footer3;
                                    ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
                                    if (footer != null) {
                                        // Past this point a failure breaks directly instead of
                                        // nesting. Both styles reach the same throw.
                                        id = org.pelnenex.android.activity.R.id.darkModeLine;
                                        View darkModeLine = ViewBindings.findChildViewById(rootView, id);
                                        if (darkModeLine == null) {
                                          break missingId;
                                        }

                                        id = org.pelnenex.android.activity.R.id.leftShadow;
                                        View leftShadow = ViewBindings.findChildViewById(rootView, id);
                                        if (leftShadow == null) {
                                          break missingId;
                                        }

                                        id = org.pelnenex.android.activity.R.id.rightShadow;
                                        View rightShadow = ViewBindings.findChildViewById(rootView, id);
                                        if (rightShadow == null) {
                                          break missingId;
                                        }

                                        // Reached only when all ten children were found. The root
                                        // is cast to ConstraintLayout here, after the lookups.
                                        return new LeaderboardViewBinding((ConstraintLayout) rootView, header, separator, container, list, secondaryList, divider, footer, darkModeLine, leftShadow, rightShadow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Falls through to the throw when one of the seven nested checks fails.
            break missingId;
        }
        // getResourceName turns the failed ID into a name of the form package:type/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
