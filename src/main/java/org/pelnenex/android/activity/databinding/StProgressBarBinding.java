package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * ViewBinding class for the st_progress_bar.xml layout file.
 * To view this layout, refer to the `st_progress_bar.xml` layout file
 */
public final class StProgressBarBinding implements ViewBinding {

    /**
     * The whole layout is the progress indicator itself, so getRoot returns it directly, typed to
     * match.
     */
    private CircularProgressIndicator root;

    @NonNull
    @Override
    public CircularProgressIndicator getRoot() {
        return root;
    }
}
