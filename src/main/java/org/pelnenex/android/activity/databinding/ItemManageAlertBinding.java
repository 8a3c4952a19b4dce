/*
 * Binds one manage alert row: an image, two text views and a divider inside a ConstraintLayout
 * root. inflate builds item_manage_alert, optionally adds it to the given parent, and calls bind.
 * bind looks up image_view, textOne3, textThree3 and divider in that order. It throws a
 * NullPointerException naming the first id that is absent, or otherwise stores all four in final
 * fields.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemManageAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textThree;

    /**
     * Holds the view found under textOne3, so the field named textTwo refers to the view with id
     * textOne3. This class declares no textOne field.
     */
    @NonNull
    public final TextView textTwo;

    /**
     * Arguments are stored in bind's lookup order. Two TextView parameters sit side by side, so
     * swapping them still compiles.
     */
    private ItemManageAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull View divider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemManageAlertBinding bind(@NonNull View rootView) {
        // id is set before each lookup and stays on the first that fails, so the throw reports
        // that view.
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView != null) {
            // The id is set to textOne3 to match the lookup on the next line, whose result goes
            // into textTwo.
            id = R.id.textOne3;
            TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.textOne3);
            if (textTwo != null) {
                id = R.id.textThree3;
                TextView textThree = ViewBindings.findChildViewById(rootView, R.id.textThree3);
                if (textThree != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (divider != null) {
                        // The root is cast, so a root that is not a ConstraintLayout throws
                        // ClassCastException even when all four views were found.
                        return new ItemManageAlertBinding((ConstraintLayout) rootView, imageView, textTwo, textThree, divider);
                    }
                }
            }
        }
        // For example, if image_view and textOne3 resolve but textThree3 does not, the message
        // names textThree3.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemManageAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating detached lets bind receive the row's own root. It is added to root only when
        // attachToRoot is true.
        View v = inflater.inflate(R.layout.item_manage_alert, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }
}
