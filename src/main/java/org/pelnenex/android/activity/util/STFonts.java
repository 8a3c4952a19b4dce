package org.pelnenex.android.activity.util;

import android.graphics.Typeface;

import org.pelnenex.android.activity.activity.STApplication;

/**
 * The Source Sans Pro faces the app sets on its own views, loaded once each from the assets.
 */
public enum STFonts {
    SOURCESANSPRO_REGULAR("font/source_sans_pro_regular.ttf"),
    SOURCESANSPRO_SEMIBOLD("font/source_sans_pro_semibold.ttf"),
    SOURCESANSPRO_BOLD("font/source_sans_pro_bold.ttf");

    private final String assetPath;
    private Typeface typeface;

    STFonts(String assetPath) {
        this.assetPath = assetPath;
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(STApplication.instance.getAssets(), assetPath);
        }
        return typeface;
    }
}
