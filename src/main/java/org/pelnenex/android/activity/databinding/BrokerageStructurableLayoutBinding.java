/*
 * Holds the views of a brokerage card whose root is a CardView: a logo, a divider and a label,
 * plus a brokerageStructurableLayout section with its own image and title. bind takes an already
 * inflated view and casts it to CardView up front. It then resolves the six children by id and
 * throws a NullPointerException naming the first one missing.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class BrokerageStructurableLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout brokerageStructurableLayout;

  @NonNull
  public final SimpleDraweeView structurableImage;

  @NonNull
  public final AppCompatTextView structurableTitle;

  private BrokerageStructurableLayoutBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull SimpleDraweeView logo, @NonNull View divider, @NonNull AppCompatTextView label, @NonNull ConstraintLayout brokerageStructurableLayout, @NonNull SimpleDraweeView structurableImage, @NonNull AppCompatTextView structurableTitle) {
    this.rootView = rootView;
    this.card = card;
    this.logo = logo;
    this.divider = divider;
    this.label = label;
    this.brokerageStructurableLayout = brokerageStructurableLayout;
    this.structurableImage = structurableImage;
    this.structurableTitle = structurableTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerageStructurableLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before any child is checked.
    CardView card = (CardView) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      SimpleDraweeView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // divider uses R.id.divider10, and label below uses R.id.label5.
      id = R.id.divider10;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label5;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The section layout and its image and title are bound separately, each by its own id, so
      // all three must exist in the layout.
      id = R.id.brokerageStructurableLayout;
      ConstraintLayout brokerageStructurableLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerageStructurableLayout == null) {
        break missingId;
      }

      id = R.id.structurableImage;
      SimpleDraweeView structurableImage = ViewBindings.findChildViewById(rootView, id);
      if (structurableImage == null) {
        break missingId;
      }

      id = R.id.structurableTitle;
      AppCompatTextView structurableTitle = ViewBindings.findChildViewById(rootView, id);
      if (structurableTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, yielding the same object already held in card.
      return new BrokerageStructurableLayoutBinding((CardView) rootView, card, logo, divider, label, brokerageStructurableLayout, structurableImage, structurableTitle);
    }
    // For example, if structurableImage is absent, id still equals R.id.structurableImage, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
