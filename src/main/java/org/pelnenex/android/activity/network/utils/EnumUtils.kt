package org.pelnenex.android.activity.network.utils
