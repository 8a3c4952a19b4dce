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

import org.pelnenex.android.activity.symbol.customviews.CustomPricePercentageChangeView;
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsViewV2;

/**
 * Typed references to the views of one symbol details cell. There are two percentage change views:
 * percentageChangeView is looked up right after changeRow, and secondPercentageChangeView right
 * after marketCapText. They are distinct views and must not be swapped.
 */
public final class SymbolDetailsCellBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final AppCompatTextView changeText;

   public final AppCompatTextView priceValueText;

   public final AppCompatTextView closeText;

   public final AppCompatTextView volumeText;

   public final AppCompatTextView extendedHoursValueText;

   public final AppCompatTextView openText;

   public final AppCompatTextView lowText;

   public final AppCompatTextView highText;

   public final LinearLayoutCompat priceRow;

   public final LinearLayoutCompat footerRow;

   public final LinearLayoutCompat changeRow;

   public final LinearLayoutCompat volumeRow;

   public final LinearLayoutCompat marketCapRow;

   public final FrameLayout badgeFrame;

   public final PriceDetailsViewV2 priceDetailsView;

   public final CustomPricePercentageChangeView secondPercentageChangeView;

   public final CustomPricePercentageChangeView percentageChangeView;

   public final ConstraintLayout footerLayout;

   public final AppCompatTextView previousCloseText;

   public final AppCompatTextView extendedHoursText;

   public final AppCompatTextView titleText;

   public final AppCompatTextView marketCapText;

   public final AppCompatTextView subtitleText;

   public final SimpleDraweeView logoImage;

   /**
    * Takes twenty-five arguments in lookup order, not field order. Many adjacent parameters share
    * the type AppCompatTextView, so a swapped argument still compiles and binds the wrong text.
    * Match each name against bind before editing.
    */
   private SymbolDetailsCellBinding(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat priceRow, AppCompatTextView priceValueText, LinearLayoutCompat changeRow, CustomPricePercentageChangeView percentageChangeView, AppCompatTextView changeText, PriceDetailsViewV2 priceDetailsView, AppCompatTextView highText, AppCompatTextView lowText, LinearLayoutCompat volumeRow, AppCompatTextView volumeText, AppCompatTextView openText, AppCompatTextView closeText, AppCompatTextView previousCloseText, LinearLayoutCompat marketCapRow, AppCompatTextView marketCapText, CustomPricePercentageChangeView secondPercentageChangeView, AppCompatTextView extendedHoursText, AppCompatTextView extendedHoursValueText, ConstraintLayout footerLayout, LinearLayoutCompat footerRow, FrameLayout badgeFrame, SimpleDraweeView logoImage) {
      this.rootLayout = rootView;
      this.changeText = changeText;
      this.priceValueText = priceValueText;
      this.closeText = closeText;
      this.volumeText = volumeText;
      this.extendedHoursValueText = extendedHoursValueText;
      this.openText = openText;
      this.lowText = lowText;
      this.highText = highText;
      this.priceRow = priceRow;
      this.footerRow = footerRow;
      this.changeRow = changeRow;
      this.volumeRow = volumeRow;
      this.marketCapRow = marketCapRow;
      this.badgeFrame = badgeFrame;
      this.priceDetailsView = priceDetailsView;
      this.secondPercentageChangeView = secondPercentageChangeView;
      this.percentageChangeView = percentageChangeView;
      this.footerLayout = footerLayout;
      this.previousCloseText = previousCloseText;
      this.extendedHoursText = extendedHoursText;
      this.titleText = titleText;
      this.marketCapText = marketCapText;
      this.subtitleText = subtitleText;
      this.logoImage = logoImage;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Same inflate pattern as the other bindings: the parent supplies layout params, and attaching
    * happens only on request. A null parent with attachToParent true fails at addView.
    */
   public static SymbolDetailsCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131559087, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Runs twenty-four child lookups in a fixed order, each gated on the one before. The first null
    * aborts the chain, so no later view is looked up. Adding a view means a new nested step plus a
    * constructor parameter in the matching position.
    */
   public static SymbolDetailsCellBinding bind(View rootView) {
      // id is updated before every lookup so that, on failure, it holds exactly the ID that came
      // back null. For example, if titleText and subtitleText are found but priceRow is absent, id
      // stays at the priceRow ID and the message names that resource.
      int id = 2131361964;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361964);
      if (titleText != null) {
         id = 2131361965;
         AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361965);
         if (subtitleText != null) {
            id = 2131361966;
            // The row containers are required in their own right, so a layout without one of these
            // rows cannot be bound at all.
            LinearLayoutCompat priceRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131361966);
            if (priceRow != null) {
               id = 2131361967;
               AppCompatTextView priceValueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361967);
               if (priceValueText != null) {
                  id = 2131361968;
                  LinearLayoutCompat changeRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131361968);
                  if (changeRow != null) {
                     id = 2131361969;
                     CustomPricePercentageChangeView percentageChangeView = (CustomPricePercentageChangeView)ViewBindings.findChildViewById(rootView, 2131361969);
                     if (percentageChangeView != null) {
                        id = 2131361970;
                        AppCompatTextView changeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361970);
                        if (changeText != null) {
                           id = 2131362214;
                           // Custom view types are cast directly. A view with this ID but of
                           // another class throws ClassCastException instead of the missing-view
                           // error.
                           PriceDetailsViewV2 priceDetailsView = (PriceDetailsViewV2)ViewBindings.findChildViewById(rootView, 2131362214);
                           if (priceDetailsView != null) {
                              id = 2131362449;
                              AppCompatTextView highText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362449);
                              if (highText != null) {
                                 id = 2131362958;
                                 AppCompatTextView lowText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362958);
                                 if (lowText != null) {
                                    id = 2131363261;
                                    LinearLayoutCompat volumeRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131363261);
                                    if (volumeRow != null) {
                                       id = 2131363262;
                                       AppCompatTextView volumeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363262);
                                       if (volumeText != null) {
                                          id = 2131363937;
                                          AppCompatTextView openText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363937);
                                          if (openText != null) {
                                             id = 2131363938;
                                             AppCompatTextView closeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363938);
                                             if (closeText != null) {
                                                id = 2131363939;
                                                AppCompatTextView previousCloseText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363939);
                                                if (previousCloseText != null) {
                                                   id = 2131363940;
                                                   LinearLayoutCompat marketCapRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131363940);
                                                   if (marketCapRow != null) {
                                                      id = 2131363954;
                                                      AppCompatTextView marketCapText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363954);
                                                      if (marketCapText != null) {
                                                         id = 2131363955;
                                                         CustomPricePercentageChangeView secondPercentageChangeView = (CustomPricePercentageChangeView)ViewBindings.findChildViewById(rootView, 2131363955);
                                                         if (secondPercentageChangeView != null) {
                                                            id = 2131363967;
                                                            AppCompatTextView extendedHoursText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363967);
                                                            if (extendedHoursText != null) {
                                                               id = 2131364499;
                                                               AppCompatTextView extendedHoursValueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364499);
                                                               if (extendedHoursValueText != null) {
                                                                  id = 2131364501;
                                                                  ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131364501);
                                                                  if (footerLayout != null) {
                                                                     id = 2131364516;
                                                                     LinearLayoutCompat footerRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131364516);
                                                                     if (footerRow != null) {
                                                                        id = 2131364764;
                                                                        FrameLayout badgeFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131364764);
                                                                        if (badgeFrame != null) {
                                                                           id = 2131364765;
                                                                           // This is the last lookup, and only when it succeeds
                                                                           // is the instance built.
                                                                           SimpleDraweeView logoImage = (SimpleDraweeView)ViewBindings.findChildViewById(rootView, 2131364765);
                                                                           if (logoImage != null) {
                                                                              // rootView is cast to ConstraintLayout only here,
                                                                              // after all children are found. Any other root type
                                                                              // throws ClassCastException.
                                                                              return new SymbolDetailsCellBinding((ConstraintLayout)rootView, titleText, subtitleText, priceRow, priceValueText, changeRow, percentageChangeView, changeText, priceDetailsView, highText, lowText, volumeRow, volumeText, openText, closeText, previousCloseText, marketCapRow, marketCapText, secondPercentageChangeView, extendedHoursText, extendedHoursValueText, footerLayout, footerRow, badgeFrame, logoImage);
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

      // id names the failed lookup. getResourceName throws Resources.NotFoundException if the ID
      // has no entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
