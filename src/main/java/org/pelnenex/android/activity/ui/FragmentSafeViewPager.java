/*
 * ViewPager that can hold an adapter in pendingAdapter and apply it through the superclass once
 * the view is attached to a window; setAdapter itself passes straight through to ViewPager.
 */
package org.pelnenex.android.activity.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class FragmentSafeViewPager extends ViewPager {

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // apply the held-back adapter once the view is attached
        if (pendingAdapter != null) {
            super.setAdapter(pendingAdapter);
        }

    }

    /**
     * Package-visible, so code in the same package can set it; it is read only in
     * onAttachedToWindow and is not cleared after use.
     */
    PagerAdapter pendingAdapter;

    public FragmentSafeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        super.setAdapter(pagerAdapter);
    }
}
