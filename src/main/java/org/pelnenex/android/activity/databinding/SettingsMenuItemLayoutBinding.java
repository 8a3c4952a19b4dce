package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the settings_menu_item_layout.xml layout file.
 *
 * To view this layout, refer to the `settings_menu_item_layout.xml` layout file
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class SettingsMenuItemLayoutBinding implements ViewBinding {

    /**
     * The root is typed as a plain View, so callers get no container-specific methods from
     * getRoot.
     */
    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
