/*
 * Binds the symbol_feed_multi_price_pill_item layout to three child views, a SimpleDraweeView
 * avatar and two text views, kept with the root ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind checks the three IDs in order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class SymbolFeedMultiPricePillItemBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final SimpleDraweeView multiPriceItemAvatar;

   public final AppCompatTextView priceText;

   public final AppCompatTextView changeText;

   /**
    * priceText and changeText are both AppCompatTextView, so swapping them here or in the call
    * from bind still compiles but shows each value in the other view.
    */
   private SymbolFeedMultiPricePillItemBinding(ConstraintLayout rootView, SimpleDraweeView multiPriceItemAvatar, AppCompatTextView priceText, AppCompatTextView changeText) {
      this.rootLayout = rootView;
      this.multiPriceItemAvatar = multiPriceItemAvatar;
      this.priceText = priceText;
      this.changeText = changeText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Attaches the inflated root to parent only when attachToParent is true, after inflating
    * without attaching, and then runs bind on it.
    */
   public static SymbolFeedMultiPricePillItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.symbol_feed_multi_price_pill_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Field names differ from the IDs: the avatar is under R.id.iconImage13 and the texts are under
    * R.id.priceText2 and R.id.changeText2. If iconImage13 is found but priceText2 is not, id is
    * left at R.id.priceText2 and changeText2 is never looked up. A non-ConstraintLayout root
    * throws ClassCastException only after all three views are found.
    */
   public static SymbolFeedMultiPricePillItemBinding bind(View rootView) {
      int id = R.id.iconImage13;
      SimpleDraweeView multiPriceItemAvatar = (SimpleDraweeView)ViewBindings.findChildViewById(rootView, R.id.iconImage13);
      if (multiPriceItemAvatar != null) {
         id = R.id.priceText2;
         AppCompatTextView priceText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.priceText2);
         if (priceText != null) {
            id = R.id.changeText2;
            AppCompatTextView changeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.changeText2);
            if (changeText != null) {
               return new SymbolFeedMultiPricePillItemBinding((ConstraintLayout)rootView, multiPriceItemAvatar, priceText, changeText);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
