package org.pelnenex.android.activity.ui.customviews;

import android.view.View;

/**
 * Click handler for the show more/less toggle of a CollapsibleTextView.
 */
class CollapsibleTextView$1 implements View.OnClickListener {

    final CollapsibleTextView collapsibleTextView;

    CollapsibleTextView$1(CollapsibleTextView collapsibleTextView) {
        this.collapsibleTextView = collapsibleTextView;
    }

    @Override
    public void onClick(View v) {
        this.collapsibleTextView.fadedTextView.toggleExpanded();
        // The flag flips after the inner view toggles, and the label follows it: expanded shows
        // "Show Less".
        this.collapsibleTextView.expanded = !this.collapsibleTextView.expanded;
        this.collapsibleTextView.textView.setText(this.collapsibleTextView.expanded ? "Show Less" : "Show More");
    }
}
