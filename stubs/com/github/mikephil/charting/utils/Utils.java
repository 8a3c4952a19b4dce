// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart, not served here): text measuring.
package com.github.mikephil.charting.utils;

import android.graphics.Paint;

public final class Utils {
    private Utils() {}

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }
}
