/*
 * Binds the views of the symbol_stream_message_trending_latest_layout layout to typed fields.
 * inflate builds the tree detached, attaches it to parent on request, and then delegates to bind.
 * bind first casts the root to ConstraintLayout and then looks up ten children by id in order,
 * stopping at the first one that is absent. The root is stored twice, as the private rootView
 * behind getRoot and as the public rootContainer. clRoot is a separate view found by its own id
 * lookup.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class SymbolStreamMessageTrendingLatestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is distinct from clRoot, which is a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clTrending;

  /**
   * Filled from the id guidelineVertical1; the field name drops the trailing digit, so renaming
   * either side must keep the lookup in step with the layout.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView imageFilter;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final AppCompatTextView textBeta;

  @NonNull
  public final AppCompatTextView textLatest;

  @NonNull
  public final AppCompatTextView textTrending;

  @NonNull
  public final View viewLatestHighlighter;

  @NonNull
  public final View viewTrendingHighlighter;

  /**
   * A descendant of the root found by the clRoot id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Private. bind supplies the cast root for both rootView and rootContainer, then the ten
   * children in declaration order.
   */
  private SymbolStreamMessageTrendingLatestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout clTrending,
      @NonNull Guideline guidelineVertical, @NonNull AppCompatImageView imageFilter,
      @NonNull AppCompatImageView imageSearch, @NonNull AppCompatTextView textBeta,
      @NonNull AppCompatTextView textLatest, @NonNull AppCompatTextView textTrending,
      @NonNull View viewLatestHighlighter, @NonNull View viewTrendingHighlighter, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.clTrending = clTrending;
    this.guidelineVertical = guidelineVertical;
    this.imageFilter = imageFilter;
    this.imageSearch = imageSearch;
    this.textBeta = textBeta;
    this.textLatest = textLatest;
    this.textTrending = textTrending;
    this.viewLatestHighlighter = viewLatestHighlighter;
    this.viewTrendingHighlighter = viewTrendingHighlighter;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolStreamMessageTrendingLatestLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout params; attaching is done below when
    // asked.
    View root = inflater.inflate(R.layout.symbol_stream_message_trending_latest_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolStreamMessageTrendingLatestLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clTrending;
      // Each step assigns id before searching, so a null result breaks out with id naming that
      // child for the message below.
      ConstraintLayout clTrending = ViewBindings.findChildViewById(rootView, id);
      if (clTrending == null) {
        break missingId;
      }

      id = R.id.guidelineVertical1;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      AppCompatImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.textBeta;
      AppCompatTextView textBeta = ViewBindings.findChildViewById(rootView, id);
      if (textBeta == null) {
        break missingId;
      }

      id = R.id.textLatest;
      AppCompatTextView textLatest = ViewBindings.findChildViewById(rootView, id);
      if (textLatest == null) {
        break missingId;
      }

      id = R.id.textTrending;
      AppCompatTextView textTrending = ViewBindings.findChildViewById(rootView, id);
      if (textTrending == null) {
        break missingId;
      }

      id = R.id.viewLatestHighlighter;
      View viewLatestHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (viewLatestHighlighter == null) {
        break missingId;
      }

      id = R.id.viewTrendingHighlighter;
      View viewTrendingHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (viewTrendingHighlighter == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children. clRoot must therefore be a
      // descendant; an id placed on the root itself would not be found and would raise the
      // missing-view error.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // rootContainer appears twice; the argument order must match the constructor's parameter
      // order exactly.
      return new SymbolStreamMessageTrendingLatestLayoutBinding(rootContainer,
          rootContainer, clTrending, guidelineVertical, imageFilter, imageSearch, textBeta,
          textLatest, textTrending, viewLatestHighlighter, viewTrendingHighlighter, clRoot);
    }
    // Reached only through a break. The int id becomes its full resource name, such as the
    // clTrending entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
