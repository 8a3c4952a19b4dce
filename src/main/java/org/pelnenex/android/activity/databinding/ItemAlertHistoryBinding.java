/*
 * Binds one alert history row: three text views and a divider inside a ConstraintLayout root.
 * inflate builds item_alert_history and optionally adds it to the parent. bind then looks up
 * textOne3, textTwo3, textThree3 and divider in that order and throws a NullPointerException
 * naming the first id that is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemAlertHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    private ItemAlertHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull View divider) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAlertHistoryBinding bind(@NonNull View rootView) {
        // Field names drop the numeric suffix of their ids, so textOne comes from textOne3.
        // ItemManageAlertBinding looks up the same textOne3, textThree3 and divider ids for its
        // own fields.
        int id = R.id.textOne3;
        TextView textOne = ViewBindings.findChildViewById(rootView, R.id.textOne3);
        if (textOne != null) {
            id = R.id.textTwo3;
            TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.textTwo3);
            if (textTwo != null) {
                id = R.id.textThree3;
                TextView textThree = ViewBindings.findChildViewById(rootView, R.id.textThree3);
                if (textThree != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (divider != null) {
                        // Reached only when all four lookups succeed. The root is cast, so it must
                        // itself be a ConstraintLayout.
                        return new ItemAlertHistoryBinding((ConstraintLayout) rootView, textOne, textTwo, textThree, divider);
                    }
                }
            }
        }
        // For example, if textOne3 and textTwo3 resolve but textThree3 does not, id is
        // R.id.textThree3 and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAlertHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false returns the row's own root for bind to search. root, when given, only
        // supplies layout parameters unless attachToRoot asks for the view to be added.
        View v = inflater.inflate(R.layout.item_alert_history, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }
}
