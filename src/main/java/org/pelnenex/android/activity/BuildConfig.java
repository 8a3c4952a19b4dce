package org.pelnenex.android.activity;

import org.pelnenex.android.activity.network.NetworkManager;

public final class BuildConfig {

    public static final String FLAVOR = "production";

    /**
     * Provides current value of environment being used
     */
    public static final NetworkManager.ENVIRONMENT environment =
            NetworkManager.ENVIRONMENT.PRODUCTION;
}
