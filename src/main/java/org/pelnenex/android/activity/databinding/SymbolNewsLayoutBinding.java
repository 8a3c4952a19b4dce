/*
 * Binds the views of symbol_news_layout: a headline, a source line and a Fresco SimpleDraweeView
 * thumbnail, all under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks
 * up the three children in order and throws NullPointerException naming the first id it cannot
 * find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class SymbolNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatTextView sourceText;

  @NonNull
  public final SimpleDraweeView thumbnailImage;

  private SymbolNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headlineText, @NonNull SimpleDraweeView thumbnailImage,
      @NonNull AppCompatTextView sourceText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
    this.thumbnailImage = thumbnailImage;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.symbol_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolNewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headlineText;
      AppCompatTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      // The view under thumbnailImage2 must be a SimpleDraweeView or a subclass, or the assignment
      // throws ClassCastException.
      id = R.id.thumbnailImage2;
      SimpleDraweeView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // sourceText is found through the id titleText28, so the field name and the layout id
      // differ; search by the id when editing the layout.
      id = R.id.titleText28;
      AppCompatTextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type surfaces here and not as a missing-id error.
      return new SymbolNewsLayoutBinding((ConstraintLayout) rootView, headlineText, thumbnailImage,
          sourceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
