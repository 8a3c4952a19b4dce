/*
 * Inflates or wraps the watchlist Gemini ad layout and exposes its four text views as typed final
 * fields. inflate creates the view tree and hands its root to bind. bind finds each child by id in
 * a fixed order and throws at the first one that is absent. On success the root, cast to
 * ConstraintLayout, becomes what getRoot returns.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class WatchlistGeminiAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ctaButton;

  @NonNull
  public final AppCompatTextView geminiText;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView upgradeProButton;

  private WatchlistGeminiAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ctaButton, @NonNull AppCompatTextView geminiText,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView upgradeProButton) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.geminiText = geminiText;
    this.title = title;
    this.upgradeProButton = upgradeProButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistGeminiAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // parent still supplies layout params; attaching is then done by hand, so when attachToParent
    // is true parent must not be null.
    View root = inflater.inflate(R.layout.watchlist_gemini_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistGeminiAdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id, skipping
    // the return; the lookups run one after another, so only the first absent view is reported.
    missingId: {
      id = R.id.ctaButton;
      AppCompatTextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.geminiText;
      AppCompatTextView geminiText = ViewBindings.findChildViewById(rootView, id);
      if (geminiText == null) {
        break missingId;
      }

      id = R.id.title6;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgradeProButton;
      AppCompatTextView upgradeProButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProButton == null) {
        break missingId;
      }

      return new WatchlistGeminiAdBinding((ConstraintLayout) rootView, ctaButton, geminiText, title,
          upgradeProButton);
    }
    // For example, if ctaButton and geminiText are found but R.id.title6 is not, id is R.id.title6
    // here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
