/*
 * Base fragment that slides a search selector up from the bottom over an overlay and back down,
 * throttles control clicks with a 500 ms lock, and opens search results when a stock is picked.
 * Hilt injects it through a generated superclass. Showing and hiding both animate translationY
 * over 250 ms, and onStockSelected hides the selector before opening results. The click lock's
 * handler and flag are shared by acquireClickLock, resetClickLock and onDestroyView, which clears
 * them when the view goes away.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.representativeBadge.listeners.RepresentativeListener;
import org.pelnenex.android.activity.ui.customviews.SearchSelectorView;
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain;
import org.pelnenex.android.activity.util.FragmentTitleForAnalytics;

@AndroidEntryPoint
public class BaseStreamFragment extends Hilt_BaseStreamFragment implements SearchSelectorView.SearchSelectorReadyListener, LikeClickListener, RepresentativeListener {

    /**
     * Handler of the most recent lock; a new one is made each time the lock is acquired, and
     * resetClickLock clears the callbacks on it.
     */
    Handler handler;
    Runnable unlockRunnable;

    /**
     * Circuit breaker to block rapid and repeated clicking of the fragment's controls
     */
    boolean clickLocked;

    public SearchSelectorView searchSelector;
    public View searchOverlay;
    public String analyticsTitle = FragmentTitleForAnalytics.BASE_STREAM_FRAGMENT.getValue();

    public BaseStreamFragment() { }

    public BaseStreamFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void showSearchSelector(View fragmentView) {

        // Starts the selector at y equal to the fragment's height and animates translationY to
        // that height minus the selector's height; a 1000 px fragment and a 300 px selector give a
        // target of 700.
        int searchSelectorHeight = fragmentView.getHeight();
        searchSelector.setY(searchSelectorHeight);
        int searchSelectorY = searchSelectorHeight - searchSelector.getHeight();

        searchOverlay.setVisibility(View.VISIBLE);
        searchSelector.setVisibility(View.VISIBLE);
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(searchSelector, "translationY", searchSelectorY);
        animator.setDuration(250L);
        animator.start();
    }

    public void setSearchVisible(boolean visible) {

        if(visible) {

            // Show the search selector after a 100 ms delay on the main thread

            Handler mHandler = new Handler(Looper.getMainLooper());
            View fragmentView = getView();
            mHandler.postDelayed(() -> showSearchSelector(fragmentView), 100);
        }
        else {

            searchOverlay.setVisibility(View.GONE);

            // The target is the current y plus the selector's height, for example 700 + 300 =
            // 1000, which moves the selector down by its own height.
            int searchSelectorY = (int)searchSelector.getY() + searchSelector.getHeight();
            ObjectAnimator animator = new ObjectAnimator();
            animator = ObjectAnimator.ofFloat(searchSelector, "translationY", searchSelectorY);
            animator.setDuration(250L);
            animator.start();
            // The overlay is hidden at once, but the selector stays visible while it slides and
            // becomes INVISIBLE only when the animation ends.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    searchSelector.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Cancel click lock immediately and clear any pending unlock callbacks
     */
    protected void resetClickLock() {
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // the unlock runnable.
            handler.removeCallbacksAndMessages(null);
        }
        clickLocked = false;
    }

    /**
     * Try to acquire click lock, returns true if allowed to click, false if action was already triggered within last
     * 500 milliseconds
     * @return True if no clicking just occurred, otherwise false
     */
    public boolean acquireClickLock() {
        if (clickLocked) {
            return false;
        }

        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread such as the main thread.
        clickLocked = true;
        handler = new Handler();
        unlockRunnable = new Runnable() {
            public void run() {
                clickLocked = false;
            }
        };
        // For example, an acquire at 0 ms returns true, a call at 300 ms returns false, and a call
        // after 500 ms returns true again once the runnable has cleared the flag.
        handler.postDelayed(unlockRunnable, 500);
        return true;
    }

    @Override
    public void onStockSelected(final String symbol, String title) {
        // Without a signed-in user nothing happens: no analytics and no navigation.
        if (STApplication.getCurrentUser() == null) {
            return;
        }
        // fromPage is myMessages when the selected symbol equals the current user's userName, and
        // anotherUsersMessages otherwise.
        String fromPage = symbol.equals(STApplication.getCurrentUser().userName) ? "myMessages" : "anotherUsersMessages";
        Analytics.trackSearchResults(fromPage, symbol, title, "symbolPage");
        // The title fills the first two SymbolDomain arguments; the other four are null.
        final SearchResultsFragment fragment = SearchResultsFragment.Companion.newInstance(symbol, new SymbolDomain(title, title, null, null, null, null));
        setSearchVisible(false);

        MainActivity activity = STApplication.mainActivity;
        // With no main activity, the search is still tracked and hidden, but no fragment opens.
        if (activity != null) {
            activity.openFragment(fragment, this, true, true, "SEARCH_RESULTS_FRAGMENT");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending unlock and clears the flag, so a recreated view starts unlocked.
        resetClickLock();

        super.onDestroyView();
    }
}
