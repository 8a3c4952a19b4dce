/*
 * Gives typed access to the unlock dialog's gradient title view and its two buttons. Both inflate
 * methods end in bind. bind resolves the three children in a fixed order and only then builds the
 * binding. Any absent child stops binding with an exception that names it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.ColorGradientText;

/**
 * View binding for fragment_unlock_edge_dialog.xml. The unlock dialog: gradient title and two buttons.
 */
public final class FragmentUnlockEdgeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ColorGradientText titleText;

  private FragmentUnlockEdgeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton, @NonNull ColorGradientText titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockEdgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockEdgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_unlock_edge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockEdgeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: first button, second button, title. If both secondButton and
    // titleText are missing, the message names secondButton.
    missingId: {
      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      ColorGradientText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUnlockEdgeDialogBinding((ConstraintLayout) rootView, firstButton, secondButton, titleText);
    }
    // id still holds the ID whose lookup failed, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
