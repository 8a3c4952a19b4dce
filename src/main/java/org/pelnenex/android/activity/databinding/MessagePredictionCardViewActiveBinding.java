/*
 * Binds an active prediction card: a CardView root holding a guideline, an inner ConstraintLayout
 * container, and text views for the prediction, its label, a time and a result. bind, the only
 * factory, checks guideline3, container9, predictionText, predictionLabel, timeText6 and
 * resultText in order. It throws a NullPointerException naming the first missing child. The root
 * is exposed both through getRoot and through the card field.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class MessagePredictionCardViewActiveBinding implements ViewBinding {
    /**
     * Same object as rootView. Unlike the other fields, it is cast from the root rather than
     * looked up.
     */
    @NonNull
    public final CardView card;
    /**
     * Inner layout found under container9, separate from the root CardView.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatTextView predictionLabel;
    @NonNull
    public final AppCompatTextView predictionText;
    @NonNull
    public final AppCompatTextView resultText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    private final CardView rootView;

    /**
     * bind passes the views in lookup order, while the fields are assigned in a different order.
     * The four text views share a type, so their positions in the call must match this list.
     */
    private MessagePredictionCardViewActiveBinding(@NonNull CardView rootView, @NonNull Guideline guideline, @NonNull CardView card, @NonNull ConstraintLayout container, @NonNull AppCompatTextView predictionText, @NonNull AppCompatTextView predictionLabel, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView resultText) {
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.guideline = guideline;
        this.predictionLabel = predictionLabel;
        this.predictionText = predictionText;
        this.resultText = resultText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * For example, if guideline3 and container9 exist but predictionText does not, id holds
     * predictionText's ID when its check fails, and the message names it.
     */
    @NonNull
    public static MessagePredictionCardViewActiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.guideline3;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                // The cast runs only after guideline3 is found, so a missing guideline is reported
                // first. The cast throws ClassCastException if the root is not a CardView.
                CardView card = (CardView) rootView;

                id = R.id.container9;
                ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.predictionText;
                    AppCompatTextView predictionText = ViewBindings.findChildViewById(rootView, id);
                    if (predictionText != null) {
                        id = R.id.predictionLabel;
                        AppCompatTextView predictionLabel = ViewBindings.findChildViewById(rootView, id);
                        if (predictionLabel != null) {
                            id = R.id.timeText6;
                            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
                            if (timeText != null) {
                                id = R.id.resultText;
                                AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
                                if (resultText != null) {
                                    // rootView is cast again for the constructor. It is the same
                                    // object as card.
                                    return new MessagePredictionCardViewActiveBinding((CardView) rootView, guideline, card, container, predictionText, predictionLabel, timeText, resultText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The ID still held in id becomes a resource name of the form package:type/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
