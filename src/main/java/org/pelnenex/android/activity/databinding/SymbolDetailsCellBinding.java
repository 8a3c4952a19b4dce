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
 * percentageChangeView is looked up right after afterHoursMarketContainer, and pricePercentageChangeView right
 * after lastUpdateTimeTv. They are distinct views and must not be swapped.
 */
public final class SymbolDetailsCellBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final AppCompatTextView changeText;

   public final AppCompatTextView pricePercentageChangeTv;

   public final AppCompatTextView closeText;

   public final AppCompatTextView volumeText;

   public final AppCompatTextView extendedHoursValueText;

   public final AppCompatTextView openText;

   public final AppCompatTextView lowText;

   public final AppCompatTextView highText;

   public final LinearLayoutCompat symbolDetailsContainer;

   public final LinearLayoutCompat footerRow;

   public final LinearLayoutCompat afterHoursMarketContainer;

   public final LinearLayoutCompat previousClosedContainer;

   public final LinearLayoutCompat afterHoursClosedContainer;

   public final FrameLayout tradePartnershipContainer;

   public final PriceDetailsViewV2 candleScrubbingPriceDetailsView;

   public final CustomPricePercentageChangeView pricePercentageChangeView;

   public final CustomPricePercentageChangeView percentageChangeView;

   public final ConstraintLayout lastUpdateTimeContainer;

   public final AppCompatTextView previousCloseText;

   public final AppCompatTextView priceTimeTv;

   public final AppCompatTextView geminiAdTv;

   public final AppCompatTextView lastUpdateTimeTv;

   public final AppCompatTextView subtitleText;

   public final SimpleDraweeView tradePartnershipImageButton;

   /**
    * Takes twenty-five arguments in lookup order, not field order. Many adjacent parameters share
    * the type AppCompatTextView, so a swapped argument still compiles and binds the wrong text.
    * Match each name against bind before editing.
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
      // back null. For example, if geminiAdTv and subtitleText are found but symbolDetailsContainer is absent, id
      // stays at the symbolDetailsContainer ID and the message names that resource.
      int id = 2131361964;
      AppCompatTextView geminiAdTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361964);
      if (geminiAdTv != null) {
         id = 2131361965;
         AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361965);
         if (subtitleText != null) {
            id = 2131361966;
            // The row containers are required in their own right, so a layout without one of these
            // rows cannot be bound at all.
            LinearLayoutCompat symbolDetailsContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131361966);
            if (symbolDetailsContainer != null) {
               id = 2131361967;
               AppCompatTextView pricePercentageChangeTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361967);
               if (pricePercentageChangeTv != null) {
                  id = 2131361968;
                  LinearLayoutCompat afterHoursMarketContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131361968);
                  if (afterHoursMarketContainer != null) {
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
                           PriceDetailsViewV2 candleScrubbingPriceDetailsView = (PriceDetailsViewV2)ViewBindings.findChildViewById(rootView, 2131362214);
                           if (candleScrubbingPriceDetailsView != null) {
                              id = 2131362449;
                              AppCompatTextView highText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362449);
                              if (highText != null) {
                                 id = 2131362958;
                                 AppCompatTextView lowText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362958);
                                 if (lowText != null) {
                                    id = 2131363261;
                                    LinearLayoutCompat previousClosedContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131363261);
                                    if (previousClosedContainer != null) {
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
                                                   LinearLayoutCompat afterHoursClosedContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131363940);
                                                   if (afterHoursClosedContainer != null) {
                                                      id = 2131363954;
                                                      AppCompatTextView lastUpdateTimeTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363954);
                                                      if (lastUpdateTimeTv != null) {
                                                         id = 2131363955;
                                                         CustomPricePercentageChangeView pricePercentageChangeView = (CustomPricePercentageChangeView)ViewBindings.findChildViewById(rootView, 2131363955);
                                                         if (pricePercentageChangeView != null) {
                                                            id = 2131363967;
                                                            AppCompatTextView priceTimeTv = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363967);
                                                            if (priceTimeTv != null) {
                                                               id = 2131364499;
                                                               AppCompatTextView extendedHoursValueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364499);
                                                               if (extendedHoursValueText != null) {
                                                                  id = 2131364501;
                                                                  ConstraintLayout lastUpdateTimeContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131364501);
                                                                  if (lastUpdateTimeContainer != null) {
                                                                     id = 2131364516;
                                                                     LinearLayoutCompat footerRow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131364516);
                                                                     if (footerRow != null) {
                                                                        id = 2131364764;
                                                                        FrameLayout tradePartnershipContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131364764);
                                                                        if (tradePartnershipContainer != null) {
                                                                           id = 2131364765;
                                                                           // This is the last lookup, and only when it succeeds
                                                                           // is the instance built.
                                                                           SimpleDraweeView tradePartnershipImageButton = (SimpleDraweeView)ViewBindings.findChildViewById(rootView, 2131364765);
                                                                           if (tradePartnershipImageButton != null) {
                                                                              // rootView is cast to ConstraintLayout only here,
                                                                              // after all children are found. Any other root type
                                                                              // throws ClassCastException.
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

      // id names the failed lookup. getResourceName throws Resources.NotFoundException if the ID
      // has no entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
