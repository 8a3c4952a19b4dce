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

/**
 * Holds typed references to the views of one inflated subscription marketing page. Every field is
 * non-null once built, because bind refuses to build an instance while any listed view is absent.
 */
public final class SubscriptionMarketingPageFragmentBinding implements ViewBinding {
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

   public final ItemSubscriptionPlanErrorBinding errorPlanBinding;

   public final ProgressBar subscriptionMarketPageProgressBar;

   public final NestedScrollView scrollView;

   public final RecyclerView recyclerView;

   /**
    * Parameters arrive in the order bind passes them, which differs from field declaration order.
    * Keep both in step when adding a view.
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

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Inflating with the parent but without attaching lets the inflater create layout params for
    * that parent type. The view is then attached by hand only when asked. A null parent with
    * attachToParent true fails at addView.
    */
   public static SubscriptionMarketingPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131559080, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up each required child in a fixed order and stops at the first one missing. The thrown
    * message names that view, so reordering the checks changes which ID a broken layout reports.
    */
   public static SubscriptionMarketingPageFragmentBinding bind(View rootView) {
      // id always holds the ID of the lookup in progress, so the failure path after the nested
      // checks can name it.
      int id = 2131362297;
      AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362297);
      if (imageView != null) {
         id = 2131363050;
         Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, 2131363050);
         if (guideline != null) {
            id = 2131363272;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131363272);
            if (contentLayout != null) {
               id = 2131363274;
               // Fetched as a plain View and wrapped in its own binding before the scroll view
               // lookup. The wrapper is built as soon as this view exists, even if a later lookup
               // fails.
               View errorPlanBinding = ViewBindings.findChildViewById(rootView, 2131363274);
               if (errorPlanBinding != null) {
                  ItemSubscriptionPlanErrorBinding planErrorBinding = ItemSubscriptionPlanErrorBinding.bind(errorPlanBinding);
                  id = 2131363632;
                  NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, 2131363632);
                  if (scrollView != null) {
                     id = 2131364469;
                     TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, 2131364469);
                     if (tabLayout != null) {
                        id = 2131364467;
                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131364467);
                        if (progressBar != null) {
                           id = 2131364470;
                           RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131364470);
                           if (recyclerView != null) {
                              id = 2131364635;
                              AppCompatTextView headerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364635);
                              if (headerText != null) {
                                 id = 2131364636;
                                 AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364636);
                                 if (subtitleText != null) {
                                    id = 2131364647;
                                    AppCompatTextView priceText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364647);
                                    if (priceText != null) {
                                       id = 2131364662;
                                       AppCompatTextView changeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364662);
                                       if (changeText != null) {
                                          id = 2131364663;
                                          AppCompatTextView descriptionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364663);
                                          if (descriptionText != null) {
                                             id = 2131364667;
                                             AppCompatTextView footerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364667);
                                             if (footerText != null) {
                                                id = 2131364668;
                                                AppCompatTextView actionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131364668);
                                                if (actionText != null) {
                                                   // The root is cast only after every child is found.
                                                   // A root that is not a ConstraintLayout throws
                                                   // ClassCastException here rather than the
                                                   // missing-view error.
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

      // Reached only when a lookup returned null, and id then holds that lookup's ID.
      // getResourceName throws Resources.NotFoundException if the ID does not resolve in these
      // resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
