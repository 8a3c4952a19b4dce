/*
 * Maps the symbol_details_cell layout to final, typed view references. inflate builds the tree and
 * passes its root to bind. bind checks 24 required child IDs in a fixed order and hands the views,
 * in that same order, to the private constructor. Several fields have names that differ from the
 * IDs they are bound to, so the resource name in a missing-view message may match no field name. A
 * missing child yields a NullPointerException, and the binding is never partly built.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.customviews.CustomPricePercentageChangeView;
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsViewV2;

/**
 * Typed references to the views of one symbol details cell. There are two percentage change views:
 * percentageChangeView is looked up right after afterHoursMarketContainer, and pricePercentageChangeView right
 * after lastUpdateTimeTv. They are distinct views and must not be swapped.
 */
public final class SymbolDetailsCellBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final AppCompatTextView changeText;

   /**
    * A text view, not a CustomPricePercentageChangeView, bound to R.id.priceValueText.
    */
   public final AppCompatTextView pricePercentageChangeTv;

   public final AppCompatTextView closeText;

   public final AppCompatTextView volumeText;

   public final AppCompatTextView extendedHoursValueText;

   public final AppCompatTextView openText;

   public final AppCompatTextView lowText;

   public final AppCompatTextView highText;

   /**
    * Bound to R.id.priceRow; it is the third view bind checks.
    */
   public final LinearLayoutCompat symbolDetailsContainer;

   public final LinearLayoutCompat footerRow;

   /**
    * Bound to R.id.changeRow.
    */
   public final LinearLayoutCompat afterHoursMarketContainer;

   /**
    * Bound to R.id.volumeRow, not to an ID matching its name.
    */
   public final LinearLayoutCompat previousClosedContainer;

   /**
    * Bound to R.id.marketCapRow.
    */
   public final LinearLayoutCompat afterHoursClosedContainer;

   /**
    * A FrameLayout bound to R.id.badgeFrame, looked up just before the SimpleDraweeView under
    * R.id.logoImage3.
    */
   public final FrameLayout tradePartnershipContainer;

   /**
    * Bound to R.id.priceDetailsView and cast to PriceDetailsViewV2.
    */
   public final PriceDetailsViewV2 candleScrubbingPriceDetailsView;

   public final CustomPricePercentageChangeView pricePercentageChangeView;

   public final CustomPricePercentageChangeView percentageChangeView;

   /**
    * A ConstraintLayout bound to R.id.footerLayout4, distinct from the LinearLayoutCompat
    * footerRow found right after it.
    */
   public final ConstraintLayout lastUpdateTimeContainer;

   public final AppCompatTextView previousCloseText;

   /**
    * Bound to R.id.extendedHoursText, while extendedHoursValueText uses its own matching ID; the
    * two are looked up back to back.
    */
   public final AppCompatTextView priceTimeTv;

   /**
    * Bound to R.id.titleText2, the first ID bind checks, so a layout lacking it fails before
    * anything else is looked up.
    */
   public final AppCompatTextView geminiAdTv;

   /**
    * Bound to R.id.marketCapText.
    */
   public final AppCompatTextView lastUpdateTimeTv;

   public final AppCompatTextView subtitleText;

   /**
    * A SimpleDraweeView bound to R.id.logoImage3, the last ID bind checks.
    */
   public final SimpleDraweeView tradePartnershipImageButton;

   /**
    * Parameters follow bind's lookup order: rootView plus 24 views. The fields are assigned in a
    * different order. Thirteen parameters are AppCompatTextView, five are LinearLayoutCompat and
    * two are CustomPricePercentageChangeView, so swapping two of the same type compiles and
    * silently binds the wrong view. When adding a view, insert it at the same position in this
    * list, in the lookup chain and in the call that builds the binding.
    */
   private SymbolDetailsCellBinding(ConstraintLayout rootView, AppCompatTextView geminiAdTv, AppCompatTextView subtitleText, LinearLayoutCompat symbolDetailsContainer, AppCompatTextView pricePercentageChangeTv, LinearLayoutCompat afterHoursMarketContainer, CustomPricePercentageChangeView percentageChangeView, AppCompatTextView changeText, PriceDetailsViewV2 candleScrubbingPriceDetailsView, AppCompatTextView highText, AppCompatTextView lowText, LinearLayoutCompat previousClosedContainer, AppCompatTextView volumeText, AppCompatTextView openText, AppCompatTextView closeText, AppCompatTextView previousCloseText, LinearLayoutCompat afterHoursClosedContainer, AppCompatTextView lastUpdateTimeTv, CustomPricePercentageChangeView pricePercentageChangeView, AppCompatTextView priceTimeTv, AppCompatTextView extendedHoursValueText, ConstraintLayout lastUpdateTimeContainer, LinearLayoutCompat footerRow, FrameLayout tradePartnershipContainer, SimpleDraweeView tradePartnershipImageButton) {
      this.rootLayout = rootView;
      this.changeText = changeText;
      this.pricePercentageChangeTv = pricePercentageChangeTv;
      this.closeText = closeText;
      this.volumeText = volumeText;
      this.extendedHoursValueText = extendedHoursValueText;
      this.openText = openText;
      this.lowText = lowText;
      this.highText = highText;
      this.symbolDetailsContainer = symbolDetailsContainer;
      this.footerRow = footerRow;
      this.afterHoursMarketContainer = afterHoursMarketContainer;
      this.previousClosedContainer = previousClosedContainer;
      this.afterHoursClosedContainer = afterHoursClosedContainer;
      this.tradePartnershipContainer = tradePartnershipContainer;
      this.candleScrubbingPriceDetailsView = candleScrubbingPriceDetailsView;
      this.pricePercentageChangeView = pricePercentageChangeView;
      this.percentageChangeView = percentageChangeView;
      this.lastUpdateTimeContainer = lastUpdateTimeContainer;
      this.previousCloseText = previousCloseText;
      this.priceTimeTv = priceTimeTv;
      this.geminiAdTv = geminiAdTv;
      this.lastUpdateTimeTv = lastUpdateTimeTv;
      this.subtitleText = subtitleText;
      this.tradePartnershipImageButton = tradePartnershipImageButton;
   }

   /**
    * Returns the rootView handed to bind, typed as ConstraintLayout through a covariant return so
    * callers need no cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Inflates with attachToRoot false so the inflater only uses parent for layout params, then
    * adds the root to parent only when attachToParent is true. If parent is null and
    * attachToParent is true, addView throws NullPointerException. The root is then passed to bind,
    * so any missing child fails the inflate call as well.
    */
   public static SymbolDetailsCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.symbol_details_cell, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Runs 24 nested lookups and builds the binding only when all succeed. The first null stops the
    * chain, so later IDs are never checked and each call reports only one missing view. A view of
    * the wrong class under any ID, or a rootView that is not a ConstraintLayout, throws
    * ClassCastException instead of the NullPointerException.
    */
   public static SymbolDetailsCellBinding bind(View rootView) {
      // id is updated before every lookup so that, on failure, it holds exactly the ID that came
      // back null. For example, if geminiAdTv and subtitleText are found but symbolDetailsContainer is absent, id
      // stays at the symbolDetailsContainer ID and the message names that resource.
      int id = R.id.titleText2;
      AppCompatTextView geminiAdTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.titleText2);
      if (geminiAdTv != null) {
         id = R.id.subtitleText;
         AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.subtitleText);
         if (subtitleText != null) {
            id = R.id.priceRow;
            LinearLayoutCompat symbolDetailsContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, R.id.priceRow);
            if (symbolDetailsContainer != null) {
               id = R.id.priceValueText;
               AppCompatTextView pricePercentageChangeTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.priceValueText);
               if (pricePercentageChangeTv != null) {
                  id = R.id.changeRow;
                  LinearLayoutCompat afterHoursMarketContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, R.id.changeRow);
                  if (afterHoursMarketContainer != null) {
                     id = R.id.percentageChangeView;
                     // This cast, like the one for R.id.secondPercentageChangeView, needs the
                     // layout to declare a CustomPricePercentageChangeView or a subclass under
                     // this ID.
                     CustomPricePercentageChangeView percentageChangeView = (CustomPricePercentageChangeView)ViewBindings.findChildViewById(rootView, R.id.percentageChangeView);
                     if (percentageChangeView != null) {
                        id = R.id.changeText;
                        AppCompatTextView changeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.changeText);
                        if (changeText != null) {
                           id = R.id.priceDetailsView;
                           // Needs a PriceDetailsViewV2, or a subclass of it, under
                           // R.id.priceDetailsView; any other class fails the cast before highText
                           // is checked.
                           PriceDetailsViewV2 candleScrubbingPriceDetailsView = (PriceDetailsViewV2)ViewBindings.findChildViewById(rootView, R.id.priceDetailsView);
                           if (candleScrubbingPriceDetailsView != null) {
                              id = R.id.highText;
                              AppCompatTextView highText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.highText);
                              if (highText != null) {
                                 id = R.id.lowText;
                                 AppCompatTextView lowText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.lowText);
                                 if (lowText != null) {
                                    id = R.id.volumeRow;
                                    LinearLayoutCompat previousClosedContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, R.id.volumeRow);
                                    if (previousClosedContainer != null) {
                                       id = R.id.volumeText;
                                       AppCompatTextView volumeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.volumeText);
                                       if (volumeText != null) {
                                          id = R.id.openText;
                                          AppCompatTextView openText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.openText);
                                          if (openText != null) {
                                             id = R.id.closeText;
                                             AppCompatTextView closeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.closeText);
                                             if (closeText != null) {
                                                id = R.id.previousCloseText;
                                                AppCompatTextView previousCloseText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.previousCloseText);
                                                if (previousCloseText != null) {
                                                   id = R.id.marketCapRow;
                                                   LinearLayoutCompat afterHoursClosedContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, R.id.marketCapRow);
                                                   if (afterHoursClosedContainer != null) {
                                                      id = R.id.marketCapText;
                                                      AppCompatTextView lastUpdateTimeTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.marketCapText);
                                                      if (lastUpdateTimeTv != null) {
                                                         id = R.id.secondPercentageChangeView;
                                                         CustomPricePercentageChangeView pricePercentageChangeView = (CustomPricePercentageChangeView)ViewBindings.findChildViewById(rootView, R.id.secondPercentageChangeView);
                                                         if (pricePercentageChangeView != null) {
                                                            id = R.id.extendedHoursText;
                                                            AppCompatTextView priceTimeTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.extendedHoursText);
                                                            if (priceTimeTv != null) {
                                                               id = R.id.extendedHoursValueText;
                                                               AppCompatTextView extendedHoursValueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.extendedHoursValueText);
                                                               if (extendedHoursValueText != null) {
                                                                  id = R.id.footerLayout4;
                                                                  ConstraintLayout lastUpdateTimeContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.footerLayout4);
                                                                  if (lastUpdateTimeContainer != null) {
                                                                     id = R.id.footerRow;
                                                                     LinearLayoutCompat footerRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, R.id.footerRow);
                                                                     if (footerRow != null) {
                                                                        id = R.id.badgeFrame;
                                                                        FrameLayout tradePartnershipContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.badgeFrame);
                                                                        if (tradePartnershipContainer != null) {
                                                                           id = R.id.logoImage3;
                                                                           // A SimpleDraweeView is required under
                                                                           // R.id.logoImage3; when it is found, every earlier
                                                                           // lookup has already succeeded.
                                                                           SimpleDraweeView tradePartnershipImageButton = (SimpleDraweeView)ViewBindings.findChildViewById(rootView, R.id.logoImage3);
                                                                           if (tradePartnershipImageButton != null) {
                                                                              // Arguments go in lookup order, matching the
                                                                              // constructor's parameter list position by position,
                                                                              // and the root is cast to ConstraintLayout only
                                                                              // here.
                                                                              return new SymbolDetailsCellBinding((ConstraintLayout)rootView, geminiAdTv, subtitleText, symbolDetailsContainer, pricePercentageChangeTv, afterHoursMarketContainer, percentageChangeView, changeText, candleScrubbingPriceDetailsView, highText, lowText, previousClosedContainer, volumeText, openText, closeText, previousCloseText, afterHoursClosedContainer, lastUpdateTimeTv, pricePercentageChangeView, priceTimeTv, extendedHoursValueText, lastUpdateTimeContainer, footerRow, tradePartnershipContainer, tradePartnershipImageButton);
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. id then holds that lookup's ID, and
      // getResourceName renders it as a package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
