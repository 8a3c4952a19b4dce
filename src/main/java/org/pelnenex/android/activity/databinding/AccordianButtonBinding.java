/*
 * View binding for a FrameLayout-rooted accordion button with an arrow ImageView and a TextView.
 * bind looks up both required children by resource ID and fails fast on the first one it cannot
 * find. When both are found, it builds the binding with the same root object stored as both root
 * and rootLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * The type Accordian button binding.
 */
public final class AccordianButtonBinding implements ViewBinding {

    private final FrameLayout root;

    /**
     * The Accordian arrow.
     */
    public final ImageView accordianArrow;

    /**
     * The Accordian text.
     */
    public final TextView accordianText;
    /**
     * The Root layout.
     */
    public final FrameLayout rootLayout;

    private AccordianButtonBinding(FrameLayout root, ImageView accordianArrow,
                                   TextView accordianText, FrameLayout rootLayout) {
        this.root = root;
        this.accordianArrow = accordianArrow;
        this.accordianText = accordianText;
        this.rootLayout = rootLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Bind accordian button binding.
     *
     * @param rootView the root view
     * @return the accordian button binding
     */
    public static AccordianButtonBinding bind(View rootView) {
        int id;
        // The labeled block gives every lookup one shared error exit. id always holds the last ID
        // tried, so if accordianArrow is found but accordianText is not, the exception names
        // R.id.accordianText.
        missingId:
        {
            id = R.id.accordianArrow;
            ImageView accordianArrow = ViewBindings.findChildViewById(rootView, id);
            if (accordianArrow == null) {
                break missingId;
            }

            id = R.id.accordianText;
            TextView accordianText = ViewBindings.findChildViewById(rootView, id);
            if (accordianText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and only after both children are found. A
            // root that is not a FrameLayout therefore throws ClassCastException instead of the
            // missing-view error.
            FrameLayout rootLayout = (FrameLayout) rootView;

            return new AccordianButtonBinding((FrameLayout) rootView, accordianArrow, accordianText,
                    rootLayout);
        }
        // getResourceName converts the numeric ID into its resource name for the message, and it
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
