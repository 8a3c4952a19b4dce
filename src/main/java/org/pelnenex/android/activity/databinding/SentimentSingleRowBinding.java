/*
 * Binds an already inflated sentiment_single_row view: an info icon and three labels under a
 * ConstraintLayout root. Only bind is offered, so callers inflate or include the layout themselves
 * and hand its root to bind. bind returns a complete binding or throws, naming the first child id
 * not found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * ViewBinding class for the sentiment_single_row.xml layout file.
 * To view this layout, refer to the `sentiment_single_row.xml` layout file
 */
public final class SentimentSingleRowBinding implements ViewBinding {

    private final ConstraintLayout root;

    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView primaryLeftLabel;
    @NonNull
    public final TextView primaryRightLabel;
    @NonNull
    public final TextView secondaryRightLabel;

    private SentimentSingleRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView infoIcon,
            @NonNull TextView primaryLeftLabel, @NonNull TextView primaryRightLabel,
            @NonNull TextView secondaryRightLabel) {
        this.root = root;
        this.infoIcon = infoIcon;
        this.primaryLeftLabel = primaryLeftLabel;
        this.primaryRightLabel = primaryRightLabel;
        this.secondaryRightLabel = secondaryRightLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SentimentSingleRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure path can name the missing view.
        int id;
        // Lookups run infoIcon, primaryLeftLabel, primaryRightLabel, secondaryRightLabel; if, say,
        // primaryRightLabel is absent, the block exits with id still set to it, and
        // secondaryRightLabel is never searched.
        missingId: {
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.primaryLeftLabel;
            TextView primaryLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLeftLabel == null) {
                break missingId;
            }

            id = R.id.primaryRightLabel;
            TextView primaryRightLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryRightLabel == null) {
                break missingId;
            }

            id = R.id.secondaryRightLabel;
            TextView secondaryRightLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRightLabel == null) {
                break missingId;
            }

            // All four children are non-null here, matching the @NonNull fields; the root is cast
            // only now, so a non-ConstraintLayout root fails with ClassCastException after the
            // lookups succeed.
            return new SentimentSingleRowBinding((ConstraintLayout) rootView, infoIcon,
                    primaryLeftLabel, primaryRightLabel, secondaryRightLabel);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
