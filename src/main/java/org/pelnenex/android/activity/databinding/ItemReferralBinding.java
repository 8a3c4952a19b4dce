/*
 * Binds one referral row of three text views inside a ConstraintLayout root. inflate builds
 * item_referral, optionally adds it to the given parent, and calls bind. bind looks up
 * text_referral_code, text_referral_info and text_referral_date in that order. It throws a
 * NullPointerException naming the first id that is absent; otherwise it passes the three views to
 * the constructor, which stores them in fields whose names differ from the ids.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemReferralBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under text_referral_code.
     */
    @NonNull
    public final AppCompatTextView textThree;

    /**
     * Holds the view found under text_referral_date.
     */
    @NonNull
    public final AppCompatTextView textOne;

    /**
     * Holds the view found under text_referral_info.
     */
    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * Parameter names follow the ids but the field names do not. The constructor stores code in
     * textThree, info in textTwo and date in textOne, so callers must use this mapping when
     * reading the fields.
     */
    private ItemReferralBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textReferralCode, @NonNull AppCompatTextView textReferralInfo, @NonNull AppCompatTextView textReferralDate) {
        this.rootView = rootView;
        this.textThree = textReferralCode;
        this.textTwo = textReferralInfo;
        this.textOne = textReferralDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReferralBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, with text_referral_code found but
        // text_referral_info absent, the throw names text_referral_info.
        int id = R.id.text_referral_code;
        AppCompatTextView textReferralCode = ViewBindings.findChildViewById(rootView, R.id.text_referral_code);
        if (textReferralCode != null) {
            id = R.id.text_referral_info;
            AppCompatTextView textReferralInfo = ViewBindings.findChildViewById(rootView, R.id.text_referral_info);
            if (textReferralInfo != null) {
                id = R.id.text_referral_date;
                AppCompatTextView textReferralDate = ViewBindings.findChildViewById(rootView, R.id.text_referral_date);
                if (textReferralDate != null) {
                    // Reached only when all three lookups succeed. The root must itself be a
                    // ConstraintLayout for this cast to pass.
                    return new ItemReferralBinding((ConstraintLayout) rootView, textReferralCode, textReferralInfo, textReferralDate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached so that bind receives the row's own root, then adds it to root only on
        // request.
        View v = inflater.inflate(R.layout.item_referral, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }
}
