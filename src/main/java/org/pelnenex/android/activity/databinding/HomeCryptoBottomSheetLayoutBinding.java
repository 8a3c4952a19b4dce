/*
 * Binds home_crypto_bottom_sheet_layout, a ConstraintLayout of rows, icons, labels and two
 * checkboxes, to final fields. inflate creates the tree and calls bind. bind looks up each child
 * by id inside a labelled block. It leaves the block at the first null, and the code after the
 * block throws a NullPointerException naming that id. The constructor runs only once all fourteen
 * lookups have succeeded.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class HomeCryptoBottomSheetLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id content.
     */
    public final ConstraintLayout header;

    /**
     * Filled from the view with id iconOne2.
     */
    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final ConstraintLayout rowOne;

    public final ConstraintLayout rowTwo;

    public final AppCompatTextView labelOne;

    /**
     * Filled from the view with id titleText16.
     */
    public final AppCompatTextView labelTwo;

    /**
     * Filled from the view with id iconThree2.
     */
    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconFour;

    public final ConstraintLayout rowThree;

    public final ConstraintLayout rowFour;

    public final AppCompatTextView labelThree;

    /**
     * Filled from the view with id cryptotwitsExperienceCheckbox.
     */
    @NonNull
    public final AppCompatCheckBox cryptotwitsExperienceCheckbox;

    /**
     * Filled from the view with id pelnenexExperienceCheckbox.
     */
    @NonNull
    public final AppCompatCheckBox pelnenexExperienceCheckbox;

    private HomeCryptoBottomSheetLayoutBinding(ConstraintLayout rootView, ConstraintLayout header,
                                               AppCompatImageView iconOne, AppCompatImageView iconTwo,
                                               ConstraintLayout rowOne, ConstraintLayout rowTwo,
                                               AppCompatTextView labelOne, AppCompatTextView labelTwo,
                                               AppCompatImageView iconThree, AppCompatImageView iconFour,
                                               ConstraintLayout rowThree, ConstraintLayout rowFour,
                                               AppCompatTextView labelThree, @NonNull AppCompatCheckBox cryptotwitsExperienceCheckbox, @NonNull AppCompatCheckBox pelnenexExperienceCheckbox) {
        this.rootView = rootView;
        this.header = header;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelThree = labelThree;
        this.cryptotwitsExperienceCheckbox = cryptotwitsExperienceCheckbox;
        this.pelnenexExperienceCheckbox = pelnenexExperienceCheckbox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout for the final cast. id is set before each lookup so a
     * break leaves the missing view's id in place.
     */
    public static HomeCryptoBottomSheetLayoutBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Example: if content and iconOne2 are found but iconTwo is not, the break happens
            // with id equal to R.id.iconTwo. The message then names iconTwo.
            id = R.id.content;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, R.id.content);
            if (header == null) {
                break missingId;
            }

            id = R.id.iconOne2;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, R.id.iconOne2);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, R.id.iconTwo);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.rowOne;
            ConstraintLayout rowOne = ViewBindings.findChildViewById(rootView, R.id.rowOne);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.rowTwo;
            ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, R.id.rowTwo);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, R.id.labelOne);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.titleText16;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.titleText16);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.iconThree2;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, R.id.iconThree2);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconFour;
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, R.id.iconFour);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.rowThree;
            ConstraintLayout rowThree = ViewBindings.findChildViewById(rootView, R.id.rowThree);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.rowFour;
            ConstraintLayout rowFour = ViewBindings.findChildViewById(rootView, R.id.rowFour);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.labelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, R.id.labelThree);
            if (labelThree == null) {
                break missingId;
            }

            // The two checkbox lookups pass id itself rather than repeating the R.id constant.
            id = R.id.cryptotwitsExperienceCheckbox;
            AppCompatCheckBox cryptotwitsExperienceCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (cryptotwitsExperienceCheckbox == null) {
              break missingId;
            }

            id = R.id.pelnenexExperienceCheckbox;
            AppCompatCheckBox pelnenexExperienceCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (pelnenexExperienceCheckbox == null) {
              break missingId;
            }

            // The arguments include five ConstraintLayouts, four image views, three text views and
            // two checkboxes. Each must follow the constructor's parameter order, because a swap
            // within a type compiles but binds the wrong view.
            return new HomeCryptoBottomSheetLayoutBinding((ConstraintLayout) rootView, header, iconOne, iconTwo, rowOne,
                    rowTwo, labelOne, labelTwo, iconThree, iconFour, rowThree, rowFour, labelThree, cryptotwitsExperienceCheckbox, pelnenexExperienceCheckbox);
        }
        // Reached only through a break. getResourceName gives the package:type/entry name of the
        // last id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeCryptoBottomSheetLayoutBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params, then adds the view
        // when attachToParent is true. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.home_crypto_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
