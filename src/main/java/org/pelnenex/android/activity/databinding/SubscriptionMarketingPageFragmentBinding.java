/*
 * Turns the subscription_marketing_page_fragment layout into an object holding typed references to
 * its views. inflate builds the view tree and passes its root to bind. bind looks up fifteen
 * required children one at a time, wraps one of them in an ItemSubscriptionPlanErrorBinding, and
 * hands the results to the private constructor. Every field is final and set once there, so
 * callers read views from the binding instead of searching the tree again. If any child is absent,
 * no binding is returned and bind throws a NullPointerException naming the resource it could not
 * find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import org.pelnenex.android.activity.R;

public final class SubscriptionMarketingPageFragmentBinding implements ViewBinding {
   /**
    * Root of the tree, which is the same View passed to bind, cast to ConstraintLayout and exposed
    * only through getRoot.
    */
   private final ConstraintLayout rootLayout;

   public final AppCompatImageView imageView;

   public final AppCompatTextView headerText;

   public final AppCompatTextView subtitleText;

   public final AppCompatTextView priceText;

   public final AppCompatTextView changeText;

   public final AppCompatTextView descriptionText;

   public final TabLayout tabLayout;

   public final AppCompatTextView footerText;

   public final AppCompatTextView actionText;

   public final ConstraintLayout contentLayout;

   public final Guideline guideline;

   /**
    * Not a raw View: this is a nested binding built by ItemSubscriptionPlanErrorBinding.bind from
    * the child under R.id.errorPlanBinding2.
    */
   public final ItemSubscriptionPlanErrorBinding errorPlanBinding;

   public final ProgressBar subscriptionMarketPageProgressBar;

   public final NestedScrollView scrollView;

   public final RecyclerView recyclerView;

   /**
    * Parameters come in a different order from the lookups in bind, and seven of them share the
    * AppCompatTextView type. Swapping two text views here or in the call from bind still compiles
    * but binds the wrong view to a field, so keep the parameter list, that call and these
    * assignments in step when adding a view.
    */
   private SubscriptionMarketingPageFragmentBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView headerText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView changeText, AppCompatTextView descriptionText, TabLayout tabLayout, AppCompatTextView footerText, AppCompatTextView actionText, ConstraintLayout contentLayout, Guideline guideline, ItemSubscriptionPlanErrorBinding errorPlanBinding2, ProgressBar progressBar, NestedScrollView scrollView, RecyclerView recyclerView) {
      this.rootLayout = rootView;
      this.imageView = imageView;
      this.headerText = headerText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.changeText = changeText;
      this.descriptionText = descriptionText;
      this.tabLayout = tabLayout;
      this.footerText = footerText;
      this.actionText = actionText;
      this.contentLayout = contentLayout;
      this.guideline = guideline;
      this.errorPlanBinding = errorPlanBinding2;
      this.subscriptionMarketPageProgressBar = progressBar;
      this.scrollView = scrollView;
      this.recyclerView = recyclerView;
   }

   /**
    * Narrows ViewBinding's View return type to ConstraintLayout through a covariant return, so
    * callers need no cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Inflates with attachToRoot false and then adds the root to parent itself, only when
    * attachToParent is true. parent is still given to the inflater so it can build layout params
    * for the root. If parent is null and attachToParent is true, addView throws
    * NullPointerException. The root then goes through bind, so a layout lacking any required child
    * fails here too.
    */
   public static SubscriptionMarketingPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.subscription_marketing_page_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Lookups are nested in a fixed order and the first null ends the chain, so one call reports at
    * most one missing view. A view of the wrong class under an ID, or a root that is not a
    * ConstraintLayout, throws ClassCastException instead.
    */
   public static SubscriptionMarketingPageFragmentBinding bind(View rootView) {
      // id is set to each ID just before its lookup, so on failure it names the view that came
      // back null. For example, if title2 and guideline6 are found but contentLayout9 is not, id
      // stays at R.id.contentLayout9. The IDs differ from the field names, so a missing imageView
      // is reported as title2.
      int id = R.id.title2;
      AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.title2);
      if (imageView != null) {
         id = R.id.guideline6;
         Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.guideline6);
         if (guideline != null) {
            id = R.id.contentLayout9;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.contentLayout9);
            if (contentLayout != null) {
               id = R.id.errorPlanBinding2;
               View errorPlanBinding = ViewBindings.findChildViewById(rootView, R.id.errorPlanBinding2);
               if (errorPlanBinding != null) {
                  // The errorPlanBinding2 child is wrapped as soon as it is found, before
                  // scrollView4 and the later IDs are checked. If one of those later views is
                  // missing, this nested binding is discarded.
                  ItemSubscriptionPlanErrorBinding planErrorBinding = ItemSubscriptionPlanErrorBinding.bind(errorPlanBinding);
                  id = R.id.scrollView4;
                  NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, R.id.scrollView4);
                  if (scrollView != null) {
                     id = R.id.tabLayout9;
                     TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.tabLayout9);
                     if (tabLayout != null) {
                        id = R.id.progressBar2;
                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progressBar2);
                        if (progressBar != null) {
                           id = R.id.recyclerView9;
                           RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerView9);
                           if (recyclerView != null) {
                              id = R.id.headerText4;
                              AppCompatTextView headerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.headerText4);
                              if (headerText != null) {
                                 id = R.id.subtitleText10;
                                 AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.subtitleText10);
                                 if (subtitleText != null) {
                                    id = R.id.priceText6;
                                    AppCompatTextView priceText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.priceText6);
                                    if (priceText != null) {
                                       id = R.id.changeText4;
                                       AppCompatTextView changeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.changeText4);
                                       if (changeText != null) {
                                          id = R.id.descriptionText4;
                                          AppCompatTextView descriptionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.descriptionText4);
                                          if (descriptionText != null) {
                                             id = R.id.footerText5;
                                             AppCompatTextView footerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.footerText5);
                                             if (footerText != null) {
                                                id = R.id.actionText2;
                                                AppCompatTextView actionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.actionText2);
                                                if (actionText != null) {
                                                   // Reached only when all fifteen lookups succeeded;
                                                   // the arguments are rearranged here into the
                                                   // constructor's parameter order.
                                                   return new SubscriptionMarketingPageFragmentBinding((ConstraintLayout)rootView, imageView, headerText, subtitleText, priceText, changeText, descriptionText, tabLayout, footerText, actionText, contentLayout, guideline, planErrorBinding, progressBar, scrollView, recyclerView);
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

      // getResourceName gives the full package:type/entry name of the failed ID, and that name is
      // appended to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
