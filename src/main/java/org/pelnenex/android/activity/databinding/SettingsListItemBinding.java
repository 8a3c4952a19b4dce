package org.pelnenex.android.activity.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the settings_list_item.xml layout file.
 * To view this layout, refer to the `settings_list_item.xml` layout file
 */
public final class SettingsListItemBinding implements ViewBinding {

    /**
     * The whole layout is a single TextView, so getRoot returns it typed as TextView rather than a
     * container.
     */
    private TextView root;

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }
}
