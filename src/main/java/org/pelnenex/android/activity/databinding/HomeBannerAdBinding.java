/*
 * Binds the home_banner_ad layout, whose root is a LinearLayout, to a text view and a FrameLayout
 * container found by id. inflate creates the tree and passes it to bind. bind exits a labelled
 * block on the first missing view and reports its resource name in a NullPointerException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class HomeBannerAdBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Filled from the view with id adText.
     */
    public final AppCompatTextView adFreePromotingTv;
    /**
     * Filled from the view with id adContainer.
     */
    public final FrameLayout homeBannerAdFrameLayout;
    /**
     * Holds the same object as rootView.
     */
    public final LinearLayout adLayout;

    private HomeBannerAdBinding(LinearLayout rootView, AppCompatTextView adText,
                                FrameLayout adContainer, LinearLayout adLayout) {
        this.rootView = rootView;
        this.adFreePromotingTv = adText;
        this.homeBannerAdFrameLayout = adContainer;
        this.adLayout = adLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Two lookups run, adText then adContainer. rootView must be a LinearLayout, or both casts
     * throw ClassCastException.
     */
    public static HomeBannerAdBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:

        {
        id = R.id.adText;
        AppCompatTextView adText = ViewBindings.findChildViewById(rootView, R.id.adText);
            if (adText == null) {
            break missingId;
            }

        id = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
            if (adContainer == null) {
                break missingId;
            }

            // The root layout is also exposed as adLayout.
            LinearLayout adLayout = (LinearLayout) rootView;

        return new HomeBannerAdBinding((LinearLayout) rootView, adText, adContainer, adLayout);
        }
        // Reached only through a break. id then holds whichever of adText or adContainer was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        public static HomeBannerAdBinding inflate (LayoutInflater inflater,
        ViewGroup parent,boolean attachToParent){
            // Inflates without attaching, then adds the view when attachToParent is true; parent
            // must be non-null in that case.
            View root = inflater.inflate(R.layout.home_banner_ad, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

    }
