/*
 * Widens tabs so that together they fill the layout, each keeping its share of the total natural
 * width. After the normal measure, it records each tab's measured width, with their sum in an
 * extra last slot. It then sets each tab's minimum width to that share of this layout's measured
 * width. The first child is taken as the strip that holds the tab views.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    private int[] tabWidths;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

        boolean isMeasureRequired = false;

        int tabCount = slidingTabStrip.getChildCount();
        if (tabWidths == null || tabWidths.length != tabCount) {
            tabWidths = new int[tabCount + 1];
            isMeasureRequired = true;
        }
        for (int i = 0; i < tabCount; i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            if (isMeasureRequired) {
                tabWidths[i] = tabView.getMeasuredWidth();
                tabWidths[tabCount] += tabWidths[i];
            }

        }
        int measuredWidth = getMeasuredWidth();
        for (int i = 0; i < tabCount; i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            // Multiplying before dividing keeps integer precision: tabs of 100, 200 and 100 in an
            // 800 px layout get minimums of 200, 400 and 200.
            tabView.setMinimumWidth(measuredWidth * tabWidths[i] / tabWidths[tabCount]);
        }
    }

}
