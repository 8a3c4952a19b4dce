/*
 * Wraps the fragment_symbol_news layout with typed handles to a progress bar, a RecyclerView and a
 * no-news text view. The one-argument inflate passes no parent. The three-argument inflate
 * inflates, attaches when asked, and calls bind. bind requires all three ids under the root and
 * throws, naming the first one absent, otherwise. Which of these views is visible at any time is
 * left to the caller; the binding holds only the references.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * View binding for fragment_symbol_news.xml. The symbol news tab: list, loading indicator and the no-news text.
 */
public final class FragmentSymbolNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The list view. Adapter and layout manager are not set here and must be assigned by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNoNews;

  private FragmentSymbolNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNoNews) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymbolNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params and attaching is
    // done below.
    View root = inflater.inflate(R.layout.fragment_symbol_news, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolNewsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are set before each lookup in the order progressBar, recyclerView, tvNoNews, so a break
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoNews;
      AppCompatTextView tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails with
      // ClassCastException.
      return new FragmentSymbolNewsBinding((ConstraintLayout) rootView, progressBar, recyclerView, tvNoNews);
    }
    // Reached only through a break. The resource name replaces the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
