package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The watchlist's sort selector (R.id.watchlistSortSelector): holds the chosen sort order and
 * tells its listener when one is chosen. SortType's order is the one the stored "sorting"
 * preference indexes and the watchlist's sort names follow.
 */
public class SortSelectionView extends FrameLayout {

    public enum SortType {
        SORT_CUSTOM, SORT_ALPHABETICAL, SORT_GAIN, SORT_LOSS, SORT_TRENDING
    }

    public interface SortSelectionViewListener {
        void onSortSelected(SortType sortType);
    }

    private SortType selection = SortType.SORT_ALPHABETICAL;

    private WeakReference<SortSelectionViewListener> sortSelectionViewListener;

    public SortSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSortSelectionViewListener(WeakReference<SortSelectionViewListener> listener) {
        sortSelectionViewListener = listener;
    }

    public void setSelection(SortType sortType) {
        selection = sortType;
        SortSelectionViewListener listener = sortSelectionViewListener != null ? sortSelectionViewListener.get() : null;
        if (listener != null) {
            listener.onSortSelected(selection);
        }
    }
}
