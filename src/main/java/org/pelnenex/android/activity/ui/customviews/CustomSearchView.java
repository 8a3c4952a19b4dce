/*
 * Autocomplete text field with a clear icon drawn at its end. A release over that icon calls the
 * current OnClearListener, which by default empties the text, and sets cleared. Filtering is
 * allowed at any text length, including empty, and runs again whenever the field gains focus, so
 * suggestions appear before any typing.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.adapter.AutoCompleteAdapter;

public class CustomSearchView extends AppCompatAutoCompleteTextView {
    private OnClearListener defaultClearListener = new OnClearListener() {
        public void onClear() {
            CustomSearchView.this.setText("");
        }
    };
    /**
     * Starts as the default that empties the field. setOnClearListener replaces it outright, so a
     * custom listener must clear the text itself if that is wanted.
     */
    private OnClearListener clearListener = this.defaultClearListener;
    boolean cleared = false;
    /**
     * Its intrinsic width sets the size of the tap zone at the end of the field in the touch
     * handler.
     */
    public Drawable clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_grey500_18dp);

    public interface OnClearListener {
        void onClear();
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    void initView(Context context) {
        setTextColor(ContextCompat.getColor(context, R.color.plain_white));
        setCompoundDrawablesWithIntrinsicBounds(null, null, this.clearDrawable, null);
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only a release can clear; with no end drawable every touch passes through
                // untouched.
                if (CustomSearchView.this.getCompoundDrawables()[2] == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Touch released over the clear drawable at the end of the field
                if (event.getX() > ((float) ((CustomSearchView.this.getWidth() - CustomSearchView.this.getPaddingRight()) - CustomSearchView.this.clearDrawable.getIntrinsicWidth()))) {
                    // For a view 300 px wide with 10 px right padding and an 18 px wide icon, the
                    // threshold is 272, so a release at x 280 clears and one at x 250 does not.
                    CustomSearchView.this.clearListener.onClear();
                    CustomSearchView.this.cleared = true;
                }
                // Returns false even after clearing, so the base text view still handles the same
                // event.
                return false;
            }
        });
    }

    /**
     * Returning true lets the dropdown filter with zero characters typed.
     */
    public boolean enoughToFilter() {
        return true;
    }

    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Filters on the current text with key code 0, so suggestions for that text are ready
            // as soon as the field is focused.
            performFiltering(getText(), 0);
        }
    }

    public void setAutoCompleteAdapter(AutoCompleteAdapter adapter) {
        setAdapter(adapter);
    }

    public void setImgClearButton(Drawable img) {
        this.clearDrawable = img;
    }

    public void setOnClearListener(OnClearListener listener) {
        this.clearListener = listener;
    }
}
