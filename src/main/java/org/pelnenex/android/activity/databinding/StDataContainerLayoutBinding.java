/*
 * Binds an st_data_container_layout view, a ConstraintLayout root holding a border view, an info
 * icon, a showRanking button and a label. Only bind exists, and SymbolRootHeaderBinding calls it
 * on the view it finds under the stDataContainer id. A missing child here therefore makes the
 * header's bind fail with this class's exception.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * ViewBinding class for the st_data_container_layout.xml layout file.
 * To view this layout, refer to the `st_data_container_layout.xml` layout file
 */
public final class StDataContainerLayoutBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Typed as plain View, so a view of any class under the border id satisfies the lookup.
     */
    @NonNull
    public final View border;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final AppCompatButton showRanking;
    @NonNull
    public final AppCompatTextView stDataLabel;

    private StDataContainerLayoutBinding(@NonNull ConstraintLayout root, @NonNull View border,
            @NonNull AppCompatImageView infoIcon, @NonNull AppCompatButton showRanking,
            @NonNull AppCompatTextView stDataLabel) {
        this.root = root;
        this.border = border;
        this.infoIcon = infoIcon;
        this.showRanking = showRanking;
        this.stDataLabel = stDataLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StDataContainerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure path can name the missing view.
        int id;
        // Children are searched in field order, and the first null leaves the block with id naming
        // that child; for example, a missing showRanking stops the search before stDataLabel is
        // looked up.
        missingId: {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.showRanking;
            AppCompatButton showRanking = ViewBindings.findChildViewById(rootView, id);
            if (showRanking == null) {
                break missingId;
            }

            id = R.id.stDataLabel;
            AppCompatTextView stDataLabel = ViewBindings.findChildViewById(rootView, id);
            if (stDataLabel == null) {
                break missingId;
            }

            // The root cast comes after every lookup has succeeded, so a root of another class
            // fails with ClassCastException instead of the missing-view message.
            return new StDataContainerLayoutBinding((ConstraintLayout) rootView, border, infoIcon,
                    showRanking, stDataLabel);
        }
        // Resolving the id to its resource name makes the message name the view instead of showing
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
