package org.pelnenex.android.activity.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the accordion trade buttons layout. getRoot returns its outermost
 * ConstraintLayout.
 */
public final class AccordionTradeButtonsBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    public Button actionButton;

    @NonNull
    public ConstraintLayout buttonContainer;

    @NonNull
    public AppCompatTextView primaryText;

    @NonNull
    public AppCompatTextView secondaryText;

    @NonNull
    public AppCompatTextView tertiaryText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
