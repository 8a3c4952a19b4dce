/*
 * View binding for a ConstraintLayout-rooted item holding a title text, a header label, an info
 * ImageView and one Sentiment5SliderItem. inflate creates the layout without attaching it, adds it
 * to the parent by hand when asked, and passes the view to bind. bind looks up the four children
 * in a fixed order and either returns the binding or throws, naming the first child it cannot
 * find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.sentiment.Sentiment5SliderItem;

/**
 * The type Community composite item binding.
 */
public final class CommunityCompositeItemBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * The Community buzz title.
     */
    public final AppCompatTextView communityBuzzTitle;

    /**
     * The Header label.
     */
    public final AppCompatTextView headerLabel;

    /**
     * The Info icon.
     */
    public final ImageView infoIcon;

    /**
     * The Top item.
     */
    public final Sentiment5SliderItem topItem;

    private CommunityCompositeItemBinding(ConstraintLayout root,
            AppCompatTextView communityBuzzTitle,
            AppCompatTextView headerLabel, ImageView infoIcon,
            Sentiment5SliderItem topItem) {
        this.root = root;
        this.communityBuzzTitle = communityBuzzTitle;
        this.headerLabel = headerLabel;
        this.infoIcon = infoIcon;
        this.topItem = topItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflate community composite item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the community composite item binding
     */
    public static CommunityCompositeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.community_composite_item, parent, false);
        // Adding the view here keeps the value passed to bind as the item root, which inflating
        // with attachToParent true would not. A null parent causes a failure only on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind community composite item binding.
     *
     * @param rootView the root view
     * @return the community composite item binding
     */
    public static CommunityCompositeItemBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null. For example, if infoIcon is absent, id is R.id.infoIcon
        // when the block exits and topItem is never searched.
        missingId:
        {
            id = R.id.communityBuzzTitle;
            AppCompatTextView communityBuzzTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityBuzzTitle == null) {
                break missingId;
            }

            id = R.id.headerLabel;
            AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.topItem;
            Sentiment5SliderItem topItem = ViewBindings.findChildViewById(rootView, id);
            if (topItem == null) {
                break missingId;
            }

            // The root cast comes last, after all four children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new CommunityCompositeItemBinding((ConstraintLayout) rootView, communityBuzzTitle,
                    headerLabel, infoIcon, topItem);
        }
        // The NullPointerException reports a layout that lacks a required child. Nothing here
        // catches it, so it reaches whoever called bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
