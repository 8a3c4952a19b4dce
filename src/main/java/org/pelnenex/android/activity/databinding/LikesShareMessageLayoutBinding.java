/*
 * Binds a likes and shares message layout: two label and value pairs, plus a like count, a like
 * label, a share count and a share label. All of these are text views in a ConstraintLayout root.
 * bind is the only factory: it checks eight children in order and throws a NullPointerException
 * naming the first missing one. The root is also exposed as the container field.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class LikesShareMessageLayoutBinding implements ViewBinding {
    /**
     * Same object as rootView, taken by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView value1;
    @NonNull
    public final AppCompatTextView value2;

    /**
     * likeCountBig, likeLabel, shareCountBig and shareLabel are looked up after the four label and
     * value views. A layout lacking any of them fails bind even if the first four exist.
     */
    @NonNull
    public final AppCompatTextView likeCountBig;

    @NonNull
    public final AppCompatTextView likeLabel;

    @NonNull
    public final AppCompatTextView shareCountBig;

    @NonNull
    public final AppCompatTextView shareLabel;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Eight parameters are AppCompatTextView, so bind's call must list them in exactly this order.
     * A swap would compile and put text in the wrong view.
     */
    private LikesShareMessageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2, @NonNull ConstraintLayout container, @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2, @NonNull AppCompatTextView likeCountBig, @NonNull AppCompatTextView likeLabel, @NonNull AppCompatTextView shareCountBig, @NonNull AppCompatTextView shareLabel) {
        this.rootView = rootView;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.value1 = value1;
        this.value2 = value2;
        this.likeCountBig = likeCountBig;
        this.likeLabel = likeLabel;
        this.shareCountBig = shareCountBig;
        this.shareLabel = shareLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is label1, label2, value1, value2, likeCountBig, likeLabel, shareCountBig,
     * shareLabel. For example, if only shareLabel is absent, seven lookups succeed, the last check
     * breaks with id holding shareLabel's ID, and the message names shareLabel.
     */
    @NonNull
    public static LikesShareMessageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label1;
            AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 != null) {
                id = R.id.label2;
                AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
                if (label2 != null) {
                    // The container is the root itself. The cast runs after label1 and label2 are
                    // found and before value1 is looked up, and it throws ClassCastException if
                    // the root is not a ConstraintLayout.
                    ConstraintLayout container = (ConstraintLayout) rootView;

                    id = R.id.value1;
                    AppCompatTextView value1 = ViewBindings.findChildViewById(rootView, id);
                    if (value1 != null) {
                        id = R.id.value2;
                        AppCompatTextView value2 = ViewBindings.findChildViewById(rootView, id);
                        if (value2 != null) {
                            // From here on, a missing view breaks out directly instead of nesting
                            // another if. Both styles reach the same throw with id set.
                            id = org.pelnenex.android.activity.R.id.likeCountBig;
                            AppCompatTextView likeCountBig = ViewBindings.findChildViewById(rootView, id);
                            if (likeCountBig == null) {
                              break missingId;
                            }

                            id = org.pelnenex.android.activity.R.id.likeLabel;
                            AppCompatTextView likeLabel = ViewBindings.findChildViewById(rootView, id);
                            if (likeLabel == null) {
                              break missingId;
                            }

                            id = org.pelnenex.android.activity.R.id.shareCountBig;
                            AppCompatTextView shareCountBig = ViewBindings.findChildViewById(rootView, id);
                            if (shareCountBig == null) {
                              break missingId;
                            }

                            id = org.pelnenex.android.activity.R.id.shareLabel;
                            AppCompatTextView shareLabel = ViewBindings.findChildViewById(rootView, id);
                            if (shareLabel == null) {
                              break missingId;
                            }

                            return new LikesShareMessageLayoutBinding((ConstraintLayout) rootView, label1, label2, container, value1, value2, likeCountBig, likeLabel, shareCountBig, shareLabel);
                        }
                    }
                }
            }
            // Falls through to the throw when one of the four nested checks fails.
            break missingId;
        }
        // The ID still held in id becomes a resource name of the form package:type/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
