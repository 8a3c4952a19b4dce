// Stand-in for Twitter Kit's Twitter entry point (twitter-core, not served here): remembers the
// application context; no Twitter service is reached.
package com.twitter.sdk.android.core;

import android.content.Context;

public final class Twitter {
    private static Context context;

    private Twitter() {}

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
