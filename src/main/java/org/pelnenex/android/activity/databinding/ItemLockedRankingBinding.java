/*
 * Binds a locked ranking row: one image and three text views inside a ConstraintLayout root.
 * inflate builds item_locked_ranking, optionally adds it to the given parent, and passes it to
 * bind. bind looks up iconView, textMedium16, textRegular12 and textOne in that order. It builds
 * the binding only if all four exist, otherwise it throws a NullPointerException naming the first
 * id that is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemLockedRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the id iconView, so the field name does not match the id it is read from.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textMedium16;

    @NonNull
    public final AppCompatTextView textRegular12;

    /**
     * Read from R.id.textOne, which is a different id from textOne3 used by the alert row
     * bindings.
     */
    @NonNull
    public final AppCompatTextView textOne;

    /**
     * Arguments are stored in the order bind finds them, and three of them share the
     * AppCompatTextView type, so swapped arguments would still compile.
     */
    private ItemLockedRankingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textMedium16, @NonNull AppCompatTextView textRegular12, @NonNull AppCompatTextView textOne) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textMedium16 = textMedium16;
        this.textRegular12 = textRegular12;
        this.textOne = textOne;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLockedRankingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and is left on the first one that fails. For
        // example, with iconView and textMedium16 present but textRegular12 absent, the throw
        // names textRegular12.
        int id = R.id.iconView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iconView);
        if (imageView != null) {
            id = R.id.textMedium16;
            AppCompatTextView textMedium16 = ViewBindings.findChildViewById(rootView, R.id.textMedium16);
            if (textMedium16 != null) {
                id = R.id.textRegular12;
                AppCompatTextView textRegular12 = ViewBindings.findChildViewById(rootView, R.id.textRegular12);
                if (textRegular12 != null) {
                    id = R.id.textOne;
                    AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, R.id.textOne);
                    if (textOne != null) {
                        // The root is cast here, so item_locked_ranking's root must be a
                        // ConstraintLayout or this line throws ClassCastException.
                        return new ItemLockedRankingBinding((ConstraintLayout) rootView, imageView, textMedium16, textRegular12, textOne);
                    }
                }
            }
        }
        // getResourceName turns the id into a name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemLockedRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached so that bind always receives this row's own root, then adds it to root
        // only on request.
        View v = inflater.inflate(R.layout.item_locked_ranking, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }
}
