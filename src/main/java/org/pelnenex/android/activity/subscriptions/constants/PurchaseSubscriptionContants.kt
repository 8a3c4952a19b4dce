package org.pelnenex.android.activity.subscriptions.constants
