package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NestedSwipeRefreshLayout extends SwipeRefreshLayout {

    private View scrollableChild;

    public NestedSwipeRefreshLayout( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Signals when a 'swipe-to-refresh' is possible.
     *
     * @return true if the registered view is set and its top is not at 0.
     */
    @Override
    public boolean canChildScrollUp() {
        // With no registered view this returns false, so a pull can start a refresh at any time.
        // The check uses the view's top edge within its parent, not its scroll offset.
        return scrollableChild != null && scrollableChild.getTop() != 0;
    }

    /**
     * Sets the view whose position decides whether a refresh may start.
     *
     * @param scrollableChild the view to check
     */
    public void setView(View scrollableChild) {
        this.scrollableChild = scrollableChild;
    }
}
