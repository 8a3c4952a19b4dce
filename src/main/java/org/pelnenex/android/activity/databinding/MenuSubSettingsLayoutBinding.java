/*
 * Binds the menu_sub_settings_layout layout: a Toolbar and a RecyclerView inside a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds list4 and
 * then toolbar6, and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class MenuSubSettingsLayoutBinding implements ViewBinding {
    /**
     * Found under list4. It needs an adapter and a layout manager set by the caller before it
     * shows items.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * An androidx Toolbar found under toolbar6. A view of another type there throws
     * ClassCastException at assignment.
     */
    @NonNull
    public final Toolbar toolbar;

    private MenuSubSettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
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
    public static MenuSubSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_sub_settings_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * list4 is checked before toolbar6, so if both are missing the message names list4. The root
     * is cast to ConstraintLayout only after both are found.
     */
    @NonNull
    public static MenuSubSettingsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list4;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.toolbar6;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new MenuSubSettingsLayoutBinding((ConstraintLayout) rootView, list, toolbar);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
