/*
 * View binding for a LinearLayoutCompat layout holding seven Sentiment5SliderItem views named for
 * time ranges, from oneDay to all. inflate creates the layout without attaching it, adds it to the
 * parent only when asked, and then calls bind. bind resolves the seven children by resource ID in
 * a fixed order: all, oneDay, oneMonth, oneWeek, oneYear, sixMonth, threeMonth. It either returns
 * a fully populated binding or throws for the first ID it cannot find, so a returned binding never
 * holds a null view.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.sentiment.Sentiment5SliderItem;

/**
 * The type All time expandable item sentiment messagevol binding.
 */
public final class AllTimeExpandableItemSentimentMessagevolBinding implements ViewBinding {

    private final LinearLayoutCompat root;

    /**
     * The All.
     */
    public final Sentiment5SliderItem all;

    /**
     * The One day.
     */
    public final Sentiment5SliderItem oneDay;

    /**
     * The One month.
     */
    public final Sentiment5SliderItem oneMonth;

    /**
     * The One week.
     */
    public final Sentiment5SliderItem oneWeek;

    /**
     * The One year.
     */
    public final Sentiment5SliderItem oneYear;

    /**
     * The Six month.
     */
    public final Sentiment5SliderItem sixMonth;

    /**
     * The Three month.
     */
    public final Sentiment5SliderItem threeMonth;

    private AllTimeExpandableItemSentimentMessagevolBinding(LinearLayoutCompat root,
                                                            Sentiment5SliderItem all, Sentiment5SliderItem oneDay, Sentiment5SliderItem oneMonth,
                                                            Sentiment5SliderItem oneWeek, Sentiment5SliderItem oneYear, Sentiment5SliderItem sixMonth,
                                                            Sentiment5SliderItem threeMonth) {
        this.root = root;
        this.all = all;
        this.oneDay = oneDay;
        this.oneMonth = oneMonth;
        this.oneWeek = oneWeek;
        this.oneYear = oneYear;
        this.sixMonth = sixMonth;
        this.threeMonth = threeMonth;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate all time expandable item sentiment messagevol binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the all time expandable item sentiment messagevol binding
     */
    public static AllTimeExpandableItemSentimentMessagevolBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated layout root itself rather than
        // the parent, and that root is the view bind needs. The parent still supplies layout
        // parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.all_time_expandable_item_sentiment_messagevol, parent,
                false);
        // parent is dereferenced only on this branch. A null parent with attachToParent false is
        // accepted, while a null parent with true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind all time expandable item sentiment messagevol binding.
     *
     * @param rootView the root view
     * @return the all time expandable item sentiment messagevol binding
     */
    public static AllTimeExpandableItemSentimentMessagevolBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks to the shared error path below, with id still set to the ID
        // that failed. For example, if all and oneDay are found but oneMonth is absent, id is
        // R.id.oneMonth when the block exits, the exception names that resource, and the remaining
        // four IDs are never searched.
        missingId:
        {
            id = R.id.all;
            Sentiment5SliderItem all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.oneDay;
            Sentiment5SliderItem oneDay = ViewBindings.findChildViewById(rootView, id);
            if (oneDay == null) {
                break missingId;
            }

            id = R.id.oneMonth;
            Sentiment5SliderItem oneMonth = ViewBindings.findChildViewById(rootView, id);
            if (oneMonth == null) {
                break missingId;
            }

            id = R.id.oneWeek;
            Sentiment5SliderItem oneWeek = ViewBindings.findChildViewById(rootView, id);
            if (oneWeek == null) {
                break missingId;
            }

            id = R.id.oneYear;
            Sentiment5SliderItem oneYear = ViewBindings.findChildViewById(rootView, id);
            if (oneYear == null) {
                break missingId;
            }

            id = R.id.sixMonth;
            Sentiment5SliderItem sixMonth = ViewBindings.findChildViewById(rootView, id);
            if (sixMonth == null) {
                break missingId;
            }

            id = R.id.threeMonth;
            Sentiment5SliderItem threeMonth = ViewBindings.findChildViewById(rootView, id);
            if (threeMonth == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only after all seven children are found. A
            // root of another type therefore surfaces as ClassCastException rather than the
            // missing-view message.
            return new AllTimeExpandableItemSentimentMessagevolBinding((LinearLayoutCompat) rootView, all,
                    oneDay, oneMonth, oneWeek, oneYear, sixMonth, threeMonth);
        }
        // getResourceName converts the failing numeric ID into its resource name for a readable
        // message, and it throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
