/*
 * Binds the new_ranking_item tree: a ConstraintLayout root, an inner ConstraintLayout, and a set
 * of text views and buttons. inflate creates the tree and passes it to bind. bind looks up the
 * fifteen children in the same order as the constructor's arguments. The constructor runs only
 * after every lookup succeeds, so each public field refers to a view found under the root.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class NewRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Bound to id textView22.
   */
  @NonNull
  public final AppCompatTextView textView2;

  /**
   * A ConstraintLayout found by id layout below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Bound to id textView42.
   */
  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Bound to id textView52.
   */
  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Bound to id button4. It is typed as AppCompatImageButton, while menuButton and watchlistButton
   * are AppCompatButton.
   */
  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final AppCompatTextView lastPriceText;

  @NonNull
  public final AppCompatButton menuButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final AppCompatButton watchlistButton;

  /**
   * Takes the root plus fifteen children, sixteen views in all, in the order bind finds them; bind
   * is its only caller.
   */
  private NewRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatImageButton button, @NonNull AppCompatTextView lastPriceText, @NonNull AppCompatButton menuButton, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView percentText, @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView symbolText, @NonNull AppCompatButton watchlistButton) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.layout = layout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.button = button;
    this.lastPriceText = lastPriceText;
    this.menuButton = menuButton;
    this.nameText = nameText;
    this.percentText = percentText;
    this.rankText = rankText;
    this.symbolText = symbolText;
    this.watchlistButton = watchlistButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the inflated item's own top view rather than
    // parent, which bind needs for its cast. The optional addView then attaches it, and that step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRankingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in constructor-argument order. For example, if both textView3 and menuButton are
    // absent, the break at textView3 fires first and the message names textView3.
    missingId: {
      id = R.id.textView1;
      // The generic lookup casts to the declared type at assignment. A child with the right id but
      // a different class therefore throws ClassCastException instead of reaching the missing-id
      // message.
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView42;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView52;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // These ids are written with the fully qualified R class, which is the same class as the
      // imported R, so they resolve the same way as the ids above.
      id = org.pelnenex.android.activity.R.id.lastPriceText;
      AppCompatTextView lastPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.menuButton;
      AppCompatButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.percentText;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.rankText;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.symbolText;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.watchlistButton;
      AppCompatButton watchlistButton = ViewBindings.findChildViewById(rootView, id);
      if (watchlistButton == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new NewRankingItemBinding((ConstraintLayout) rootView, textView1, textView2, layout,
          textView3, textView4, textView5, textView6, button, lastPriceText, menuButton, nameText, percentText, rankText, symbolText, watchlistButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
